/*
 * Action that, when run, shows a thumbnail notification for the file's path through
 * MediaDetectorService, tagged "IMAGE_Notification", with the task's service as context.
 */
package com.valtetor.unseen.service;

import io.reactivex.functions.Action;

import java.io.File;

public final class ImageNotificationAction implements Action {
    public final MediaDetectorTask task;
    public final File file;

    public ImageNotificationAction(MediaDetectorTask task,File file){
        this.task = task;
        this.file = file;
    }

    @Override
    public void run(){
        String path = file.getPath();
        MediaDetectorService.showThumbnailNotification(task.service,path, "IMAGE_Notification");
    }
}
