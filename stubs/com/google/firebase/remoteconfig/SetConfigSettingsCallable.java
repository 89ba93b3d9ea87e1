// Stand-in for FirebaseRemoteConfig's set-settings step: stores the settings in the instance's
// metadata.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public class SetConfigSettingsCallable implements Callable<Void> {
    public final FirebaseRemoteConfig remoteConfig;
    public final FirebaseRemoteConfigSettings settings;

    public SetConfigSettingsCallable(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings) {
        remoteConfig = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.frcMetadata.setConfigSettings(settings);
        return null;
    }
}
