// Stand-in for the resident-service module (outside code: the first commit holds no line of it). It
// keeps whether Bootstrap enabled it and runs nothing.
package com.lorratec.resident;

import android.content.Context;

public class ResidentService {

    private static boolean enabled;

    public static void start(Context context, Config config) {
        enabled = config.enabled;
    }

    public static class Config {
        final boolean enabled;

        Config(boolean enabled) {
            this.enabled = enabled;
        }

        public static class Builder {
            private boolean enabled;

            public Builder setEnabled(boolean enabled) {
                this.enabled = enabled;
                return this;
            }

            public Config build() {
                return new Config(enabled);
            }
        }
    }
}
