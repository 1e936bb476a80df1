/*
 * A Runnable that holds its arguments and makes one of two static calls when run. Kind 0 passes an
 * AdPrepareListener, period id and IOException to AdPrepareListener.b. Any other kind passes a
 * ServerSideAdInsertionMediaSource, an ImmutableMap and a Timeline to
 * ServerSideAdInsertionMediaSource.a.
 */
package com.google.android.exoplayer2.source.ads;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;

public final class b implements Runnable {
    // Selects which task is run.
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The fields are plain Objects, so arguments that do not match the kind fail only as a
     * ClassCastException when run executes, not here.
     */
    public b(Object target, int kind, Object first, Object second) {
        this.a = kind;
        this.b = target;
        this.c = first;
        this.d = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                AdsMediaSource.AdPrepareListener.b((AdsMediaSource.AdPrepareListener) this.b, (MediaSource.MediaPeriodId) this.c, (IOException) this.d);
                return;
            default:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) this.b, (ImmutableMap) this.c, (Timeline) this.d);
                return;
        }
    }
}
