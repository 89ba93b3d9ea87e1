// Stand-in for Firebase Remote Config's ConfigFetchHandler. There is no server: a fetch
// (FetchIfCacheExpiredContinuation) completes with the configs stored locally in the fetched cache.
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    /** Default minimum fetch interval: 12 hours. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetchedCache, ConfigMetadataClient metadata) {
        this.executor = executor;
        fetchedConfigsCache = fetchedCache;
        frcMetadata = metadata;
    }
}
