package engine.dynamicnotification.dao

import androidx.room.Dao
import engine.dynamicnotification.helper.response.NotificationListResponse

// The notifications table; NotificationDao_Impl holds the statements.
@Dao
interface NotificationDao {
    suspend fun getNotifications(): List<NotificationListResponse>

    suspend fun getNotificationById(id: Int): NotificationListResponse?

    suspend fun insertNotifications(list: List<NotificationListResponse>)
}
