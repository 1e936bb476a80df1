package com.valtetor.unseen.room.dao

import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection
import com.valtetor.unseen.room.entity.Chat
import engine.dynamicnotification.dao.NotificationDao_Impl

/**
 * Statement run on a connection, chosen by [kind]: 0 loads a chat by name,
 * 1 inserts or replaces a chat, any other value inserts or replaces a list of notifications.
 */
internal class DaoConnectionAction(
  private val kind: Int,
  private val dao: Any?,
  private val payload: Any?,
) : Function1<SQLiteConnection, Any?> {
  override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
    0 -> {
      dao as ChatDao_Impl
      // Column indices are looked up by name, so the order of columns in the table does not
      // matter.
      val sql = "SELECT * FROM chatRooms WHERE\u0020name=?"
      val stmt = connection.prepare(sql)
      try {
        val _argIndex = 1
        val value = payload as String?
        if (value == null) stmt.bindNull(_argIndex) else stmt.bindText(_argIndex, value)
        val _columnIndexOfName = getColumnIndex(stmt, "name")
        val _columnIndexOfLastMessage = getColumnIndex(stmt, "last_message")
        val _columnIndexOfTime = getColumnIndex(stmt, "time")
        val _columnIndexOfAllMessages = getColumnIndex(stmt, "allChats")
        val _columnIndexOfDp = getColumnIndex(stmt, "dp")
        val _result: Chat?
        if (stmt.step()) {
          _result = Chat().apply {
            name = if (stmt.isNull(_columnIndexOfName)) null else stmt.getText(_columnIndexOfName)
            lastMessage = if (stmt.isNull(_columnIndexOfLastMessage)) null else
                stmt.getText(_columnIndexOfLastMessage)
            // Unlike the text columns, time is read with no null check.
            time = stmt.getLong(_columnIndexOfTime)
            val _tmp: String? = if (stmt.isNull(_columnIndexOfAllMessages)) null else
                stmt.getText(_columnIndexOfAllMessages)
            // The converter receives null when the allChats column is NULL.
            allMessages = dao.conversationConverter.fromJson2(_tmp)
        
              dp = if (stmt.isNull(_columnIndexOfDp)) null else stmt.getBlob(_columnIndexOfDp)
              
          }
        } else {
          _result = null
        }
        _result
      } finally {
        stmt.close()
      }
    }
    1 -> {
      val _stmt = (dao as ChatDao_Impl).insertAdapter
      val value = payload as Chat?
      if (value != null) {
        val sql = "INSERT OR REPLACE INTO `chatRooms` (`name`,`last_message`,`time`,`allChats`,`dp`) VALUES (?,?,?,?,?)"
        connection.prepare(sql).use { stmt ->
                  _stmt.bind(stmt, value)
                  stmt.step()
        }
      }
      null
    }
    else -> {
      dao as NotificationDao_Impl
      val _stmt = dao.insertAdapter
      val entities = payload as List<Any?>?
      if (entities != null) {
        val sql = 
              "INSERT OR REPLACE INTO `notifications` (`id`,`noti_type`,`heading`,`sub_heading`,`button_text`,`button_text_color`,`button_bg_color`,`image`,`type`,`redirect_value`,`start_date`,`start_time`,`cancelable`,`noti_buffer_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"
        connection.prepare(sql).use { stmt ->
                  for (entity in entities) {
                    if (entity != null) {
                      _stmt.bind(stmt, entity)
                      stmt.step()
                      // Reset lets the one prepared statement be rebound and stepped again for the
                      // next entity; null entries are skipped.
                      stmt.reset()
                    }
                  }
        }
      }
      Unit
    }
  }
}
