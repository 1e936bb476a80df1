/*
 * Describes the notifications database to Room when it opens: the schema version and identity
 * hashes, how to create and drop the tables, and how to check that an existing file matches the
 * expected schema. createAllTables builds the data table plus room_master_table, which stores the
 * identity hash. onValidateSchema compares the live notifications table against a TableInfo built
 * from the same columns. onOpen passes the connection back to the owning database so its
 * invalidation tracker can start.
 */
package engine.dynamicnotification.database;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class NotificationDatabase_Impl$1 extends RoomOpenDelegate {
    public final NotificationDatabase_Impl database;

    public NotificationDatabase_Impl$1(NotificationDatabase_Impl database) {
        // Schema version 1. The first hash must match the one written into room_master_table in
        // createAllTables(); changing the schema means updating both.
        super(1, "b41798517a2ec515e5904a51ee5a97ce", "164f54bf649fe31ac4f49059e00d444e");
        // The owning database is kept so that onOpen can reach its tracker set-up.
        this.database = database;
    }

    // Creates the tables and records the schema identity hash
    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // id is an AUTOINCREMENT primary key and every column is NOT NULL; this text has to stay
        // in line with the INSERT in the DAO's adapter and with onValidateSchema.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `noti_type` TEXT NOT NULL, `heading` TEXT NOT NULL, `sub_heading` TEXT NOT NULL, `button_text` TEXT NOT NULL, `button_text_color` TEXT NOT NULL, `button_bg_color` TEXT NOT NULL, `image` TEXT NOT NULL, `type` TEXT NOT NULL, `redirect_value` TEXT NOT NULL, `start_date` TEXT NOT NULL, `start_time` TEXT NOT NULL, `cancelable` TEXT NOT NULL, `noti_buffer_time` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 together with OR REPLACE keeps a single hash row, which is rewritten
        // each time this runs.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b41798517a2ec515e5904a51ee5a97ce')");
    }

    // Drops the tables
    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // Only the notifications table is dropped; room_master_table stays.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `notifications`");
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        // Lets the owning database attach its invalidation tracker to the newly opened connection.
        this.database.initInvalidationTracker(connection);
    }

    /**
     * Nothing runs here; the tables themselves are created in createAllTables.
     */
    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        // Before a migration, FTS sync triggers are dropped through DBUtil.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    // Compares the expected schema with the one found in the database
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Each entry must mirror the CREATE TABLE in createAllTables(): type, NOT NULL, and primary-key position
        // (1 for id, 0 for all others). Any difference fails validation.
        Map columns = new HashMap(14);
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("noti_type", new TableInfo.Column("noti_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("heading", new TableInfo.Column("heading", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("sub_heading", new TableInfo.Column("sub_heading", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("button_text", new TableInfo.Column("button_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("button_text_color", new TableInfo.Column("button_text_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("button_bg_color", new TableInfo.Column("button_bg_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("redirect_value", new TableInfo.Column("redirect_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("start_date", new TableInfo.Column("start_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("start_time", new TableInfo.Column("start_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("cancelable", new TableInfo.Column("cancelable", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("noti_buffer_time", new TableInfo.Column("noti_buffer_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These empty sets mean the live table must also have no foreign keys and no indices for
        // equals to pass.
        Set foreignKeys = new HashSet(0);
        Set indices = new HashSet(0);
        TableInfo expected = new TableInfo("notifications", columns, foreignKeys, indices);
        // Reads the actual schema of the notifications table from the open connection.
        TableInfo existing = TableInfo.read(connection, "notifications");
        if (!expected.equals(existing)) {
            // A failed result carries both the expected and the found descriptions, so the message
            // shows where the two schemas differ.
            return new RoomOpenDelegate.ValidationResult(false, "notifications(engine.dynamicnotification.helper.response.NotificationListResponse).\n Expected:\n" + expected + "\n Found:\n" + existing);
        } else {
            return new RoomOpenDelegate.ValidationResult(true, null);
        }
    }
}
