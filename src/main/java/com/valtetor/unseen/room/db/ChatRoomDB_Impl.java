/*
 * Concrete Room database for ChatRoomDB. It hands out one lazily built ChatDao_Impl and supplies
 * ChatRoomOpenDelegate to create, validate and migrate the file. It registers chatRooms as the
 * only table that the invalidation tracker watches and that clearAllTables empties. It registers
 * no type converters, auto-migration specs or auto-migrations.
 */
package com.valtetor.unseen.room.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.sqlite.SQLiteConnection;

import com.valtetor.unseen.room.dao.ChatDao;
import com.valtetor.unseen.room.dao.ChatDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChatRoomDB_Impl extends ChatRoomDB {
    /**
     * Declared volatile so that a DAO published inside the synchronized block is seen fully built
     * by threads that read it without taking the lock.
     */
    public volatile ChatDao_Impl chatDao;

    // Lazily creates the DAO with double-checked locking.
    @Override
    public final ChatDao getChatDao() {
        ChatDao_Impl chatDao_Impl;
        if (this.chatDao != null) {
            return this.chatDao;
        }
        synchronized (this) {
            if (this.chatDao == null) {
                this.chatDao = new ChatDao_Impl(this);
            }
            // Read under the lock so the returned value is the one stored in the field, even when
            // another thread created it first.
            chatDao_Impl = this.chatDao;
        }
        return chatDao_Impl;
    }

    public final RoomOpenDelegateMarker createOpenDelegate() {
        return new ChatRoomOpenDelegate(this);
    }

    public final Map getRequiredTypeConverters() {
        Map hashMap = new HashMap();
        hashMap.put(ChatDao.class, Collections.emptyList());
        return hashMap;
    }

    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    public final List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    // Lets the open delegate, which is no subclass, reach the protected tracker set-up.
    final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    public final InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views are tracked, so only writes to
        // chatRooms notify observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[]{"chatRooms"});
    }

    public final void clearAllTables() {
        super.performClear(false, "chatRooms");
    }
}
