// Stand-in for RateThisApp (com.kobakei.ratethisapp.RateThisApp): the state Dashboard reads from
// the "RateThisApp" preferences (mInstallDate, mLaunchTimes, mOptOut, mAskLaterDate, and sConfig
// the config) and showRateDialog(Context), its rate dialog: "Rate Now" opens the store page and
// opts out, "No, Thanks" opts out; "Later" or back starts the count again (launch count and install
// date cleared) and stores the ask-later date.
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.Date;

public class RateThisApp {
    public static Date mInstallDate = new Date();
    public static int mLaunchTimes;
    public static boolean mOptOut;
    public static Date mAskLaterDate = new Date();
    public static final Config sConfig = new Config();

    /** The dialog's settings (the app only checks it is there). */
    public static class Config {
    }

    public static void showRateDialog(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy using this app, please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate Now", (dialog, which) -> {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                    optOut(prefs);
                })
                .setNeutralButton("Later", (dialog, which) -> askLater(prefs))
                .setNegativeButton("No, Thanks", (dialog, which) -> optOut(prefs))
                .setOnCancelListener(dialog -> askLater(prefs))
                .show();
    }

    private static void askLater(SharedPreferences prefs) {
        mAskLaterDate = new Date();
        prefs.edit().remove("rta_install_date").remove("rta_launch_times")
                .putLong("rta_ask_later_date", mAskLaterDate.getTime()).apply();
    }

    private static void optOut(SharedPreferences prefs) {
        mOptOut = true;
        prefs.edit().putBoolean("rta_opt_out", true).apply();
    }
}
