/*
 * Loads media lists for the media view, either all at once through loadAllMedia or one type at a
 * time through loadMediaByType. Each load runs on the io scheduler and delivers on the main
 * thread. It ends in its own observer, which passes the list to showMedia and registers its
 * subscription in the shared composite. attach supplies the context and starts with the full list.
 */
package com.valtetor.unseen.presenter;

import app.adapter.CallbackAdapter;

import android.content.Context;
import android.util.Log;

import com.valtetor.unseen.contracts.MediaContracts;
import com.valtetor.unseen.utils.Constants;

import com.google.android.exoplayer2.source.chunk.a_2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class MediaPresenter implements MediaContracts.Presenter {
    public final MediaContracts.MediaView view;
    /**
     * Shared by all six observers; each load adds one subscription.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();



    public MediaPresenter(MediaContracts.MediaView view) {
        this.view = view;
    }
    /**
     * Set by attach before its first load.
     */
    public Context context ;

    public void attach(Context context) {
        this.context = context;
        loadAllMedia();
    }

    /**
     * Each of the five types has its own source and observer. Any other value, including null,
     * matches no branch and loads nothing.
     */
    public void loadMediaByType(MediaContracts.MEDIATYPE mediaType) {
        if(mediaType== MediaContracts.MEDIATYPE.TYPE_IMAGE){
            Observable.create(new a_2(24))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MediaPresenter$2(this));

        }else if(mediaType== MediaContracts.MEDIATYPE.TYPE_VIDEO){
            Observable.create(new a_2(25))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MediaPresenter$3(this));

        }
        else if(mediaType== MediaContracts.MEDIATYPE.TYPE_VOICE){
            Observable.create(new a_2(26))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MediaPresenter$4(this));
        }
        else if(mediaType== MediaContracts.MEDIATYPE.TYPE_DOCS){
            Observable.create(new a_2(27))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MediaPresenter$5(this));

        }
        else if(mediaType== MediaContracts.MEDIATYPE.TYPE_SCREENSHOT){
            Log.d("TAG", "loadMedia: >>> 11>>" + Constants.getScreenshotsPath());
            Observable.create(new a_2(28))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MediaPresenter$6(this));

        }

    }

    public void loadAllMedia() {
        // Unlike the per-type sources, this one is built with the presenter itself; emitted lists
        // go to MediaPresenter$1.
        Observable.create(new CallbackAdapter(this, 21))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MediaPresenter$1(this));
    }

}
