/*
 * Robolectric tests of searching for a car and booking seats in it. search() picks a start region,
 * an optional district and an end region on FindCarActivity, taps find, and follows the
 * FindCarResult it starts. orderNumbers() reads the listed ads and checks the result-count label
 * against them, open() taps a row and returns the booking sheet, and book() types a seat count and
 * taps band_qilish. assertChatOpened() checks the single chat message and the ChatActivity
 * started. The tests cover which ads a search finds, which seat counts are refused, and booking
 * after the ad's seats changed while the sheet was open.
 */
package com.lannemex.carcity.ServicePages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentSnapshot;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Finding a car (FindCarActivity, FindCarResult) and booking seats in it. */
@RunWith(RobolectricTestRunner.class)
public class FindCarTest {
    /**
     * Start and end locations shared by most seeded ads.
     */
    private static final String FROM = "Samarqand viloyati, Urgut";
    private static final String TO = "Toshkent shahri, Chilonzor";

    /**
     * Runs before each test. The exact result lists and single-chat counts below assume nothing is
     * left from earlier tests.
     */
    @Before
    public void setUp() {
        TestSupport.clearBackend();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as on a device
    public void searchListsStartedDriverAdsOfOthersByStartPrefixAndEnd() throws Exception {
        String driver = TestSupport.addUser("Botir Karimov", "(93) 555-44-33", "Parol123!");
        String me = TestSupport.loggedInUser("Ali Valiyev", "(90) 123-45-67", "901234567", "Parol123!");
        Trips.ad(driver, "Botir Karimov", "driver", "started", FROM, TO, "3", 1);
        Trips.ad(driver, "Botir Karimov", "driver", "started", "Samarqand viloyati, Samarqand", "Toshkent shahri, Yunusobod", "2", 2);
        Trips.ad(driver, "Botir Karimov", "driver", "started", FROM, "Buxoro viloyati, Kogon", "4", 3);
        Trips.ad(driver, "Botir Karimov", "driver", "progress", FROM, TO, "1", 4);
        Trips.ad(driver, "Botir Karimov", "passenger", "started", FROM, TO, "1", 5);
        // Of ads 1 to 6, only 1 passes the district search: 2 starts in another district, 3 ends
        // outside Toshkent shahri, 4 is in progress, 5 is a passenger ad and 6 is the user's own.
        Trips.ad(me, "Ali Valiyev", "driver", "started", FROM, TO, "3", 6);
        // Nine found in the region: more than the first screen (320 x 470 dp) has room for
        String[] districts = {"Bulung'ur", "Ishtixon", "Jomboy", "Kattaqo'rg'on", "Narpay", "Nurobod", "Oqdaryo"};
        for (int i = 0; i < districts.length; i++) {
            Trips.ad(driver, "Botir Karimov", "driver", "started", "Samarqand viloyati, " + districts[i], TO, "3", 11 + i);
        }

        // Region and district at the start, region only at the end
        assertEquals(List.of("1"), orderNumbers(search("Samarqand viloyati", "Urgut", "Toshkent shahri")));
        // Region alone matches every district of it (in startLocation order, as the range query returns them)
        assertEquals(List.of("11", "12", "13", "14", "15", "16", "17", "2", "1"),
                orderNumbers(search("Samarqand viloyati", null, "Toshkent shahri")));

        FindCarActivity nothing = Robolectric.buildActivity(FindCarActivity.class).setup().get();
        // No ad starts in this region; only the start region is picked.
        Trips.pick(nothing.findViewById(R.id.startViloyat), "Xorazm viloyati");
        nothing.findViewById(R.id.startFindBtn).performClick();
        TestSupport.idle();
        assertEquals("E'lon topilmadi!", ShadowToast.getTextOfLatestToast());
        // A search with no result shows a toast and opens no result screen.
        assertNull(shadowOf(nothing).getNextStartedActivity());
    }

    @Test
    public void bookingRefusesBadSeatCountsThenAddsPassengerAndMessagesDriver() throws Exception {
        String driver = TestSupport.addUser("Botir Karimov", "(93) 555-44-33", "Parol123!");
        String me = TestSupport.loggedInUser("Ali Valiyev", "(90) 123-45-67", "901234567", "Parol123!");
        String part = Trips.ad(driver, "Botir Karimov", "driver", "started", FROM, TO, "3", 7);
        // whole has 2 seats, and its end, Sergeli, still matches the end region Toshkent shahri.
        String whole = Trips.ad(driver, "Botir Karimov", "driver", "started", "Samarqand viloyati, Urgut", "Toshkent shahri, Sergeli", "2", 8);

        FindCarResult result = search("Samarqand viloyati", "Urgut", "Toshkent shahri");
        Dialog sheet = open(result, "7");
        // The sheet shows the seats left, 3.
        assertEquals("3", ((EditText) sheet.findViewById(R.id.odam_soni1)).getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ketuvchi_soni_place).getVisibility());
        // Zero seats is refused as not entered.
        book(sheet, "0");
        assertEquals("Iltimos, ketuvchilar sonini kiriting", ShadowToast.getTextOfLatestToast());
        // 4 exceeds the 3 seats, so the toast names the limit and odamSoni stays "3".
        book(sheet, "4");
        assertEquals("Haydovchi faqat 3 ta odam olishi mumkin", ShadowToast.getTextOfLatestToast());
        assertEquals("3", Trips.doc(Trips.ADS, part).getString("odamSoni"));

        // Booking 2 of 3 seats adds one passengers entry and lowers odamSoni to "1"; with a seat
        // left, the ad stays started.
        book(sheet, "2");
        DocumentSnapshot ad = Trips.doc(Trips.ADS, part);
        assertEquals(List.of(Map.of("userId", me, "ketuvchilar", 2L)), ad.get("passengers"));
        assertEquals("1", ad.getString("odamSoni"));
        assertEquals("started", ad.getString("status"));
        assertChatOpened(result, driver, "Assalomu alaykum! Men sizning 7-raqamli e'loningizni 2 ta odam uchun band qildim.");

        // Every seat of an ad nobody booked yet: the same passengers entry, and the ad is taken
        FirebaseDatabase.getInstance().getReference("chats").setValue(null);
        result = search("Samarqand viloyati", "Urgut", "Toshkent shahri");
        book(open(result, "8"), "2");
        ad = Trips.doc(Trips.ADS, whole);
        assertEquals(List.of(Map.of("userId", me, "ketuvchilar", 2L)), ad.get("passengers"));
        // Taking every seat marks the ad progress.
        assertEquals("progress", ad.getString("status"));
        // This message drops the seat-count phrase that the first one had.
        assertChatOpened(result, driver, "Assalomu alaykum! Men sizning 8-raqamli e'loningizni band qildim.");
    }

