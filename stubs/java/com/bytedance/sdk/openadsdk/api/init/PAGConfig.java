// Stand-in for the Pangle (PAG) ad SDK, which no registry serves: only the members the project calls.
// Ad networks are not rebuilt here: every load answers "no ad" through the caller's own error callback.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    public final String appId;

    PAGConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) { this.appId = appId; return this; }

        public Builder appIcon(int icon) { return this; }

        public Builder debugLog(boolean debug) { return this; }

        public Builder supportMultiProcess(boolean multiProcess) { return this; }

        public PAGConfig build() { return new PAGConfig(appId); }
    }
}
