/*
 * Tests the two ad-posting forms, which share view ids and one save path, so fill() drives either
 * form through the FragmentActivity type. A tap on the post button saves, and assertStored checks
 * the single document in the ads collection together with the settings/orderNumber counter. The
 * driver form requires a car_data record before saving; the passenger form does not. Both forms
 * take the counter's next value, and numbering starts at 1 when no counter exists. setUp clears
 * the backend so every test begins with no ads and no counter.
 */
package com.lannemex.carcity.ServicePages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lannemex.carcity.DataPages.CarDataActivity;
import com.lannemex.carcity.R;
import com.lannemex.carcity.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Posting a driver ad (MashinamBor) and a passenger ad (Yulovchiman). */
@RunWith(RobolectricTestRunner.class)
public class PostAdTest {

    @Before
    public void setUp() {
        TestSupport.clearBackend();
    }

    @Test
    public void driverAdNeedsCarThenTakesNextOrderNumber() {
        String me = TestSupport.loggedInUser("Ali Valiyev", "(90) 123-45-67", "901234567", "Parol123!");
        MashinamBor form = Robolectric.buildActivity(MashinamBor.class).setup().get();

        // A tap before any field is filled only toasts and stores nothing.
        form.findViewById(R.id.joylashtirish_btn).performClick();
        TestSupport.idle();
        assertEquals("Iltimos, barcha maydonlarni to‘ldiring!", ShadowToast.getTextOfLatestToast());
        assertTrue(Trips.ads().isEmpty());

        String date = fill(form);
        form.findViewById(R.id.joylashtirish_btn).performClick();
        TestSupport.idle();
        // With a full form but no car record, the driver form warns and opens CarDataActivity
        // instead of saving.
        assertEquals("Avtomobil ma'lumotlari topilmadi!", ShadowToast.getTextOfLatestToast());
        assertEquals(CarDataActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Trips.ads().isEmpty());

        Trips.carOf(me);
        // Seeds the counter at 41, so this post must take 42. assertStored checks that both the ad
        // and the counter read 42.
        FirebaseFirestore.getInstance().collection("settings").document("orderNumber")
                .set(Collections.singletonMap("currentOrderNumber", 41L));
        TestSupport.idle();
        form.findViewById(R.id.joylashtirish_btn).performClick();
        TestSupport.idle();
        assertStored(me, "driver", 42, date);
        assertEquals(DirectionSettingActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // A successful post starts DirectionSettingActivity and finishes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void passengerAdNeedsNoCarAndStartsNumbering() {
        String me = TestSupport.loggedInUser("Ali Valiyev", "(90) 123-45-67", "901234567", "Parol123!");
        Yulovchiman form = Robolectric.buildActivity(Yulovchiman.class).setup().get();

        form.findViewById(R.id.joylashtirish_btn).performClick();
        TestSupport.idle();
        assertEquals("Iltimos, barcha maydonlarni to‘ldiring!", ShadowToast.getTextOfLatestToast());

        // No car record and no counter yet: numbering starts at 1
        String date = fill(form);
        form.findViewById(R.id.joylashtirish_btn).performClick();
        TestSupport.idle();
        // The same user posts with no car record, and the passenger form still saves.
        assertStored(me, "passenger", 1, date);
        assertEquals(DirectionSettingActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adsPostedAtTheSameTimeGetDifferentOrderNumbers() {
        String me = TestSupport.loggedInUser("Ali Valiyev", "(90) 123-45-67", "901234567", "Parol123!");
        Trips.carOf(me);
        MashinamBor driverForm = Robolectric.buildActivity(MashinamBor.class).setup().get();
        fill(driverForm);
        Yulovchiman passengerForm = Robolectric.buildActivity(Yulovchiman.class).setup().get();
        fill(passengerForm);

        // Both taps come before either post completes
        driverForm.findViewById(R.id.joylashtirish_btn).performClick();
        // Both posts are in flight together. The test fails if they read the same counter value:
        // the sorted numbers must be 1 and 2, and the counter must end at 2.
        passengerForm.findViewById(R.id.joylashtirish_btn).performClick();
        TestSupport.idle();
        // Idled twice so that work queued while the first idle runs also completes before the ads
        // are read.
        TestSupport.idle();
        List<Long> numbers = new ArrayList<>();
        for (DocumentSnapshot ad : Trips.ads()) numbers.add(ad.getLong("orderNumber"));
        Collections.sort(numbers);
        assertEquals(List.of(1L, 2L), numbers);
        assertEquals(2L, (long) Trips.doc("settings", "orderNumber").getLong("currentOrderNumber"));
    }

    /** Fills the form through its pickers; returns the date part the date picker wrote. */
    private static String fill(FragmentActivity form) {
        AutoCompleteTextView startTuman = form.findViewById(R.id.startTuman);
        TextInputLayout startTumanSpinner = form.findViewById(R.id.startTumanSpinner);
        // The start district field stays disabled until a start region is picked. Picking
        // Samarqand viloyati enables it and loads that region's 14 districts.
        assertFalse(startTumanSpinner.isEnabled());
        assertFalse(startTuman.isEnabled());
        Trips.pick(form.findViewById(R.id.startViloyat), "Samarqand viloyati");
        assertTrue(startTuman.isEnabled());
        assertEquals(14, startTuman.getAdapter().getCount());
        Trips.pick(startTuman, "Urgut");
        Trips.pick(form.findViewById(R.id.endViloyat), "Toshkent shahri");
        Trips.pick(form.findViewById(R.id.endTuman), "Chilonzor");

        ((EditText) form.findViewById(R.id.peopleCount)).setText("3");
        EditText price = form.findViewById(R.id.priceEditText);
        price.setText("12345");
        // The price field formats while text is entered: 12345 becomes "12 345 so'm", with a space
        // between thousands and the currency suffix.
        assertEquals("12 345 so'm", price.getText().toString());

        EditText dateTime = form.findViewById(R.id.dateTimeEditText);
        // The date part depends on which month the picker shows, so it is returned for comparison
        // rather than fixed; the time is always 08:30.
        String date = Trips.pickDateTime(form, dateTime);
        assertEquals(date + " 08:30", dateTime.getText().toString());
        return date;
    }

    /**
     * Expects exactly one ad. Locations are stored as "region, district", and the counter must
     * equal the ad's number.
     */
    private static void assertStored(String me, String role, long orderNumber, String date) {
        List<DocumentSnapshot> ads = Trips.ads();
        assertEquals(1, ads.size());
        DocumentSnapshot ad = ads.get(0);
        assertEquals("Samarqand viloyati, Urgut", ad.getString("startLocation"));
        assertEquals("Toshkent shahri, Chilonzor", ad.getString("endLocation"));
        assertEquals("3", ad.getString("odamSoni"));
        assertEquals(date + " 08:30", ad.getString("ketishVaqti"));
        assertEquals("12 345 so'm", ad.getString("narx"));
        assertEquals(me, ad.getString("userId"));
        assertEquals("(90) 123-45-67", ad.getString("userPhone"));
        assertEquals(role, ad.getString("role"));
        assertEquals("started", ad.getString("status"));
        assertEquals(orderNumber, (long) ad.getLong("orderNumber"));
        assertEquals(orderNumber, (long) Trips.doc("settings", "orderNumber").getLong("currentOrderNumber"));
        assertEquals("E'lon muvaffaqiyatli joylandi!", ShadowToast.getTextOfLatestToast());
    }
}
