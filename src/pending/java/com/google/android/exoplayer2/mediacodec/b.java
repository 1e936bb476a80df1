/*
 * A Supplier that defers one of four static factory calls until get runs, passing the stored int
 * every time. Kinds 0 and 1 use the two AsynchronousMediaCodecAdapter.Factory methods, 2 uses
 * Striped.a, and any other value uses Striped.c.
 */
package com.google.android.exoplayer2.mediacodec;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

public final class b implements Supplier {
    // Selects which factory method is invoked.
    public final int a;
    public final int b;

    /**
     * The value comes first in the constructor but is stored in b, while the kind goes to a.
     */
    public b(int value, int kind) {
        this.a = kind;
        this.b = value;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.a) {
            case 0:
                return AsynchronousMediaCodecAdapter.Factory.a(this.b);
            case 1:
                return AsynchronousMediaCodecAdapter.Factory.b(this.b);
            case 2:
                return Striped.a(this.b);
            default:
                return Striped.c(this.b);
        }
    }
}
