// Stand-in for Firebase Remote Config's fetch step: continues the read of the fetched cache. With no
// server to ask, whatever interval has passed, the result is the container stored locally (null when
// nothing was ever fetched).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FetchIfCacheExpiredContinuation implements Continuation {
    public final ConfigFetchHandler fetchHandler;

    public FetchIfCacheExpiredContinuation(ConfigFetchHandler handler, long minimumFetchIntervalInSeconds) {
        fetchHandler = handler;
    }

    @Override
    public Task then(Task cachedTask) {
        return Tasks.forResult(cachedTask.isSuccessful() ? cachedTask.getResult() : fetchHandler.fetchedConfigsCache.getBlocking());
    }
}
