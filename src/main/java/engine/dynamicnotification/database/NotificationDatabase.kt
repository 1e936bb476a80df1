/*
 * A Room database stored in the file notifications_db that holds NotificationListResponse rows and
 * exposes NotificationDao, with one shared instance per process.
 */
package engine.dynamicnotification.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import engine.dynamicnotification.dao.NotificationDao

@Database(entities = [engine.dynamicnotification.helper.response.NotificationListResponse::class], version = 1)
abstract class NotificationDatabase : RoomDatabase() {
    abstract fun notificationDao(): NotificationDao

    companion object {
        @Volatile
        private var instance: NotificationDatabase? = null

        fun getInstance(context: Context): NotificationDatabase {
            // The volatile field lets callers skip the lock once it is set. The second null check
            // inside synchronized stops two threads that both saw null from building two
            // databases.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    NotificationDatabase::class.java,
                    "notifications_db"
                ).build().also { instance = it }
            }
        }
    }
}
