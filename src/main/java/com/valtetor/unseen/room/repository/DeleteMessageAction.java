/*
 * An Action that, when run, replaces the stored last message of the named chat with a fixed
 * deleted-message notice through ChatDao.
 */
package com.valtetor.unseen.room.repository;

import io.reactivex.functions.Action;

public final class DeleteMessageAction implements Action {
	public final Repository repository;
	public final String name;
	public final String message;

	public DeleteMessageAction(Repository repository, String str) {
		this.repository = repository;
		this.message = "This message was deleted";
		this.name = str;
	}

	public final void run() {
		this.repository.database.getChatDao().updateLastMessage(this.message, this.name);
	}
}
