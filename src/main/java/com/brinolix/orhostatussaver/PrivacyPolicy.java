/*
 * Shows the privacy policy text from the string resource under a toolbar, whose navigation icon is
 * handled by PrivacyBackListener.
 */
package com.brinolix.orhostatussaver;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.status.PrivacyBackListener;

public class PrivacyPolicy extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new PrivacyBackListener(PrivacyPolicy.this));
        }
    }
}
