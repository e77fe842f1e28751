package com.lannemex.carcity.model;

/**
 * One chat message under Realtime Database "chats"; the database stores it through the getters,
 * whose property names are the keys the chat screens read.
 */
public class Message {
    /**
     * The database writes this under keys from the getter names, so renaming a getter renames its
     * key in stored chats. isRead is written under the key "read".
     */
    private final String senderId;
    private final String receiverId;
    private final String senderName;
    private final String receiverName;
    private final String message;
    private final long timestamp;
    private final boolean read;

    /**
     * Every value is kept exactly as passed. Nulls, empty text and any timestamp value are not
     * checked here.
     */
    public Message(String senderId, String receiverId, String senderName, String receiverName, String message, long timestamp, boolean read) {
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.senderName = senderName;
        this.receiverName = receiverName;
        this.message = message;
        this.timestamp = timestamp;
        this.read = read;
    }

    public String getSenderId() { return senderId; }
    public String getReceiverId() { return receiverId; }
    public String getSenderName() { return senderName; }
    public String getReceiverName() { return receiverName; }
    public String getMessage() { return message; }
    public long getTimestamp() { return timestamp; }
    public boolean isRead() { return read; }
}
