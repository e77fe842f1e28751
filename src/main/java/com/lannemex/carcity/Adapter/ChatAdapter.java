/*
 * Each row binds one message from messageList in list order. Its side is chosen by comparing the
 * message's senderId with currentUserId. The date header depends on the previous item's timestamp,
 * so the list has to be sorted by time. Both formats use the device's default locale and time
 * zone. Every visual property is set in both branches because RecyclerView reuses holders;
 * otherwise a recycled row would keep the previous message's side, background, header or tick.
 */
package com.lannemex.carcity.Adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannemex.carcity.R;
import com.lannemex.carcity.databinding.ChatItemBinding;
import com.lannemex.carcity.model.Message;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Messages of one chat, oldest first: the user's own on the right, the partner's on the left, with
 * the day shown above the first message of each day.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    private final List<Message> messageList;
    private final String currentUserId;
    /**
     * The two formatters are shared by all rows and turn epoch milliseconds into the bubble's hour
     * and minute and the header's day, month and year.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    public ChatAdapter(List<Message> messageList, String currentUserId) {
        this.messageList = messageList;
        this.currentUserId = currentUserId;
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChatItemBinding binding = ChatItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ChatViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        Message message = messageList.get(position);
        boolean isSent = message.getSenderId().equals(currentUserId);

        holder.binding.messageText.setText(message.getMessage());
        holder.binding.messageTime.setText(timeFormat.format(new Date(message.getTimestamp())));

        // Kun o'zgargan joyda sanani ko'rsatish
        String day = dateFormat.format(new Date(message.getTimestamp()));
        // Days are compared as formatted strings. A message at 23:59 followed by one at 00:01 gets
        // a header, while two messages twelve hours apart on the same calendar day share one. The
        // first row always gets a header.
        boolean newDay = position == 0
                || !day.equals(dateFormat.format(new Date(messageList.get(position - 1).getTimestamp())));
        holder.binding.dateText.setText(day);
        holder.binding.dateText.setVisibility(newDay ? View.VISIBLE : View.GONE);

        // Yuborilgan xabar o'ngda, kelgan xabar chapda
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.binding.messageContainer.getLayoutParams();
        params.gravity = isSent ? Gravity.END : Gravity.START;
        holder.binding.messageContainer.setLayoutParams(params);
        holder.binding.messageContainer.setBackgroundResource(isSent ? R.drawable.bg_message_sent : R.drawable.bg_message_received);

        // O'qilganlik belgisi faqat yuborilgan xabarlarda
        if (isSent) {
            holder.binding.readStatus.setVisibility(View.VISIBLE);
            // Two ticks when the partner has read the message, one tick otherwise.
            holder.binding.readStatus.setText(message.isRead() ? "✓✓" : "✓");
        } else {
            holder.binding.readStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        final ChatItemBinding binding;

        public ChatViewHolder(@NonNull ChatItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
