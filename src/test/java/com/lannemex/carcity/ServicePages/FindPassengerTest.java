/*
 * Drives the driver's side of the passenger-ad flow on Robolectric against the backend, which
 * TestSupport.clearBackend resets before each test. search() fills the route pickers of
 * FindPassengerActivity, taps search and builds the FindPassengerResult it started. open() checks
 * that exactly one row is listed and taps it to get the booking sheet dialog. Each test then
 * asserts on toasts, the stored ad, chat messages in the realtime database and the next activity
 * the result screen starts. TestSupport.idle follows every click so the asynchronous backend
 * callbacks have landed before anything is asserted.
 */
package com.lannemex.carcity.ServicePages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.lannemex.carcity.R;
import com.lannemex.carcity.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** A driver finds passenger ads (FindPassengerActivity, FindPassengerResult) and accepts one. */
@RunWith(RobolectricTestRunner.class)
public class FindPassengerTest {

    @Before
    public void setUp() {
        // Every test adds its own users and ads, so documents left by an earlier test would change
        // the single-row count that open() insists on.
        TestSupport.clearBackend();
    }

    @Test
    public void acceptingPassengerAdNeedsCarThenTakesItAndMessagesPassenger() throws Exception {
        String passenger = TestSupport.addUser("Dilnoza Rahimova", "(93) 555-44-33", "Parol123!");
        String me = TestSupport.loggedInUser("Ali Valiyev", "(90) 123-45-67", "901234567", "Parol123!");
        // Four ads are stored but only this one should match search(). Ad 12 has role driver, ad
        // 13 belongs to the logged-in user, and ad 14 ends in another region. This is why open()
        // can expect one row showing number 11 and 2 seats.
        String wanted = Trips.ad(passenger, "Dilnoza Rahimova", "passenger", "started", "Buxoro viloyati, Kogon", "Navoiy viloyati, Karmana", "2", 11);
        Trips.ad(passenger, "Dilnoza Rahimova", "driver", "started", "Buxoro viloyati, Kogon", "Navoiy viloyati, Karmana", "2", 12);
        Trips.ad(me, "Ali Valiyev", "passenger", "started", "Buxoro viloyati, Kogon", "Navoiy viloyati, Karmana", "1", 13);
        Trips.ad(passenger, "Dilnoza Rahimova", "passenger", "started", "Buxoro viloyati, Kogon", "Jizzax viloyati, Zomin", "1", 14);

        // Without a car record the sheet says so and offers no button
        FindPassengerResult result = search();
        // On this first open no car record exists, so the sheet fills in the ad but shows the
        // missing-car toast and hides the booking button.
        Dialog sheet = open(result);
        assertEquals("Buxoro viloyati, Kogon", ((EditText) sheet.findViewById(R.id.start_location)).getText().toString());
        assertEquals("Sizda mashina ma'lumotlari kiritilmagan!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, sheet.findViewById(R.id.band_qilish).getVisibility());

        // The car record is written only now, and reopening the same result screen shows the
        // button. So the car check is repeated on this second open rather than remembered from the
        // first.
        Trips.carOf(me);
        sheet = open(result);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.band_qilish).getVisibility());
        sheet.findViewById(R.id.band_qilish).performClick();
        // Lets the booking write and the chat message that follows it finish before the ad is read
        // back.
        TestSupport.idle();
        // Reads the ad by the id Trips.ad returned: booking sets driver to the logged-in user's id
        // and moves status from started to progress.
        DocumentSnapshot ad = Trips.doc(Trips.ADS, wanted);
        assertEquals(me, ad.getString("driver"));
        assertEquals("progress", ad.getString("status"));
        assertEquals("E'lon band qilindi!", ShadowToast.getTextOfLatestToast());

        // Exactly one message is expected. It goes from the booking driver to the ad owner and
        // quotes the ad's order number 11.
        List<Map<String, Object>> chats = Trips.chats();
        assertEquals(1, chats.size());
        assertEquals(me, chats.get(0).get("senderId"));
        assertEquals(passenger, chats.get(0).get("receiverId"));
        assertEquals("Assalomu alaykum! Men sizning 11-raqamli e'loningizni qabul qildim.", chats.get(0).get("message"));
        // After booking, the result screen opens ChatActivity with the owner's id and name as
        // extras.
        Intent chat = shadowOf(result).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(passenger, chat.getStringExtra("chatPartnerId"));
        assertEquals("Dilnoza Rahimova", chat.getStringExtra("chatPartnerName"));

