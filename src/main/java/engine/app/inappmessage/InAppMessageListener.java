/*
 * Marker interface with no methods; implementers need supply nothing.
 */
package engine.app.inappmessage;

public interface InAppMessageListener {
}
