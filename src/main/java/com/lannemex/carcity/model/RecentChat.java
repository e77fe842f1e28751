/*
 * Holds one row of the recent chats tab: the partner's id and name and the newest message with its
 * time. Its four fields are set once in the constructor and read back only through the getters.
 */
package com.lannemex.carcity.model;

/** The newest message with one chat partner, as the recent chats tab lists it. */
public class RecentChat {
    private final String chatPartnerId;
    private final String chatPartnerName;
    private final String lastMessage;
    private final long timestamp;

    /**
     * Stores the values unchanged and checks nothing, so a null name or message passes straight
     * through to whatever displays it.
     */
    public RecentChat(String chatPartnerId, String chatPartnerName, String lastMessage, long timestamp) {
        this.chatPartnerId = chatPartnerId;
        this.chatPartnerName = chatPartnerName;
        this.lastMessage = lastMessage;
        this.timestamp = timestamp;
    }

    public String getChatPartnerId() { return chatPartnerId; }
    public String getChatPartnerName() { return chatPartnerName; }
    public String getLastMessage() { return lastMessage; }
    public long getTimestamp() { return timestamp; }
}
