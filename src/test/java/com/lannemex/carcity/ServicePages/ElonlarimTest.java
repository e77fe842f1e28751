/*
 * Robolectric tests of Elonlarim, the screen listing the logged-in user's own ads. Tapping a row
 * opens a sheet dialog. A started ad can be saved with edited fields, or deleted after a yes/no
 * confirmation; progress and finished ads show their state and hide both buttons. Ads are seeded
 * and read back through the Trips helpers. rows() keys the listed views by order number, open()
 * taps a row and returns the dialog shown, and text() reads a view of that dialog.
 */
package com.lannemex.carcity.ServicePages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lannemex.carcity.R;
import com.lannemex.carcity.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** My ads (Elonlarim): a started ad is edited or deleted, a taken or finished one is read-only. */
@RunWith(RobolectricTestRunner.class)
public class ElonlarimTest {

    /**
     * Runs before each test. The row counts asserted below assume no ads remain from an earlier
     * test.
     */
    @Before
    public void setUp() {
        TestSupport.clearBackend();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as on a device
    public void startedAdIsEditedAndDeletedOthersAreReadOnly() {
        String other = TestSupport.addUser("Botir Karimov", "(93) 555-44-33", "Parol123!");
        String me = TestSupport.loggedInUser("Ali Valiyev", "(90) 123-45-67", "901234567", "Parol123!");
        // Ad 21 is the user's only started ad, and so the only editable one.
        String started = Trips.ad(me, "Ali Valiyev", "driver", "started", "Andijon viloyati, Asaka", "Farg'ona viloyati, Quva", "3", 21);
        Trips.ad(me, "Ali Valiyev", "passenger", "progress", "Andijon viloyati, Asaka", "Namangan viloyati, Chust", "1", 22);
        Trips.ad(me, "Ali Valiyev", "passenger", "finished", "Andijon viloyati, Asaka", "Namangan viloyati, Pop", "1", 23);
        // Ad 24 belongs to another user and must not be listed.
        Trips.ad(other, "Botir Karimov", "driver", "started", "Andijon viloyati, Asaka", "Farg'ona viloyati, Quva", "3", 24);
        // Nine own ads: more than the first screen (320 x 470 dp) has room for
        for (int order = 25; order <= 30; order++) {
            Trips.ad(me, "Ali Valiyev", "passenger", "finished", "Andijon viloyati, Asaka", "Namangan viloyati, Pop", "1", order);
        }

        Elonlarim screen = Robolectric.buildActivity(Elonlarim.class).setup().get();
        TestSupport.idle();
        Map<String, View> rows = rows(screen);
        // Ads 21, 22, 23 and 25 to 30 make nine; 24 is left out.
        assertEquals(9, rows.size());
        // The row image follows the role: 21 is a driver ad, 22 a passenger ad.
        assertEquals(R.drawable.cobalt, shadowOf(((ImageView) rows.get("21").findViewById(R.id.car_image)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.findtaxi, shadowOf(((ImageView) rows.get("22").findViewById(R.id.car_image)).getDrawable()).getCreatedFromResId());

        // A taken or finished ad shows its state and no buttons
        String[] states = {"Bajarilmoqda", "Tugatilgan"};
        for (int i = 0; i < states.length; i++) {
            // i = 0 opens 22 (progress) and i = 1 opens 23 (finished), pairing each with
            // states[i].
            Dialog sheet = open(rows.get(String.valueOf(22 + i)));
            assertEquals(states[i], text(sheet, R.id.edit_holat));
            assertEquals(View.GONE, sheet.findViewById(R.id.save).getVisibility());
            assertEquals(View.GONE, sheet.findViewById(R.id.delete).getVisibility());
        }

        Dialog sheet = open(rows.get("21"));
        assertEquals("Kutilmoqdaa...", text(sheet, R.id.edit_holat));
        assertEquals("Farg'ona viloyati, Quva", text(sheet, R.id.edit_end_location));
        ((EditText) sheet.findViewById(R.id.edit_price)).setText("170 000 so'm");
        ((EditText) sheet.findViewById(R.id.edit_departure_time)).setText("21/05/2030 07:00");
        sheet.findViewById(R.id.save).performClick();
        TestSupport.idle();
        // The edited price and time are saved while the status stays started.
        assertEquals("170 000 so'm", Trips.doc(Trips.ADS, started).getString("narx"));
        assertEquals("21/05/2030 07:00", Trips.doc(Trips.ADS, started).getString("ketishVaqti"));
        assertEquals("started", Trips.doc(Trips.ADS, started).getString("status"));

        // Deleting asks first: "Yo'q" keeps the ad, "Ha" removes it from the store and the list
        sheet = open(rows(screen).get("21"));
        sheet.findViewById(R.id.delete).performClick();
        // The confirmation is the newest dialog, shown over the sheet.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Haqiqatdan ham e'lonni o‘chirmoqchimisiz?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertEquals("started", Trips.doc(Trips.ADS, started).getString("status"));
        // The sheet is still open after "Yo'q", so its delete button is pressed again.
        sheet.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals("E'lon o‘chirildi", ShadowToast.getTextOfLatestToast());
        assertFalse(Trips.doc(Trips.ADS, started).exists());
        // 21 is gone from the list, leaving 9 - 1 = 8 rows.
        assertNull(rows(screen).get("21"));
        assertEquals(8, rows(screen).size());
    }

    @Test
    public void nonNumericOrderNumberIsRefusedAndTheSheetStaysUsable() {
        String me = TestSupport.loggedInUser("Ali Valiyev", "(90) 123-45-67", "901234567", "Parol123!");
        String started = Trips.ad(me, "Ali Valiyev", "driver", "started", "Andijon viloyati, Asaka", "Farg'ona viloyati, Quva", "3", 21);
        Elonlarim screen = Robolectric.buildActivity(Elonlarim.class).setup().get();
        TestSupport.idle();

        Dialog sheet = open(rows(screen).get("21"));
        ((EditText) sheet.findViewById(R.id.edit_order_number)).setText("21a");
        sheet.findViewById(R.id.save).performClick();
        TestSupport.idle();
        assertEquals("E'lon raqamini to'g'ri kiriting", ShadowToast.getTextOfLatestToast());
        // The stored orderNumber keeps its old value, 21.
        assertEquals(21L, (long) Trips.doc(Trips.ADS, started).getLong("orderNumber"));
        // The refusal leaves the sheet open with save and delete still enabled, so the user can
        // correct the number.
        assertTrue(sheet.isShowing());
        assertTrue(sheet.findViewById(R.id.save).isEnabled());
        assertTrue(sheet.findViewById(R.id.delete).isEnabled());
    }

    /** The rows shown, by order number. */
    private static Map<String, View> rows(Elonlarim screen) {
        Map<String, View> rows = new HashMap<>();
        List<View> views = Trips.rows((RecyclerView) screen.findViewById(R.id.recyclerView));
        for (View row : views) {
            // Keys drop the "E'lon raqami : " prefix, so "E'lon raqami : 21" becomes "21". If two
            // rows share a number, only the last is kept.
            rows.put(((TextView) row.findViewById(R.id.order_number)).getText().toString().replace("E'lon raqami : ", ""), row);
        }
        return rows;
    }

    private static Dialog open(View row) {
        // If the click opens no dialog, ShadowDialog returns the last one shown earlier, so
        // callers must tap a row that opens one.
        row.performClick();
        TestSupport.idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }
}
