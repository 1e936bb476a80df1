/*
 * Told when the engine's config answer has been parsed into the stored settings.
 */
package engine.app.listener;

public interface onParseDefaultValueListener {
    void onParsingCompleted();
}
