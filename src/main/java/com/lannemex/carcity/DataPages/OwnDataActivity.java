/*
 * Shows and edits the signed-in user's profile: name, age, profession and picture. onCreate reads
 * the "user_data" JSON from "AppPreferences" and fills the display views and the binding's edit
 * fields through getFromJsonSetData. Saving finds the Firestore "users" document whose "phone"
 * matches that JSON and updates three fields. editUserData then mirrors them into the stored JSON
 * before the page navigates home. A picture chosen through openCamera or openGallery reaches
 * onActivityResult, and uploadProfileImage stores it Base64-encoded in the document named by
 * "document_id" and in the cached JSON.
 */
package com.lannemex.carcity.DataPages;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.JsonHelper;
import com.lannemex.carcity.NoInternetActivity;
import com.lannemex.carcity.R;
import com.lannemex.carcity.databinding.ActivityOwnDataBinding;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class OwnDataActivity extends BaseActivity {
    TextView backBtn;
    Button editBtn, cancelBtn;
    LinearLayout editLayout, dataLayout;
    TextView fullName, age, profession;
    /**
     * Created when the activity object is constructed, before onCreate runs, and shared by the
     * save listener and uploadProfileImage.
     */
    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    /**
     * professions supplies the entries of the kasbs dropdown set up in onCreate.
     */
    String[] professions = {"Talaba", "O'qituvchi", "Davlat xizmatchisi", "Nafaqada", "Vaqtincha ishsiz", "Uy bekasi", "Boshqa"};
    String[] transport = {"Taksi", "Shaxsiy avtomobil", "Avtobus", "Mikroavtobus", "Xizmat avtomobili","Velosiped","Odatda piyoda yuraman"};
    /**
     * Cached copy of the "user_data" preference. getFromJsonSetData parses it, and editUserData
     * and uploadProfileImage replace it with the updated JSON, so later edits build on the latest
     * values.
     */
    String userDataJson;
    ImageView profileImageView;

    private ActivityOwnDataBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!isInternetAvailable()){
            Intent intent = new Intent(this, NoInternetActivity.class);
            startActivityForResult(intent, NO_INTERNET_REQUEST);
            return;
        }
        setContentView(R.layout.activity_own_data);

        // ViewBinding loyihasini boshlang'ich holda o'rnatish
        binding = ActivityOwnDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        profileImageView = findViewById(R.id.profile_image);
        // JSON yordamchisini ishga tushirish
        JsonHelper jsonHelper = new JsonHelper(this);

        // Agar token yo'q bo'lsa foydalanuvchi qayta login qilishi uchun yo'naltirish
        if (!isTokenValid()) {
            navigateToLogin();
            return;
        }

        // Ko'rsatilgan elementlarni boshlash
        editBtn = findViewById(R.id.edit_btn);
        backBtn = findViewById(R.id.backBtn);
        dataLayout = findViewById(R.id.dataLayout);
        editLayout = findViewById(R.id.editLayout);
        cancelBtn = findViewById(R.id.cancel_btn);
        fullName = findViewById(R.id.full_name);
        age = findViewById(R.id.age);
        profession = findViewById(R.id.profession);



        // SharedPreferences'dan userDataJson ni olish
        SharedPreferences prefs = getSharedPreferences("AppPreferences", MODE_PRIVATE);
        // A null result means no stored profile. The views keep the layout's own text, and
        // saveChanges gets no listener at all.
        userDataJson = prefs.getString("user_data", null);

        // Agar userDataJson null bo'lmasa, JSON ma'lumotlarini ishlov berish
        if (userDataJson != null) {
            try {
                // userDataJson dagi ma'lumotlarni o'qib, UI ga o'rnatish
               JSONObject userJson = getFromJsonSetData(jsonHelper);


                // Saqlash tugmasini sozlash
                binding.saveChanges.setOnClickListener(v -> {
                    String newFullName = binding.editText.getText().toString().trim();
                    String newAge = binding.editText2.getText().toString().trim();
                    String newProfession = binding.kasbs.getText().toString().trim();

                    // Maydonlarni tekshirish
                    if (newFullName.isEmpty() || newAge.isEmpty() || newProfession.isEmpty()) {
                        Toast.makeText(this, "Barcha maydonlarni to'ldiring", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Yoshni int ko'rinishiga o'tkazish
                    int newAgeInt;
                    try {
                        // Age must be a whole number within int range. For example, " 25 " trims
                        // to "25" and gives 25, while "25.5" or "abc" shows a toast and stops.
                        newAgeInt = Integer.parseInt(newAge);
                    } catch (NumberFormatException e) {
                        Toast.makeText(this, "Yoshni to'g'ri kiriting", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (userDataJson != null && !userDataJson.isEmpty()) {
                        // Yuklanayotgan ProgressDialog ko'rsatish
                        ProgressDialog progressDialog = new ProgressDialog(OwnDataActivity.this);
                        progressDialog.setMessage("Ma'lumotlar saqlanmoqda...");  // Xabarni sozlash
                        progressDialog.setCancelable(false);  // Foydalanuvchi dialogni yopa olmasın
                        progressDialog.show();  // ProgressDialog ko'rsatish

                        firestore.collection("users")
                                .whereEqualTo("phone", userJson.optString("phone")) // Telefon raqami bo'yicha qidirish
                                .get()
                                .addOnCompleteListener(task -> {
                                    progressDialog.dismiss();  // Yuklash tugaganidan so'ng progress dialogni yopish

                                    if (task.isSuccessful() && !task.getResult().isEmpty()) {
                                        // Foydalanuvchi topildi
                                        DocumentSnapshot userDocument = task.getResult().getDocuments().get(0); // Birinchi hujjatni olish
                                        String documentId = userDocument.getId(); // Hujjatning ID sini olish

                                        // Foydalanuvchi ma'lumotlarini yangilash
                                        firestore.collection("users").document(documentId).update(
                                                "fullName", newFullName,
                                                "age", newAgeInt,  // age maydonini int turi sifatida yuborish
                                                "profession", newProfession
                                        ).addOnSuccessListener(aVoid -> {
                                            Log.d("TAG", "User data updated successfully");
                                            Toast.makeText(this, "Ma'lumotlar saqlandi!", Toast.LENGTH_SHORT).show();

                                            // Viewni yangilash
                                            editUserData(newFullName, newAge, newProfession);

                                            navigateToHome();
                                        }).addOnFailureListener(e -> {
                                            Log.w("TAG", "Error updating document", e);
                                            Toast.makeText(this, "Xatolik yuz berdi: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                        });

                                    } else {
                                        // This branch is reached both when the query fails and
                                        // when no document has that phone, so one message covers
                                        // both cases.
                                        Log.w("TAG", "No user found or token expired");
                                        Toast.makeText(this, "Token yoki ma'lumotlar noto'g'ri yoki amal muddati tugagan", Toast.LENGTH_SHORT).show();
                                    }
                                })
                                .addOnFailureListener(e -> {
                                    progressDialog.dismiss();  // Xato bo'lganda progress dialogni yopish
                                    Log.w("TAG", "Error fetching document", e);
                                    Toast.makeText(this, "Xatolik yuz berdi: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                });

                    } else {
                        Toast.makeText(this, "Token topilmadi. Iltimos, qayta kiriting.", Toast.LENGTH_SHORT).show();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Attached after the edit field was filled, so the field already shows the stored
        // profession.
        ArrayAdapter<String> kasbAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, professions);
        binding.kasbs.setAdapter(kasbAdapter);


        editBtn.setOnClickListener(v -> {
            dataLayout.setVisibility(View.INVISIBLE);
            editLayout.setVisibility(View.VISIBLE);
        });

        backBtn.setOnClickListener(v -> finish());

        cancelBtn.setOnClickListener(v -> {
            dataLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.INVISIBLE);
        });



        ImageView editProfile = findViewById(R.id.edit_profile);
        // Item 0 opens the camera and item 1 opens the gallery. Dismissing the dialog calls
        // neither.
        editProfile.setOnClickListener(v -> {
            new AlertDialog.Builder(OwnDataActivity.this)
                    .setTitle("Rasmni tanlash")
                    .setItems(new CharSequence[]{"Kamera", "Galereya"}, (dialog, which) -> {
                        if (which == 0) {
                            openCamera();
                        } else if (which == 1) {
                            openGallery();
                        }
                    })
                    .show();
        });
    }

    /**
     * Parses userDataJson, which throws JSONException if the text is malformed. It fills the
     * display views and the edit fields, using placeholder text for any missing key. It returns
     * the parsed object so the save listener can read its phone.
     */
    private JSONObject getFromJsonSetData(JsonHelper jsonHelper) throws JSONException {
        // Foydalanuvchi ma'lumotlarini JSON ob'ektiga o'tkazamiz
        JSONObject userJson = new JSONObject(userDataJson);

        // Ma'lumotlarni olish
        String fullNameValue = userJson.optString("fullName", "Ism-familya");
        // optString turns a numeric age into text, for example 30 becomes "30", so it can go
        // straight into the TextView and the edit field.
        String ageValue = userJson.optString("age", "Yoshingiz");
        String professionValue = userJson.optString("profession", "Kasbingiz");
        String profileImageValue = userJson.optString("profileImage", "");

        // Ma'lumotlarni ko'rsatish uchun UI komponentalarini o'rnatamiz
        fullName.setText(fullNameValue);
        age.setText(ageValue);
        profession.setText(professionValue);

        binding.editText.setText(fullNameValue);
        binding.editText2.setText(ageValue);
        binding.kasbs.setText(professionValue);
        // Agar profil rasmi mavjud bo'lsa, uni ko'rsatamiz
        if (!profileImageValue.isEmpty()) {
            Bitmap bitmap = decodeBase64ToBitmap(profileImageValue);
            profileImageView.setImageBitmap(bitmap);
        }
        return userJson;
    }

    /**
     * Shows the saved values and writes them into the stored "user_data" JSON, so this page and
     * the profile tab show them next time.
     */
    private void editUserData(String newFullName, String newAge, String newProfession) {
        fullName.setText(newFullName);
        age.setText(newAge);
        profession.setText(newProfession);
        try {
            JSONObject userJson = new JSONObject(userDataJson);
            userJson.put("fullName", newFullName);
            // Stores age as an int again, matching the type sent to Firestore. newAge has already
            // passed Integer.parseInt in the save listener, so this parse succeeds on that path.
            userJson.put("age", Integer.parseInt(newAge));
            userJson.put("profession", newProfession);
            userDataJson = userJson.toString();
            // apply writes the preference asynchronously; the in-memory userDataJson is already
            // updated for any immediate reuse.
            getSharedPreferences("AppPreferences", MODE_PRIVATE).edit().putString("user_data", userDataJson).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses the encoding in uploadProfileImage. Base64.decode throws IllegalArgumentException
     * on invalid Base64, and BitmapFactory returns null when the bytes are not an image.
     */
    private Bitmap decodeBase64ToBitmap(String base64Image) {
        byte[] decodedBytes = Base64.decode(base64Image, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no installed app can capture images, resolveActivity returns null and the tap does
        // nothing.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Request code 100 marks camera results and 200 marks gallery results;
            // onActivityResult handles both the same way.
            startActivityForResult(takePictureIntent, 100);
        }
    }

    private void openGallery() {
        Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhotoIntent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result with RESULT_OK and data is treated as a picture, because requestCode is not
        // checked. Cancelled picks are ignored.
        if (resultCode == RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            try {
                // Reads the full-size image at the returned URI; a camera that returns no URI
                // hands back only its thumbnail under "data". A read failure is shown to the user.
                Bitmap bitmap = imageUri != null ? MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri)
                        : data.getParcelableExtra("data");
                profileImageView.setImageBitmap(bitmap);
                uploadProfileImage(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Rasmni o'qishda xatolik: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void uploadProfileImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 gives the largest JPEG. Base64 then turns every 3 bytes into 4 characters,
        // plus the line breaks Base64.DEFAULT adds, so a 30,000-byte image becomes about 40,000
        // characters.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        String base64Image = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

        // Rasmni foydalanuvchi hujjatiga va saqlangan user_data ga yozish, sahifa keyingi safar ham ko'rsatadi
        String documentId = getSharedPreferences("AppPreferences", MODE_PRIVATE).getString("document_id", null);
        firestore.collection("users").document(documentId)
                .update("profileImage", base64Image)
                .addOnSuccessListener(aVoid -> {
                    // The cached JSON is updated only after Firestore accepts the write. A failed
                    // upload shows a toast and leaves the stored profile unchanged, although the
                    // ImageView already shows the new picture.
                    try {
                        JSONObject userJson = new JSONObject(userDataJson);
                        userJson.put("profileImage", base64Image);
                        userDataJson = userJson.toString();
                        getSharedPreferences("AppPreferences", MODE_PRIVATE).edit().putString("user_data", userDataJson).apply();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .addOnFailureListener(e -> Toast.makeText(this, "Xatolik yuz berdi: " + e.getMessage(), Toast.LENGTH_SHORT).show());
    }
}
