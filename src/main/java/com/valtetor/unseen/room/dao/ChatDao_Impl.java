/*
 * Implements ChatDao by wrapping each operation in a function object and running it through
 * DBUtil.performBlocking on the given RoomDatabase. Reads pass read-only with no transaction.
 * Writes pass not-read-only inside a transaction. Inserts go through an adapter that binds a Chat
 * to an INSERT OR REPLACE statement and turns its message list into JSON text.
 */
package com.valtetor.unseen.room.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.e_2;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import app.actions.DispatchFunction;

import com.valtetor.unseen.room.entity.Chat;
import com.valtetor.unseen.room.typeconverters.ConversationConverter;

import java.util.List;

public final class ChatDao_Impl implements ChatDao {
    public final RoomDatabase __db;
    public final EntityInsertAdapter<Chat> insertAdapter;
    public final ConversationConverter conversationConverter = new ConversationConverter();

    public ChatDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Binds parameters 1 to 5 in the order of the column list in createQuery. Nullable fields
        // bind NULL, and time is a primitive long that is always bound directly.
        this.insertAdapter = new EntityInsertAdapter<Chat>(  ) {
            @Override
            protected void bind(SQLiteStatement statement, Chat entity) {
                if (entity.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getName());
                }
                if (entity.getLastMessage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getLastMessage());
                }
                statement.bindLong(3, entity.getTime());
                // The converter turns the message list into a JSON string; a null result is stored
                // as NULL in allChats.
                String _tmp = conversationConverter.toJson2(entity.getAllMessages());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, _tmp);
                }
                if (entity.getDp() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, entity.getDp());
                }
            }

            @NonNull
            @Override
            protected String createQuery() {
                // With OR REPLACE, a row that would break a unique constraint replaces the
                // existing row instead of making the insert fail.
                return "INSERT OR REPLACE INTO `chatRooms` (`name`,`last_message`,`time`,`allChats`,`dp`) VALUES (?,?,?,?,?)";
            }
        };
    }

    @Override
    public final void insertChat(Chat chat) {
        DaoConnectionAction _action = new DaoConnectionAction( 1, this, chat );
        // The flags false and true mean not read-only and run inside a transaction, as used by
        // every write method here.
        DBUtil.performBlocking(__db, false, true, _action);
    }

    @Override
    public final void deleteChat(String name) {
        DispatchFunction _action = new DispatchFunction( name, 2 );
        DBUtil.performBlocking(__db, false, true, _action);
    }

    @Override
    public final Chat getChat(String name) {
        DaoConnectionAction _action = new DaoConnectionAction( 0, this, name );
        // The cast to Chat relies on DaoConnectionAction with code 0 returning a Chat or null.
        return (Chat)DBUtil.performBlocking(__db, true, false, _action);
    }

    @Override
    public final List getAllChats() {
        e_2 _action = new e_2( 5 );
        return (List)DBUtil.performBlocking(__db, true, false, _action);
    }

    @Override
    public final String getAllChatsByName(final String name) {
        final DispatchFunction _action = new DispatchFunction( name, 3 );
        return (String)DBUtil.performBlocking(__db, true, false, _action);
    }

    @Override
    public final void updateAllChats(String allChats, String name) {
        // Code 0 makes ChatUpdateAction update the allChats column; updateLastMessage passes 1,
        // which reaches its default branch.
        ChatUpdateAction _action = new ChatUpdateAction( allChats, name, 0 );
        DBUtil.performBlocking(__db, false, true, _action);
    }

    @Override
    public final void updateLastMessage(String lastMessage, String name) {
        ChatUpdateAction _action = new ChatUpdateAction( lastMessage, name, 1 );
        DBUtil.performBlocking(__db, false, true, _action);
    }
}
