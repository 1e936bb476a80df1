/*
 * Final class with no members, so it holds no state and offers no behaviour.
 */
package engine.app.pocketgame.helper;

public final class GameHAlper {
}
