/*
 * Holds the single Room database for chats and runs writes on RxJava's io scheduler. getInstance
 * builds the database once, with the version 1 to 2 migration. saveChat, deleteChat and
 * markMessageDeleted each wrap ChatTask or DeleteMessageAction in a Completable and subscribe at
 * once. getInstance must have succeeded before any of these methods are used, because they read
 * the database field.
 */
package com.valtetor.unseen.room.repository;

import android.content.Context;
import android.os.Environment;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.valtetor.unseen.room.db.ChatRoomDB;
import com.valtetor.unseen.room.entity.Chat;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class Repository {
    public static Repository instance;
    public ChatRoomDB database;

    // Reads the external storage directory; the result is not kept.
    static {
        Objects.toString(Environment.getExternalStorageDirectory());
    }

    public static Repository getInstance(Context context) {
        // A null context returns null until some call with a context has built the instance; after
        // that, every call ignores its context.
        if (instance == null && null != context) {
            Repository repository = new Repository();
            repository.disposables = new CompositeDisposable();
            RoomDatabase.Builder<ChatRoomDB> builder = Room.databaseBuilder(context, ChatRoomDB.class, "chatroom.db");
            // Without this migration, Room would refuse to open a version 1 file, since no
            // destructive fallback is configured.
            builder.addMigrations(ChatRoomDB.migration1To2);
            repository.database = builder.build();
            instance = repository;
        }


        return instance;
    }


    public CompositeDisposable disposables;


    /**
     * Operation 1 selects ChatTask's insert branch; the insert runs on an io thread, and this
     * method returns before it finishes.
     */
    public void saveChat(final Chat chat) {
        ChatTask chatTask = new ChatTask(this, chat, 1);
        CompletableFromAction completableFromAction = new CompletableFromAction(chatTask);
        // Subscribing starts the work immediately; observeOn io means the callbacks also run off
        // the main thread.
        completableFromAction.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new CompletableObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });

    }

    public void deleteChat(String chatName) {
        // Operation 0 selects ChatTask's delete-by-name branch.
        ChatTask chatTask = new ChatTask(this, chatName, 0);
        CompletableFromAction completableFromAction = new CompletableFromAction(chatTask);
        // Callbacks are delivered on the Android main thread, unlike in saveChat.
        completableFromAction.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onComplete() {


            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }


    /**
     * Only the chat's last-message column changes; the row and its stored message list stay as
     * they are.
     */
    public void markMessageDeleted(final String name) {

        DeleteMessageAction deleteMessageAction = new DeleteMessageAction(this, name);
        CompletableFromAction completableFromAction = new CompletableFromAction(deleteMessageAction);
        completableFromAction.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

}
