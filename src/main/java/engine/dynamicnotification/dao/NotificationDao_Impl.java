package engine.dynamicnotification.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.e_2;
import androidx.room.util.DBUtil;

import com.valtetor.unseen.room.dao.DaoConnectionAction;

import engine.app.server.v2.NotificationByIdLoader;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Every operation goes through DBUtil.performSuspending with this database. The two flags
 * (read-only, in a transaction) are true,false for the reads and false,true for the insert.
 */
public final class NotificationDao_Impl implements NotificationDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;

    public NotificationDao_Impl(RoomDatabase database) {
        this.database = database;
        // One insert adapter is built per DAO and reused for every insertAll.
        this.insertAdapter = new NotificationDao_Impl$1();
    }

    @Override
    public Object getNotifications(Continuation continuation) {
        e_2 mapper = new e_2(6);
        return DBUtil.performSuspending(this.database, true, false, mapper, continuation);
    }

    @Override
    public Object getNotificationById(int id, Continuation continuation) {
        NotificationByIdLoader loader = new NotificationByIdLoader(id, 4);
        return DBUtil.performSuspending(this.database, true, false, loader, continuation);
    }

    @Override
    public Object insertNotifications(List list, Continuation continuation) {
        // A null list throws here, before any database work.
        list.getClass();
        // The action receives the insert adapter, which prepares and binds the INSERT.
        DaoConnectionAction action = new DaoConnectionAction(2, this.insertAdapter, list);
        return DBUtil.performSuspending(this.database, false, true, action, continuation);
    }
}
