package com.lorratec.callend.manager;

/**
 * Holds the call-end screen's configuration. While config is null the screen stays open until
 * the user closes it.
 */
public class ConfigHolder {

    public static Config config;

    public static class Config {
        private final int autoFinishSeconds;

        public Config(int autoFinishSeconds) {
            this.autoFinishSeconds = autoFinishSeconds;
        }

        public int getAutoFinishSeconds() {
            return autoFinishSeconds;
        }
    }
}
