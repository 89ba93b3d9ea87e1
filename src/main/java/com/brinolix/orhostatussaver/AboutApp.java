/*
 * Shows the about screen, lets its window extend past the screen bounds, and fills the version
 * label from this package's own versionName.
 */
package com.brinolix.orhostatussaver;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutApp extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutapp);
        int flag = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, flag);

        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            // A null versionName falls back to the versionname string resource; otherwise
            // versionName "2.1" is shown as "Version 2.1".
            String version = pInfo.versionName == null ? getResources().getString(R.string.versionname) : "Version "+pInfo.versionName;
            TextView textView = findViewById(R.id.version);
            textView.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