    @Test
    public void bookingFromASheetOpenedEarlierCountsTheSeatsLeftNow() throws Exception {
        String driver = TestSupport.addUser("Botir Karimov", "(93) 555-44-33", "Parol123!");
        String sami = TestSupport.addUser("Sami Samiyev", "(91) 234-56-78", "Parol123!");
        String me = TestSupport.loggedInUser("Ali Valiyev", "(90) 123-45-67", "901234567", "Parol123!");
        String part = Trips.ad(driver, "Botir Karimov", "driver", "started", FROM, TO, "3", 7);
        String whole = Trips.ad(driver, "Botir Karimov", "driver", "started", "Samarqand viloyati, Urgut", "Toshkent shahri, Sergeli", "2", 8);

        // Sami books one of the three seats while Ali's sheet is open
        Dialog sheet = open(search("Samarqand viloyati", "Urgut", "Toshkent shahri"), "7");
        // Changes the stored ad after the sheet was opened showing 3 seats.
        Trips.update(part, Map.of("odamSoni", "2", "passengers", List.of(Map.of("userId", sami, "ketuvchilar", 1L))));
        book(sheet, "3");
        // The limit in the refusal is 2, the value stored now, not the 3 the sheet showed.
        assertEquals("Haydovchi faqat 2 ta odam olishi mumkin", ShadowToast.getTextOfLatestToast());
        book(sheet, "2");
        DocumentSnapshot ad = Trips.doc(Trips.ADS, part);
        // The new entry is appended after sami's. 2 - 2 leaves "0" seats, and the ad is progress.
        assertEquals(List.of(Map.of("userId", sami, "ketuvchilar", 1L), Map.of("userId", me, "ketuvchilar", 2L)), ad.get("passengers"));
        assertEquals("0", ad.getString("odamSoni"));
        assertEquals("progress", ad.getString("status"));

        // Sami takes every seat of the other ad while Ali's sheet is open: nothing is left for Ali
        sheet = open(search("Samarqand viloyati", "Urgut", "Toshkent shahri"), "8");
        // Marks the ad progress with sami on both seats, but leaves odamSoni at "2".
        Trips.update(whole, Map.of("status", "progress", "passengers", List.of(Map.of("userId", sami, "ketuvchilar", 2L))));
        book(sheet, "1");
        // The refusal reports 0 although odamSoni still reads "2".
        assertEquals("Haydovchi faqat 0 ta odam olishi mumkin", ShadowToast.getTextOfLatestToast());
        ad = Trips.doc(Trips.ADS, whole);
        // The stored ad stays as sami left it.
        assertEquals(List.of(Map.of("userId", sami, "ketuvchilar", 2L)), ad.get("passengers"));
        assertEquals("2", ad.getString("odamSoni"));
    }

