package com.valtetor.unseen.contracts;

import com.valtetor.unseen.base.BasePresenter;
import com.valtetor.unseen.base.BaseView;

import java.util.List;

/**
 * Contract for media screens.
 */
public interface MediaContracts {

    public interface MediaView extends BaseView<Presenter> {

        void showMedia(List items);

    }


    /**
     * Media kinds shared by views and presenters.
     */
    public enum MEDIATYPE {
        TYPE_IMAGE,
        TYPE_VIDEO,
        TYPE_VOICE,
        TYPE_DOCS,
        TYPE_SCREENSHOT;
    }


    public interface Presenter extends BasePresenter {


    }
}
