/*
 * Wraps one ChatDao read as a Callable, so the query runs on whichever thread invokes call. The
 * operation code is fixed at construction.
 */
package com.valtetor.unseen.room.repository;

import java.util.concurrent.Callable;

/**
 * Operation 0 calls getChat, 7 getAllChats (name unused); any other value calls getAllChatsByName.
 */
public final class ChatQueryCallable implements Callable {
	public final Repository repository;
	public final String name;
	public final int operation;

	public ChatQueryCallable(Repository repository, String str, int i) {
		this.operation = i;
		this.repository = repository;
		this.name = str;
	}

	/**
	 * Each call takes the DAO from Repository's database, which builds it once and reuses it
	 * afterwards.
	 */
	public final Object call() {
		switch (this.operation) {
			case 0:
				return this.repository.database.getChatDao().getChat(this.name);
			case 7:
				return this.repository.database.getChatDao().getAllChats();
			default:
				return this.repository.database.getChatDao().getAllChatsByName(this.name);
		}
	}
}
