/*
 * Sets up the process when it starts. On Android O and later it creates a notification channel,
 * then it initialises the Audience Network ad SDK. It parses key/value pairs from the
 * remote_config_defaults XML resource into a map, wraps them in a ConfigContainer and hands that to
 * firebaseRemoteConfig.defaultConfigsCache. Then it applies settings built with value 60 and starts
 * a fetch chain on fetchHandler that ends in ConfigFetchListener.INSTANCE. onCreate returns
 * without waiting for that chain to finish.
 */
package com.brinolix.orhostatussaver;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.util.Log;

import app.status.ConfigFetchListener;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.ActivateOnFetchContinuation;
import com.google.firebase.remoteconfig.DropFetchResponseContinuation;
import com.google.firebase.remoteconfig.DropStoredDefaultsContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.SetConfigSettingsCallable;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.FetchIfCacheExpiredContinuation;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class App extends Application {

    @Override
    public void onCreate( ) {
        super.onCreate();

        // NotificationChannel exists only from API 26, so older devices skip this block;
        // notifications must use the id "StatusSaverChannel" to post into this channel.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            NotificationChannel channel = new NotificationChannel("StatusSaverChannel",
                    "Status Saver",
                    NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
            Log.d("MYTAG", "createNotificationChannel: ");
        }

        // Runs before any activity creates an AdView, so the banners built in the screens find the
        // SDK already initialised.
        AudienceNetworkAds.initialize(App.this);

        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Read the remote config defaults from the XML resource
        final Context context = firebaseRemoteConfig.context;
        // Collects one entry per key; a later entry with the same key overwrites an earlier one
        // through HashMap.put.
        final Map<String, String> defaultsMap = new HashMap<>();
        try {
            Resources resources = context.getResources();
            // With no resources the map stays empty, and an empty defaults object is still built
            // and passed on below.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser parser = resources.getXml(R.xml.remote_config_defaults);
                // namespace holds the name of the tag that is currently open; key and value hold
                // the text of the last key and value tags seen inside the current entry.
                String namespace = null;
                String key = null;
                String value = null;
                int eventType = parser.getEventType();

                // Event codes are the XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG, 3
                // END_TAG, 4 TEXT. The loop runs until the end of the document.
                while (eventType != 1) {
                    if (eventType != 2) {
                        if (eventType != 3) {
                            // Text seen while no tag is open is ignored, because every end tag
                            // resets namespace to null.
                            if (eventType == 4 && namespace != null) {
                                // 65535 matches neither 0 nor 1, so a tag name other than key or
                                // value falls through to the warning branch.
                                char c = 65535;
                                // The hash code only narrows the choice; equals confirms the name,
                                // so a colliding string cannot pass as key or value. For example,
                                // the text "foo" in a key tag sets key to "foo".
                                switch (namespace.hashCode()) {
                                    case 106079:
                                        if (namespace.equals("key")) {
                                            c = 0;
                                        }
                                        break;
                                    case 111972721:
                                        if (namespace.equals("value")) {
                                            c = 1;
                                        }
                                        break;
                                }

                                if (c != 0) {
                                    if (c != 1) {
                                        Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                    } else {
                                        value = parser.getText();
                                    }
                                } else {
                                    key = parser.getText();
                                }
                            }
                        } else {
                            // On an entry end tag the pair is stored only when both parts were
                            // seen, and both are then cleared so a half-filled entry cannot leak
                            // into the next one. For example, an entry holding only a key logs a
                            // warning and stores nothing.
                            if (parser.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    defaultsMap.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                }

                                key = null;
                                value = null;
                            }

                            namespace = null;
                        }
                    } else {
                        namespace = parser.getName();
                    }

                    eventType = parser.next();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse error stops the loop, but any pairs stored before the failure stay in the
            // map and are still used.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        ConfigContainer defaults;
        try {
            Date defaultConfigsTimestamp = ConfigContainer.DEFAULTS_FETCH_TIME;
            JSONObject personalizationMetadata = new JSONObject();
            JSONArray abtExperiments = new JSONArray();
            // The JSONObject is built from the map's string pairs, so every default is held as a
            // string.
            JSONObject defaultsJson = new JSONObject(defaultsMap);
            defaults = new ConfigContainer(defaultsJson, defaultConfigsTimestamp, abtExperiments, personalizationMetadata);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            // A null defaults object makes the hand-off below skip.
            defaults = null;
            Tasks.forResult(null);
        }

        // Only a defaults object that was built without error reaches
        // firebaseRemoteConfig.defaultConfigsCache.
        if (defaults != null) {
            firebaseRemoteConfig.defaultConfigsCache.put(defaults).onSuccessTask(DropStoredDefaultsContinuation.INSTANCE);
        }

        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // 60 is the only value set on the builder; the settings built from it are applied through
        // SetConfigSettingsCallable on firebaseRemoteConfig.executor.
        settingsBuilder.minimumFetchInterval = 60L;
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(settingsBuilder, null);
        Tasks.call(firebaseRemoteConfig.executor, new SetConfigSettingsCallable(firebaseRemoteConfig, settings));

        // Fetch and activate the remote config
        ConfigFetchHandler fetchHandler = firebaseRemoteConfig.fetchHandler;
        // Falls back to ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS when
        // "minimum_fetch_interval_in_seconds" has never been stored; the value read here is passed
        // to the fetch task.
        long minimumFetchInterval = fetchHandler.frcMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        // The fetch is scheduled on fetchHandler.executor, its result passes through
        // DropFetchResponseContinuation.INSTANCE and then ActivateOnFetchContinuation
        // on firebaseRemoteConfig, and ConfigFetchListener.INSTANCE is attached to the end of the
        // chain.
        fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor, new FetchIfCacheExpiredContinuation(fetchHandler, minimumFetchInterval))
                .onSuccessTask(DropFetchResponseContinuation.INSTANCE)
                .onSuccessTask(firebaseRemoteConfig.executor, new ActivateOnFetchContinuation(firebaseRemoteConfig))
                .addOnCompleteListener(ConfigFetchListener.INSTANCE);

    }
}
