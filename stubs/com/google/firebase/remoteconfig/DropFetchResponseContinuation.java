// Stand-in for FirebaseRemoteConfig's step after a fetch: drops the fetch result, leaving an empty
// result.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DropFetchResponseContinuation implements SuccessContinuation {
    public static final DropFetchResponseContinuation INSTANCE = new DropFetchResponseContinuation();

    @Override
    public Task then(Object fetchResult) { return Tasks.forResult(null); }
}
