/*
 * Holds two nested interfaces with no methods; InAppDialog is implemented by RewardedInAppDialog.
 */
package engine.app;

public class RewardedUtils {

    public interface RewardedContinueCallback{

    }

    public interface InAppDialog{

    }

}
