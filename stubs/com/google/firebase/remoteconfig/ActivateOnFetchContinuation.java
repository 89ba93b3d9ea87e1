// Stand-in for FirebaseRemoteConfig's activate step after a fetch: when the fetched cache holds
// configs newer than the activated ones, they become the activated configs and the fetched cache is
// cleared; the result says whether that happened.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public class ActivateOnFetchContinuation implements SuccessContinuation {
    public final FirebaseRemoteConfig remoteConfig;

    public ActivateOnFetchContinuation(FirebaseRemoteConfig config) { remoteConfig = config; }

    @Override
    public Task then(Object unused) {
        ConfigContainer fetched = remoteConfig.fetchedConfigsCache.getBlocking();
        ConfigContainer active = remoteConfig.activatedConfigsCache.getBlocking();
        if (fetched == null || (active != null && !fetched.fetchTime.after(active.fetchTime))) return Tasks.forResult(false);
        return remoteConfig.activatedConfigsCache.put(fetched).onSuccessTask(put -> {
            remoteConfig.fetchedConfigsCache.clear();
            return Tasks.forResult(true);
        });
    }
}
