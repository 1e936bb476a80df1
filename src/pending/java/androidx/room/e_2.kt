package androidx.room

import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.facebook.common.closeables.a
import com.facebook.fresco.vito.source.ImageSourceProvider
import com.valtetor.unseen.room.entity.Chat
import engine.dynamicnotification.helper.response.NotificationListResponse
import java.io.Closeable
import kotlin.collections.h

// Bundles several statement callbacks; [a] selects the one that runs.
class e_2(
    @JvmField val a: Int
) : (Any?) -> Any? {
    @Override
    public override fun invoke(input: Any?): Any? {
        when (a) {
            0 -> {
                // Only the first j0() result is returned; no rows are read.
                return (input as SQLiteStatement).j0()
            }
            1 -> {
                var _stmt: SQLiteStatement = input as SQLiteStatement
                return buildSet {
                    while (_stmt.j0()) {
                        // Column 0 is narrowed from Long to Int, so 4294967297 becomes 1, and
                        // equal values collapse into one set entry.
                        add(_stmt.getLong(0).toInt())
                    }
                }
            }
            2 -> {
                return (input as SupportSQLiteStatement).D()
            }
            3 -> {
                return (input as SupportSQLiteStatement).N()
            }
            4 -> {
                (input as SupportSQLiteStatement).execute()
                return Unit
            }
            5 -> {
                // Columns are read by position, so the order in this SELECT must match the indices
                // 0 to 3 below.
                var _stmt: SQLiteStatement = (input as SQLiteConnection).m0("SELECT name, last_message, time, dp FROM chatRooms")
                var _result: MutableList<Chat> = ArrayList()
                // The statement is closed in finally even when mapping a row throws.
                try {
                    while (_stmt.j0()) {
                        var _item: Chat = Chat()
                        var tmpName: String? = (if (_stmt.isNull(0)) null else _stmt.e0(0))
                        _item.setName(tmpName)
                        var tmpLastMessage: String? = (if (_stmt.isNull(1)) null else _stmt.e0(1))
                        _item.setLastMessage(tmpLastMessage)
                        var tmpTime: Long = _stmt.getLong(2)
                        _item.setTime(tmpTime)
                        // A NULL dp stays null rather than becoming an empty array.
                        var tmpDp: ByteArray? = (if (_stmt.isNull(3)) null else _stmt.getBlob(3))
                        _item.setDp(tmpDp)
                        _result.add((_item))
                    }
                }
                finally {
                    _stmt.close()
                }
                return _result
            }
            6 -> {
                var _stmt: SQLiteStatement = (input as SQLiteConnection).m0("SELECT * FROM notifications")
                var _result: MutableList<NotificationListResponse> = ArrayList()
                try {
                    // SELECT * fixes no column order, so each index is looked up by name once,
                    // before the loop.
                    var _cursorIndexOfId: Int = SQLiteStatementUtil.c(_stmt, "id")
                    var _cursorIndexOfNotiType: Int = SQLiteStatementUtil.c(_stmt, "noti_type")
                    var _cursorIndexOfHeading: Int = SQLiteStatementUtil.c(_stmt, "heading")
                    var _cursorIndexOfSubHeading: Int = SQLiteStatementUtil.c(_stmt, "sub_heading")
                    var _cursorIndexOfButtons: Int = SQLiteStatementUtil.c(_stmt, "button_text")
                    var _cursorIndexOfButtonsTextColor: Int = SQLiteStatementUtil.c(_stmt, "button_text_color")
                    var _cursorIndexOfButtonsBgColor: Int = SQLiteStatementUtil.c(_stmt, "button_bg_color")
                    var _cursorIndexOfImage: Int = SQLiteStatementUtil.c(_stmt, "image")
                    var _cursorIndexOfType: Int = SQLiteStatementUtil.c(_stmt, "type")
                    var _cursorIndexOfRedirectValue: Int = SQLiteStatementUtil.c(_stmt, "redirect_value")
                    var _cursorIndexOfStartDate: Int = SQLiteStatementUtil.c(_stmt, "start_date")
                    var _cursorIndexOfStartTime: Int = SQLiteStatementUtil.c(_stmt, "start_time")
                    var _cursorIndexOfCancelable: Int = SQLiteStatementUtil.c(_stmt, "cancelable")
                    var _cursorIndexOfNotiBufferTime: Int = SQLiteStatementUtil.c(_stmt, "noti_buffer_time")
                    while (_stmt.j0()) {
                        var tmpId: Int
                        // id is narrowed from Long to Int; 2147483648 would wrap to -2147483648.
                        var _tmpId: Long = _stmt.getLong(_cursorIndexOfId)
                        tmpId = _tmpId.toInt()
                        // Every remaining column is nullable text: NULL maps to null, never to an
                        // empty string.
                        var tmpNotiType: String?
                        if (_stmt.isNull(_cursorIndexOfNotiType)) {
                            tmpNotiType = null
                        } else {
                            tmpNotiType = _stmt.e0(_cursorIndexOfNotiType)
                        }
                        var tmpHeading: String?
                        if (_stmt.isNull(_cursorIndexOfHeading)) {
                            tmpHeading = null
                        } else {
                            tmpHeading = _stmt.e0(_cursorIndexOfHeading)
                        }
                        var tmpSubHeading: String?
                        if (_stmt.isNull(_cursorIndexOfSubHeading)) {
                            tmpSubHeading = null
                        } else {
                            tmpSubHeading = _stmt.e0(_cursorIndexOfSubHeading)
                        }
                        var tmpButtons: String?
                        if (_stmt.isNull(_cursorIndexOfButtons)) {
                            tmpButtons = null
                        } else {
                            tmpButtons = _stmt.e0(_cursorIndexOfButtons)
                        }
                        var tmpButtonsTextColor: String?
                        if (_stmt.isNull(_cursorIndexOfButtonsTextColor)) {
                            tmpButtonsTextColor = null
                        } else {
                            tmpButtonsTextColor = _stmt.e0(_cursorIndexOfButtonsTextColor)
                        }
                        var tmpButtonsBgColor: String?
                        if (_stmt.isNull(_cursorIndexOfButtonsBgColor)) {
                            tmpButtonsBgColor = null
                        } else {
                            tmpButtonsBgColor = _stmt.e0(_cursorIndexOfButtonsBgColor)
                        }
                        var tmpImage: String?
                        if (_stmt.isNull(_cursorIndexOfImage)) {
                            tmpImage = null
                        } else {
                            tmpImage = _stmt.e0(_cursorIndexOfImage)
                        }
                        var tmpType: String?
                        if (_stmt.isNull(_cursorIndexOfType)) {
                            tmpType = null
                        } else {
                            tmpType = _stmt.e0(_cursorIndexOfType)
                        }
                        var tmpRedirectValue: String?
                        if (_stmt.isNull(_cursorIndexOfRedirectValue)) {
                            tmpRedirectValue = null
                        } else {
                            tmpRedirectValue = _stmt.e0(_cursorIndexOfRedirectValue)
                        }
                        var tmpStartDate: String?
                        if (_stmt.isNull(_cursorIndexOfStartDate)) {
                            tmpStartDate = null
                        } else {
                            tmpStartDate = _stmt.e0(_cursorIndexOfStartDate)
                        }
                        var tmpStartTime: String?
                        if (_stmt.isNull(_cursorIndexOfStartTime)) {
                            tmpStartTime = null
                        } else {
                            tmpStartTime = _stmt.e0(_cursorIndexOfStartTime)
                        }
                        var tmpCancelable: String?
                        if (_stmt.isNull(_cursorIndexOfCancelable)) {
                            tmpCancelable = null
                        } else {
                            tmpCancelable = _stmt.e0(_cursorIndexOfCancelable)
                        }
                        var tmpNotiBufferTime: String?
                        if (_stmt.isNull(_cursorIndexOfNotiBufferTime)) {
                            tmpNotiBufferTime = null
                        } else {
                            tmpNotiBufferTime = _stmt.e0(_cursorIndexOfNotiBufferTime)
                        }
                        // Arguments must follow the constructor's order; all fields after id are
                        // strings, so a swapped pair still compiles.
                        _result.add((NotificationListResponse(tmpId, tmpNotiType, tmpHeading, tmpSubHeading, tmpButtons, tmpButtonsTextColor, tmpButtonsBgColor, tmpImage, tmpType, tmpRedirectValue, tmpStartDate, tmpStartTime, tmpCancelable, tmpNotiBufferTime)))
                    }
                }
                finally {
                    _stmt.close()
                }
                return _result
            }
            7 -> {
                // The cast throws ClassCastException for anything that is not a Closeable.
                return a((input as Closeable))
            }
            8 -> {
                return ImageSourceProvider.a((input as String))
            }
            else -> {
                h(null, input)
                // Any other selector never returns: h(null, input) runs, then a
                // NullPointerException is thrown.
                throw NullPointerException()
            }
        }
    }
}
