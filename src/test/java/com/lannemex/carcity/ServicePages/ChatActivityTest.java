/*
 * Robolectric tests of ChatActivity against the Realtime Database "chats" list, with public
 * helpers to open a chat, send a message, and read rows and stored messages. The test seeds
 * messages between three users and opens Ali's chat with Vali. It checks that only that pair's
 * messages appear, each on the right side, with the day on the first message of each day and with
 * read marks. A second chat opened by Vali after logging in updates Ali's still-open chat live.
 * The test ends by opening chat details and leaving both chats with a refresh result.
 */
package com.lannemex.carcity.ServicePages;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.lannemex.carcity.R;
import com.lannemex.carcity.TestSupport;
import com.lannemex.carcity.model.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /** 14.11.2023, an earlier day than the messages sent during the test. */
    private static final long OLD = 1_700_000_000_000L;

    @Before
    public void setUp() {
        TestSupport.clearBackend();
    }

    /** Lets the clock run a little, so queued work and the next layout pass happen. */
    public static void settle() {
        // One second of main-looper time lets delayed posts and layout run before TestSupport.idle
        // is called as in the other helpers.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.idle();
    }

    /**
     * ChatActivity is given its partner through the chatPartnerId and chatPartnerName extras.
     */
    public static ActivityController<ChatActivity> openChat(String partnerId, String partnerName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chatPartnerId", partnerId).putExtra("chatPartnerName", partnerName);
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        settle();
        return chat;
    }

    public static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_message_input)).setText(text);
        chat.findViewById(R.id.message_send_btn).performClick();
        settle();
    }

    public static String text(View root, int id) {
        View view = root.findViewById(id);
        // A hidden or gone view counts as empty text, so a row without a date or read mark shows
        // "" in that slot.
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
    }

    /** The row at that position, scrolled into view as a user would. */
    public static View row(RecyclerView list, int position) {
        // A row off the screen has no view holder; scrolling to its position and settling lays it
        // out.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            settle();
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Every row as "text|side|day shown|read mark". */
    public static List<String> rows(Activity chat) {
        RecyclerView list = chat.findViewById(R.id.chat_recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // The side is read from the gravity of message_container: END is right, anything else
            // is left.
            int gravity = ((LinearLayout.LayoutParams) row.findViewById(R.id.message_container).getLayoutParams()).gravity;
            rows.add(text(row, R.id.message_text) + "|" + (gravity == Gravity.END ? "right" : "left") + "|"
                    + text(row, R.id.date_text) + "|" + text(row, R.id.read_status));
        }
        return rows;
    }

    /** The stored messages by their text. */
    @SuppressWarnings("unchecked")
    public static Map<String, Map<String, Object>> chats() {
        Map<String, Map<String, Object>> byText = new HashMap<>();
        // A single read of the whole "chats" list; the map is filled only when idle lets the
        // listener run.
        FirebaseDatabase.getInstance().getReference("chats").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    Map<String, Object> message = child.getValue(Map.class);
                    // Keyed by message text, so two messages with the same text would keep only
                    // the last; every text in the test is distinct.
                    byText.put((String) message.get("message"), message);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        TestSupport.idle();
        return byText;
    }

    private static void seed(Message message) {
        // push creates a new unique child key, so seeded messages never overwrite each other.
        FirebaseDatabase.getInstance().getReference("chats").push().setValue(message);
        TestSupport.idle();
    }

    private static String day(Object timestamp) {
        // format accepts a Long timestamp read from the database as well as the long constant,
        // both as milliseconds.
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(timestamp);
    }

    @Test
    public void twoUsersChatLiveWithSidesDaysAndReadMarks() {
        String vali = TestSupport.addUser("Vali Valiyev", "(91) 234-56-78", "parol2");
        String sami = TestSupport.addUser("Sami Samiyev", "(93) 345-67-89", "parol3");
        // Ali is logged in last, so the chats below are opened as Ali.
        String ali = TestSupport.loggedInUser("Ali Aliyev", "(90) 123-45-67", "901234567", "parol1");
        // Vali's earlier booking message, and messages of other pairs that must stay out
        seed(new Message(vali, ali, "Vali Valiyev", "Ali Aliyev", "Joy band qildim", OLD, false));
        seed(new Message(sami, ali, "Sami Samiyev", "Ali Aliyev", "Samidan", OLD + 1000, false));
        seed(new Message(sami, vali, "Sami Samiyev", "Vali Valiyev", "Boshqa juftlik", OLD + 2000, false));

        ActivityController<ChatActivity> aliChat = openChat(vali, "Vali Valiyev");
        ChatActivity a = aliChat.get();
        assertEquals("Vali Valiyev", text(a.getWindow().getDecorView(), R.id.chat_user_name));
        // Only the message between Vali and Ali shows: on the left because Vali sent it, with its
        // day, and with no read mark on a received message.
        assertEquals(List.of("Joy band qildim|left|" + day(OLD) + "|"), rows(a));
        RecyclerView list = a.findViewById(R.id.chat_recycler_view);
        assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(OLD),
                text(row(list, 0), R.id.message_time));
        // Opening marks only the partner's messages to Ali as read
        assertEquals(true, chats().get("Joy band qildim").get("read"));
        assertEquals(false, chats().get("Samidan").get("read"));

        // An empty message is not sent, so the three seeded messages are still the only ones.
        send(a, "");
        assertEquals(3, chats().size());
        send(a, "Rahmat, kutaman");
        // Sending clears the input field.
        assertEquals("", ((EditText) a.findViewById(R.id.chat_message_input)).getText().toString());
        Map<String, Object> sent = chats().get("Rahmat, kutaman");
        assertEquals(Arrays.asList(ali, vali, "Ali Aliyev", "Vali Valiyev", false), Arrays.asList(
                sent.get("senderId"), sent.get("receiverId"), sent.get("senderName"), sent.get("receiverName"), sent.get("read")));
        // The day is taken from the stored timestamp, so the expected text matches whatever date
        // the message was sent on.
        String today = day(sent.get("timestamp"));
        send(a, "Soat 9 da");
        // The second message of the same day shows no date, and Ali's own messages sit on the
        // right with a single tick while unread.
        assertEquals(List.of("Joy band qildim|left|" + day(OLD) + "|", "Rahmat, kutaman|right|" + today + "|✓",
                "Soat 9 da|right||✓"), rows(a));

        // Vali logs in and opens the chat with Ali, while Ali's chat stays open
        TestSupport.login("912345678", "parol2");
        ActivityController<ChatActivity> valiChat = openChat(ali, "Ali Aliyev");
        ChatActivity v = valiChat.get();
        // In Vali's chat the sides swap; the booking message now has two ticks because Ali read it
        // when opening his chat.
        assertEquals(List.of("Joy band qildim|right|" + day(OLD) + "|✓✓", "Rahmat, kutaman|left|" + today + "|",
                "Soat 9 da|left||"), rows(v));
        send(v, "Yaxshi");
        // Ali's still-open chat updates without reopening: his messages get two ticks once Vali
        // has opened the chat, and Vali's reply appears on the left with no date because it is the
        // same day.
        assertEquals(List.of("Joy band qildim|left|" + day(OLD) + "|", "Rahmat, kutaman|right|" + today + "|✓✓",
                "Soat 9 da|right||✓✓", "Yaxshi|left||"), rows(a));

        // The partner's name opens the chat details
        a.findViewById(R.id.chat_user_name).performClick();
        Intent more = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatMoreActivity.class.getName(), more.getComponent().getClassName());
        // The details page gets the same partner id and name extras the chat was opened with.
        assertEquals(vali, more.getStringExtra("chatPartnerId"));
        assertEquals("Vali Valiyev", more.getStringExtra("chatPartnerName"));

        // Leaving by the back button or the system back asks the chat list to refresh
        a.findViewById(R.id.back_btn).performClick();
        v.onBackPressed();
        for (Activity chat : List.of(a, v)) {
            assertTrue(chat.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(chat).getResultCode());
            assertTrue(shadowOf(chat).getResultIntent().getBooleanExtra("refreshChatList", false));
        }
        // Both controllers are destroyed once the assertions are done.
        aliChat.destroy();
        valiChat.destroy();
    }
}
