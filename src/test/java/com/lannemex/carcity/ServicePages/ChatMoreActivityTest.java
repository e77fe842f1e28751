/*
 * Robolectric tests of ChatMoreActivity, the details screen for one chat partner. It shows the
 * partner's name and phone, dials on a tap, and lists on two tab pages (fragments tagged f0 and
 * f1) the in-progress and finished ads that link the logged-in user with that partner. Helpers
 * seed ads into the Firestore collection passenger_and_driver_ads, read them back, open the screen
 * with the chatPartnerId and chatPartnerName extras, and flatten a page's rows into sortable
 * strings. Cancel and finish each go through a confirmation dialog, after which the tests check
 * the stored ad, the chat message written and the ChatActivity started. The last test destroys the
 * screen while its writes are still pending.
 */
package com.lannemex.carcity.ServicePages;

import static com.lannemex.carcity.ServicePages.ChatActivityTest.row;
import static com.lannemex.carcity.ServicePages.ChatActivityTest.settle;
import static com.lannemex.carcity.ServicePages.ChatActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lannemex.carcity.R;
import com.lannemex.carcity.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ChatMoreActivityTest {

    /**
     * Runs before each test. The row lists below are compared whole, so no ad or user from an
     * earlier test may remain in the backend.
     */
    @Before
    public void setUp() {
        TestSupport.clearBackend();
    }

    /**
     * Adds one ad with a fixed route, seat count, departure time and price, plus the given owner,
     * role, status and order number, and returns the id Firestore generated. The id is set in the
     * success listener, so TestSupport.idle() must run before it is read, or null comes back.
     */
    private static String ad(String ownerId, String ownerName, String role, String status, String driver,
                             List<Map<String, Object>> passengers, long orderNumber) {
        Map<String, Object> ad = new HashMap<>();
        ad.put("startLocation", "Toshkent, Chilonzor");
        ad.put("endLocation", "Samarqand, Urgut");
        ad.put("odamSoni", "4");
        ad.put("ketishVaqti", "20/12/2026 09:00");
        ad.put("narx", "150 000 so'm");
        ad.put("orderNumber", orderNumber);
        ad.put("userId", ownerId);
        ad.put("userFullName", ownerName);
        ad.put("role", role);
        ad.put("status", status);
        // A null driver or passenger list leaves the field out of the document instead of storing
        // null.
        if (driver != null) ad.put("driver", driver);
        if (passengers != null) ad.put("passengers", passengers);
        // An AtomicReference holds the id because the listener lambda can only capture effectively
        // final locals.
        AtomicReference<String> id = new AtomicReference<>();
        FirebaseFirestore.getInstance().collection("passenger_and_driver_ads").add(ad).addOnSuccessListener(ref -> id.set(ref.getId()));
        TestSupport.idle();
        return id.get();
    }

    /**
     * One entry of an ad's passengers list. ketuvchilar is boxed as a Long, the type Firestore
     * returns for integers, so these maps compare equal to stored entries in the passengers
     * assertions.
     */
    private static Map<String, Object> passenger(String userId, long ketuvchilar) {
        Map<String, Object> passenger = new HashMap<>();
        passenger.put("userId", userId);
        passenger.put("ketuvchilar", ketuvchilar);
        return passenger;
    }

    /**
     * Reads an ad's current fields back, with the same listener-then-idle pattern as ad().
     */
    private static Map<String, Object> stored(String adId) {
        AtomicReference<Map<String, Object>> data = new AtomicReference<>();
        FirebaseFirestore.getInstance().collection("passenger_and_driver_ads").document(adId).get()
                .addOnSuccessListener(doc -> data.set(doc.getData()));
        TestSupport.idle();
        return data.get();
    }

    private static ActivityController<ChatMoreActivity> openDetails(String partnerId, String partnerName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatMoreActivity.class)
                .putExtra("chatPartnerId", partnerId).putExtra("chatPartnerName", partnerName);
        // setup() takes the activity through create, start and resume; settle() then lets the
        // screen's loads finish before callers assert on it.
        ActivityController<ChatMoreActivity> details = Robolectric.buildActivity(ChatMoreActivity.class, intent).setup();
        settle();
        return details;
    }

    /** The rows of a tab's page: order number, then which buttons are visible; sorted. */
    private static List<String> rows(ChatMoreActivity details, String page) {
        // page is a fragment tag, "f0" for the in-progress tab or "f1" for the finished one. A row
        // with both buttons shown becomes "E'lon raqami : 102 +bekor +yakunlash"; a read-only row
        // is just its order-number text.
        View view = details.getSupportFragmentManager().findFragmentByTag(page).requireView();
        RecyclerView list = view.findViewById(R.id.jarayondagilar_recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            rows.add(text(row, R.id.order_number) + (row.findViewById(R.id.cancel_button).getVisibility() == View.VISIBLE ? " +bekor" : "")
                    + (row.findViewById(R.id.complete_button).getVisibility() == View.VISIBLE ? " +yakunlash" : ""));
        }
        // Sorting makes the result independent of the order in which the adapter lists the ads.
        Collections.sort(rows);
        // An empty page yields a single entry holding the page title, so "no rows" asserts as the
        // text the screen shows, e.g. List.of("Ma'lumot topilmadi").
        if (rows.isEmpty()) rows.add(text(view, R.id.jarayondagilar_title));
        return rows;
    }

    /** Clicks a button of the row with that order number and confirms the dialog. */
    private static void clickAndConfirm(ChatMoreActivity details, String orderNumber, int button, String question) {
        // Always works on page f0, the only page with buttons. The order number must match the
        // whole text, so "10" would not click row "101".
        RecyclerView list = details.getSupportFragmentManager().findFragmentByTag("f0").requireView()
                .findViewById(R.id.jarayondagilar_recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (text(row, R.id.order_number).equals("E'lon raqami : " + orderNumber)) row.findViewById(button).performClick();
        }
        TestSupport.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message is checked before confirming, so pressing the wrong button, which opens the
        // other question, fails here.
        assertEquals(question, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void detailsShowPhoneAndTheAdsOfThePairPassengerCancelsDriverFinishes() {
        // Only vali is logged in; ali and sami exist as users so their names and phones can be
        // looked up.
        String ali = TestSupport.addUser("Ali Aliyev", "(90) 123-45-67", "parol1");
        String sami = TestSupport.addUser("Sami Samiyev", "(93) 345-67-89", "parol3");
        String vali = TestSupport.loggedInUser("Vali Valiyev", "(91) 234-56-78", "912345678", "parol2");
        // Ali drives Sami and Vali; Ali took Vali's request; one earlier trip is finished; Sami's own ad is no concern
        String shared = ad(ali, "Ali Aliyev", "driver", "progress", null,
                new ArrayList<>(List.of(passenger(sami, 1), passenger(vali, 2))), 101);
        String taken = ad(vali, "Vali Valiyev", "passenger", "progress", ali, null, 102);
        ad(vali, "Vali Valiyev", "passenger", "finished", ali, null, 103);
        ad(sami, "Sami Samiyev", "passenger", "progress", null, null, 104);

        // Vali, the passenger, opens the details of the chat with Ali: no finish button
        ActivityController<ChatMoreActivity> valiDetails = openDetails(ali, "Ali Aliyev");
        ChatMoreActivity v = valiDetails.get();
        View screen = v.getWindow().getDecorView();
        assertEquals("Ali Aliyev", text(screen, R.id.chat_title));
        // The partner was added as "(90) 123-45-67" and is shown with the +998 country prefix and
        // no separators.
        assertEquals("+998901234567", text(screen, R.id.phone));
        v.findViewById(R.id.phone).performClick();
        Intent dial = shadowOf(v).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+998901234567", dial.getDataString());
        // For the passenger, 101 (vali rides on ali's ad) and 102 (ali took vali's request) are in
        // progress. 103 is finished, and 104 has no tie to ali. Both rows offer cancel only.
        assertEquals(List.of("E'lon raqami : 101 +bekor", "E'lon raqami : 102 +bekor"), rows(v, "f0"));

        // Cancelling takes exactly Vali off Ali's ad and opens it for booking again
        clickAndConfirm(v, "101", R.id.cancel_button, "Haqiqatdan ham ushbu e'lonni bekor qilmoqchimisiz?");
        Map<String, Object> cancelled = stored(shared);
        // Cancelling sets the shared ad back from progress to started and leaves sami's entry
        // untouched.
        assertEquals("started", cancelled.get("status"));
        assertEquals(List.of(passenger(sami, 1)), cancelled.get("passengers"));
        // The cancel message names the partner, and so does the chat it opens
        Map<String, Object> message = ChatActivityTest.chats().get("Men sizning 101-raqamli e'loningizni qabul qilganimni bekor qildim.");
        assertEquals("Ali Aliyev", message.get("receiverName"));
        // The cancel then opens a chat with the partner.
        Intent chat = shadowOf(v).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Ali Aliyev", chat.getStringExtra("chatPartnerName"));
        // 101 no longer links the two users, so only 102 remains.
        assertEquals(List.of("E'lon raqami : 102 +bekor"), rows(v, "f0"));
        // The first screen is destroyed before the user switch so its listeners do not outlive it.
        valiDetails.destroy();

        // Ali, the driver, sees the finish button and finishes the trip
        TestSupport.login("901234567", "parol1");
        ActivityController<ChatMoreActivity> aliDetails = openDetails(vali, "Vali Valiyev");
        ChatMoreActivity a = aliDetails.get();
        assertEquals("+998912345678", text(a.getWindow().getDecorView(), R.id.phone));
        // The driver sees 102 with both buttons. 101 is gone because vali is no longer among its
        // passengers.
        assertEquals(List.of("E'lon raqami : 102 +bekor +yakunlash"), rows(a, "f0"));
        clickAndConfirm(a, "102", R.id.complete_button, "Haqiqatdan ham ushbu e'lonni yakunlamoqchimisiz?");
        assertEquals("finished", stored(taken).get("status"));
        // With 102 finished, the in-progress page is empty and shows its title.
        assertEquals(List.of("Ma'lumot topilmadi"), rows(a, "f0"));

        // The second tab lists the finished trips, read-only
        TabLayout tabs = a.findViewById(R.id.tablayout);
        assertEquals("Yakunlangan", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        settle();
        // The finished tab now holds 102 and the older 103, with no buttons on either.
        assertEquals(List.of("E'lon raqami : 102", "E'lon raqami : 103"), rows(a, "f1"));
        aliDetails.destroy();
    }

    @Test
    public void partnerWithoutAPhoneStillOpensTheDetails() {
        AtomicReference<String> ali = new AtomicReference<>();
        // A user document with only fullName and no phone field.
        FirebaseFirestore.getInstance().collection("users").add(Map.of("fullName", "Ali Aliyev"))
                .addOnSuccessListener(ref -> ali.set(ref.getId()));
        TestSupport.idle();
        TestSupport.loggedInUser("Vali Valiyev", "(91) 234-56-78", "912345678", "parol2");

        ChatMoreActivity v = openDetails(ali.get(), "Ali Aliyev").get();
        View screen = v.getWindow().getDecorView();
        assertEquals("Ali Aliyev", text(screen, R.id.chat_title));
        // A missing phone shows as empty text rather than stopping the screen from opening.
        assertEquals("", text(screen, R.id.phone));
        // Neither user has ads, so the in-progress page shows its title.
        assertEquals(List.of("Ma'lumot topilmadi"), rows(v, "f0"));
    }

    @Test
    public void leavingTheDetailsStopsTheirListsAndOpensNoChat() {
        String ali = TestSupport.addUser("Ali Aliyev", "(90) 123-45-67", "parol1");
        String vali = TestSupport.loggedInUser("Vali Valiyev", "(91) 234-56-78", "912345678", "parol2");
        String shared = ad(ali, "Ali Aliyev", "driver", "progress", null, new ArrayList<>(List.of(passenger(vali, 2))), 101);
        String finished = ad(vali, "Vali Valiyev", "passenger", "finished", ali, null, 103);
        ActivityController<ChatMoreActivity> details = openDetails(ali, "Ali Aliyev");
        ChatMoreActivity v = details.get();
        ((TabLayout) v.findViewById(R.id.tablayout)).getTabAt(1).select();
        settle();
        assertEquals(List.of("E'lon raqami : 103"), rows(v, "f1"));
        ((TabLayout) v.findViewById(R.id.tablayout)).getTabAt(0).select();
        settle();
        // Both title views are kept so they can still be checked after the screen is gone.
        View inProgress = v.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.jarayondagilar_title);
        View done = v.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.jarayondagilar_title);
        // With one row on f0, its title is hidden.
        assertEquals(View.GONE, inProgress.getVisibility());

        // The user confirms the cancel and leaves before the writes complete
        RecyclerView list = v.getSupportFragmentManager().findFragmentByTag("f0").requireView()
                .findViewById(R.id.jarayondagilar_recycler_view);
        // Row 0 is ad 101, the only in-progress ad.
        row(list, 0).findViewById(R.id.cancel_button).performClick();
        TestSupport.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen is torn down before settle(), so the cancel's writes and callbacks complete
        // after destroy.
        details.pause().stop().destroy();
        settle();
        // The cancel itself still lands in the store: the status moves from progress to started,
        // and one chat message is written.
        assertEquals("started", stored(shared).get("status"));
        assertEquals(1, ChatActivityTest.chats().size());
        // The destroyed screen, however, starts no ChatActivity.
        assertNull(shadowOf(v).getNextStartedActivity());

        // Later changes no longer reach the views of the closed screen
        FirebaseFirestore.getInstance().collection("passenger_and_driver_ads").document(finished).delete();
        settle();
        assertEquals(View.GONE, inProgress.getVisibility());
        assertEquals(View.GONE, done.getVisibility());
    }
}
