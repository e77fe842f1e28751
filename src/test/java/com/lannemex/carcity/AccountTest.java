/*
 * Robolectric tests for the account flow. The start screen waits on the offline screen until a
 * connection exists, and only then shows its login and register buttons. Registration is gated by
 * two checkboxes, a phone mask, a password strength score and a duplicate phone check before it
 * saves a user. Login stores the session in "AppPreferences" and records the device under the user
 * document. Each test reaches its screen from MainActivity, types through helpers that append one
 * character at a time, and calls TestSupport.idle so that Firestore callbacks and toasts arrive
 * before it asserts.
 */
package com.lannemex.carcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mindrot.jbcrypt.BCrypt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Start screen, offline screen, register, login and the session. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The application context, used to reach connectivity, secure settings and shared preferences
     * on the same Robolectric application the activities run in.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Several assertions count users by phone (for example, exactly one for "(90) 123-45-67"),
        // so each test relies on starting from a cleared backend.
        TestSupport.clearBackend();
        // A real device has an ANDROID_ID; Robolectric leaves it unset
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
    }

    @Test
    public void startOfflineWaitsForRetryThenOpensLoginAndRegister() throws Exception {
        // Offline flow: start with no network, retry once while still offline, then connect and
        // retry again.
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        // A null active network is the case the app's availability check treats as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // With no connection, the start screen never builds the layout that holds the login
        // button, so the lookup returns null.
        assertNull(main.get().findViewById(R.id.login));
        ShadowActivity.IntentForResult waiting = shadowOf(main.get()).getNextStartedActivityForResult();
        // 1001 is the request code the start screen's offline launch carries, and the result is
        // matched back by it.
        assertEquals(1001, waiting.requestCode);

        ActivityController<NoInternetActivity> offline =
                Robolectric.buildActivity(NoInternetActivity.class, waiting.intent).setup();
        // Retry while still offline shows a toast and keeps the offline screen open instead of
        // finishing it.
        offline.get().findViewById(R.id.retry_button).performClick();
        TestSupport.idle();
        assertEquals("Internet hali ham yo'q. Ulanishni tekshiring", ShadowToast.getTextOfLatestToast());
        assertFalse(offline.get().isFinishing());

        // Marks a connected Wi-Fi network as active, so the next retry's availability check
        // passes.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        offline.get().findViewById(R.id.retry_button).performClick();
        // Once connected, a single retry finishes the offline screen with RESULT_OK.
        assertTrue(offline.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(offline.get()).getResultCode());

        // The answer reaches the start screen, which builds itself again, now with its buttons
        shadowOf(main.get()).receiveResult(waiting.intent, Activity.RESULT_OK, null);
        TestSupport.idle();
        MainActivity start = main.get();
        start.findViewById(R.id.login).performClick();
        // Login and register are each started as plain activities and are only checked by class
        // name.
        assertEquals(Login.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.register).performClick();
        assertEquals(Register.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Registration flow: the consent gate, then an empty form, then a taken phone, then a valid
     * save followed by navigation to Login.
     */
    @Test
    public void registerRefusesEmptyAndTakenPhoneThenSavesUserAndOpensLogin() throws Exception {
        // Seeds an account with the phone the form will try first, so the duplicate check has
        // something to find.
        TestSupport.addUser("Bor Foydalanuvchi", "(90) 123-45-67", "Parol123!");
        Register register = open(R.id.register);
        View submit = register.findViewById(R.id.submit_button);
        // Submit starts disabled and becomes enabled only after both the offer box and the confirm
        // box are ticked.
        assertFalse(submit.isEnabled());

        // Ticking the offer box opens the offer sheet; submit waits for the second box too
        register.findViewById(R.id.ofertacheck).performClick();
        TestSupport.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(((TextView) sheet.findViewById(R.id.ofertaText)).getText().toString().contains("oferta shartnomasi"));
        // Closing the offer sheet hides it but leaves submit disabled, because the confirm box is
        // still unticked.
        sheet.findViewById(R.id.ofertadismiss).performClick();
        TestSupport.idle();
        assertFalse(sheet.isShowing());
        assertFalse(submit.isEnabled());
        register.findViewById(R.id.confirmoferta).performClick();
        assertTrue(submit.isEnabled());

        // An all-empty form is refused before any Firestore query runs.
        submit.performClick();
        TestSupport.idle();
        assertEquals("Barcha maydonlarni to'ldiring", ShadowToast.getTextOfLatestToast());

        type(register, R.id.edit_text, "Ali Valiyev");
        type(register, R.id.edit_text2, "25");
        // Position 0 of kasb is "Talaba" and position 1 of auto is "Shaxsiy avtomobil", as the
        // saved document shows below.
        pick(register, R.id.kasb, 0);
        pick(register, R.id.auto, 1);
        type(register, R.id.phone, "901234567");
        // The mask formats the nine typed digits 901234567 as "(90) 123-45-67", which is the
        // string stored and queried.
        assertEquals("(90) 123-45-67", text(register, R.id.phone));
        // Score 3 (length, lower case, digit) is the least that Register takes
        type(register, R.id.password, "abcdefg1");
        submit.performClick();
        TestSupport.idle();
        // The duplicate refusal hides the loading overlay, writes no second user and starts no
        // screen.
        assertEquals("Bu telefon raqami bilan ro‘yxatdan o‘tilgan!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, register.findViewById(R.id.loading_layout).getVisibility());
        assertEquals(1, users("phone", "(90) 123-45-67").size());
        assertNull(shadowOf(register).getNextStartedActivity());

        ((EditText) register.findViewById(R.id.phone)).setText("");
        type(register, R.id.phone, "931112233");
        assertEquals("(93) 111-22-33", text(register, R.id.phone));
        submit.performClick();
        TestSupport.idle();
        assertEquals("Ma'lumotlar saqlandi!", ShadowToast.getTextOfLatestToast());
        List<DocumentSnapshot> saved = users("phone", "(93) 111-22-33");
        assertEquals(1, saved.size());
        DocumentSnapshot user = saved.get(0);
        assertEquals("Ali Valiyev", user.getString("fullName"));
        // The typed "25" is stored as a number, so Firestore reads it back as a Long.
        assertEquals(Long.valueOf(25), user.getLong("age"));
        assertEquals("Talaba", user.getString("profession"));
        assertEquals("Shaxsiy avtomobil", user.getString("transport"));
        // Only a salted bcrypt hash of the password is stored
        assertTrue(user.getString("password").startsWith("$2a$"));
        assertTrue(BCrypt.checkpw("abcdefg1", user.getString("password")));
        // After a successful save, Register moves on to Login.
        assertEquals(Login.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Password meter trace, where type appends: "a" scores weak (red) and all four hints show.
     * "aB1" is medium and leaves the length and special-character hints. "aB1!xyzw" has 8
     * characters with upper, lower, digit and special, so it is strong (green) with no hints.
     */
    @Test
    public void passwordMeterAndGuidelinesFollowTypingAndScoreBelowThreeIsRefused() throws Exception {
        Register register = open(R.id.register);
        TextView strength = register.findViewById(R.id.passwordStrength);

        type(register, R.id.password, "a");
        assertEquals("Kuchsiz", strength.getText().toString());
        assertEquals(ContextCompat.getColor(register, R.color.red), strength.getCurrentTextColor());
        assertEquals("• Kamida 8 ta belgi\n• Kamida bitta katta harf\n• Kamida bitta raqam\n• Kamida bitta maxsus belgi",
                text(register, R.id.passwordGuidelines));
        type(register, R.id.password, "B1");
        assertEquals("O'rtacha", strength.getText().toString());
        assertEquals("• Kamida 8 ta belgi\n• Kamida bitta maxsus belgi", text(register, R.id.passwordGuidelines));
        type(register, R.id.password, "!xyzw");
        assertEquals("Kuchli", strength.getText().toString());
        assertEquals(ContextCompat.getColor(register, R.color.green), strength.getCurrentTextColor());
        assertEquals("", text(register, R.id.passwordGuidelines));

        // Score 2 (length and lower case only) is refused and nothing is stored
        type(register, R.id.edit_text, "Ali Valiyev");
        type(register, R.id.edit_text2, "25");
        pick(register, R.id.kasb, 0);
        pick(register, R.id.auto, 0);
        type(register, R.id.phone, "901234567");
        ((EditText) register.findViewById(R.id.password)).setText("");
        // Eight lower-case letters meet only length and lower case, giving score 2, which the
        // meter labels weak.
        type(register, R.id.password, "abcdefgh");
        assertEquals("Kuchsiz", strength.getText().toString());
        register.findViewById(R.id.ofertacheck).performClick();
        TestSupport.idle();
        // Dismissing the sheet directly stands in for tapping its close button, which the
        // registration test already covers.
        ShadowDialog.getLatestDialog().dismiss();
        register.findViewById(R.id.confirmoferta).performClick();
        register.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        assertEquals("Parol juda kuchsiz. Kuchliroq parol kiriting!", ShadowToast.getTextOfLatestToast());
        // The refused weak password leaves no user with that phone.
        assertTrue(users("phone", "(90) 123-45-67").isEmpty());
    }

    /**
     * Login flow: an empty form, a wrong password and an unknown phone are each refused; the right
     * pair then opens Home and writes the session and device record.
     */
    @Test
    public void loginRefusesEmptyWrongAndUnknownThenStartsSessionAndOpensHome() throws Exception {
        // addUser returns the Firestore document id, which login must later save as document_id.
        String id = TestSupport.addUser("Ali Valiyev", "(90) 123-45-67", "Parol123!");
        Login login = open(R.id.login);

        // The empty-field check is synchronous, so the toast is there without idling.
        login.findViewById(R.id.submit_button).performClick();
        assertEquals("Barcha maydonlarni to'ldiring", ShadowToast.getTextOfLatestToast());

        type(login, R.id.phone, "901234567");
        assertEquals("(90) 123-45-67", text(login, R.id.phone));
        // Differs from the stored "Parol123!" only in the last character, so the phone matches and
        // the hash check fails.
        type(login, R.id.password, "Parol123?");
        submitAndExpectRefusal(login);
        ((EditText) login.findViewById(R.id.phone)).setText("");
        type(login, R.id.phone, "991234567");
        ((EditText) login.findViewById(R.id.password)).setText("Parol123!");
        submitAndExpectRefusal(login);
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.phone)).setText("");
        type(login, R.id.phone, "901234567");
        login.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        // A successful login starts Home and finishes Login, so back does not return to the form.
        assertEquals(Home.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());

        // The session lives in "AppPreferences": document_id, phone, a user_data JSON copy of the
        // profile, and a token under Login.KEY_TOKEN.
        SharedPreferences prefs = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        assertEquals(id, prefs.getString("document_id", null));
        assertEquals("(90) 123-45-67", prefs.getString("phone", null));
        JSONObject userData = new JSONObject(prefs.getString("user_data", "{}"));
        assertEquals("Ali Valiyev", userData.getString("fullName"));
        // Age 30, "Talaba" and "Taksi" are values that TestSupport.addUser stored with the user,
        // copied into user_data.
        assertEquals(30, userData.getInt("age"));
        assertEquals("Talaba", userData.getString("profession"));
        assertEquals("Taksi", userData.getString("transport"));
        assertEquals("(90) 123-45-67", userData.getString("phone"));
        // user_data carries no profileImage key for this user.
        assertFalse(userData.has("profileImage"));
        assertNotNull(prefs.getString(Login.KEY_TOKEN, null));

        // The device record is keyed by ANDROID_ID, which is why setUp puts a fixed value into the
        // secure settings.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        DocumentSnapshot device = document(FirebaseFirestore.getInstance().collection("users").document(id)
                .collection("devices").document(deviceId));
        assertTrue(device.exists());
        assertNotNull(device.getString("deviceModel"));
        assertTrue(device.getString("androidVersion").startsWith("Android "));
        assertNotNull(device.getString("uiVersion"));
        // In this test run the recorded location is "Noma'lum".
        assertEquals("Noma'lum", device.getString("location"));

        // The links of a fresh Login screen
        try (ActivityController<Login> again = Robolectric.buildActivity(Login.class).setup()) {
            again.get().findViewById(R.id.register).performClick();
            assertEquals(Register.class.getName(), shadowOf(again.get()).getNextStartedActivity().getComponent().getClassName());
            again.get().findViewById(R.id.register2).performClick();
            assertEquals(Register.class.getName(), shadowOf(again.get()).getNextStartedActivity().getComponent().getClassName());
            // The back link (nazad) only finishes the screen and starts nothing.
            again.get().findViewById(R.id.nazad).performClick();
            assertTrue(again.get().isFinishing());
        }
    }

    /** Starts the app from its start screen and taps the button that opens the screen wanted. */
    private static <T extends Activity> T open(int button) throws ClassNotFoundException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        return TestSupport.<T>startNext(main).get();
    }

    /**
     * Checks the full refusal path: overlay shown while the query is pending, then hidden with the
     * error toast once it completes.
     */
    private static void submitAndExpectRefusal(Login login) {
        login.findViewById(R.id.submit_button).performClick();
        // The loading overlay covers the screen while the query runs
        assertEquals(View.VISIBLE, login.findViewById(R.id.loading_layout).getVisibility());
        TestSupport.idle();
        assertEquals(View.GONE, login.findViewById(R.id.loading_layout).getVisibility());
        assertEquals("Telefon raqam yoki parol noto'g'ri", ShadowToast.getTextOfLatestToast());
    }

    /** Types one character at a time after what the field holds, as a keyboard does. */
    private static void type(Activity activity, int field, String keys) {
        EditText editText = activity.findViewById(field);
        for (char key : keys.toCharArray()) {
            editText.append(String.valueOf(key));
        }
    }

    /** Picks an entry of a dropdown field, as a tap on the list does. */
    private static void pick(Activity activity, int field, int position) {
        AutoCompleteTextView dropdown = activity.findViewById(field);
        // Passing false as the filter argument sets the text without filtering or opening the
        // suggestion list.
        dropdown.setText(dropdown.getAdapter().getItem(position).toString(), false);
    }

    private static String text(Activity activity, int field) {
        return ((TextView) activity.findViewById(field)).getText().toString();
    }

    /**
     * Runs an equality query on "users" and idles until its success listener stores the snapshot.
     * A failed query leaves the reference null, so getDocuments throws.
     */
    private static List<DocumentSnapshot> users(String field, Object value) {
        Query query = FirebaseFirestore.getInstance().collection("users").whereEqualTo(field, value);
        AtomicReference<QuerySnapshot> result = new AtomicReference<>();
        query.get().addOnSuccessListener(result::set);
        TestSupport.idle();
        return result.get().getDocuments();
    }

    /**
     * Same pattern for a single document. A missing document still succeeds, returning a snapshot
     * whose exists() is false.
     */
    private static DocumentSnapshot document(DocumentReference reference) {
        AtomicReference<DocumentSnapshot> result = new AtomicReference<>();
        reference.get().addOnSuccessListener(result::set);
        TestSupport.idle();
        return result.get();
    }
}
