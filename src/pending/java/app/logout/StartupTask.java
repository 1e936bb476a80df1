package app.logout;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Background task selected by kind: broadcasts a logout, or writes the profile on a single worker thread.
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
                LocalBroadcastManager.getInstance(this.context).c(intent);
                return;
            case 1:
                // With core size 0, a maximum of 1 and an unbounded queue, tasks run one at a time
                // on a single thread. A zero keep-alive lets that thread end as soon as the queue
                // empties.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new StartupTask(this.context, 2));
                return;
            default:
                androidx.arch.core.executor.a_2 executor = new androidx.arch.core.executor.a_2(1);
                ProfileInstaller.DiagnosticsCallback diagnosticsCallback = ProfileInstaller.a;
                ProfileInstaller.b(this.context, executor, diagnosticsCallback, false);
                return;
        }
    }
}
