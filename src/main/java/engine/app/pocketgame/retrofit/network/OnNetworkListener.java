/*
 * Interface with no methods; implementers need supply nothing.
 */
package engine.app.pocketgame.retrofit.network;

public interface OnNetworkListener {
}
