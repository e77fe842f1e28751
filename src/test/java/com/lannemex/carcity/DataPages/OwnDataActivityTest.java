/*
 * Robolectric tests that drive the own-data page against the backend prepared by TestSupport. The
 * first test checks that invalid edits are refused. It then checks that a valid edit is written to
 * the Firestore user document and to the "user_data" JSON in the "AppPreferences" preferences
 * before the page hands over to Home. The second test picks a profile picture from a camera and
 * then from a gallery, and checks that it is shown, stored as Base64 in both places, and shown
 * again by a newly built page. Each step that starts asynchronous work is followed by
 * TestSupport.idle before anything is asserted.
 */
package com.lannemex.carcity.DataPages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lannemex.carcity.Home;
import com.lannemex.carcity.R;
import com.lannemex.carcity.TestSupport;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class OwnDataActivityTest {
    /**
     * Id returned by TestSupport.loggedInUser for the user each test acts as; the Firestore
     * helpers read this user's document.
     */
    private String userId;

    @Before
    public void setUp() {
        // The backend is cleared before the user is created, so the new user is not removed by the
        // reset.
        TestSupport.clearBackend();
        userId = TestSupport.loggedInUser("Ali Valiyev", "(90) 123-45-67", "901234567", "Parol123!");
    }

    private static DocumentSnapshot user(String id) {
        // The success listener is a lambda, so the snapshot goes into an AtomicReference instead
        // of a local; if the read has not succeeded when TestSupport.idle returns, the helper
        // returns null and the caller's getString fails.
        AtomicReference<DocumentSnapshot> doc = new AtomicReference<>();
        FirebaseFirestore.getInstance().collection("users").document(id).get().addOnSuccessListener(doc::set);
        TestSupport.idle();
        return doc.get();
    }

    private static JSONObject storedUserData() throws Exception {
        // getString yields null when "user_data" was never written, and the JSONObject constructor
        // then fails, so this helper only works once the user has been stored.
        return new JSONObject(RuntimeEnvironment.getApplication()
                .getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).getString("user_data", null));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fills name, age and profession, presses save and idles, so the toast, the Firestore write
     * and any started activity can be seen by the next assertion.
     */
    private static void save(OwnDataActivity page, String name, String age, String profession) {
        ((EditText) page.findViewById(R.id.edit_text)).setText(name);
        ((EditText) page.findViewById(R.id.edit_text2)).setText(age);
        ((EditText) page.findViewById(R.id.kasbs)).setText(profession);
        page.findViewById(R.id.save_changes).performClick();
        TestSupport.idle();
    }

    @Test
    public void showsStoredDataAndSavesEdits() throws Exception {
        OwnDataActivity page = Robolectric.buildActivity(OwnDataActivity.class).setup().get();
        // Age 30 and profession Talaba are not set in this test, so they come from the data that
        // loggedInUser seeds for the user.
        assertEquals("Ali Valiyev", text(page, R.id.full_name));
        assertEquals("30", text(page, R.id.age));
        assertEquals("Talaba", text(page, R.id.profession));

        // The edit button reveals editLayout, which holds the three inputs that save fills.
        page.findViewById(R.id.edit_btn).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.editLayout).getVisibility());

        // An empty name with the other fields valid must be refused with the fill-all-fields
        // toast.
        save(page, "", "31", "Talaba");
        assertEquals("Barcha maydonlarni to'ldiring", ShadowToast.getTextOfLatestToast());
        // "3l" ends in a lowercase letter l rather than the digit 1, so the age is not a number
        // and the separate age toast is expected.
        save(page, "Vali Aliyev", "3l", "Talaba");
        assertEquals("Yoshni to'g'ri kiriting", ShadowToast.getTextOfLatestToast());
        // Neither refused save may reach Firestore, so the stored name is still the original one.
        assertEquals("Ali Valiyev", user(userId).getString("fullName"));

        save(page, "Vali Aliyev", "31", "O'qituvchi");
        assertEquals("Ma'lumotlar saqlandi!", ShadowToast.getTextOfLatestToast());
        DocumentSnapshot saved = user(userId);
        assertEquals("Vali Aliyev", saved.getString("fullName"));
        // Firestore returns whole numbers as Long, so the entered "31" must have been stored as a
        // number, not as text.
        assertEquals(31L, (long) saved.getLong("age"));
        assertEquals("O'qituvchi", saved.getString("profession"));
        JSONObject stored = storedUserData();
        assertEquals("Vali Aliyev", stored.getString("fullName"));
        // The cached JSON copy must match Firestore field by field, here with age read as an int.
        assertEquals(31, stored.getInt("age"));
        assertEquals("O'qituvchi", stored.getString("profession"));
        // A successful save starts Home and finishes this page, so going back does not return to
        // the edited form.
        assertEquals(Home.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    /**
     * Picks the dialog item, then answers the started intent as the app would: a camera with only a
     * thumbnail under "data", a gallery with the URI of a PNG file.
     */
    private static Intent choosePicture(OwnDataActivity page, int item) throws Exception {
        // Clicking edit_profile shows a chooser dialog; item 0 leads to the camera and item 1 to
        // the gallery, as the callers' checks on the returned action confirm.
        page.findViewById(R.id.edit_profile).performClick();
        TestSupport.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        TestSupport.idle();
        // The page must have started an activity for result; handing the same intent back with the
        // answer makes the result reach the matching request.
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();

        // A 6 by 4 ARGB bitmap is a real, decodable picture; the camera answer carries it directly
        // as the "data" extra.
        Bitmap picture = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        Intent answer = new Intent().putExtra("data", picture);
        if (item == 1) {
            File file = new File(page.getCacheDir(), "picture.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 is ignored and the file decodes back
                // to the same 6 by 4 picture.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // For the gallery the thumbnail extra is dropped, so the page can only get the picture
            // by reading this file URI.
            answer = new Intent().setData(Uri.fromFile(file));
        }
        // Delivered as RESULT_OK, which runs the page's result handling; idle then lets any
        // follow-up work finish.
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, answer);
        TestSupport.idle();
        return started.intent;
    }

    private static Drawable shown(OwnDataActivity page) {
        return ((ImageView) page.findViewById(R.id.profile_image)).getDrawable();
    }

    @Test
    public void chosenPictureIsShownAndKept() throws Exception {
        // Kamera faqat rasmga oladigan ilova bo'lsa ochiladi
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.CaptureActivity");
        // Implicit intents started from an activity only match filters that declare
        // CATEGORY_DEFAULT, so without it the camera would not resolve.
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        // The activity is registered first because a filter can only be attached to an activity
        // the package manager already knows.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);

        OwnDataActivity page = Robolectric.buildActivity(OwnDataActivity.class).setup().get();
        // No picture has been chosen yet, so the ImageView starts with no drawable.
        assertNull(shown(page));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, choosePicture(page, 0).getAction());
        Drawable fromCamera = shown(page);
        assertTrue(fromCamera instanceof BitmapDrawable);
        // The camera choice on its own must already write a profileImage into the user document.
        assertNotNull(user(userId).getString("profileImage"));
        assertEquals(Intent.ACTION_PICK, choosePicture(page, 1).getAction());
        // The gallery pick must put a new drawable into the ImageView instead of keeping the
        // camera one.
        assertNotSame(fromCamera, shown(page));

        String image = user(userId).getString("profileImage");
        // The stored value must be Base64 that BitmapFactory can decode; only decodability is
        // checked, not the image format.
        byte[] jpeg = Base64.decode(image, Base64.DEFAULT);
        assertNotNull(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
        // The picture cached in preferences must be exactly the same string as the one in
        // Firestore.
        assertEquals(image, storedUserData().getString("profileImage"));

        // A newly built page has received no picker result, so a BitmapDrawable here can only come
        // from the stored image.
        OwnDataActivity reopened = Robolectric.buildActivity(OwnDataActivity.class).setup().get();
        assertTrue(shown(reopened) instanceof BitmapDrawable);
    }
}
