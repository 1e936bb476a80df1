package com.valtetor.unseen.engine;

import engine.app.adshandler.AHandler;

public class AppMapperConstant {

    public static AppMapperConstant instance;

    /**
     * Created lazily on first call; the inner null check stops two threads that both saw null from
     * creating two instances.
     */
    public static AppMapperConstant getInstance() {
        if (instance == null)
            synchronized (AHandler.class) {
                if (instance == null) {
                    instance = new AppMapperConstant();
                }
            }
        return instance;
    }


}
