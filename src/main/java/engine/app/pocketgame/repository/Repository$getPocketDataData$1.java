/*
 * Implements OnNetworkListener with an empty body; that interface declares nothing, so nothing is
 * overridden.
 */
package engine.app.pocketgame.repository;

import engine.app.pocketgame.retrofit.network.OnNetworkListener;

public final class Repository$getPocketDataData$1 implements OnNetworkListener {
}
