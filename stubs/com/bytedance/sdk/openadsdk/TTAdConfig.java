// Stand-in for the TT ad SDK (an ad service, not rebuilt): only what the plugin calls.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String appId;
    TTCustomController customController;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder customController(TTCustomController controller) {
            config.customController = controller;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
