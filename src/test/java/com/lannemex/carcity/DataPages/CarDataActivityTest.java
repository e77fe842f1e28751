/*
 * Robolectric test of the car data screen, which keeps one Firestore "car_data" document per user
 * keyed by the stored user id. With no document, the screen shows the new-record form. Saving with
 * all three fields filled writes the record and switches to the data view. The edit layout updates
 * or cancels back to that view. Helpers read the record directly from Firestore and idle so that
 * callbacks complete before checks.
 */
package com.lannemex.carcity.DataPages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lannemex.carcity.R;
import com.lannemex.carcity.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CarDataActivityTest {

    @Before
    public void setUp() {
        // Ensures "car_data" starts empty, which the record count in the second test relies on.
        TestSupport.clearBackend();
    }

    /**
     * Reads car_data/{userId}. The snapshot exists only after a successful save.
     */
    private static DocumentSnapshot car(String userId) {
        AtomicReference<DocumentSnapshot> doc = new AtomicReference<>();
        FirebaseFirestore.getInstance().collection("car_data").document(userId).get().addOnSuccessListener(doc::set);
        TestSupport.idle();
        return doc.get();
    }

    /**
     * Replaces the field's text in one step; these fields have no per-keystroke formatting to
     * exercise.
     */
    private static void type(CarDataActivity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static String shown(CarDataActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Returns the raw visibility constant, so assertions tell INVISIBLE apart from GONE.
     */
    private static int visibility(CarDataActivity page, int id) {
        return page.findViewById(id).getVisibility();
    }

    /**
     * Covers create, show, edit, cancel and reopen for a single user's record.
     */
    @Test
    public void createsShowsAndEditsTheCarRecord() {
        // loggedInUser stores a session and returns the user id that the screen uses as the
        // document key.
        String userId = TestSupport.loggedInUser("Ali Valiyev", "(90) 123-45-67", "901234567", "Parol123!");
        CarDataActivity page = Robolectric.buildActivity(CarDataActivity.class).setup().get();
        // Idling lets the initial lookup finish; finding no document leaves the new-record form
        // visible.
        TestSupport.idle();
        assertEquals(View.VISIBLE, visibility(page, R.id.newDataLayout));
        assertEquals(View.INVISIBLE, visibility(page, R.id.dataLayout));

        // Bitta maydon bo'sh: saqlanmaydi
        type(page, R.id.mashina_rusumi, "Cobalt");
        // Two of the three fields are filled, so save must refuse and write nothing.
        type(page, R.id.mashina_rangi, "Oq");
        page.findViewById(R.id.save).performClick();
        TestSupport.idle();
        assertEquals("Iltimos, barcha maydonlarni to'ldiring", ShadowToast.getTextOfLatestToast());
        assertFalse(car(userId).exists());

        // Filling the plate number completes the form, so the next save writes the record.
        type(page, R.id.mashina_raqami, "01 A 123 BC");
        page.findViewById(R.id.save).performClick();
        TestSupport.idle();
        assertEquals("Ma'lumot saqlandi", ShadowToast.getTextOfLatestToast());
        DocumentSnapshot saved = car(userId);
        // The document also stores its own userId field, equal to its key.
        assertEquals(userId, saved.getString("userId"));
        assertEquals("Cobalt", saved.getString("mashina_rusumi"));
        assertEquals("Oq", saved.getString("mashina_rangi"));
        assertEquals("01 A 123 BC", saved.getString("mashina_raqami"));
        assertEquals(View.VISIBLE, visibility(page, R.id.dataLayout));
        assertEquals(View.INVISIBLE, visibility(page, R.id.newDataLayout));
        assertEquals("Cobalt", shown(page, R.id.rusumi));

        // Edit swaps the data view for the edit layout.
        page.findViewById(R.id.edit_btn).performClick();
        assertEquals(View.VISIBLE, visibility(page, R.id.editLayout));
        // edit_text2 in the edit layout is the colour field; saving it updates only mashina_rangi.
        type(page, R.id.edit_text2, "Qora");
        page.findViewById(R.id.save_changes).performClick();
        TestSupport.idle();
        assertEquals("Ma'lumot yangilandi", ShadowToast.getTextOfLatestToast());
        assertEquals("Qora", car(userId).getString("mashina_rangi"));
        // After the update, the data view shows the new colour without reloading the screen.
        assertEquals("Qora", shown(page, R.id.rangi));
        assertEquals(View.VISIBLE, visibility(page, R.id.dataLayout));

        page.findViewById(R.id.edit_btn).performClick();
        // Cancel returns to the data view and hides the edit layout without writing anything.
        page.findViewById(R.id.cancel_btn).performClick();
        assertEquals(View.VISIBLE, visibility(page, R.id.dataLayout));
        assertEquals(View.INVISIBLE, visibility(page, R.id.editLayout));

        // Sahifa qayta ochilganda saqlangan yozuv ko'rsatiladi
        CarDataActivity reopened = Robolectric.buildActivity(CarDataActivity.class).setup().get();
        // A fresh screen finds the stored document and opens straight in the data view with the
        // edited values.
        TestSupport.idle();
        assertEquals(View.VISIBLE, visibility(reopened, R.id.dataLayout));
        assertEquals(View.INVISIBLE, visibility(reopened, R.id.newDataLayout));
        assertEquals("01 A 123 BC", shown(reopened, R.id.raqami));
        assertEquals("Qora", shown(reopened, R.id.rangi));
    }

    /**
     * With no session stored, saving shows the re-login toast and writes no car_data document.
     */
    @Test
    public void savingWithoutAStoredUserIdAsksToLogInAgain() {
        CarDataActivity page = Robolectric.buildActivity(CarDataActivity.class).setup().get();
        TestSupport.idle();
        assertEquals(View.VISIBLE, visibility(page, R.id.newDataLayout));

        type(page, R.id.mashina_rusumi, "Cobalt");
        type(page, R.id.mashina_rangi, "Oq");
        type(page, R.id.mashina_raqami, "01 A 123 BC");
        page.findViewById(R.id.save).performClick();
        TestSupport.idle();
        assertEquals("Token topilmadi. Iltimos, qayta kiriting.", ShadowToast.getTextOfLatestToast());
        AtomicReference<Integer> records = new AtomicReference<>();
        FirebaseFirestore.getInstance().collection("car_data").get().addOnSuccessListener(all -> records.set(all.size()));
        TestSupport.idle();
        // Counting the whole collection confirms that no record was written under any key.
        assertEquals(Integer.valueOf(0), records.get());
        // The form stays open so the user can retry after logging in.
        assertEquals(View.VISIBLE, visibility(page, R.id.newDataLayout));
    }
}
