// Stand-in for Firebase Remote Config's ConfigGetParameterHandler: values are read from the activated
// cache, else from the defaults; listeners are told which key was read, on the executor.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class ConfigGetParameterHandler {
    public final Set<BiConsumer<String, ConfigContainer>> listeners = new HashSet<>();
    public final Executor executor;
    public final ConfigCacheClient activatedConfigsCache;
    public final ConfigCacheClient defaultConfigsCache;

    public ConfigGetParameterHandler(Executor executor, ConfigCacheClient activatedCache, ConfigCacheClient defaultsCache) {
        this.executor = executor;
        activatedConfigsCache = activatedCache;
        defaultConfigsCache = defaultsCache;
    }

    /** The container stored in the cache, or null. */
    public static ConfigContainer getConfigsFromCache(ConfigCacheClient cache) { return cache.getBlocking(); }
}
