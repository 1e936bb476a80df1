package com.valtetor.unseen.room.entity;

/**
 * One message of a chat. A chat keeps its messages as a Gson JSON list in the allChats column.
 */
public class Conversation {
    private String message;
    /**
     * Epoch milliseconds of the notification that brought the message.
     */
    private long time;
    /**
     * Set once the sender deleted the message; the conversation shows it in red.
     */
    private boolean deleted;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
