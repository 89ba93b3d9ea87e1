/*
 * Launcher screen: starts loading the shared download interstitial once, then asks for storage
 * permission through Dexter. StorageLaunchPermissionListener prepares the save folders and opens
 * the Dashboard, or offers the app's settings page.
 */
package com.brinolix.orhostatussaver;

import android.Manifest;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.media.InterstitialAdHelper;
import app.status.StorageLaunchPermissionListener;

import com.karumi.dexter.Dexter;

public class SplashScreen extends AppCompatActivity {
    public static int permissionRequestCode = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // The application context, since the helper keeps it for every reload after this screen
        // has finished.
        InterstitialAdHelper.loadInterstitial(getApplicationContext());
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new StorageLaunchPermissionListener(this))
                .check();
    }
}
