/*
 * Lists the current user's conversations, one row per chat partner with that partner's newest
 * message, newest first. It reads the whole chats node once, keeps only messages the saved user
 * sent or received, picks the latest per partner, then swaps the result into the list the adapter
 * already holds. Tapping a row opens ChatActivity for that partner, and a result carrying
 * refreshChatList true triggers another full read. When offline it starts NoInternetActivity and
 * returns the layout without setting up the list.
 */
package com.lannemex.carcity.nav_fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannemex.carcity.Adapter.RecentChatAdapter;
import com.lannemex.carcity.BaseActivity;
import com.lannemex.carcity.NoInternetActivity;
import com.lannemex.carcity.R;
import com.lannemex.carcity.ServicePages.ChatActivity;
import com.lannemex.carcity.model.RecentChat;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecentChatsFragment extends Fragment implements RecentChatAdapter.OnChatClickListener {
    /**
     * onActivityResult only reacts to results carrying this code.
     */
    private static final int REQUEST_CODE_CHAT_ACTIVITY = 1;
    private RecyclerView recyclerView;
    private RecentChatAdapter adapter;
    /**
     * Shared with the adapter; it is cleared and refilled in place rather than replaced, so the
     * adapter keeps seeing the same list object.
     */
    private List<RecentChat> recentChatList;
    private FirebaseFirestore firestore;
    TextView noChatText;
    private DatabaseReference chatRef;
    /**
     * Compared with senderId and receiverId of every message to decide which messages belong to
     * this user.
     */
    private String currentUserId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent_chats, container, false);

        if (!isInternetAvailable()) {
            Intent intent = new Intent(getActivity(), NoInternetActivity.class);
            // Started from Home, whose BaseActivity rebuilds the screen once the answer is OK
            getActivity().startActivityForResult(intent, BaseActivity.NO_INTERNET_REQUEST);
            // The list, adapter and database reference stay unset in this case, and
            // loadRecentChats is never reached.
            return view;
        }

        recyclerView = view.findViewById(R.id.recent_chat_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recentChatList = new ArrayList<>();
        // This fragment is passed as the click listener, so row taps arrive at onChatClick.
        adapter = new RecentChatAdapter(recentChatList, getContext(), this);
        recyclerView.setAdapter(adapter);

        noChatText = view.findViewById(R.id.no_chat_text);
        currentUserId = getContext().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
                .getString("document_id", "");

        chatRef = FirebaseDatabase.getInstance().getReference("chats");
        firestore = FirebaseFirestore.getInstance();

        loadRecentChats(noChatText);

        return view;
    }

    private void loadRecentChats(TextView noChatText) {
        // A single read, not a live listener, so new messages show only after a refresh. The
        // timestamp ordering is not relied on later, since results pass through a HashMap and are
        // sorted again below.
        chatRef.orderByChild("timestamp").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Map<String, RecentChat> chatMap = new HashMap<>();

                for (DataSnapshot chatSnapshot : snapshot.getChildren()) {
                    String senderId = chatSnapshot.child("senderId").getValue(String.class);
                    String receiverId = chatSnapshot.child("receiverId").getValue(String.class);
                    String senderName = chatSnapshot.child("senderName").getValue(String.class);
                    String receiverName = chatSnapshot.child("receiverName").getValue(String.class);
                    String lastMessage = chatSnapshot.child("message").getValue(String.class);
                    Long timestampObj = chatSnapshot.child("timestamp").getValue(Long.class);

                    // A message without a timestamp counts as 0, so any dated message with the
                    // same partner replaces it.
                    long timestamp = (timestampObj != null) ? timestampObj : 0;

                    // Incomplete records are skipped; receiverName is not required, so a partner
                    // name can still be null when the current user sent the latest message.
                    if (senderId == null || receiverId == null || lastMessage == null || senderName == null) continue;

                    if (senderId.equals(currentUserId) || receiverId.equals(currentUserId)) {
                        // The partner is whichever side is not the current user: sender me and
                        // receiver A gives partner A, with the name taken from receiverName.
                        String chatPartnerId = senderId.equals(currentUserId) ? receiverId : senderId;

                        // Determine chat partner's name
                        String chatPartnerName = senderId.equals(currentUserId) ? receiverName : senderName;
                        // Keeps only the newest message per partner: with A to me at 100, me to A
                        // at 200 and B to me at 150, A ends at 200 and B at 150; with equal
                        // timestamps the one seen first stays.
                        if (!chatMap.containsKey(chatPartnerId) || chatMap.get(chatPartnerId).getTimestamp() < timestamp) {
                            chatMap.put(chatPartnerId, new RecentChat(chatPartnerId, chatPartnerName, lastMessage, timestamp));
                        }
                    }
                }

                // Convert map values to a list and sort by timestamp
                List<RecentChat> tempChatList = new ArrayList<>(chatMap.values());
                tempChatList.sort((a, b) -> Long.compare(b.getTimestamp(), a.getTimestamp())); // Descending order

                // Refilling the adapter's own list in place, then notifying, redraws every row; in
                // the example above A is listed first, then B.
                recentChatList.clear();
                recentChatList.addAll(tempChatList);
                adapter.notifyDataSetChanged();

                // The empty-state text replaces the list when no message involves the current
                // user.
                if (recentChatList.isEmpty()) {
                    noChatText.setVisibility(View.VISIBLE);
                    noChatText.setText("Sizda hech qanday chat mavjud emas!");
                    recyclerView.setVisibility(View.GONE);
                } else {
                    noChatText.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On a failed read the list keeps whatever it showed before, and nothing is shown
                // to the user.
                Log.e("ChatDebug", "Database error: " + error.getMessage());
            }
        });
    }

    @Override
    public void onChatClick(String chatPartnerId, String senderName) {
        Log.d("ChatDebug", "Opening chat with: " + senderName + " (ID: " + chatPartnerId + ")");

        Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra("chatPartnerId", chatPartnerId);
        intent.putExtra("chatPartnerName", senderName);
        startActivityForResult(intent, REQUEST_CODE_CHAT_ACTIVITY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A reload happens only when the chat finished with RESULT_OK, returned data, and set
        // refreshChatList to true.
        if (requestCode == REQUEST_CODE_CHAT_ACTIVITY && resultCode == Activity.RESULT_OK && data != null) {
            boolean shouldRefresh = data.getBooleanExtra("refreshChatList", false);
            if (shouldRefresh) {
                loadRecentChats(noChatText); // Refresh chat list
            }
        }
    }

    /**
     * getActivity is non-null here because the only caller is onCreateView.
     */
    private boolean isInternetAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
