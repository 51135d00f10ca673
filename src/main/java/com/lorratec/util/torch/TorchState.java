package com.lorratec.util.torch;

import com.lorratec.util.settings.ValueBinder;

/**
 * The torch's on/off state, observable by views through ValueBinder.
 */
public class TorchState extends ValueBinder.Source<TorchState.Info> {

    public TorchState() {
        super(new Info(false));
    }

    public static class Info {
        public final boolean enabled;

        public Info(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
