/*
 * Posts a chat notification through Constants.showNotification and picks the text by kind. Kinds 0
 * and 1 announce a new message using the NewChatTask's service title; any other kind announces a
 * deleted message using the DeletedChatTask's application title.
 */
package com.valtetor.unseen.service;

import com.valtetor.unseen.R;
import com.valtetor.unseen.utils.Constants;

import io.reactivex.Observer;
import io.reactivex.functions.Action;

public final class NotificationAction implements Action {
    /**
     * The kind decides the cast: source must be a NewChatTask for 0 and 1 and a DeletedChatTask
     * for any other value, or run throws ClassCastException.
     */
    public final int kind;
    public final Observer source;

    public NotificationAction(Observer source, int kind){
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void run(){
        switch (kind){
            case 0:
                NewChatTask task = (NewChatTask) source;
                Constants.showNotification(task.service.getApplicationContext(),
                        task.service.getResources().getString(R.string.has_new_msg)+" "+task.service.title,
                        task.service.getResources().getString(R.string.tap_to_view_comming_msg)
                );
                break;
            case 1:
                NewChatTask task1 = (NewChatTask) source;
                Constants.showNotification(task1.service.getApplicationContext(),
                        task1.service.getResources().getString(R.string.has_new_msg)+" "+task1.service.title,
                        task1.service.getResources().getString(R.string.tap_to_view_comming_msg)
                );
                break;
            default:
                DeletedChatTask task2 = (DeletedChatTask) source;
                // Here the title comes before the has_deleted_msg text, the reverse of the order
                // used for new messages.
                Constants.showNotification(task2.application.getApplicationContext(),
                        task2.application.title+" "+task2.application.getResources().getString(R.string.has_deleted_msg),
                        task2.application.getResources().getString(R.string.tap_to_view_msg)
                );
        }
    }
}
