// Stand-in for FirebaseRemoteConfig, with no server: three stored caches (fetched, activated,
// defaults), settings in frcMetadata, the fetch handler and the get handler. Its work runs on its
// executor, which posts to the main looper (so idling the main looper completes a chain).
// Firebase itself gets the application context from its init provider; this stand-in, whose
// getInstance() takes no Context, asks the framework for the process's application
// (AppGlobals.getInitialApplication).
package com.google.firebase.remoteconfig;

import android.app.AppGlobals;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public final Context context;
    public final Executor executor = Task.MAIN;
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigCacheClient activatedConfigsCache;
    public final ConfigCacheClient defaultConfigsCache;
    public final ConfigFetchHandler fetchHandler;
    public final ConfigGetParameterHandler getHandler;
    public final ConfigMetadataClient frcMetadata;

    public FirebaseRemoteConfig(Context context) {
        this.context = context;
        fetchedConfigsCache = new ConfigCacheClient(context, "fetch");
        activatedConfigsCache = new ConfigCacheClient(context, "activate");
        defaultConfigsCache = new ConfigCacheClient(context, "defaults");
        frcMetadata = new ConfigMetadataClient(context);
        fetchHandler = new ConfigFetchHandler(executor, fetchedConfigsCache, frcMetadata);
        getHandler = new ConfigGetParameterHandler(executor, activatedConfigsCache, defaultConfigsCache);
    }

    /** The instance of the running application (a new one when the application changed). */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context app = AppGlobals.getInitialApplication();
        if (instance == null || instance.context != app) instance = new FirebaseRemoteConfig(app);
        return instance;
    }
}
