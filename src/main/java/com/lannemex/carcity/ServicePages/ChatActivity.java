/*
 * Runs a two-person chat on the Realtime Database node "chats", which holds the messages of all
 * users as flat children with senderId and receiverId, so every read filters on the device.
 * onCreate takes the partner from the intent extras and the current user's id and name from the
 * "AppPreferences" store. It then marks the partner's unread messages as read in one pass and
 * attaches a live listener that rebuilds messageList on each change. sendMessage only writes; the
 * new message shows up through that same listener, which onDestroy detaches.
 */
package com.lannemex.carcity.ServicePages;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannemex.carcity.Adapter.ChatAdapter;
import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.NoInternetActivity;
import com.lannemex.carcity.R;
import com.lannemex.carcity.model.Message;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat between the stored user and one partner: every message of the two, oldest first and live,
 * and a field to send a new one. Leaving asks the recent chats list to refresh.
 */
public class ChatActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private EditText messageInput;
    private Button sendButton;
    private TextView chatUserName, backButton;
    private ChatAdapter chatAdapter;
    private List<Message> messageList;
    private DatabaseReference chatRef;
    /**
     * Set only by loadMessages; it stays null when onCreate returned early, and onDestroy checks
     * for that.
     */
    private ValueEventListener chatListener;
    /**
     * Empty string when no "document_id" is stored.
     */
    private String currentUserId;
    /**
     * Stays null when "user_data" is absent or is not JSON with a "fullName", and sendMessage then
     * stores a null sender name.
     */
    private String currentUserName;
    private String chatPartnerId;
    private String chatPartnerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no connection, onCreate returns before any view, reference or listener is set up.
        if (!isInternetAvailable()) {
            Intent intent = new Intent(this, NoInternetActivity.class);
            startActivityForResult(intent, NO_INTERNET_REQUEST);
            return;
        }
        setContentView(R.layout.activity_chat);

        chatPartnerId = getIntent().getStringExtra("chatPartnerId");
        chatPartnerName = getIntent().getStringExtra("chatPartnerName");

        SharedPreferences sharedPreferences = getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        currentUserId = sharedPreferences.getString("document_id", "");
        String userDataJson = sharedPreferences.getString("user_data", null);
        if (userDataJson != null) {
            try {
                currentUserName = new JSONObject(userDataJson).getString("fullName");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        chatUserName = findViewById(R.id.chat_user_name);
        recyclerView = findViewById(R.id.chat_recycler_view);
        messageInput = findViewById(R.id.chat_message_input);
        sendButton = findViewById(R.id.message_send_btn);
        backButton = findViewById(R.id.back_btn);

        chatUserName.setText(chatPartnerName);

        // messageList is passed to the adapter here and later refilled in place by the listener in
        // loadMessages.
        messageList = new ArrayList<>();
        chatAdapter = new ChatAdapter(messageList, currentUserId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(chatAdapter);

        chatRef = FirebaseDatabase.getInstance().getReference("chats");
        // Both calls run asynchronously; the read flags written by markMessagesAsRead reach the
        // live listener from loadMessages as just another change.
        markMessagesAsRead();
        loadMessages();

        sendButton.setOnClickListener(v -> sendMessage());

        // Suhbatdosh nomiga bosilganda batafsil sahifani ochish
        chatUserName.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChatMoreActivity.class);
            intent.putExtra("chatPartnerId", chatPartnerId);
            intent.putExtra("chatPartnerName", chatPartnerName);
            startActivity(intent);
        });

        backButton.setOnClickListener(v -> onBackPressed());
    }

    /** Suhbatdoshning foydalanuvchiga yozgan xabarlarini o'qilgan deb belgilash. */
    private void markMessagesAsRead() {
        // A single read of the whole "chats" node, not a subscription, so messages arriving later
        // are not marked here.
        chatRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot chatSnapshot : snapshot.getChildren()) {
                    String senderId = chatSnapshot.child("senderId").getValue(String.class);
                    String receiverId = chatSnapshot.child("receiverId").getValue(String.class);
                    Boolean read = chatSnapshot.child("read").getValue(Boolean.class);

                    // Only messages the partner sent to this user whose read flag is false or
                    // missing get written, one write per message under its own key, so messages
                    // already read are not rewritten.
                    if (chatPartnerId.equals(senderId) && currentUserId.equals(receiverId) && !Boolean.TRUE.equals(read)) {
                        chatRef.child(chatSnapshot.getKey()).child("read").setValue(true);
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.e("ChatDebug", "Database error: " + error.getMessage());
            }
        });
    }

    /** Ikki foydalanuvchi orasidagi xabarlarni vaqt bo'yicha kuzatib borish. */
    private void loadMessages() {
        // addValueEventListener calls onDataChange once with the current data and again after any
        // change anywhere under "chats", so the list is rebuilt from scratch each time rather than
        // patched.
        chatListener = chatRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                messageList.clear();

                for (DataSnapshot chatSnapshot : snapshot.getChildren()) {
                    String senderId = chatSnapshot.child("senderId").getValue(String.class);
                    String receiverId = chatSnapshot.child("receiverId").getValue(String.class);

                    // Keeps a message in either direction between the two ids; messages between
                    // any other pair are skipped.
                    boolean between = (currentUserId.equals(senderId) && chatPartnerId.equals(receiverId))
                            || (chatPartnerId.equals(senderId) && currentUserId.equals(receiverId));
                    if (!between) continue;

                    // A missing timestamp becomes 0 and a missing read flag becomes false, so a
                    // message without a timestamp sorts before all others.
                    Long timestamp = chatSnapshot.child("timestamp").getValue(Long.class);
                    Boolean read = chatSnapshot.child("read").getValue(Boolean.class);
                    messageList.add(new Message(senderId, receiverId,
                            chatSnapshot.child("senderName").getValue(String.class),
                            chatSnapshot.child("receiverName").getValue(String.class),
                            chatSnapshot.child("message").getValue(String.class),
                            timestamp != null ? timestamp : 0,
                            Boolean.TRUE.equals(read)));
                }

                // Eng eski xabar birinchi
                messageList.sort((a, b) -> Long.compare(a.getTimestamp(), b.getTimestamp()));
                // After the sort, timestamps 300, 100, 200 end up in the order 100, 200, 300.
                chatAdapter.notifyDataSetChanged();
                // Scrolls to the newest message, which is last; with three messages that is
                // position 2. An empty list is skipped because position -1 is not valid.
                if (!messageList.isEmpty()) {
                    recyclerView.scrollToPosition(messageList.size() - 1);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.e("ChatDebug", "Database error: " + error.getMessage());
            }
        });
    }

    private void sendMessage() {
        // Trimming means input made only of spaces sends nothing.
        String text = messageInput.getText().toString().trim();
        if (text.isEmpty()) return;

        // push().getKey() creates a new unique, time-ordered child key on the device without a
        // round trip to the server.
        String messageId = chatRef.push().getKey();
        // Each new message starts unread and is stamped with the device clock, and that stamp
        // decides its place in the sorted list.
        Message message = new Message(currentUserId, chatPartnerId, currentUserName, chatPartnerName, text, System.currentTimeMillis(), false);
        // Only failure is handled here; on success the live listener adds the message to the
        // screen.
        chatRef.child(messageId).setValue(message)
                .addOnFailureListener(e -> Toast.makeText(this, "Xabar yuborishda xatolik!", Toast.LENGTH_SHORT).show());
        // The field is cleared right after the write is queued, without waiting for its result.
        messageInput.setText("");
    }

    @Override
    public void onBackPressed() {
        // Chatlar ro'yxati yangilanishi uchun natija qaytariladi
        Intent result = new Intent();
        result.putExtra("refreshChatList", true);
        // The result must be set before super.onBackPressed finishes the activity. The back button
        // in the layout also routes here, so both ways out return the refresh flag.
        setResult(RESULT_OK, result);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an early return, where loadMessages never ran and chatRef is also
        // null. Detaching stops callbacks to a destroyed activity.
        if (chatListener != null) {
            chatRef.removeEventListener(chatListener);
        }
    }
}
