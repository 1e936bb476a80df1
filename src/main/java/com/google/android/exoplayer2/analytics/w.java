/*
 * Static factories and one-field setters for Android media-metrics builders, covering network
 * events, playback metrics and track change events. Two wrappers also ask PackageManager for
 * checksums of an installed package. The metrics helpers only forward their arguments, and the two
 * checksum wrappers differ only in accepting an ArrayList or any List as the certificate list.
 */
package com.google.android.exoplayer2.analytics;

import android.content.pm.PackageManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.List;

public abstract class w {
    public static void B(PlaybackMetrics.Builder builder, int count) {
        builder.setAudioUnderrunCount(count);
    }

    public static void C(PlaybackMetrics.Builder builder, int count) {
        builder.setVideoFramesDropped(count);
    }

    public static void D(PlaybackMetrics.Builder builder, int count) {
        builder.setVideoFramesPlayed(count);
    }

    public static NetworkEvent.Builder f() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackMetrics.Builder g() {
        return new PlaybackMetrics.Builder();
    }

    /**
     * The int goes straight to the TrackChangeEvent.Builder constructor, which takes the track
     * kind, and each call yields a new builder.
     */
    public static TrackChangeEvent.Builder h(int type) {
        return new TrackChangeEvent.Builder(type);
    }

    /**
     * includeSplits is false, so split APKs are left out, and 8 is passed as the required
     * checksum-type mask. Results arrive later through the listener rather than as a return value;
     * NameNotFoundException means the package is not installed.
     */
    public static void m(PackageManager packageManager, String str, ArrayList arrayList, PackageManager.OnChecksumsReadyListener onChecksumsReadyListener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, arrayList, onChecksumsReadyListener);
    }

    public static void o(PackageManager packageManager, String str, List list, PackageManager.OnChecksumsReadyListener onChecksumsReadyListener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, list, onChecksumsReadyListener);
    }

    public static void s(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }

    public static void t(PlaybackMetrics.Builder builder, long durationMillis) {
        builder.setNetworkTransferDurationMillis(durationMillis);
    }
}