    private static FindCarResult search(String region, String district, String endRegion) throws Exception {
        FindCarActivity find = Robolectric.buildActivity(FindCarActivity.class).setup().get();
        Trips.pick(find.findViewById(R.id.startViloyat), region);
        // A null district searches by region alone.
        if (district != null) Trips.pick(find.findViewById(R.id.startTuman), district);
        Trips.pick(find.findViewById(R.id.endViloyat), endRegion);
        find.findViewById(R.id.startFindBtn).performClick();
        TestSupport.idle();
        // Follows the activity the find button started and builds it as a FindCarResult.
        FindCarResult result = TestSupport.<FindCarResult>startNext(find).get();
        TestSupport.idle();
        // The result screen echoes the chosen start region.
        assertEquals(region, ((TextView) result.findViewById(R.id.startViloyat)).getText().toString());
        return result;
    }

    private static List<String> orderNumbers(FindCarResult result) {
        List<String> numbers = new ArrayList<>();
        for (View row : Trips.rows(result.findViewById(R.id.driverRecyclerView))) {
            numbers.add(((TextView) row.findViewById(R.id.order_number)).getText().toString().replace("E'lon raqami : ", ""));
        }
        String count = ((TextView) result.findViewById(R.id.natijalar)).getText().toString();
        // The label must count the listed rows, e.g. "Natijalar : 9 ta" for the region-only
        // search.
        assertEquals("Natijalar : " + numbers.size() + " ta", count);
        return numbers;
    }

    private static Dialog open(FindCarResult result, String orderNumber) {
        List<View> rows = Trips.rows(result.findViewById(R.id.driverRecyclerView));
        for (View row : rows) {
            // Requiring a space before the number keeps "7" from clicking "17".
            if (((TextView) row.findViewById(R.id.order_number)).getText().toString().endsWith(" " + orderNumber)) row.performClick();
        }
        TestSupport.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Checks that the sheet belongs to the tapped ad before the caller uses it.
        assertEquals(orderNumber, ((EditText) sheet.findViewById(R.id.order_number)).getText().toString());
        return sheet;
    }

    private static void book(Dialog sheet, String seats) {
        ((EditText) sheet.findViewById(R.id.ketuvchi_soni)).setText(seats);
        sheet.findViewById(R.id.band_qilish).performClick();
        TestSupport.idle();
    }

    private static void assertChatOpened(FindCarResult result, String driver, String text) {
        List<Map<String, Object>> chats = Trips.chats();
        // Exactly one message must exist, which is why the second booking clears the chats first.
        assertEquals(1, chats.size());
        assertEquals(driver, chats.get(0).get("receiverId"));
        assertEquals(text, chats.get(0).get("message"));
        Intent chat = shadowOf(result).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(driver, chat.getStringExtra("chatPartnerId"));
        // Opening the chat also finishes the result screen.
        assertTrue(result.isFinishing());
    }
}
