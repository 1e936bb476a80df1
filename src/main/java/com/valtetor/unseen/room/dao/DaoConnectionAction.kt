package com.valtetor.unseen.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection
import com.valtetor.unseen.room.entity.Chat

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
            // name is the NOT NULL primary key.
            name = stmt.getText(_columnIndexOfName)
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
      // The adapter prepares its INSERT OR REPLACE into chatRooms, binds the chat and steps it; a
      // null chat inserts nothing.
      _stmt.insert(connection, value)
      null
    }
    else -> {
      // NotificationDao_Impl.insertAll hands over its insert adapter, whose query is the INSERT OR
      // REPLACE into notifications.
      @Suppress("UNCHECKED_CAST")
      val _stmt = dao as EntityInsertAdapter<Any?>
      val entities = payload as List<Any?>?
      // Null entries are skipped; the one prepared statement is reset between rows.
      _stmt.insert(connection, entities)
      Unit
    }
  }
}
