/*
 * Marks the holder of an in-app review flow; the review callbacks carry no data back.
 */
package engine.app.listener;

public interface InAppReviewListener {
}
