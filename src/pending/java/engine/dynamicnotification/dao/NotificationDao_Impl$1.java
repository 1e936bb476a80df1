package engine.dynamicnotification.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import engine.dynamicnotification.helper.response.NotificationListResponse;

/**
 * Binds one NotificationListResponse to the insert statement. Indexes 1 to 14 follow the column
 * order of the notifications CREATE TABLE, from id to noti_buffer_time. A new or reordered column
 * must change both places together.
 */
class NotificationDao_Impl$1 extends EntityInsertAdapter<NotificationListResponse> {
    @Override
    protected final String createQuery() {
        return "INSERT OR REPLACE INTO `notifications` (`id`,`noti_type`,`heading`,`sub_heading`,`button_text`,`button_text_color`,`button_bg_color`,`image`,`type`,`redirect_value`,`start_date`,`start_time`,`cancelable`,`noti_buffer_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void a(SQLiteStatement statement, NotificationListResponse entity) {
        // id is bound with no null check.
        statement.b(1, entity.getId());
        // A null field takes the c branch instead of n. The schema declares every one of these
        // columns NOT NULL, so a row cannot keep a null in any of them.
        if (entity.getNoti_type() == null) {
            statement.c(2);
        } else {
            statement.n(2, entity.getNoti_type());
        }

        if (entity.getHeading() == null) {
            statement.c(3);
        } else {
            statement.n(3, entity.getHeading());
        }

        if (entity.getSub_heading() == null) {
            statement.c(4);
        } else {
            statement.n(4, entity.getSub_heading());
        }

        if (entity.getButton_text() == null) {
            statement.c(5);
        } else {
            statement.n(5, entity.getButton_text());
        }

        if (entity.getButton_text_color() == null) {
            statement.c(6);
        } else {
            statement.n(6, entity.getButton_text_color());
        }

        if (entity.getButton_bg_color() == null) {
            statement.c(7);
        } else {
            statement.n(7, entity.getButton_bg_color());
        }

        if (entity.getImage() == null) {
            statement.c(8);
        } else {
            statement.n(8, entity.getImage());
        }

        if (entity.getType() == null) {
            statement.c(9);
        } else {
            statement.n(9, entity.getType());
        }

        if (entity.getRedirect_value() == null) {
            statement.c(10);
        } else {
            statement.n(10, entity.getRedirect_value());
        }

        if (entity.getStart_date() == null) {
            statement.c(11);
        } else {
            statement.n(11, entity.getStart_date());
        }

        if (entity.getStart_time() == null) {
            statement.c(12);
        } else {
            statement.n(12, entity.getStart_time());
        }

        if (entity.getCancelable() == null) {
            statement.c(13);
        } else {
            statement.n(13, entity.getCancelable());
        }

        if (entity.getNoti_buffer_time() == null) {
            statement.c(14);
        } else {
            statement.n(14, entity.getNoti_buffer_time());
        }
    }
}
