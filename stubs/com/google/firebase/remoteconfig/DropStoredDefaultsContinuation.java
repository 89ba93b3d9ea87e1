// Stand-in for FirebaseRemoteConfig's step after storing defaults: drops the stored container,
// leaving an empty result.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DropStoredDefaultsContinuation implements SuccessContinuation {
    public static final DropStoredDefaultsContinuation INSTANCE = new DropStoredDefaultsContinuation();

    @Override
    public Task then(Object container) { return Tasks.forResult(null); }
}
