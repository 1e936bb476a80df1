/*
 * State of one waterfall run, shared by every retry listener of the chain: the index of the provider to try
 * (position for banners, failCount for full-screen and native chains) and the kind of ad asked for.
 */
package engine.app.enginev4;

public class LoadAdData {
    public int position;
    public int failCount;
    public int adType;
}
