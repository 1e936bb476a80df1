/*
 * Empty implementation of the InAppDialog interface nested in RewardedUtils.
 */
package engine.app;

class RewardedInAppDialog implements RewardedUtils.InAppDialog {
}
