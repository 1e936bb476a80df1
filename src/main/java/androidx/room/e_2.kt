/*
 * Turns a database connection into a list of mapped rows, with [a] picking the query. Each branch
 * prepares one statement on the connection passed in, steps through every row, builds one object
 * per row and closes the statement in a finally block before returning the list. Selector 5 reads
 * a fixed column list by position. Selector 6 reads `SELECT *` and looks up every column index by
 * name first. Any other selector throws.
 */
package androidx.room

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.valtetor.unseen.room.entity.Chat
import engine.dynamicnotification.helper.response.NotificationListResponse

// Bundles several statement callbacks; [a] selects the one that runs: 5 lists the chats, 6 the
// notifications.
class e_2(
    @JvmField val a: Int
) : (Any?) -> Any? {
    @Override
    public override fun invoke(input: Any?): Any? {
        // The input must be a SQLiteConnection; for selectors 5 and 6 any other input fails the
        // cast before a statement is prepared.
        when (a) {
            5 -> {
                // Positions 0 to 3 used below follow the column order written in this SELECT, so
                // reordering the column list means changing every index.
                var _stmt: SQLiteStatement = (input as SQLiteConnection).prepare("SELECT name, last_message, time, dp FROM chatRooms")
                // An empty table gives an empty list. With no ORDER BY, the query sets no row
                // order.
                var _result: MutableList<Chat> = ArrayList()
                try {
                    while (_stmt.step()) {
                        var _item: Chat = Chat()
                        // name is the NOT NULL primary key.
                        _item.setName(_stmt.getText(0))
                        // NULL becomes a Kotlin null instead of a getText call.
                        var tmpLastMessage: String? = (if (_stmt.isNull(1)) null else _stmt.getText(1))
                        _item.setLastMessage(tmpLastMessage)
                        // time is read with no NULL check, unlike last_message and dp.
                        var tmpTime: Long = _stmt.getLong(2)
                        _item.setTime(tmpTime)
                        // dp is kept as raw bytes, or null when the column is NULL.
                        var tmpDp: ByteArray? = (if (_stmt.isNull(3)) null else _stmt.getBlob(3))
                        _item.setDp(tmpDp)
                        _result.add((_item))
                    }
                }
                finally {
                    // Runs even when a read throws, so the statement is always closed.
                    _stmt.close()
                }
                return _result
            }
            6 -> {
                // SELECT * fixes no column order in the query, so the indices are looked up by
                // name below rather than hard-coded.
                var _stmt: SQLiteStatement = (input as SQLiteConnection).prepare("SELECT * FROM notifications")
                var _result: MutableList<NotificationListResponse> = ArrayList()
                try {
                    // Every index is resolved once, before the loop. A missing column makes
                    // getColumnIndexOrThrow throw, and the finally block still closes the
                    // statement.
                    var _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    var _cursorIndexOfNotiType: Int = getColumnIndexOrThrow(_stmt, "noti_type")
                    var _cursorIndexOfHeading: Int = getColumnIndexOrThrow(_stmt, "heading")
                    var _cursorIndexOfSubHeading: Int = getColumnIndexOrThrow(_stmt, "sub_heading")
                    var _cursorIndexOfButtons: Int = getColumnIndexOrThrow(_stmt, "button_text")
                    var _cursorIndexOfButtonsTextColor: Int = getColumnIndexOrThrow(_stmt, "button_text_color")
                    var _cursorIndexOfButtonsBgColor: Int = getColumnIndexOrThrow(_stmt, "button_bg_color")
                    var _cursorIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
                    var _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    var _cursorIndexOfRedirectValue: Int = getColumnIndexOrThrow(_stmt, "redirect_value")
                    var _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "start_date")
                    var _cursorIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "start_time")
                    var _cursorIndexOfCancelable: Int = getColumnIndexOrThrow(_stmt, "cancelable")
                    var _cursorIndexOfNotiBufferTime: Int = getColumnIndexOrThrow(_stmt, "noti_buffer_time")
                    while (_stmt.step()) {
                        var tmpId: Int
                        // id is read as a 64-bit value and narrowed with toInt(), which keeps only
                        // the low 32 bits, e.g. 4294967297 becomes 1.
                        var _tmpId: Long = _stmt.getLong(_cursorIndexOfId)
                        tmpId = _tmpId.toInt()
                        // Each remaining column is read as text, and a NULL column becomes a null
                        // field.
                        var tmpNotiType: String?
                        if (_stmt.isNull(_cursorIndexOfNotiType)) {
                            tmpNotiType = null
                        } else {
                            tmpNotiType = _stmt.getText(_cursorIndexOfNotiType)
                        }
                        var tmpHeading: String?
                        if (_stmt.isNull(_cursorIndexOfHeading)) {
                            tmpHeading = null
                        } else {
                            tmpHeading = _stmt.getText(_cursorIndexOfHeading)
                        }
                        var tmpSubHeading: String?
                        if (_stmt.isNull(_cursorIndexOfSubHeading)) {
                            tmpSubHeading = null
                        } else {
                            tmpSubHeading = _stmt.getText(_cursorIndexOfSubHeading)
                        }
                        var tmpButtons: String?
                        if (_stmt.isNull(_cursorIndexOfButtons)) {
                            tmpButtons = null
                        } else {
                            tmpButtons = _stmt.getText(_cursorIndexOfButtons)
                        }
                        var tmpButtonsTextColor: String?
                        if (_stmt.isNull(_cursorIndexOfButtonsTextColor)) {
                            tmpButtonsTextColor = null
                        } else {
                            tmpButtonsTextColor = _stmt.getText(_cursorIndexOfButtonsTextColor)
                        }
                        var tmpButtonsBgColor: String?
                        if (_stmt.isNull(_cursorIndexOfButtonsBgColor)) {
                            tmpButtonsBgColor = null
                        } else {
                            tmpButtonsBgColor = _stmt.getText(_cursorIndexOfButtonsBgColor)
                        }
                        var tmpImage: String?
                        if (_stmt.isNull(_cursorIndexOfImage)) {
                            tmpImage = null
                        } else {
                            tmpImage = _stmt.getText(_cursorIndexOfImage)
                        }
                        var tmpType: String?
                        if (_stmt.isNull(_cursorIndexOfType)) {
                            tmpType = null
                        } else {
                            tmpType = _stmt.getText(_cursorIndexOfType)
                        }
                        var tmpRedirectValue: String?
                        if (_stmt.isNull(_cursorIndexOfRedirectValue)) {
                            tmpRedirectValue = null
                        } else {
                            tmpRedirectValue = _stmt.getText(_cursorIndexOfRedirectValue)
                        }
                        var tmpStartDate: String?
                        if (_stmt.isNull(_cursorIndexOfStartDate)) {
                            tmpStartDate = null
                        } else {
                            tmpStartDate = _stmt.getText(_cursorIndexOfStartDate)
                        }
                        var tmpStartTime: String?
                        if (_stmt.isNull(_cursorIndexOfStartTime)) {
                            tmpStartTime = null
                        } else {
                            tmpStartTime = _stmt.getText(_cursorIndexOfStartTime)
                        }
                        var tmpCancelable: String?
                        if (_stmt.isNull(_cursorIndexOfCancelable)) {
                            tmpCancelable = null
                        } else {
                            tmpCancelable = _stmt.getText(_cursorIndexOfCancelable)
                        }
                        var tmpNotiBufferTime: String?
                        if (_stmt.isNull(_cursorIndexOfNotiBufferTime)) {
                            tmpNotiBufferTime = null
                        } else {
                            tmpNotiBufferTime = _stmt.getText(_cursorIndexOfNotiBufferTime)
                        }
                        // The constructor takes the fourteen values in the order the columns were
                        // looked up.
                        _result.add((NotificationListResponse(tmpId, tmpNotiType, tmpHeading, tmpSubHeading, tmpButtons, tmpButtonsTextColor, tmpButtonsBgColor, tmpImage, tmpType, tmpRedirectValue, tmpStartDate, tmpStartTime, tmpCancelable, tmpNotiBufferTime)))
                    }
                }
                finally {
                    // Closes the statement whether the loop finished or threw.
                    _stmt.close()
                }
                return _result
            }
            else -> {
                // An unknown selector fails loudly, e.g. a = 7 gives the message "e_2: no branch
                // 7".
                throw IllegalArgumentException("e_2: no branch $a")
            }
        }
    }
}
