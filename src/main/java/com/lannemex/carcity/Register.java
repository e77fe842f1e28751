/*
 * Runs a sign-up screen. It first checks the connection, then wires two agreement checkboxes that
 * together gate the submit button, shows the public offer text in a bottom sheet, and rates the
 * password live as it is typed. On submit it validates six text fields and asks Firestore whether
 * a user with the same phone text already exists. Only if none does, it stores a new user holding
 * a bcrypt hash of the password and opens the login screen. The dim view and loading layout act as
 * one busy overlay, shown at submit and hidden again on each exit path.
 */
package com.lannemex.carcity;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lannemex.carcity.databinding.ActivityRegisterBinding;
import com.lannemex.carcity.model.UserModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.firestore.FirebaseFirestore;

import org.mindrot.jbcrypt.BCrypt;

/**
 * Extends BaseActivity. The members isInternetAvailable, NO_INTERNET_REQUEST,
 * checkPasswordStrength, updatePasswordGuidelines and updatePasswordStrength are used here
 * unqualified, so they are inherited rather than declared in this class.
 */
public class Register extends BaseActivity {
    /**
     * View binding for the register layout. It stays null when onCreate returns early for lack of
     * a connection, because inflation happens only after that check.
     */
    private ActivityRegisterBinding binding;
    /**
     * Firestore handle shared by the duplicate-phone query and by the insert, both against the
     * users collection.
     */
    private FirebaseFirestore firestore;
    /**
     * True only for the duration of the updatePasswordStrength call inside onTextChanged. Any
     * onTextChanged that fires during that call sees true and exits, while ordinary typing always
     * sees false.
     */
    private boolean isUpdatingText = false; // Bu o'zgaruvchi rekursiyaning oldini oladi
    /**
     * Dropdown choices for the profession field. Submit stores whatever text the field holds, not
     * a position in this array.
     */
    String[] professions = {"Talaba", "O'qituvchi", "Davlat xizmatchisi", "Nafaqada", "Vaqtincha ishsiz", "Uy bekasi", "Boshqa"};
    /**
     * Dropdown choices for the usual-transport field. Inside the submit listener, a local String
     * also named transport shadows this array.
     */
    String[] transport = {"Taksi", "Shaxsiy avtomobil", "Avtobus", "Mikroavtobus", "Xizmat avtomobili", "Velosiped", "Odatda piyoda yuraman"};
    /**
     * Agreement checkbox whose caption is set from HTML below. It is looked up by the same id that
     * binding.ofertacheck uses, and the click listener works through binding.
     */
    CheckBox ofertacheck;
    /**
     * Cover view shown together with loadingLayout while a submit is in progress.
     */
    View dimView;
    /**
     * Loading indicator container. Every place in this class toggles it together with dimView,
     * never alone.
     */
    RelativeLayout loadingLayout;
    /**
     * Builds the screen and registers every listener, so all later work happens inside those
     * listeners. Without a connection it launches NoInternetActivity and returns before inflating
     * the layout, so none of the views or listeners below exist in that case.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before the connectivity check so the framework's requirement to call
        // super.onCreate holds on the early-return path too.
        super.onCreate(savedInstanceState);
        // Checked before setContentView. The request code identifies the result when
        // NoInternetActivity finishes.
        if (!isInternetAvailable()) {
            Intent intent = new Intent(this, NoInternetActivity.class);
            startActivityForResult(intent, NO_INTERNET_REQUEST);
            // Returning here leaves binding and firestore null and sets no content view.
            return;
        }

        // Inflates through view binding. After setContentView, both the binding fields and
        // findViewById resolve to the same views.
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Fetched by id rather than through binding. The password watcher below captures it and
        // passes it to updatePasswordStrength on every change.
        TextView passwordStrengthView = findViewById(R.id.passwordStrength);
        // getInstance returns the default Firestore instance for the app, so repeated calls yield
        // the same object.
        firestore = FirebaseFirestore.getInstance();
        ofertacheck = findViewById(R.id.ofertacheck);
        // Starts unchecked, so both click listeners below compute false for this box until the
        // user ticks it.
        ofertacheck.setChecked(false);
                // The caption is HTML so the agreement name shows as link-styled text inside the
                // checkbox label. setText replaces any label coming from the layout.
                String htmlText = "Men  <a href='https://example.com'>oferta shartnomasi</a> bilan tanishdim";
                ofertacheck.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY));
        // **Checkbox uchun onClickListener**
        binding.ofertacheck.setOnClickListener(view -> {
            // By the time a CheckBox click listener runs, the toggle has already happened, so
            // isChecked reports the new state and this branch runs right after a tick.
            if (binding.ofertacheck.isChecked()) {
                // Uses the non-short-circuit & on two booleans. Both values are read, and submit
                // is enabled only if confirmoferta is ticked too. Example: confirmoferta false and
                // ofertacheck true gives false, so the button stays disabled.
                binding.submitButton.setEnabled((binding.confirmoferta.isChecked() & binding.ofertacheck.isChecked()));
                // BottomSheetDialog yaratish
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
                // Inflated with a null parent because the dialog supplies its own container
                // through setContentView.
                View bottomSheetView = LayoutInflater.from(this).inflate(R.layout.ofertalayout, null);
                bottomSheetDialog.setContentView(bottomSheetView);
                // Taps outside the sheet do not close it. The dismiss button wired below is the
                // way out from inside the sheet.
                bottomSheetDialog.setCanceledOnTouchOutside(false);

                // BottomSheetDialog ochish
                bottomSheetDialog.show();
                // The offer text is a single HTML literal: a centered bold heading for each
                // numbered section, clauses ending in br, and bold terms and bullet marks inline.
                // Html.fromHtml converts it before display. To change the wording, edit this
                // literal and keep each clause's tags balanced so the sections still render
                // separately.
                String ofertaText = "<p style='text-align:center;'><b>Mobil ilova tizimi orqali jismoniy shaxslarga xizmat ko‘rsatish uchun ommaviy oferta shartnomasi</b></p>" +
                        "\tUshbu bilan, “JizJamTrans” mobil ilovasi (bundan buyon shartnoma matnida “Ilova” deb yuritiladi), jismoniy shaxslarga (bundan buyon shartnoma matnida “Foydalanuvchi” deb yuritiladi) mobil ilova tizimi orqali foydalanuvchilarga - jismoniy shaxslarga xizmat ko‘rsatish uchun ommaviy oferta shartnomasi (bundan buyon shartnoma matnida “Shartnoma” deb yuritiladi) tuzishni taklif qiladi."
                        + "O‘zbekiston Respublikasi Fuqarolik kodeksi 367-modda, 369-modda 2-qism, va 370-moddasiga asosan quyida keltirilgan shartlarni va xizmatlarini qabul qiladigan hamda ushbu ofertani aksept qilayotgan jismoniy shaxs Foydalanuvchiga, Foydalanuvchi va Ilova esa birgalikda – Shartnoma Taraflariga aylanadi."
                        + "Jismoniy shaxs ushbu shartnomada nazarda tutilgan shartlarni tasdiqlangan kundan boshlab Shartnoma hech qanday o‘zgartirishlarsiz va cheklovlarsiz kuchga kirgan hisoblanadi.Ilovadan foydalanishni boshlashdan avval ushbu Shartnomaning matni bilan to‘liq tanishib chiqish talab etiladi. Shartnoma shartlariga to‘liq yoki uning biror qismiga qo‘shilmaslik holatlarida mobil ilovadan foydalanishdan o‘zingizni cheklab turish talab etiladi.<br>" +
                        "<p style='text-align:center;'><b>1. Asosiy tushuncha va atamalar</b></p>" +
                        "\t1.1. Shartnomada quyidagi asosiy tushuncha va atamalardan foydalaniladi:<br>" +
                        "\t<b>Aksept</b> - ofertaning to‘liq va so‘zsiz qabul qilinishi. Ofertani akseptlash shartnoma tuzilganligini vujudga keltiradi va huquqiy ahamiyatga ega;<br>" +
                        "\t<b>Foydalanuvchi</b> - ofertani qabul qilgan va shu tariqa oferta shartnomasi bo‘yicha Ilova xizmatlarining buyurtmachisi bo‘lgan jismoniy shaxs.<br>" +
                        "\t<b>Avtorizatsiya</b> - muayyan shaxsga muayyan harakatlarni amalga oshirish huquqini berish, shuningdek, ushbu harakatlarni amalga oshirishga urinishda ushbu huquqlarni tekshirish (tasdiqlash) jarayoni.<br>" +
                        "\t<b>“JizJamTrans” mobil ilovasi</b> - mobil texnologiyalar negizida yaratilgan maxsus dasturiy ta’minot bo‘lib, onlayn rejimida Jizzax shahar jamoat transportida oid ma’lumotlarni taqdim etish, foydalanuvchining harakatchanligi to‘g‘risidagi ma’lumotlarni olish va boshqa ma’lumotlarga ega bo‘lish, shuningdek, Ilovaning funksional mobil vazifasida nazarda tutilgan boshqa harakatlarni amalga oshirish uchun mo‘ljallanadi.<br>" +
                        "\t<b>Tizim</b> - bu Ilova xizmatlari ko‘rsatish sohasidagi ma’lumotlarni to‘plash, saqlash, qidirish, qayta ishlash va ulardan foydalanish uchun mo‘ljallangan Ilovaning dasturiy to‘plami.<br>" +
                        "\t<b>Veb sayt</b> – Ilovaning Internetdagi rasmiy veb-sayti <a href='www.cityride.example'>www.cityride.example</a><br>" +
                        "\t<b>Parol</b> - Foydlanuvchini tasdiqlash uchun mo‘ljallangan maxfiy so‘zi yoki belgilar to‘plami.<br>" +
                        "\t<b>Login</b> - mobil telefon raqam orqali mobil ilovaga ulanish yoki kirish haqida so‘ralganda Foydlanuvchining identifikatori.<br>" +
                        "\t<b>Kontakt sentr</b> – Ilovaning bo‘yicha foydalanuvchi o‘z fikr va g‘oyalarini ilovani rivojlantirish bo‘yicha takliflar bandi orqali yuborish va bog‘lanish bandi.<br>" +
                        "\t<b>Veb interfeys</b> - bu Foydalanuvchi veb-brauzer orqali tizim bilan o‘zaro aloqada bo‘lgan vositalar to‘plami.<br>" +
                        "\t<b>Biometrik identifikatsiya</b> - bu shaxslarni aniqlash va autentifikatsiya qilish bo‘yicha so‘rovlarni qayta ishlashga imkon beradigan axborot tizimi.<br>" +
                        "\t<b>Identifikatsiya</b> - bu jismoniy shaxs uchun uni identifikatsiya qilish, ma’lumotlarini aniqlaydigan, uni axborot tizimida aniq belgilaydigan jarayonlar;<br>" +
                        "<b><p style='text-align:center;'>2. Shartnoma predmeti</p></b>" +
                        "\t2.1. Ilova ushbu shartnomaga muvofiq mobil ilovadan foydalangan holda, Foydalanuvchilarga Jizzax shahar jamoat transporti to‘g‘risidagi ma’lumtlarni taqdim etish, Jizzax shahrida mavjud taksi xizmatlari bo‘yicha qisqa raqamlar orqali bog‘lanish, onlayn rejimda taksi haydovchilari va foydalnuvchi o‘rtasida sms xabar almashish orqali aloqani tashkil etish va foydalanuvchining kunlik harakatchaligi to‘g‘risidagi ma’lumotlarni taqdim etish, hamda funksional ilovada nazarda tutilgan boshqa harakatlarni amalga oshirish imkoniyatini taqdim etadi.<br>" +
                        "<p style='text-align:center;'><b>3. Foydalanuvchiga Ilova xizmatlarini taqdim etishning umumiy shartlari</b></p>" +
                        "\t3.1. Amaliyotlarni mobil ilova orqali o‘tkazish uchun Foydalanuvchi “Android” yoki “iOS” operatsion tizimiga ega mobil telefoniga O‘zbekiston Respublikasi uyali aloqa operatorining amaldagi raqamiga ega bo‘lishi kerak.<br>" +
                        "\t3.2. Tizimda amaliyotlarni amalga oshirish uchun foydalanuvchi mobil ilovaning shartnomada ko‘rsatilgan Veb sayti orqali mobil ilovani yuklab olish orqali o‘rnatishi lozim.<br>" +
                        "\t3.3. Foydalanuvchi mobil ilova tizimida biometrik identifikatsiyadan o‘tadi.<br>" +
                        "\t3.4. Ushbu tizimning asosiy imkoniyatlari:<br>" +
                        "\t3.4.1 Foydalanuvchi mobil ilovaga biriktirilgan Jizzax shahridagi mavjud Jamoat transporti tizimi bo‘yicha ma’lumotlarni ko‘rishi mumkin;<br>" +
                        "\t3.4.2 Foydalanuvchi o‘zi haqidagi harakatchanlikni mobil ilovani doimiy o‘zi bilan olib yurgan holda mobil telefonidagi manzil (location/локация) tizimini doimiy yoqib, mobil qurilmani internetga ulangan holda Ilova serveriga uzatish orqali olishi mumkin;<br>" +
                        "\t3.4.3 Foydalanuvchi taksi kompaniyalar qisqa raqamlariga tezkor ulanish va qo‘ng‘iroqlarni amalga oshirishi mumkin;<br>" +
                        "\t3.4.4 Foydalanuvchi va taksi haydovchilari o‘rtasida o‘zaro sms-xabarnoma almashish orqali harakatni tashkil etish vaqti, manzili va narxini o‘zaro kelishishni amalga oshirishi mumkin (bunda foydalanuvchi va haydovchi o‘rtasidagi o‘zaro kelishuv natijalari javobgarligi foydalanuvchi va haydovchinig o‘zida qoladi);<br>" +
                        "\t3.4.5 Foydalanuvchi Ilova orqali yuborilgan yangiliklar bilan tanishib borishi mumkin.<br>" +
                        "\t3.5 Tizimda yangi xizmatlarni joriy etish to‘g‘risidagi ma’lumotlar Ilovaning www. cityride.example veb-saytida e’lon qilinadi.<br>" +
                        "\t3.6 Xizmat “Android” operatsion tizimi va veb-interfeys uchun mobil ilova sifatida mavjud bo‘lgan mobil telefon vositasida ishlaydi.<br>" +
                        "\t3.7 Mobil ilovada ro‘yxatdan o‘tishda Foydalanuvchi telefon raqamini pasport ma‘lumotlarini yoki unga tenglashtirilgan hujjatlarni kiritadi.<br>" +
                        "\t3.8 Mobil ilovada muvaffaqiyatli ro‘yxatdan o'‘tgandan so‘ng Foydalanuvchiga alohida profil ochiladi.<br>" +
                        "\t3.9 Ilova tomonidan Shartnoma doirasida xizmatlar ko‘rsatish 24 soat davomida amalga oshiriladi, Ilovaning operatsion kunida taqdim etiladigan ma’lumotlari bundan mustasno.<br>" +
                        "<p style='text-align:center;'><b>4. Shartnomani akseptlash tartibi</b></p>" +
                        "\t4.1. Ushbu Ofertaning aksepti foydalanuvchini “JizJamTran” mobil ilovasida ro‘yxatdan o‘tishi ushbu Shartnoma shartlariga o‘z roziligini anglatadi. Shartnoma tizimda ro‘yxatdan o‘tgan vaqtdan boshlab kuchga kirgan hisoblanadi.<br>" +
                        "\t4.2. Ushbu Oferta Foydalanuvchi tomonidan qabul qilinishi, mobil ilovani birinchi marta ishga tushirilgandan so‘ng “rozilik” tugmasini bosish orqali amalga oshiriladi.).<br>" +
                        "\t4.3. Foydalanuvchi Shartnoma shartlariga rozi bo‘lmagan taqdirda, mobil ilova orqali masofadan turib ilova imkoniyatlaridan to‘liq foydalana olmaydi.<br>" +
                        "\t4.4. Foydalanuvchi Login va Parolni kiritishi Foydalanuvchini tizimda muvaffaqiyatli ro‘yxatdan o‘tkazish tartibining natijasidir. Foydalanuvchi Login va Parolni sir saqlashi va ularni boshqa shaxslarga oshkor etmasligini ta’minlashi shart. Foydalanuvchi maxfiy avtorizatsiya qilish tizimi tomonidan ishlatiladigan parol, maxfiy so‘z va SMS xabarlarni saqlash majburiyatini oladi.<br>" +
                        "\t4.5. Tomonlar quyidagilarni tasdiqlaydilar va qabul qiladilar:<br>" +
                        "\tIlova Foydalanuvchi tomonidan tizimdan foydalangan holda amalga oshirilgan harakatlarning mazmuni va/yoki bajarilishining to‘g‘riligi uchun javobgar emas.<br>" +
                        "\tAgar Foydalanuvchi tomonidan taksi haydovchilari o‘rtasidagi sms-xabarnoma orqali muloqotlar to‘g‘ri amalga oshirilmasa, Ilova xabar almashinuvlar aniqligi majburiyatini o‘z zimmasiga olmaydi.<br>" +
                        "<p style='text-align:center;'><b>5. Ilovaning huquq va majburiyatlari.</b></p>" +
                        "\t5.1 Ilova quydagi huquqlarga ega:<br>" +
                        "\t5.1.1. Tizimda Jizzax shahar jamoat transporti tizimi bo‘yicha harakatni tashkil qilish, avtobus yo‘nalishlari va taksi kompaniyalar bo‘yicha ma’lumot berib borish;<br>" +
                        "\t5.1.2. Jizzax shahar jamoat transporti tizimi va/yoki shartnomaga bir tomonlama o‘zgartirish va qo‘shimchalar kiritish. Agar Foydalanuvchi o‘zgartirish va qo‘shimchalar bilan rozi bo‘lmasa, foydalnauvchi tizimda akkauntini o‘chirish orqali shartnomani bekor qilishga haqlidir.<br>" +
                        "\t5.1.3. Agar Foydalanuvchini shaxsini aniqlash zarur bo‘lsa, shaxsni tasdiqlovchi hujjatlar bilan Ilovaning O‘zbekiston Respublikasi Adliya Vazirligi huzuridagi Intellektual mulk agentligi tomonidan berilgan DGU bo‘yicha huquqiy egasi va/yoki egalariga kelishini talab qilish. Identifikatsiya qilish uchun zarur bo‘lgan hujjatlar taqdim etilmagan taqdirda, ushbu shartnoma bo‘yicha operatsiyalarni rad etish.<br>" +
                        "\t5.1.4. Ilova orqali shubhali amaliyot o‘tkazilganligi aniqlanganida, o‘tkazilgan amaliyotning qonuniyligi to‘g‘risida Foydalanuvchidan yozma tushuntirish xati olinguniga qadar ilova Foydalanuvchiga ma’lumot yuborishni to‘xtatib turish, shubhali amaliyot o‘tkazilishi natijasida akkauntda shakllangan ma’lumotlar bo‘yicha cheklov o‘rnatish, doimiy ro‘yxatdan o‘tgan manzil bo‘yicha Foydalanuvchini o‘rganish shu jumladan, bevosita shartnomada ko‘rsatilgan shaxs tomonidan amaliyotning o‘tkazilayotganligini o‘rganish; Ushbu holat bo‘yicha Foydalanuvchining manziliga tegishli xabarnoma yuborish va/yoki foydalanuvchining telefon raqamiga SMS-xabar yuborish orqali ogohlantirish.<br>" +
                        "\t5.1.5. Mobil ilova bilan ishlashda Foydalanuvchiga uning kunlik harakatchanligi to‘g‘risidagi ma’lumotlarni ilovada keltirilgan harakatchanlik turlari bo‘yicha o‘zining mobil telefoni manzili (location/локация) yoqilgan taqdirda va mobil telefoni manzilini qabul qilish orqali uning kunlik harakatchanligi to‘g‘risida ma’lumot yuboriladi.Shuningdek, Foydalanuvchi, uning shaxsiy ma’lumotlarini oshkor qilmasdan, yuborgan ma’lumotlar orqali, manzillar bo‘yicha olingan ma’lumotlardan shahar transport timini tadqiq etish, shahar jamoat transporti tizimini tadqiq etish va boshqa ilmiy tadqiqod ishlarida foydalanishga rozilik beradi;<br>" +
                        "\t5.1.6. Ilovaning DGU bo‘yicha huquqiy egasi va/yoki egalari qonun hujjatlarga va ushbu shartnomaga muvofiq boshqa huquqlarga ham ega bo‘lishi mumkin.<br>" +
                        "\t<b>5.2. Ilovaning majburiyatlari:</b><br>" +
                        "\t5.2.1. Shaxsga doir ma’lumotlarning butligini va yaxlitligini ta’minlab berish, shaxsga doir ma’lumotlarning qonunga xilof tarzda qayta ishlanishining oldini olishni ta’minlab beruvchi shaxsga doir ma’lumotlarni himoya qilish bo‘yicha huquqiy, tashkiliy va texnik choralarni qabul qilish;<br>" +
                        "\t5.2.2. Tizimdagi foydalanuvchilar akkauntlarining holati va harakatchanligi to‘g‘risida mobil ilovada ma’lumot taqdim etilishini ta’minlash;<br>" +
                        "\t5.2.3. Foydalannuvchi tomonidan tizim orqali yuborilgan shaxsiy ma’lumotlarning asl nusxalarini talab qilmaslik.<br>" +
                        "<p style='text-align:center;'><b>6. Foydalanuvchining huquq va majburiyatlari.</b></p>" +
                        "\t<b>6.1. Foydalanuvchi quyidagi huquqlarga ega:</b><br>" +
                        "\t6.1.1. Qonun hujjatlarida belgilangan tartibda Jizzax shahar jamoat transporti tizimi to‘g‘risidagi ma’lumotlarni tasarruf etish;<br>" +
                        "\t6.1.2. Ilovaning taklif etilayotgan qo‘shimcha xizmatlariga ulanish;<br>" +
                        "\t6.1.3. Ilovaning Kontakt center (Help/Yordam) markazida masofaviy ilovani ishlatish bo‘yicha maslahat olish;<br>" +
                        "\t<b>6.2. Foydalanuvchining majburiyatlari:</b><br>" +
                        "\t6.2.1. Tizimda ro‘yxatdan o‘tish amaliyotin bajarish jarayonida barcha ma’lumotlarni to‘g‘ri kiritish;<br>" +
                        "\t6.2.2. Mobil ilova bilan ishlashda, tizimda texnik nosozlik tufayli Foydalanuvchining shaxsiy yoki boshqa ma’lumotlariga ortiqcha zarar yetkazmaslik;<br>" +
                        "\t6.2.3. Mobil ilovada shaxsan o‘zi operatsiyalarni amalga oshirish va amalga oshirilgan operatsiyalarning O‘zbekiston Respublikasining amaldagi qonunchiligiga muvofiqligini ta’minlash;<br>" +
                        "\t6.2.4. Jinoiy faoliyatdan olingan daromadlarni legallashtirishga, terrorizmni moliyalashtirishga va tizim orqali operatsiyalarni amalga oshirishda ommaviy qirg‘in qurollarini tarqatishni moliyalashtirishga qarshi kurashish bo‘yicha amaldagi qonunchilikka to‘liq rioya qilish;<br>" +
                        "\t6.2.5. Uchinchi shaxslarga avtorizatsiya qilish uchun yuborilgan SMS-xabarlarni, parolni va maxfiy so‘zni yubormaslik;<br>" +
                        "\t6.2.6. Mobil qurilma, mobil telefon raqami yo‘qolgan yoki beruxsat boshqa shaxsning mobil ilovasiga kirishidan shubha qilingan taqdirda, Ilovaning veb sayti orqali Yordam (Hekp/Помочь) orqali xabardor qilish majburiyatini oladi. Shu bilan birga, Ilova yuqoridagi voqealar natijasida Foydalanuvchiga yetkazilgan zararlari uchun javobgar emas.<br>" +
                        "\t6.2.7. Foydalanuvchi akkauntiga ruxsatsiz kirish va ma’lumotlaridan foydalanish holatlari to‘g‘risida darhol ilovaning Yordam (Hekp/Помочь) oynasidan xabar berish;<br>" +
                        "<p style='text-align:center'><b>7.Tomonlarning Javobgarligi</b></p>" +
                        "\t7.1. Tomonlar o‘z zimmalariga olgan majburiyatlarni bajarmaganligi yoki lozim darajada bajarmaganligi uchun O‘zbekiston Respublikasining amaldagi qonun hujjatlariga muvofiq javobgar bo‘ladilar.<br>" +
                        "\t7.2. Tomonlar axborotning xavfsizligi va maxfiyligini ta’minlash uchun javobgardirlar.<br>" +
                        "\t7.3. Ilovada beriladigan jamoat transporti to‘g‘risidagi ma’lumotlar real holat bilan mos kelmasligi shahardagi mavjud jamoat transporti vositalarining GPS-navigator tizimi va ilova o‘rtasida integratsiya mavjud emasligi tufayli inobatga olinadi va bu uchun ilova javobgar hisoblanmaydi.<br>" +
                        "\t7.4. Foydalanuvchi mobil ilovadan foydalangan holda (Login, parol, SMS-kod va boshqalar yordamida) barcha amaliyotlar uchun mustaqil ravishda javobgardir.<br>" +
                        "\t7.5. Masofaviy ma’lumotlarni yuborish jarayonida ishtirok etayotgan uchinchi shaxslarning aybi bo‘lgan taqdirda, Tomonlar ushbu shartnoma shartlarini bajarmaganlik uchun javobgar bo‘lmaydi.<br>" +
                        "\t7.6. Foydalanuvchi o‘z shaxsiy ma’lumotlarini himoyalanmagan ulanishlardan foydalanuvchi yoki zarar yetkazuvchi dasturlar va ilovalar xavfi bo‘lgan qurilmaga kiritishda ularning saqlanishi uchun to‘liq javobgar bo‘ladi.<br>" +
                        "\t<b>7.7. Ilova quyidagi holatlarda</b> Foydalanuvchi oldida javobgar hisoblanmaydi:<br>" +
                        "\t- akkaunt va/yoki uning amaliyotlari to‘g‘risidagi ma’lumotlar Foydalanuvchining aybi bilan uchinchi shaxslarga ma’lum bo‘lganda;<br>" +
                        "\t- mobil ilovadan foydalangan holda Foydalanuvchi tomonidan noto‘g‘ri harakatlar amalga oshirilganda;<br>" +
                        "\t- agar Ilovaga bog‘liq bo‘lmagan holatlar uchun tizimga kirishni ta’minlash imkoni bo‘lmaganda;<br>" +
                        "\t- tizimda Foydalanuvchining o‘z vaqtida yoki noto‘g‘ri hatti-harakatlari uchun, agar ular noto‘g‘ri ma’lumotlar kiritilsa va/yoki Foydalanuvchining shaxsiy ma’lumotlaridagi o‘zgarishlar haqida Ilovani o‘z vaqtida xabardor qilmaganda;<br>" +
                        "\t- login, parol, SMS-kod va boshqa ma‘lumotlarni uchinchi shaxslarga oshkor qilish natijasida yuzaga kelgan Foydalanuvchining zararlari uchun;<br>" +
                        "\t- aloqa liniyalarining sifati va texnik holati uchun;<br>" +
                        "\t- SMS-xabarlarni kechiktirish/yetkazib bermaslik yoki Internet tizimlarida kechikish/muvaffaqiyatsizlikka olib kelishi mumkin bo‘lgan uyali aloqa operatorlari tarmoqlarida va Internet-provayderlar xizmatlarida yuzaga keladigan kechikish va nosozlik uchun;<br>" +
                        "\t- Foydalanuvchining texnik vositalarini zararli viruslar bilan yuqtirish, hamda Foydalanuvchining texnik vositalarining ishlamay qolishi natijasida yetkazilgan zarar uchun;<br>" +
                        "\t- qonunchilikdagi o‘zgarishlar tufayli shartnoma bo‘yicha o‘z majburiyatlarini bajarmaganligi uchun ilova bunday majburiyatlarni bajarishni imkonsiz qiladi.<br>" +
                        "\t- Agar tizimdan foydalanish jarayonida foydalanuvchining ma’lumotlari operatsiyalar to‘g‘risidagi ma’lumotlar ilovaning aybi bilan emas, balki uchinchi shaxslarga ma’lum bo‘lganda.<br>" +
                        "<p style='text-align:center;'><b>8.Shaxsga doir ma’lumotlarga ishlov berish</b></p>" +
                        "\t8.1. Ilova Foydalanuvchining shaxsiga oid maʼlumotlariga quyidagi maqsadlarda ishlov beradi va ishlov berishi mumkin:<br>" +
                        "\t<b>•\t </b>Foydalanuvchi bo‘lgan manfaatdor shaxs bilan shartnomalarni tuzish va bajarishda;<br>" +
                        "\t<b>•\t </b>Foydalanuvchi huquq va majburiyatlarini lozim darajada amalga oshirilishini ta’minlashda;<br>" +
                        "\t<b>•\t </b>Sug‘urta, pochta tashkilotlariga topshirish;<br>" +
                        "\t<b>•\t </b>yangi ilova xizmatlarini taklif etishda, muayyan ilova xizmatining samaradorligini baholash va shahar transport tizimi va jamoat transport tizimi rejasini takomillashtirish uchun ilmiy va marketing izlanishlarini o‘tkazish, tahliliy yoki statistik maʼlumotlarni tayyorlash va umumlashtirishda, hamda Foydalanuvchining harakatchanligi haqida axborot  oilishda va elektron axborot almashinish dasturlari bazalariga joylashtirishda.<br>" +
                        "<p style='text-align:center;'><b>9. Fors-Major holatlarda</b></p>" +
                        "\t9.1. Tomonlar ushbu shartnoma bo‘yicha majburiyatlarning qisman yoki to‘liq bajarilmaganligi uchun, agar ushbu vaziyat shartnoma tuzilgandan keyin, tomonlar oldindan ko‘ra olmagan, oqilona choralar bilan bartaraf etish mumkin bo‘lmagan favqulodda tusdagi hodisalar natijasida vujudga kelgan yengib bo‘lmaydigan kuch holatlarining oqibatlari hisoblansa javobgarlikdan ozod etiladi.<br>" +
                        "\t9.2. Fors-major holatlariga tomonlarning irodasi va faoliyatlariga bog‘liq bo‘lmagan tabiat hodisalari (zilzila, ko‘chki, bo‘ron, qurg‘oqchilik va boshqalar) yoki ijtimoiy-iqtisodiy holatlar (urush holati, qamal, ommaviy tartibsizliklar, davlat manfaatlarini ko‘zlab import va eksportni taqiqlash va boshqalar) sababli yuzaga kelgan sharoitlar kiradi.<br>" +
                        "\t9.3. Tomonlarning fors-major holatlariga, shuningdek, aloqa xizmatlarini yetkazib beruvchi korxonalarning harakatlari va harakatsizligini o‘z ichiga oladi, Ilova tizimidagi texnik nosozliklar. ular tomonidan shartnoma bo‘yicha majburiyatlarni bajarishni imkonsiz qiladi.<br>" +
                        "<p style='text-align:center;'><b>10. Shartnomaning amal qilish muddati, bekor qilish va o‘zgartirish tartibi</b></p>" +
                        "\t10.1. Shartnoma Foydalanuvchi tizimda ro‘yxatdan o‘tgan paytdan boshlab kuchga kiradi va muddatsizdir.<br>" +
                        "\t10.2. Shartnomaga o‘zgartirish va qo‘shimchalar kiritish, shuningdek Ilova tomonidan bekor qilish, Ilova Shartnomani www. cityride.example saytiga va/yoki mobil ilovasida yangi nashrda joylashtirish orqali Foydalanuvchini kamida o‘n kun oldin xabardor qiladi.<br>" +
                        "\t10.3. Shartnoma quyidagi hollarda Ilovaning DGU bo‘yicha huquqiy egasiva/yoki egalari tomonidan bir tomonlama bekor qilinishi mumkin:<br>" +
                        "\t<b>•\t </b>Ilovaning DGU bo‘yicha huquqiy egasi va/yoki egalari tomonidan mobil ilova orqali xizmat ko‘rsatishni to‘xtatish to‘g‘risida qaror qabul qilish;<br>" +
                        "\t<b>•\t </b>Foydalanuvchi tomonidan shartnoma shartlarini, mobil ilova orqali Jizzax shahar jamoat transporti to‘g‘risidagi ma’lumotlaridan foydalanish, yo‘lovchi va taksi haydovchi o‘rtasidagi muloqotlarda o‘zaro hurmatni saqlamaslik, ilova yaratuvchilariga va ilovaning o‘zini obrusizlantirish holatlarini yuzaga keltirganda, ilova orqali olingan barcha turdagi ma’lumotlardan ilmiy tadqiqod, ilmiy izlanishlar va marketing tadqiqodlarini o‘tkazishga oid ma’lumotlarni taqdim etish shartlarini buzish;<br>" +
                        "\t<b>•\t </b>amaldagi qonunchilikka muvofiq olingan terroristik yoki jinoiy faoliyatda ishtirok etish yoki gumon qilish, shuningdek, Foydalanuvchining shubhali operatsiyalari haqida ma’lumot mavjudligi.<br>" +
                        "\t10.4. Agar Foydalanuvchi mobil ilovada mavjud ma’lumotlarini qaytarish to‘g‘risida murojaat qilsa, tizimdan foydalanish to‘xtatilganligi sababli, ushbu ma’lumotlar yozma arizaga muvofiq foydalanuvchi tomonidan yozma arizada ko‘rsatilgan elektron pochtaga ilova serverida uning imkoniyatlari doirasida olingan ma’lumotlar yuboriladi. Ilova va uning markaziy serveridagi ma’lumotlarni olish va qayta ishlash imkoni bo‘lmagan taqdirda yuborilmaydi. <br>" +
                        "<p style='text-align:center;'><b>11. Nizolarni ko‘rib chiqish tartibi va boshqa shartlar.</b></p>" +
                        "\t11.1. Tomonlar hujjatlarni elektron shaklda, shu jumladan Ilova orqali to‘ldirilgan va tuziladigan hujjatlarni ham oddiy yozma shaklda tuzilgan hujjatlar sifatida tan olishga kelishib olganlar.<br>" +
                        "\t11.2. Tomonlar raqamli shaklda tuzilgan hujjatlar foydalanuvchi tomonidan imzolangan qog‘oz hujjatlari bilan bir xil yuridik kuchga ega ekanligiga rozi. Shunday qilib, raqamli shaklda tuzilgan hujjat tomonlar o‘rtasida nizolarning paydo bo‘lishi uchun shart bo‘lishi mumkin emas.<br>" +
                        "\t11.3. Ushbu shartnomani bajarish masalalari bo‘yicha Ilova va foydalanuvchi o‘rtasida nizolar yuzaga kelgan taqdirda tomonlar ularni tinchlik muzokaralari yo‘li bilan hal etish bo‘yicha barcha choralarni ko‘radi. Agar rozilik berilmasa, nizo Ilovaning markaziy server joylashgan joyda fuqarolik sudiga ko‘rib chiqish uchun yuboriladi.<br>" +
                        "\t11.4. Shartnomada nazarda tutilmagan barcha narsalarda tomonlar O‘zbekiston Respublikasining amaldagi qonunchiligiga amal qiladi.<br>" +
                        "\t11.5. Ushbu shartnomani qabul qilib, Foydalanuvchi ma’lumotlardan foydalanish imkoniyatini ochmasdan oldin ushbu shartnomada va ilovada belgilangan xizmatlar ko‘rsatish tartibi va shartlarini o‘rganib chiqqanligini tasdiqlaydi, ular bilan rozi bo‘ladi va ularni o‘zi uchun majburiy deb tan oladi.<br>" +
                        "\t11.6. Shartnomaning amaldagi tahriri mobil ilovada mavjud.<br>";

                // Looked up in the sheet's inflated view, not the activity, because these ids
                // belong to the ofertalayout layout.
                TextView ofertaTextView = bottomSheetView.findViewById(R.id.ofertaText);
                // Legacy mode converts the markup in the same way as the checkbox caption above.
                ofertaTextView.setText(Html.fromHtml(ofertaText, Html.FROM_HTML_MODE_LEGACY));
                Button ofertadismiss = bottomSheetView.findViewById(R.id.ofertadismiss);
                // Only closes the sheet. Neither checkbox changes, and the submit state set when
                // the box was ticked stays as it was.
                ofertadismiss.setOnClickListener(view1 -> bottomSheetDialog.dismiss());

            } else {
                // Unticking always disables submit, whatever confirmoferta shows.
                binding.submitButton.setEnabled(false);
            }
        });
        // Second checkbox of the gate. Submit is enabled only when both boxes are ticked, and the
        // state is recomputed on each click of either box.
        binding.confirmoferta.setOnClickListener(view -> {
            binding.submitButton.setEnabled(binding.confirmoferta.isChecked() & binding.ofertacheck.isChecked()); // Agar oferta o'qilgan va tasdiqlangan bo'lsa, tugma ishlaydi
        });
        // Each simple_dropdown_item_1line row shows one string from professions on a single line.
        ArrayAdapter<String> kasb = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, professions);
        binding.kasb.setAdapter(kasb);
        // Same setup for the transport choices. At this point the name transport still refers to
        // the field array, because the shadowing local exists only inside the submit listener.
        ArrayAdapter<String> auto = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, transport);
        binding.auto.setAdapter(auto);
        // Attaches PhoneNumberFormatter as a watcher on the phone field. Submit reads the field's
        // final text, and the duplicate query matches stored phone values against that exact
        // string, so two spellings of one number count as different.
        binding.phone.addTextChangedListener(new PhoneNumberFormatter(binding.phone));

        // Scores the password on every change so the user sees guidelines and strength before
        // submitting. Submit scores the password again on its own, so this display gates nothing.
        binding.password.addTextChangedListener(new TextWatcher() {
            // Required by TextWatcher. There is nothing to do before the change.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Text o'zgarishidan oldin
            }

            // Runs after the characters have been replaced. charSequence is the whole current
            // text, not only the inserted part.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (isUpdatingText) return; // Agar o'zgartirilayotgan bo'lsa, qaytish
                String password = charSequence.toString();
                // Scored once per change and reused for the strength view below. The guideline
                // refresh that follows runs outside the flag.
                int strength = checkPasswordStrength(password);

                // Qo'llanma yangilashни chaqirish
                updatePasswordGuidelines(charSequence.toString());

                isUpdatingText = true; // Flag o'rnatamiz
                // Called with the flag set, so a text change raised from within
                // updatePasswordStrength re-enters onTextChanged and returns at once. The flag is
                // cleared right after so the next keystroke is handled normally.
                updatePasswordStrength(strength, passwordStrengthView);
                isUpdatingText = false; // Flag'ni o'chiramiz

            }

            // Required by TextWatcher. All the work is done in onTextChanged.
            @Override
            public void afterTextChanged(Editable editable) {
                // Text o'zgarishidan keyin
            }
        });
        // Looked up only after setContentView, because before that findViewById would return null.
        dimView = findViewById(R.id.dim_view);
        loadingLayout = findViewById(R.id.loading_layout);
        // Submit runs in this order: show the overlay, read and trim the fields, reject empty
        // ones, reject a weak password, query for a duplicate phone, then insert. Each early exit
        // hides the overlay again so the form can be used.
        binding.submitButton.setOnClickListener(view -> {
            dimView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);
            // editText holds the full name and editText2 the age. Every field is trimmed, so a
            // field of only spaces counts as empty.
            String fullName = binding.editText.getText().toString().trim();
            String ageText = binding.editText2.getText().toString().trim();
            String profession = binding.kasb.getText().toString().trim();
            String transport = binding.auto.getText().toString().trim();
            String phone = binding.phone.getText().toString().trim();
            // The password is trimmed too, so both the strength check and the stored hash see the
            // text without leading or trailing spaces.
            String password = binding.password.getText().toString().trim();
            // Any single empty field stops the submit before any network call is made.
            if (fullName.isEmpty() || ageText.isEmpty() || profession.isEmpty() || transport.isEmpty() || phone.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, "Barcha maydonlarni to'ldiring", Toast.LENGTH_SHORT).show();
                dimView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                return;
            }
            // Uses the same inherited scoring as the live indicator, and any score below 3 is
            // refused. Example: a score of 2 shows the weak-password toast and returns, while 3 or
            // more goes on to the query.
            int strength = checkPasswordStrength(password);
            if (strength < 3) {
                Toast.makeText(this, "Parol juda kuchsiz. Kuchliroq parol kiriting!", Toast.LENGTH_SHORT).show();
                dimView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                return;
            }
            // The query is asynchronous, and the callback runs later on the main thread, so the
            // overlay stays up until it fires. whereEqualTo matches the phone string exactly.
            firestore.collection("users").whereEqualTo("phone", phone).
                    get().addOnCompleteListener(task -> {
                        // A failed query shows the exception message and hides the overlay without
                        // writing anything.
                        if (!task.isSuccessful()) {
                            Toast.makeText(this, "Xatolik yuz berdi: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                            dimView.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                        } else if (!task.getResult().isEmpty()) {
                            Toast.makeText(this, "Bu telefon raqami bilan ro‘yxatdan o‘tilgan!", Toast.LENGTH_SHORT).show();
                            dimView.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                        } else {
                            // Age is parsed only after the duplicate check passes. The trimmed
                            // field text must be a decimal integer at this point.
                            int age = Integer.parseInt(ageText);
                            // BCrypt.gensalt creates a new random salt on each call, so hashpw
                            // gives a different string even for equal passwords. Only that hash is
                            // passed to UserModel, never the plain password.
                            UserModel user = new UserModel(fullName, age, profession, transport, phone, BCrypt.hashpw(password, BCrypt.gensalt()));
                            // add lets Firestore generate the document id, which the success
                            // listener logs.
                            firestore.collection("users").add(user).addOnSuccessListener(documentReference -> {
                                // TAG is the statically imported ContentValues constant, so these
                                // log lines appear under that tag.
                                Log.d(TAG, "DocumentSnapshot added with ID: " + documentReference.getId());
                                Toast.makeText(this, "Ma'lumotlar saqlandi!", Toast.LENGTH_SHORT).show();

                                // Bu yerda yangi activity yoki qo'shimcha amallar bajarishingiz mumkin
                                Intent intent = new Intent(Register.this, Login.class);
                                // Opens the login screen on success only. finish is not called, so
                                // this activity stays in the back stack.
                                startActivity(intent);
                            }).addOnFailureListener(e -> {
                                // On failure the user stays on the form with the message, and the
                                // entered values remain in the fields.
                                Log.w(TAG, "Error adding document", e);
                                Toast.makeText(this, "Xatolik yuz berdi: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            });
                            // These run as soon as the insert is queued, not when it completes, so
                            // the overlay is hidden before either listener above reports.
                            dimView.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                        }
                    });
        });

        // nazad closes this screen and returns to whatever started it.
        binding.nazad.setOnClickListener(view -> finish());
        // Opens login without finishing this screen, so Back from login returns here.
        binding.login.setOnClickListener(view -> {
            Intent intent = new Intent(Register.this, Login.class);
            startActivity(intent);
        });
    }
}
