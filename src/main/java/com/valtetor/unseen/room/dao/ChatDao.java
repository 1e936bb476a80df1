/*
 * Declares Room data access operations on chat rooms keyed by name: fetch, insert, delete, list
 * all, and update the stored history or last message.
 */
package com.valtetor.unseen.room.dao;

import androidx.room.Dao;

import com.valtetor.unseen.room.entity.Chat;

import java.util.List;

@Dao
public interface ChatDao {

    public Chat getChat(String name);

    public void insertChat(Chat chat);

    public void deleteChat(String name);

    public List getAllChats();

    public String getAllChatsByName(String name);

    public void updateAllChats(String allChats, String name);

    public void updateLastMessage(String lastMessage, String name);
}
