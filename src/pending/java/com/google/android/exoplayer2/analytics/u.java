/*
 * A Supplier whose get calls DefaultPlaybackSessionManager.a() on each request and caches nothing.
 */
package com.google.android.exoplayer2.analytics;

import com.google.common.base.Supplier;

public final class u implements Supplier {
    @Override // com.google.common.base.Supplier
    public final Object get() {
        return DefaultPlaybackSessionManager.a();
    }
}
