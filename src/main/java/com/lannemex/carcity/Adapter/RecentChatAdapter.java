/*
 * Renders one RecentChat per row and routes taps to the OnChatClickListener the host passes in.
 * The listener receives the partner's id and name, so the host can open that conversation. Only
 * the hour and minute of the last message are shown, with no date.
 */
package com.lannemex.carcity.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannemex.carcity.databinding.ItemRecentChatBinding;
import com.lannemex.carcity.model.RecentChat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One row per chat partner: the partner's name, the last message and its time; a tap opens the chat.
 */
public class RecentChatAdapter extends RecyclerView.Adapter<RecentChatAdapter.RecentChatViewHolder> {

    /**
     * The host screen implements this; the second argument carries the partner's display name
     * taken from getChatPartnerName.
     */
    public interface OnChatClickListener {
        void onChatClick(String chatPartnerId, String senderName);
    }

    private final List<RecentChat> recentChatList;
    private final Context context;
    private final OnChatClickListener listener;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public RecentChatAdapter(List<RecentChat> recentChatList, Context context, OnChatClickListener listener) {
        this.recentChatList = recentChatList;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecentChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRecentChatBinding binding = ItemRecentChatBinding.inflate(LayoutInflater.from(context), parent, false);
        return new RecentChatViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecentChatViewHolder holder, int position) {
        RecentChat chat = recentChatList.get(position);

        holder.binding.chatName.setText(chat.getChatPartnerName());
        holder.binding.lastMessage.setText(chat.getLastMessage());
        // The timestamp is epoch milliseconds formatted in the default time zone, so a message
        // from yesterday at 09:30 shows the same as one from today at 09:30.
        holder.binding.messageTime.setText(timeFormat.format(new Date(chat.getTimestamp())));

        // Qatorga bosilganda chatni ochish
        holder.itemView.setOnClickListener(v -> listener.onChatClick(chat.getChatPartnerId(), chat.getChatPartnerName()));
    }

    @Override
    public int getItemCount() {
        return recentChatList.size();
    }

    public static class RecentChatViewHolder extends RecyclerView.ViewHolder {
        final ItemRecentChatBinding binding;

        public RecentChatViewHolder(@NonNull ItemRecentChatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