        // The ad is taken now: the same search finds nothing to list
        assertEquals(0, Trips.rows(search().findViewById(R.id.passengerRecyclerView)).size());
    }

    @Test
    public void withoutAStoredUserIdTheSheetOffersNoBooking() throws Exception {
        String passenger = TestSupport.addUser("Dilnoza Rahimova", "(93) 555-44-33", "Parol123!");
        TestSupport.loggedInUser("Ali Valiyev", "(90) 123-45-67", "901234567", "Parol123!");
        Trips.ad(passenger, "Dilnoza Rahimova", "passenger", "started", "Buxoro viloyati, Kogon", "Navoiy viloyati, Karmana", "2", 11);
        // Removes the stored document_id that the screen reads from AppPreferences. With it gone,
        // the sheet shows the missing-car toast and keeps the button invisible.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
                .edit().remove("document_id").commit();

        Dialog sheet = open(search());
        assertEquals("Sizda mashina ma'lumotlari kiritilmagan!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, sheet.findViewById(R.id.band_qilish).getVisibility());
    }

    @Test
    public void anAdThatAnotherDriverTookMeanwhileIsRefused() throws Exception {
        String passenger = TestSupport.addUser("Dilnoza Rahimova", "(93) 555-44-33", "Parol123!");
        String other = TestSupport.addUser("Botir Karimov", "(91) 234-56-78", "Parol123!");
        String me = TestSupport.loggedInUser("Ali Valiyev", "(90) 123-45-67", "901234567", "Parol123!");
        String wanted = Trips.ad(passenger, "Dilnoza Rahimova", "passenger", "started", "Buxoro viloyati, Kogon", "Navoiy viloyati, Karmana", "2", 11);
        Trips.carOf(me);

        FindPassengerResult result = search();
        Dialog sheet = open(result);
        // Another driver takes the ad after the sheet opened but before the tap. The booking must
        // therefore judge the ad as it stands at tap time, not as the list loaded it.
        Trips.update(wanted, Map.of("driver", other, "status", "progress"));
        sheet.findViewById(R.id.band_qilish).performClick();
        TestSupport.idle();
        // The refusal leaves no trace: the other driver stays on the ad, no chat message is
        // written and no chat screen starts.
        assertEquals("Bu e'lon allaqachon band qilingan!", ShadowToast.getTextOfLatestToast());
        assertEquals(other, Trips.doc(Trips.ADS, wanted).getString("driver"));
        assertTrue(Trips.chats().isEmpty());
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    /** Searches Buxoro viloyati, Kogon to Navoiy viloyati; only the other user's started passenger ad is listed. */
    private static FindPassengerResult search() throws Exception {
        // setup() runs create, start and resume so the pickers and button exist before they are
        // used.
        FindPassengerActivity find = Robolectric.buildActivity(FindPassengerActivity.class).setup().get();
        Trips.pick(find.findViewById(R.id.startViloyat), "Buxoro viloyati");
        Trips.pick(find.findViewById(R.id.startTuman), "Kogon");
        Trips.pick(find.findViewById(R.id.endViloyat), "Navoiy viloyati");
        // The button starts FindPassengerResult; TestSupport.startNext builds it from what the
        // search screen started.
        find.findViewById(R.id.startFindBtn).performClick();
        TestSupport.idle();
        FindPassengerResult result = TestSupport.<FindPassengerResult>startNext(find).get();
        // A second idle lets the result screen's own query fill the list.
        TestSupport.idle();
        // Only start region, start district and end region are picked, with the end district left
        // empty. The result screen still shows the picked start district.
        assertEquals("Kogon", ((TextView) result.findViewById(R.id.startTuman)).getText().toString());
        return result;
    }

    private static Dialog open(FindPassengerResult result) {
        List<View> rows = Trips.rows(result.findViewById(R.id.passengerRecyclerView));
        assertEquals(1, rows.size());
        // Row texts are built from the stored ad: orderNumber 11 gives "E'lon raqami : 11", and
        // seats "2" gives "2 kishi".
        assertEquals("E'lon raqami : 11", ((TextView) rows.get(0).findViewById(R.id.order_number)).getText().toString());
        assertEquals("2 kishi", ((TextView) rows.get(0).findViewById(R.id.odam_sonii)).getText().toString());
        rows.get(0).performClick();
        TestSupport.idle();
        return ShadowDialog.getLatestDialog();
    }
}
