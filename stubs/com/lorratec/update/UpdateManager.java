// Stand-in for the self-update module (outside code: the first commit holds no line of it). It
// keeps the configuration Bootstrap gives it and checks for nothing.
package com.lorratec.update;

import android.content.Context;

import java.util.Map;

public class UpdateManager {

    private static UpdateConfig config;

    public static void init(Context context, UpdateConfig config) {
        UpdateManager.config = config;
    }

    public interface UpdateListener {
        void onEvent(String eventId, Map<String, Object> parameters);
    }

    public static class UpdateConfig {
        final UpdateListener listener;
        final String url;
        final String path;

        UpdateConfig(UpdateListener listener, String url, String path) {
            this.listener = listener;
            this.url = url;
            this.path = path;
        }

        public static class Builder {
            private UpdateListener listener;
            private String url;
            private String path;

            public Builder setListener(UpdateListener listener) {
                this.listener = listener;
                return this;
            }

            public Builder setUrl(String url) {
                this.url = url;
                return this;
            }

            public Builder setPath(String path) {
                this.path = path;
                return this;
            }

            public UpdateConfig build() {
                return new UpdateConfig(listener, url, path);
            }
        }
    }
}
