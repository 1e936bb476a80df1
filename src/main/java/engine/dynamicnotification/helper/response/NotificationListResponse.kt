package engine.dynamicnotification.helper.response

import androidx.room.Entity
import androidx.room.PrimaryKey

// One server-driven notification, a row of the notifications table (columns as named here).
@Entity(tableName = "notifications")
data class NotificationListResponse(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val noti_type: String?,
    val heading: String?,
    val sub_heading: String?,
    val button_text: String?,
    val button_text_color: String?,
    val button_bg_color: String?,
    val image: String?,
    val type: String?,
    val redirect_value: String?,
    val start_date: String?,
    val start_time: String?,
    val cancelable: String?,
    val noti_buffer_time: String?,
)
