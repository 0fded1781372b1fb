// Stand-in for the ad service's settings: only the debug switch, which makes the loader log.
package com.xiaomi.ad.mediation.mimonew;

public class MIMOAdSdkConfig {
    boolean debug;

    public static class Builder {
        private final MIMOAdSdkConfig config = new MIMOAdSdkConfig();

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public MIMOAdSdkConfig build() {
            return config;
        }
    }
}
