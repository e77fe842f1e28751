/*
 * Tests the chats tab of Home and the support button, reusing the chat helpers from
 * ChatActivityTest to open a chat, send, settle, and read rows and stored chats. Users take turns
 * by logging in one after another through TestSupport. Home is then built without an Intent and
 * shows the last logged-in user's data. Main-looper time is moved five minutes between messages.
 * Each list row is compared as a "name|last message|time" string, with the time formatted from the
 * stored message's timestamp.
 */
package com.lannemex.carcity.nav_fragment;

import static android.os.Looper.getMainLooper;
import static com.lannemex.carcity.ServicePages.ChatActivityTest.chats;
import static com.lannemex.carcity.ServicePages.ChatActivityTest.openChat;
import static com.lannemex.carcity.ServicePages.ChatActivityTest.rows;
import static com.lannemex.carcity.ServicePages.ChatActivityTest.send;
import static com.lannemex.carcity.ServicePages.ChatActivityTest.row;
import static com.lannemex.carcity.ServicePages.ChatActivityTest.settle;
import static com.lannemex.carcity.ServicePages.ChatActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lannemex.carcity.Home;
import com.lannemex.carcity.R;
import com.lannemex.carcity.ServicePages.ChatActivity;
import com.lannemex.carcity.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RecentChatsFragmentTest {
    /**
     * The user id expected as receiverId on the support message.
     */
    private static final String SUPPORT_ID = "oy7ga4mJWplSNr9Q7vZg";

    @Before
    public void setUp() {
        TestSupport.clearBackend();
    }

    private static Home openHome() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        settle();
        return home;
    }

    private static Home openChatsTab() {
        Home home = openHome();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_other);
        settle();
        return home;
    }

    /** Each row as "name|last message|time", or the "no chats" text when the list is hidden. */
    private static List<String> chatRows(Home home) {
        RecyclerView list = home.findViewById(R.id.recent_chat_recycler_view);
        List<String> rows = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE) {
            // The no-chat text is looked up from the window's decor view, not from the hidden
            // list.
            rows.add(text(home.getWindow().getDecorView(), R.id.no_chat_text));
            return rows;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            rows.add(text(row, R.id.chat_name) + "|" + text(row, R.id.last_message) + "|" + text(row, R.id.message_time));
        }
        return rows;
    }

    private static String time(String message) {
        // chats() is keyed by message text, so the message texts within one test must be unique.
        // The pattern and locale have to match the time that a row shows.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(chats().get(message).get("timestamp"));
    }

    private static void later() {
        // Moves the main looper's clock five minutes forward and runs everything that comes due in
        // that span.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(5));
    }

    @Test
    public void recentChatsShowNewestMessagePerPartnerNewestFirstAndRefreshAfterAChat() throws Exception {
        String ali = TestSupport.addUser("Ali Aliyev", "(90) 123-45-67", "parol1");
        String sami = TestSupport.addUser("Sami Samiyev", "(93) 345-67-89", "parol3");
        // Vali logs in last, so the first opening of the chats tab shows Vali's list, which is
        // still empty.
        String vali = TestSupport.loggedInUser("Vali Valiyev", "(91) 234-56-78", "912345678", "parol2");
        assertEquals(List.of("Sizda hech qanday chat mavjud emas!"), chatRows(openChatsTab()));

        // Ali writes to Vali; later Sami writes to Vali and to Ali
        TestSupport.login("901234567", "parol1");
        send(openChat(vali, "Vali Valiyev").get(), "Salom Vali");
        later();
        TestSupport.login("933456789", "parol3");
        send(openChat(vali, "Vali Valiyev").get(), "Joy bormi?");
        later();
        send(openChat(ali, "Ali Aliyev").get(), "Ali, salom");

        // Vali sees one row per partner, the newest chat first
        TestSupport.login("912345678", "parol2");
        Home home = openChatsTab();
        // Expected order: Sami first, even though Ali wrote first, because Sami's message is
        // newer. There is one row per partner. Sami's message to Ali does not appear in Vali's
        // list.
        assertEquals(List.of("Sami Samiyev|Joy bormi?|" + time("Joy bormi?"), "Ali Aliyev|Salom Vali|" + time("Salom Vali")),
                chatRows(home));

        // A row opens the chat; after answering there, the list shows the newest message first
        RecyclerView list = home.findViewById(R.id.recent_chat_recycler_view);
        // Row 1 is Ali's chat, the older of the two.
        row(list, 1).performClick();
        // The chat is started for a result, so Home is told when the chat closes.
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(ali, open.getStringExtra("chatPartnerId"));
        assertEquals("Ali Aliyev", open.getStringExtra("chatPartnerName"));
        later();
        // Robolectric does not launch the recorded Intent, so the test builds the chat from it.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, open).setup();
        settle();
        send(chat.get(), "Va alaykum salom");
        chat.get().onBackPressed();
        // receiveResult passes the chat's result back to Home by hand. After settling, Ali's chat
        // moves to the top with Vali's answer.
        shadowOf(home).receiveResult(open, shadowOf(chat.get()).getResultCode(), shadowOf(chat.get()).getResultIntent());
        settle();
        assertEquals(List.of("Ali Aliyev|Va alaykum salom|" + time("Va alaykum salom"), "Sami Samiyev|Joy bormi?|" + time("Joy bormi?")),
                chatRows(home));
    }

    @Test
    public void supportButtonSendsToSupportAndOpensItsChat() throws Exception {
        String ali = TestSupport.loggedInUser("Ali Aliyev", "(90) 123-45-67", "901234567", "parol1");
        Home home = openHome();
        home.findViewById(R.id.taklifBtn).performClick();
        settle();

        // The stored support message is looked up under the empty key. The row check below also
        // expects an empty text column.
        Map<String, Object> sent = chats().get("");
        // Sender and receiver ids and names are compared as one list, so a mismatch shows all four
        // values at once.
        assertEquals(List.of(ali, SUPPORT_ID, "Ali Aliyev", "Support"),
                List.of(sent.get("senderId"), sent.get("receiverId"), sent.get("senderName"), sent.get("receiverName")));
        ActivityController<Activity> chat = TestSupport.startNext(home);
        assertEquals(ChatActivity.class, chat.get().getClass());
        settle();
        assertEquals("Support", text(chat.get().getWindow().getDecorView(), R.id.chat_user_name));
        // Expects exactly one row: on the right side, dated dd.MM.yyyy from the stored timestamp,
        // and ending with the ✓ mark.
        assertEquals(List.of("|right|" + new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(sent.get("timestamp")) + "|✓"),
                rows(chat.get()));
    }
}
