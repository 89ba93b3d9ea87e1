// Stand-in for Firebase Remote Config's ConfigMetadataClient: the applied settings, kept in
// SharedPreferences (field frcMetadata).
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class ConfigMetadataClient {
    public final SharedPreferences frcMetadata;

    /**
     * Opens one fixed preferences file itself, whereas the library's constructor is handed its
     * SharedPreferences.
     */
    public ConfigMetadataClient(Context context) {
        frcMetadata = context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        frcMetadata.edit().putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).commit();
    }
}
