/*
 * Deferred listener event holding an event time, two positions and an int. It is replayed to each
 * listener in a ListenerSet by passing all four values, plus the listener, to
 * DefaultAnalyticsCollector.l0.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class s_2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime a;
    public final int b;
    public final Player.PositionInfo c;
    public final Player.PositionInfo d;

    /**
     * The constructor takes the positions before the int, but l0 receives the int first. Captured
     * values are shared by every listener invoked.
     */
    public s_2(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int windowIndex) {
        this.a = eventTime;
        this.b = windowIndex;
        this.c = oldPosition;
        this.d = newPosition;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int windowIndex = this.b;
        Player.PositionInfo positionInfo = this.d;
        DefaultAnalyticsCollector.l0(this.a, windowIndex, this.c, positionInfo, (AnalyticsListener) obj);
    }
}
