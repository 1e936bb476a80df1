/*
 * Static one-line helpers for Android media-metrics builders. Most write a single field on a
 * TrackChangeEvent or PlaybackMetrics builder, and two create new PlaybackErrorEvent and
 * PlaybackStateEvent builders, so callers can fill these platform builders through plain static
 * calls. Each setter changes the builder passed in and returns nothing. g and v return the same
 * builder they were given, after writing a fixed player name or version string.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

public abstract class v_2 {
    public static void A(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }

    public static void B(TrackChangeEvent.Builder builder, String str) {
        builder.setCodecName(str);
    }

    public static void C(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }

    public static void D(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }

    /**
     * Returns a fresh builder on every call, and j does the same for state events; nothing is
     * cached or reused.
     */
    public static PlaybackErrorEvent.Builder f() {
        return new PlaybackErrorEvent.Builder();
    }

    /**
     * g and v both return the builder they received, so their calls can be nested to write the
     * name and version in one expression.
     */
    public static PlaybackMetrics.Builder g(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("ExoPlayerLib");
    }

    public static PlaybackStateEvent.Builder j() {
        return new PlaybackStateEvent.Builder();
    }

    /**
     * Values pass through unchanged with no range checks here, so any validation is left to the
     * platform builder.
     */
    public static void m(PlaybackMetrics.Builder builder, int streamType) {
        builder.setStreamType(streamType);
    }

    public static void n(PlaybackMetrics.Builder builder, long durationMillis) {
        builder.setMediaDurationMillis(durationMillis);
    }

    /**
     * r and x are the only track-state writers here: r writes 0 and x writes 1, the platform's off
     * and on track states.
     */
    public static void r(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }

    public static void s(TrackChangeEvent.Builder builder, float frameRate) {
        builder.setVideoFrameRate(frameRate);
    }

    public static void t(TrackChangeEvent.Builder builder, int reason) {
        builder.setTrackChangeReason(reason);
    }

    public static void u(TrackChangeEvent.Builder builder, String str) {
        builder.setContainerMimeType(str);
    }

    public static PlaybackMetrics.Builder v(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("2.19.0");
    }

    public static void w(PlaybackMetrics.Builder builder, int playbackType) {
        builder.setPlaybackType(playbackType);
    }

    public static void x(TrackChangeEvent.Builder builder) {
        builder.setTrackState(1);
    }

    public static void y(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }

    public static void z(TrackChangeEvent.Builder builder, String str) {
        builder.setSampleMimeType(str);
    }
}
