package com.valtetor.unseen.whatsappstatus.presenter;

import com.valtetor.unseen.whatsappstatus.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Callable group of the status presenter; kind picks the job. Kind 0 (the only one) lists the status files, oldest
 * first, for StatusPresenter's chain, which reverses them so that the newest comes first.
 */
final class a_2 implements Callable<ArrayList<File>> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public ArrayList<File> call() {
        return AppUtils.getStatusFiles();
    }
}
