/*
 * Told when the in-app update flow could not run, so the screen can offer its own update banner.
 */
package engine.app.listener;

public interface InAppUpdateListener {
    void showUpdateBanner();
}
