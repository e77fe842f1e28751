/*
 * Robolectric tests of the security page, each starting from a cleared backend with one logged-in
 * user. One test seeds three other device documents under the user. It checks that the page shows
 * this device from Build values and, after scrolling to the end, lists each other device as a
 * visible row. The other test walks the password form through a weak, a mismatched and a
 * wrong-old-password attempt before a valid change, then checks the stored bcrypt hash and that
 * only the new password logs in.
 */
package com.lannemex.carcity.DataPages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lannemex.carcity.Login;
import com.lannemex.carcity.R;
import com.lannemex.carcity.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mindrot.jbcrypt.BCrypt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SecurityPageActivityTest {
    /**
     * Id of the logged-in user; the device list lives under this user's document.
     */
    private String userId;

    @Before
    public void setUp() {
        TestSupport.clearBackend();
        userId = TestSupport.loggedInUser("Ali Valiyev", "(90) 123-45-67", "901234567", "Parol123!");
    }

    /**
     * Builds the page through setup and idles once more, so reads started during its lifecycle can
     * finish before anything is asserted.
     */
    private static SecurityPageActivity open() {
        SecurityPageActivity page = Robolectric.buildActivity(SecurityPageActivity.class).setup().get();
        TestSupport.idle();
        return page;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as on a device
    public void listsThisDeviceAndEveryOtherDeviceOnTheScrolledPage() {
        // Three other devices: more than the first screen (320 x 470 dp) has room for
        for (int i = 1; i <= 3; i++) {
            Map<String, Object> other = new HashMap<>();
            other.put("deviceModel", "Pixel " + i);
            other.put("androidVersion", "Android 14");
            other.put("uiVersion", "UP1A");
            other.put("location", "41.3111, 69.2797");
            FirebaseFirestore.getInstance().collection("users").document(userId)
                    .collection("devices").document("other-device-" + i).set(other);
        }
        // Idling before the page opens puts the three writes in place by the time the page reads
        // the device list.
        TestSupport.idle();

        SecurityPageActivity page = open();
        View root = page.findViewById(R.id.main);
        // The loading overlay must be gone once the reads have settled.
        assertEquals(View.GONE, page.findViewById(R.id.loading_layout).getVisibility());
        // This device's card is filled from Build constants, so the expected values are read from
        // the same constants rather than written out.
        assertEquals(Build.MODEL, text(root, R.id.deveice_model));
        assertEquals("Android " + Build.VERSION.RELEASE, text(root, R.id.android_version));
        assertEquals(Build.DISPLAY, text(root, R.id.ui_version));

        // The page scrolls to its end, and each device is laid out there as a row
        ((ScrollView) root.getParent()).scrollTo(0, root.getHeight());
        TestSupport.idle();
        RecyclerView list = page.findViewById(R.id.deviceListRecyclerView);
        List<String> models = new ArrayList<>();
        // The adapter count is the number of listed devices; the final comparison requires it to
        // be exactly the three seeded ones.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for a row that was never laid out,
            // which would mean the list did not get enough height.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertNotNull("device row " + i + " is not laid out", row);
            // getGlobalVisibleRect returns false when the row is clipped away entirely by its
            // parents.
            assertTrue("device row " + i + " is off the screen", row.itemView.getGlobalVisibleRect(new Rect()));
            assertEquals("Android 14", text(row.itemView, R.id.androidVersion));
            assertEquals("41.3111, 69.2797", text(row.itemView, R.id.deviceLocation));
            models.add(text(row.itemView, R.id.deviceModel));
        }
        // Sorting makes the check independent of the order in which the list receives the
        // documents.
        Collections.sort(models);
        assertEquals(List.of("Pixel 1", "Pixel 2", "Pixel 3"), models);
    }

    /**
     * Fills old, new and repeated password, presses reload_password and idles, so the resulting
     * toast is the latest one.
     */
    private static void change(SecurityPageActivity page, String old, String newPassword, String again) {
        ((EditText) page.findViewById(R.id.old_password_input)).setText(old);
        ((EditText) page.findViewById(R.id.new_password_input)).setText(newPassword);
        ((EditText) page.findViewById(R.id.re_password_input)).setText(again);
        page.findViewById(R.id.reload_password).performClick();
        TestSupport.idle();
    }

    @Test
    public void changesPasswordOnlyWithTheOldOneAndAStrongMatchingNewOne() {
        SecurityPageActivity page = open();
        // The edit button reveals editLayout with the three password inputs.
        page.findViewById(R.id.edit_password_btn).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.editLayout).getVisibility());

        // "abcdef" matches itself and the old password is right, so only its weakness can cause
        // the refusal.
        change(page, "Parol123!", "abcdef", "abcdef");
        assertEquals("Parol juda kuchsiz. Kuchliroq parol kiriting!", ShadowToast.getTextOfLatestToast());
        // The two passwords differ only in the last character; the mismatch must appear both as a
        // toast and as the error of the repeat field.
        change(page, "Parol123!", "Yangi456!", "Yangi456?");
        assertEquals("Parollar mos emas", ShadowToast.getTextOfLatestToast());
        assertEquals("Parollar mos emas", ((TextInputLayout) page.findViewById(R.id.re_password_layout)).getError().toString());
        // A strong, matching new password with a wrong old one is refused with the
        // phone-or-old-password message.
        change(page, "Xato123!", "Yangi456!", "Yangi456!");
        assertEquals("Telefon yoki eski parol noto'g'ri", ShadowToast.getTextOfLatestToast());

        change(page, "Parol123!", "Yangi456!", "Yangi456!");
        assertEquals("Parol muvaffaqiyatli yangilandi", ShadowToast.getTextOfLatestToast());
        // The new password is stored only as its bcrypt hash
        AtomicReference<String> stored = new AtomicReference<>();
        FirebaseFirestore.getInstance().collection("users").document(userId).get()
                .addOnSuccessListener(user -> stored.set(user.getString("password")));
        TestSupport.idle();
        // jBCrypt hashes begin with "$2a$", so a password stored as plain text would fail here.
        assertTrue(stored.get().startsWith("$2a$"));
        // checkpw hashes the candidate with the salt held in the stored hash and compares the
        // results, which shows the hash is of Yangi456!.
        assertTrue(BCrypt.checkpw("Yangi456!", stored.get()));

        // Eski parol bilan kirib bo'lmaydi, yangisi bilan kiriladi
        try (ActivityController<Login> controller = Robolectric.buildActivity(Login.class).setup()) {
            Login login = controller.get();
            ((EditText) login.findViewById(R.id.phone)).setText("901234567");
            ((EditText) login.findViewById(R.id.password)).setText("Parol123!");
            // The phone is entered as digits only, matching the digit form the user was created
            // with next to the formatted one.
            login.findViewById(R.id.submit_button).performClick();
            TestSupport.idle();
            // No started activity means the old password no longer logs in.
            assertNull(shadowOf(login).getNextStartedActivity());
        }
        // The test expects TestSupport.login to succeed with the new password.
        TestSupport.login("901234567", "Yangi456!");
    }
}
