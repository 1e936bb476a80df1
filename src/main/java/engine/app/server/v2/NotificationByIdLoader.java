/*
 * Carries an int and an opcode as a Kotlin one-argument function whose invoke does one of two
 * jobs. Opcodes 0 to 3 treat the argument as a SharedPreferences.Editor and pass the int to one
 * SlavePrefs count or limit setter. Any other opcode treats the argument as an androidx
 * SQLiteConnection and reads the notifications row whose id equals the int, mapping it to a
 * NotificationListResponse. The caller must pair the opcode with the matching argument type, or
 * the cast in invoke throws ClassCastException.
 */
package engine.app.server.v2;

public final class NotificationByIdLoader implements kotlin.jvm.functions.Function1 {
    // Selects which setter invoke() calls; any other value runs the notification query.
    public final int opcode;

    /**
     * Serves as the value written by the setters, or as the bound query parameter for the row
     * lookup.
     */
    public final int id;

    /**
     * All branches assign the same fields, so any opcode is stored as given, including values
     * above 3 that select the query.
     */
    public NotificationByIdLoader(int id, int opcode) {
        switch (opcode) {
            case 0:
                this.opcode = opcode;
                this.id = id;
                break;
            case 1:
                this.opcode = opcode;
                this.id = id;
                break;
            case 2:
                this.opcode = opcode;
                this.id = id;
                break;
            case 3:
                this.opcode = opcode;
                this.id = id;
                break;
            default:
                this.opcode = opcode;
                this.id = id;
        }
    }

