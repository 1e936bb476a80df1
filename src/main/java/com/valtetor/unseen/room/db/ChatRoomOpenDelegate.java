/*
 * Drives Room's open sequence for the chat database. On a fresh file it creates chatRooms and the
 * identity-hash record, and on each open it starts the database's invalidation tracker. After
 * migrations it drops leftover FTS sync triggers. It then checks the schema by comparing an
 * expected TableInfo for chatRooms with the one read from the connection, and a mismatch yields a
 * failed ValidationResult that carries both descriptions.
 */
package com.valtetor.unseen.room.db;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class ChatRoomOpenDelegate extends RoomOpenDelegate {
    public final ChatRoomDB_Impl database;

    public ChatRoomOpenDelegate(ChatRoomDB_Impl chatRoomDB_Impl) {
        // The version must equal ChatRoomDB's. The first hash is the one written into
        // room_master_table in createAllTables, and both hashes must change together with the
        // schema.
        super(2, "d9b09584ea0e03c18ce9377055da9265", "c4361401b75724cd742edf20b5468b52");
        this.database = chatRoomDB_Impl;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        // name is the primary key, so a Chat with an existing name addresses the same row; time is
        // NOT NULL, while the other columns may hold NULL.
        SQLite.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `chatRooms` (`name` TEXT NOT NULL, `last_message` TEXT, `time` INTEGER NOT NULL, `allChats` TEXT, `dp` BLOB, PRIMARY KEY(`name`))");
        SQLite.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps a single hash row, so running this again
        // overwrites it instead of adding a duplicate.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd9b09584ea0e03c18ce9377055da9265')");
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `chatRooms`");
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        // Runs on each open, so table changes are tracked from the first query onward.
        this.database.initInvalidationTracker(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }

    // Compares the expected chatRooms schema with the one found in the database.
    @Override
    public ValidationResult onValidateSchema(SQLiteConnection connection) {
        Map hashMap = new HashMap(5);
        // Arguments are the name, the type affinity, not-null, the position in the primary key (1
        // for name, 0 for every other column), no default value, and the origin flag.
        hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        hashMap.put("last_message", new TableInfo.Column("last_message", "TEXT", false, 0, null, 1));
        hashMap.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        hashMap.put("allChats", new TableInfo.Column("allChats", "TEXT", false, 0, null, 1));
        hashMap.put("dp", new TableInfo.Column("dp", "BLOB", false, 0, null, 1));
        // No foreign keys and no indices are expected on chatRooms.
        Set hashSet = new HashSet(0);
        Set hashSet2 = new HashSet(0);
        TableInfo tableInfo = new TableInfo("chatRooms", hashMap, hashSet, hashSet2);
        TableInfo found = TableInfo.Companion.read(connection, "chatRooms");
        // For example, a version 1 file whose migration did not add dp would read four columns,
        // differ from the five expected here and fail validation.
        if (tableInfo.equals(found)) {
            return new ValidationResult(true, null);
        }
        return new ValidationResult(false, "chatRooms(com.valtetor.unseen.room.entity.Chat).\n Expected:\n" + tableInfo + "\n" + " Found:\n" + found);
    }
}
