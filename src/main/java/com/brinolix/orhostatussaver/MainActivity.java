/*
 * Main screen for one source app. The "key_title" extra chooses which status folder goes into the
 * static StatusFileUtils.currentPath, and the same title becomes the toolbar title. A ViewPager
 * with tabs holds StatusFragment at page 0 and SavedStatusFragment at page 1, and selecting a page
 * reloads that fragment's list. The banner and the static interstitial are destroyed together in
 * onDestroy. The menu offers share, rate and settings.
 */
package com.brinolix.orhostatussaver;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.status.MainBackListener;
import app.media.InterstitialAdHelper;
import app.media.StatusFileUtils;
import app.status.saved.SavedStatusFragment;
import app.status.saved.StatusFragment;
import app.status.ui.list.StatusPagerAdapter;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends AppCompatActivity {

    /**
     * Its fragment and title lists are index-aligned, and the page listener casts by index, so
     * page 0 must stay StatusFragment and every other page SavedStatusFragment.
     */
    public StatusPagerAdapter pagerAdapter;
    public String title;
    public AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Retrieve App Title from the previous activity
        if (getIntent() != null) {
            // The extra can be absent, leaving title null and the status folder as it was.
            title = getIntent().getStringExtra("key_title");
            // Define the status folder path, based on the chosen app (WhatsApp, Business or DualSpace)
            if (title != null) switch (title) {
                case "WhatsApp":
                    // currentPath is static, so the folder chosen here is visible to every class
                    // that reads StatusFileUtils after this point.
                    StatusFileUtils.currentPath = StatusFileUtils.whatsAppStatusPath;
                    break;
                case "Business":
                    StatusFileUtils.currentPath = StatusFileUtils.businessStatusPath;
                    break;
                case "DualSpace":
                    StatusFileUtils.currentPath = "/storage/emulated/999/WhatsApp/Media/.Statuses";
                    break;
            }
        }

        // Setup activity toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // A null or empty title shows a single space, so no title text appears.
            getSupportActionBar().setTitle(title != null && !title.isEmpty() ? title : " ");

            toolbar.setNavigationOnClickListener(new MainBackListener(MainActivity.this));
        }


        // The placement id comes from R.string.mainpage_banner; the view is destroyed in
        // onDestroy.
        bannerAd = new AdView(MainActivity.this, getResources().getString( R.string.mainpage_banner ), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerAdContainer = findViewById(R.id.banner_container);
        bannerAdContainer.addView(bannerAd);
        bannerAd.loadAd();



        // Setup two tabs: Status and Saved
        String status = getString(R.string.tab_text_1);
        String saved = getString(R.string.tab_text_2);

        // set the ViewPager adapter
        pagerAdapter = new StatusPagerAdapter(getSupportFragmentManager());
        // The order in which fragments are added fixes their page positions, and the titles are
        // added in the same order to stay aligned.
        pagerAdapter.fragments.add(new StatusFragment());
        pagerAdapter.titles.add(status);
        pagerAdapter.fragments.add(new SavedStatusFragment());
        pagerAdapter.titles.add(saved);

        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        // Only onPageSelected does any work: page 0 calls fetchStatuses, and any other page calls
        // loadSavedFiles, each on the fragment at that index.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Refresh the list of the selected tab
                if (position == 0) {
                    ((StatusFragment) pagerAdapter.fragments.get(position)).fetchStatuses();
                } else {
                    ((SavedStatusFragment) pagerAdapter.fragments.get(position)).loadSavedFiles();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Associate tabs with sections
        TabLayout tabLayout = findViewById(R.id.tabs);
        // The tabs mirror the pager's pages, so selecting a tab moves the pager and triggers the
        // same reload.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onBackPressed( ) {
        // Default back handling is never called; back goes only through the back dispatcher.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onDestroy( ) {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // The interstitial is held in a static field, so it is destroyed here together with the
        // banner.
        InterstitialAd interstitialAd = InterstitialAdHelper.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onStart( ) {
        super.onStart();
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        int id = item.getItemId();

        if (id == R.id.menu_shareapp) {
            try {
                // The share text is the recommendation line, the app name and the store link, the
                // same as in ImageViewer.
                String body = "Save any Video and Status From Facebook, Instagram, WhatsApp an more.\n\n" +
                        "Let me recommend you this " + getResources().getString(R.string.app_name) + " application" + "\n\n";

                body = body + "https://play.google.com/store/apps/details?id=com.brinolix.orhostatussaver" + "\n\n";
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
                sharingIntent.setType("text/plain");
                startActivity(Intent.createChooser(sharingIntent, "Select"));
            } catch (Exception e) {
            }
        } else if (id == R.id.menu_rateus) {
            // Tries the market: scheme first, then falls back to the web store page when no
            // activity can handle it.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else if (id == R.id.menu_setting) {
            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
        }

        return super.onOptionsItemSelected( item );
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate( R.menu.main_status, menu );
        return super.onCreateOptionsMenu( menu );
    }
}
