// Stand-in for Google Play services BiConsumer: a listener given a config key and the config
// container holding it.
package com.google.android.gms.common.util;

public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
