package com.valtetor.unseen.room.repository;

import com.valtetor.unseen.room.db.ChatRoomDB;
import com.valtetor.unseen.room.entity.Chat;

import io.reactivex.functions.Action;

public final class ChatTask implements Action {
	public final Repository repository;
	public final Object argument;
	public final int operation;

	/**
	 * Operation 0 needs a String argument and others need a Chat; any other type throws
	 * ClassCastException in run.
	 */
	public ChatTask(Repository repository, Object obj, int i) {
		this.operation = i;
		this.repository = repository;
		this.argument = obj;
	}

	// Operation 0 deletes a chat by name; any other inserts the chat, opening the database if needed.
	public final void run() {
		switch (this.operation) {
			case 0:
				this.repository.database.getChatDao().deleteChat((String) this.argument);
				return;
			default:
				ChatRoomDB database = this.repository.database;
				// The database is opened on demand before the insert.
				if (database.getOpenHelper().getWritableDatabase().isOpen()) {
					database.getChatDao().insertChat((Chat) this.argument);
					break;
				}
				break;
		}
	}
}
