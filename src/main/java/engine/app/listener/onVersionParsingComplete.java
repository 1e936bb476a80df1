/*
 * Told when the version part of the engine's config answer has been parsed.
 */
package engine.app.listener;

public interface onVersionParsingComplete {
    void onVersionParsingCompleted();
}
