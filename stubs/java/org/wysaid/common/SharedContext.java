// Stand-in for org.wysaid.common.SharedContext of the CGE filter engine (gpuimage-plus): the offscreen EGL context
// the engine's native renderer draws in. This stand-in draws nothing, so there is no context to make.
package org.wysaid.common;

public class SharedContext {
    public static SharedContext create() {
        return new SharedContext();
    }

    public void makeCurrent() {
    }

    public void release() {
    }
}
