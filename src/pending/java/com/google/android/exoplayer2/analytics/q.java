/*
 * Deferred listener event that holds an event time and a string. When ListenerSet invokes it with
 * a listener, it forwards both to one of two static DefaultAnalyticsCollector methods: kind 0
 * picks b and any other value picks k0. Each listener is cast to AnalyticsListener, so the set
 * must hold only those.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class q implements ListenerSet.Event {
    // Selects which collector callback is dispatched.
    public final int a;
    public final AnalyticsListener.EventTime b;
    public final String c;

    /**
     * The constructor takes the kind last, while the field a that stores it comes first.
     */
    public q(AnalyticsListener.EventTime eventTime, String eventName, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = eventName;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                String str = this.c;
                DefaultAnalyticsCollector.b(this.b, str, (AnalyticsListener) obj);
                return;
            default:
                String str2 = this.c;
                DefaultAnalyticsCollector.k0(this.b, str2, (AnalyticsListener) obj);
                return;
        }
    }
}
