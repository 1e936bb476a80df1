/*
 * Gives Room the INSERT statement for the notifications table and binds one
 * NotificationListResponse into it: the id first, then the thirteen text fields in column order.
 */
package engine.dynamicnotification.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import engine.dynamicnotification.helper.response.NotificationListResponse;

class NotificationDao_Impl$1 extends EntityInsertAdapter<NotificationListResponse> {
    @Override
    protected final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT assigns a fresh id, while any
        // other id is kept and OR REPLACE overwrites the row with that id. For example, id 0
        // inserts a new row, and id 7 replaces row 7 if it exists.
        return "INSERT OR REPLACE INTO `notifications` (`id`,`noti_type`,`heading`,`sub_heading`,`button_text`,`button_text_color`,`button_bg_color`,`image`,`type`,`redirect_value`,`start_date`,`start_time`,`cancelable`,`noti_buffer_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement statement, NotificationListResponse entity) {
        // Placeholder indexes start at 1 and must follow the column list in createQuery(); the id
        // is bound as a number without a null check.
        statement.bindLong(1, entity.getId());
        // A null field is bound as NULL instead of text. The schema declares every one of these
        // columns NOT NULL, so a row cannot keep a null in any of them.
        if (entity.getNoti_type() == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, entity.getNoti_type());
        }

        if (entity.getHeading() == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, entity.getHeading());
        }

        if (entity.getSub_heading() == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, entity.getSub_heading());
        }

        if (entity.getButton_text() == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, entity.getButton_text());
        }

        if (entity.getButton_text_color() == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, entity.getButton_text_color());
        }

        if (entity.getButton_bg_color() == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, entity.getButton_bg_color());
        }

        if (entity.getImage() == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, entity.getImage());
        }

        if (entity.getType() == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, entity.getType());
        }

        if (entity.getRedirect_value() == null) {
            statement.bindNull(10);
        } else {
            statement.bindText(10, entity.getRedirect_value());
        }

        if (entity.getStart_date() == null) {
            statement.bindNull(11);
        } else {
            statement.bindText(11, entity.getStart_date());
        }

        if (entity.getStart_time() == null) {
            statement.bindNull(12);
        } else {
            statement.bindText(12, entity.getStart_time());
        }

        if (entity.getCancelable() == null) {
            statement.bindNull(13);
        } else {
            statement.bindText(13, entity.getCancelable());
        }

        if (entity.getNoti_buffer_time() == null) {
            statement.bindNull(14);
        } else {
            statement.bindText(14, entity.getNoti_buffer_time());
        }
    }
}
