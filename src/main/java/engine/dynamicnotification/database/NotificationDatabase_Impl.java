/*
 * Room database for notifications: it builds the open delegate and an invalidation tracker for the
 * notifications table, hands out one shared DAO, and reports no auto migrations and no type
 * converters.
 */
package engine.dynamicnotification.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.sqlite.SQLiteConnection;

import engine.dynamicnotification.dao.NotificationDao;
import engine.dynamicnotification.dao.NotificationDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NotificationDatabase_Impl extends NotificationDatabase {
    /**
     * volatile so that a DAO assigned under the lock is visible to threads that take the unlocked
     * fast path.
     */
    public volatile NotificationDao_Impl daoInstance;

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map getRequiredTypeConverters() {
        Map converters = new HashMap();
        Class daoClass = NotificationDao.class;
        List daoConverters = Collections.emptyList();
        // Mapping the DAO to an empty list declares that it needs no type converters.
        converters.put(daoClass, daoConverters);
        return converters;
    }

    @Override
    public NotificationDao notificationDao() {
        // Double-checked creation: the fast path skips the lock, and the second null check under
        // the lock stops two threads from each building a DAO.
        if (this.daoInstance != null) {
            return this.daoInstance;
        } else {
            synchronized (this) {
                if (this.daoInstance == null) {
                    this.daoInstance = new NotificationDao_Impl(this);
                }

                return this.daoInstance;
            }
        }
    }

    // Lets the open delegate, which is no subclass, reach the protected tracker set-up.
    final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public RoomOpenDelegateMarker createOpenDelegate() {
        return new NotificationDatabase_Impl$1(this);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        Map shadowTables = new HashMap(0);
        Map viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "notifications");
    }

    @Override
    public void clearAllTables() {
        // Clears only the notifications table; false tells performClear that there are no foreign
        // keys to handle.
        super.performClear(false, "notifications");
    }
}
