package com.lannemex.carcity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.mindrot.jbcrypt.BCrypt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Shared steps of the tests: the main looper, the in-memory backend, and logging in through Login. */
public final class TestSupport {
    public static final String DEVICE_ID = "5f2b9c1e7a3d4e60";
    /**
     * Only these collections are emptied; a test that writes to another collection leaves its
     * documents behind for the next test.
     */
    private static final String[] COLLECTIONS = {"users", "car_data", "passenger_and_driver_ads", "settings", "taxi", "bus"};

    private TestSupport() {
    }

    /** Runs what is queued on the main looper, task callbacks included (they post again, hence twice). */
    public static void idle() {
        shadowOf(getMainLooper()).idle();
        shadowOf(getMainLooper()).idle();
    }

    /** The backend lives for the whole JVM: empty it through its own API before each test. */
    public static void clearBackend() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        for (String collection : COLLECTIONS) {
            // Deletes are queued inside the success callbacks, so they run only after the get has
            // answered; the two idle calls below give time for both steps.
            db.collection(collection).get().addOnSuccessListener(snapshot -> {
                for (DocumentSnapshot document : snapshot.getDocuments()) {
                    db.collection(collection).document(document.getId()).delete();
                }
            });
        }
        // Setting null removes the whole chats node.
        FirebaseDatabase.getInstance().getReference("chats").setValue(null);
        idle();
        idle();
    }

    /** Stores a user as Register does (phone as its formatter writes it) and returns the new id. */
    public static String addUser(String fullName, String phone, String password) {
        Map<String, Object> user = new HashMap<>();
        user.put("fullName", fullName);
        user.put("age", 30);
        user.put("profession", "Talaba");
        user.put("transport", "Taksi");
        user.put("phone", phone);
        // gensalt makes a new salt each call, so the same password gives a different hash per
        // user.
        user.put("password", BCrypt.hashpw(password, BCrypt.gensalt()));
        AtomicReference<String> id = new AtomicReference<>();
        // The id is set only in the callback, so the idle call before returning is needed or the
        // result is null.
        FirebaseFirestore.getInstance().collection("users").add(user).addOnSuccessListener(ref -> id.set(ref.getId()));
        idle();
        return id.get();
    }

    /** Logs in through the Login screen, typing the phone digits as a user would; returns the Intent it started. */
    public static Intent login(String phoneDigits, String password) {
        // A device always has an ANDROID_ID; Robolectric starts without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        try (ActivityController<Login> controller = Robolectric.buildActivity(Login.class).setup()) {
            Login login = controller.get();
            ((EditText) login.findViewById(R.id.phone)).setText(phoneDigits);
            ((EditText) login.findViewById(R.id.password)).setText(password);
            login.findViewById(R.id.submit_button).performClick();
            idle();
            Intent next = shadowOf(login).getNextStartedActivity();
            // Login succeeded only if it started Home; the message names the phone digits that
            // were typed.
            assertEquals("login failed for " + phoneDigits, Home.class.getName(), next.getComponent().getClassName());
            return next;
        }
    }

    /** Adds the user and logs in as them; returns the user's id. */
    public static String loggedInUser(String fullName, String phone, String phoneDigits, String password) {
        String id = addUser(fullName, phone, password);
        // The Intent that Login started is dropped; callers that need it call login themselves.
        login(phoneDigits, password);
        return id;
    }

    /** Starts the activity that {@code from} started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> startNext(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the Intent from the queue, so the same activity cannot be
        // started twice this way.
        Intent next = shadowOf(from).getNextStartedActivity();
        // The cast is unchecked: a T that does not match the started class fails only where the
        // result is used.
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }
}
