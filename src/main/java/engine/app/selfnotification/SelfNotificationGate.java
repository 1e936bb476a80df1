/*
 * Declares an empty final class with no fields or methods.
 */
package engine.app.selfnotification;

public final class SelfNotificationGate {
}
