/*
 * Row type for the chatRooms table. Each Chat is one conversation keyed by its name, holding the
 * latest message text, a long time value, the full message list and a picture byte array. The
 * message list is kept as one JSON TEXT column through the database's ConversationConverter.
 */
package com.valtetor.unseen.room.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.ArrayList;

@Entity(tableName = "chatRooms")
public class Chat {
    @ColumnInfo(name = "last_message")
    private String lastMessage;
    /**
     * A new Chat leaves name null until setName is called, and the column is a NOT NULL primary
     * key, so name must be set before inserting.
     */
    @ColumnInfo
    @PrimaryKey
    @NonNull
    private String name;
    @ColumnInfo
    private long time;
    /**
     * Starts as an empty list, so a fresh Chat is written as an empty JSON array rather than NULL.
     */
    @ColumnInfo(name = "allChats")
    @TypeConverters
    private ArrayList<Conversation> allMessages = new ArrayList<>();
    /**
     * Starts as a zero-length array, so getDp returns null only after setDp has stored null.
     */
    @ColumnInfo
    private byte[] dp = new byte[0];

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }
    @NonNull
    public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setAllMessages(ArrayList<Conversation> allMessages) {
        this.allMessages = allMessages;
    }
    @TypeConverters
    public ArrayList<Conversation> getAllMessages() {
        return allMessages;
    }

    public void setDp(byte[] dp) {
        this.dp = dp;
    }

    public byte[] getDp() {
        return dp;
    }
}
