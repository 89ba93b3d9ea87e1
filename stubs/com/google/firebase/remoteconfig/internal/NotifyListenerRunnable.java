// Stand-in for Firebase Remote Config's listener call: tells one listener that a key was read from a
// container.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

public class NotifyListenerRunnable implements Runnable {
    public final BiConsumer<String, ConfigContainer> listener;
    public final String key;
    public final ConfigContainer container;

    public NotifyListenerRunnable(BiConsumer<String, ConfigContainer> listener, String key, ConfigContainer container) {
        this.listener = listener;
        this.key = key;
        this.container = container;
    }

    @Override
    public void run() { listener.accept(key, container); }
}
