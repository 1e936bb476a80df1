/*
 * Declares the Room database for the single chatRooms table. Chat rows store their message list
 * through ConversationConverter. At version 2 it exposes the DAO and the migration that upgrades a
 * version 1 file.
 */
package com.valtetor.unseen.room.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.valtetor.unseen.room.dao.ChatDao;
import com.valtetor.unseen.room.entity.Chat;
import com.valtetor.unseen.room.typeconverters.ConversationConverter;

@Database(entities = {Chat.class}, version = 2, exportSchema = false)
@TypeConverters({ConversationConverter.class})
public abstract class ChatRoomDB extends RoomDatabase {


    public abstract ChatDao getChatDao();
    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds the nullable dp column so a version 1 table matches the version 2 schema
            // without losing rows; existing rows get NULL there.
            database.execSQL("ALTER TABLE chatRooms ADD COLUMN dp BLOB");
        }
    };

}