    /**
     * Example: opcode 1 with id 5 calls setRateTaskCompleteCount(5, editor), while opcode 4 with
     * id 5 runs the query and returns row 5 or null.
     */
    public final Object invoke(Object argument) {
        switch (this.opcode) {
            case 0:
                return SlavePrefs.setIapCrossLimit(this.id, (android.content.SharedPreferences.Editor) argument);
            case 1:
                return SlavePrefs.setRateTaskCompleteCount(this.id, (android.content.SharedPreferences.Editor) argument);
            case 2:
                return SlavePrefs.setOnboardBannerLastResetOccurrence(this.id, (android.content.SharedPreferences.Editor) argument);
            case 3:
                return SlavePrefs.setRateTaskShownCount(this.id, (android.content.SharedPreferences.Editor) argument);
            default:
                // Loads the notification row with this id, or null when there is none.
                androidx.sqlite.SQLiteStatement _stmt = ((androidx.sqlite.SQLiteConnection) argument).prepare("SELECT * FROM notifications WHERE id = ?");
                // The finally block closes the statement whether the row is mapped, no row is
                // found, or a lookup throws.
                try {
                    // SQLite parameters are numbered from 1, so the single ? in the query takes
                    // index 1.
                    int _argIndex = 1;
                    // The int id widens to long for binding, so no value is lost.
                    _stmt.bindLong(_argIndex, id);
                    // Columns are found by name rather than by position, so the mapping does not
                    // depend on column order in the table. A missing column throws here before any
                    // row is read.
                    int _columnIndexOfId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    int _columnIndexOfNotiType = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "noti_type");
                    int _columnIndexOfHeading = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "heading");
                    int _columnIndexOfSubHeading = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sub_heading");
                    int _columnIndexOfButtonText = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "button_text");
                    int _columnIndexOfButtonTextColor = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "button_text_color");
                    int _columnIndexOfButtonBgColor = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "button_bg_color");
                    int _columnIndexOfImage = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
                    int _columnIndexOfType = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                    int _columnIndexOfRedirectionValue = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "redirect_value");
                    int _columnIndexOfStartDate = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_date");
                    int _columnIndexOfStartTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_time");
                    int _columnIndexOfCancelable = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cancelable");
                    int _columnIndexOfNotificationBufferTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "noti_buffer_time");
                    engine.dynamicnotification.helper.response.NotificationListResponse _result;
                    // The first step() moves to the first matching row and returns false when
                    // there is none. Only that first row is mapped, and any further rows with the
                    // same id are ignored.
                    if (_stmt.step()) {
                        int _tmpId;
                        // The id column is read as a long and narrowed to int, so a stored value
                        // outside int range would wrap.
                        _tmpId = (int) _stmt.getLong(_columnIndexOfId);
                        String _tmpNotiType;
                        // Each text column is checked with isNull first, so an SQL NULL becomes a
                        // Java null instead of being read as text.
                        if (_stmt.isNull(_columnIndexOfNotiType)) {
                            _tmpNotiType = null;
                        } else {
                            _tmpNotiType = _stmt.getText(_columnIndexOfNotiType);
                        }
                        String _tmpHeading;
                        if (_stmt.isNull(_columnIndexOfHeading)) {
                            _tmpHeading = null;
                        } else {
                            _tmpHeading = _stmt.getText(_columnIndexOfHeading);
                        }
                        String _tmpSubHeading;
                        if (_stmt.isNull(_columnIndexOfSubHeading)) {
                            _tmpSubHeading = null;
                        } else {
                            _tmpSubHeading = _stmt.getText(_columnIndexOfSubHeading);
                        }
                        String _tmpButtonText;
                        if (_stmt.isNull(_columnIndexOfButtonText)) {
                            _tmpButtonText = null;
                        } else {
                            _tmpButtonText = _stmt.getText(_columnIndexOfButtonText);
                        }
                        String _tmpButtonTextColor;
                        if (_stmt.isNull(_columnIndexOfButtonTextColor)) {
                            _tmpButtonTextColor = null;
                        } else {
                            _tmpButtonTextColor = _stmt.getText(_columnIndexOfButtonTextColor);
                        }
                        String _tmpButtonBgColor;
                        if (_stmt.isNull(_columnIndexOfButtonBgColor)) {
                            _tmpButtonBgColor = null;
                        } else {
                            _tmpButtonBgColor = _stmt.getText(_columnIndexOfButtonBgColor);
                        }
                        String _tmpImage;
                        if (_stmt.isNull(_columnIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _stmt.getText(_columnIndexOfImage);
                        }
                        String _tmpType;
                        if (_stmt.isNull(_columnIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _stmt.getText(_columnIndexOfType);
                        }
                        String _tmpRedirectionValue;
                        if (_stmt.isNull(_columnIndexOfRedirectionValue)) {
                            _tmpRedirectionValue = null;
                        } else {
                            _tmpRedirectionValue = _stmt.getText(_columnIndexOfRedirectionValue);
                        }
                        String _tmpStartDate;
                        if (_stmt.isNull(_columnIndexOfStartDate)) {
                            _tmpStartDate = null;
                        } else {
                            _tmpStartDate = _stmt.getText(_columnIndexOfStartDate);
                        }
                        String _tmpStartTime;
                        if (_stmt.isNull(_columnIndexOfStartTime)) {
                            _tmpStartTime = null;
                        } else {
                            _tmpStartTime = _stmt.getText(_columnIndexOfStartTime);
                        }
                        // cancelable and noti_buffer_time are also read as plain text and left
                        // unparsed.
                        String _tmpCancelable;
                        if (_stmt.isNull(_columnIndexOfCancelable)) {
                            _tmpCancelable = null;
                        } else {
                            _tmpCancelable = _stmt.getText(_columnIndexOfCancelable);
                        }
                        String _tmpNotificationBufferTime;
                        if (_stmt.isNull(_columnIndexOfNotificationBufferTime)) {
                            _tmpNotificationBufferTime = null;
                        } else {
                            _tmpNotificationBufferTime = _stmt.getText(_columnIndexOfNotificationBufferTime);
                        }
                        // The arguments follow the order of the column lookups above. Every
                        // argument after the id is a String, so swapping two of them would still
                        // compile but would put values in the wrong fields.
                        _result = new engine.dynamicnotification.helper.response.NotificationListResponse(_tmpId, _tmpNotiType, _tmpHeading, _tmpSubHeading, _tmpButtonText, _tmpButtonTextColor, _tmpButtonBgColor, _tmpImage, _tmpType, _tmpRedirectionValue, _tmpStartDate, _tmpStartTime, _tmpCancelable, _tmpNotificationBufferTime);
                    } else {
                        // With no matching row the caller gets null, not an exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
        }
    }
}
