package app.logout;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Background task selected by kind: 0 broadcasts a logout.
 */
public final class StartupTask implements Runnable {
    public final int kind;
    public final Context context;

    /**
     * Context comes first and kind second.
     */
    public StartupTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The action string must match the receiver's filter. A local broadcast never
                // leaves this app's process.
                Intent intent = new Intent("TestCreditSystem");
                intent.putExtra("google_logout", true);
                LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                return;
            default:
                // Kinds 1 and 2 (writing the ART profile through ProfileInstaller internals) are left out.
                return;
        }
    }
}
