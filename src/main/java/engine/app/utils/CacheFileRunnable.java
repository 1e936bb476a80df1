/*
 * Caches a URL in two steps. A mode-0 instance calls cacheFile on the manager on whatever thread
 * runs it. It then posts a mode-1 instance to the manager's handler, and that instance passes the
 * result to the callback on the handler's thread.
 */
package engine.app.utils;

import android.util.Log;

import kotlin.jvm.functions.Function1;

public final class CacheFileRunnable implements Runnable {
    // 0 caches in the background, 1 delivers the result on the handler
    public final int mode;
    public final UrlCacheManager cacheManager;
    public final String url;
    public final Function1 callback;

    /**
     * Only the argument order tells the two constructors apart: passing the manager first gives
     * mode 0, passing the callback first gives mode 1.
     */
    public CacheFileRunnable(UrlCacheManager cacheManager, String url, Function1 callback) {
        this.mode = 0;
        this.cacheManager = cacheManager;
        this.url = url;
        this.callback = callback;
    }

    public CacheFileRunnable(Function1 callback, String url, UrlCacheManager cacheManager) {
        this.mode = 1;
        this.callback = callback;
        this.url = url;
        this.cacheManager = cacheManager;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                UrlCacheManager manager = this.cacheManager;
                String file = manager.cacheFile(this.url);
                // The posted instance carries cacheFile's return value in its url field, not the
                // original URL, so the callback receives the cached result.
                manager.getHandler().post(new CacheFileRunnable(this.callback, file, manager));
                break;
            default:
                this.callback.invoke(this.url);
                this.cacheManager.getClass();
                Log.d("UrlCacheManager", "cacheFileAsync: complete");
        }

    }
}
