/*
 * When invoked with a SQLite connection, runs one of two UPDATE statements on the chatRooms table,
 * chosen by the operation code given at construction. Code 0 replaces allChats, and any other code
 * replaces last_message. In both cases the column is set to value for rows whose name equals
 * chatName, and the method returns null.
 */
package com.valtetor.unseen.room.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class ChatUpdateAction implements Function1 {
    /**
     * 0 selects the allChats update; any other value falls to the last_message branch.
     */
    public final int operation;
    public final String value;
    public final String chatName;

    public ChatUpdateAction(String value, String chatName, int operation) {
        this.operation = operation;
        this.value = value;
        this.chatName = chatName;
    }

    @Override
    public final Object invoke(Object _connection) {
        switch (operation) {
            case 0:
            {
                final String _sql = "UPDATE chatRooms SET allChats=? WHERE name=?";
                SQLiteConnection connection = (SQLiteConnection) _connection;
                final SQLiteStatement _stmt = connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    if (this.value == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, this.value);
                    }
                    _argIndex = 2;
                    // A null chatName binds NULL, and in SQL name=NULL matches no row, so nothing
                    // is updated.
                    if (this.chatName == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, this.chatName);
                    }
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return null;
            }
            default:
            {
                final String _sql = "UPDATE chatRooms SET last_message=? WHERE name=?";
                SQLiteConnection connection = (SQLiteConnection) _connection;
                final SQLiteStatement _stmt = connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    if (this.value == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, this.value);
                    }
                    _argIndex = 2;
                    // Same binding order as the allChats branch: the new value first, then the
                    // row's name.
                    if (this.chatName == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, this.chatName);
                    }
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return null;
            }
        }
    }
}
