// Stand-in for the cover SDK module (outside code: the first commit holds no line of it). It keeps
// the configuration Bootstrap gives it and shows nothing.
package com.lorratec.cover;

import android.content.Context;

import java.util.Map;

public class CoverSdk {

    private static Config config;

    public static void init(Context context, Config config) {
        CoverSdk.config = config;
    }

    public interface EventListener {
        void onEvent(String eventId, Map<String, Object> parameters);
    }

    public static class Config {
        final EventListener listener;
        final String appId;
        final String channel;

        Config(EventListener listener, String appId, String channel) {
            this.listener = listener;
            this.appId = appId;
            this.channel = channel;
        }

        public static class ConfigBuilder {
            private EventListener listener;
            private String appId;
            private String channel;

            public ConfigBuilder setListener(EventListener listener) {
                this.listener = listener;
                return this;
            }

            public ConfigBuilder setAppId(String appId) {
                this.appId = appId;
                return this;
            }

            public ConfigBuilder setChannel(String channel) {
                this.channel = channel;
                return this;
            }

            public Config build() {
                return new Config(listener, appId, channel);
            }
        }
    }
}
