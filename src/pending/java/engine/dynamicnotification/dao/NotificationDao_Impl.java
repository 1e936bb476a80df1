package engine.dynamicnotification.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.StatementMapper;
import androidx.room.util.DBUtil;

import com.valtetor.unseen.room.dao.DaoConnectionAction;

import engine.app.server.v2.NotificationByIdLoader;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Every operation goes through DBUtil.c with this database. The two trailing flags are true,false
 * for the delete and the read, and false,true for the insert.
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
    public Object deleteAll(Continuation continuation) {
        StatementMapper mapper = new StatementMapper(6);
        return DBUtil.c(this.database, continuation, mapper, true, false);
    }

    @Override
    public Object getById(int id, Continuation continuation) {
        NotificationByIdLoader loader = new NotificationByIdLoader(id, 4);
        return DBUtil.c(this.database, continuation, loader, true, false);
    }

    @Override
    public Object insertAll(List list, Continuation continuation) {
        // A null list throws here, before any database work.
        list.getClass();
        // The action receives the insert adapter, which prepares and binds the INSERT.
        DaoConnectionAction action = new DaoConnectionAction(2, this.insertAdapter, list);
        return DBUtil.c(this.database, continuation, action, false, true);
    }
}
