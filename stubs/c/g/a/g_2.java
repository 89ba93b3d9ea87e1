// Stand-in for RateThisApp (obfuscated name c.g.a.g_2): the state Dashboard reads from the
// "RateThisApp" preferences (a install date, b launch count, c opted out, d ask-later date, e the
// config) and d(Context), its rate dialog: "Rate Now" opens the store page and opts out, "No, Thanks"
// opts out; "Later" or back starts the count again (launch count and install date cleared) and
// stores the ask-later date.
package c.g.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.Date;

public class g_2 {
    public static Date a = new Date();
    public static int b;
    public static boolean c;
    public static Date d = new Date();
    public static final Config e = new Config();

    /** The dialog's settings (the app only checks it is there). */
    public static class Config {
    }

    public static void d(Context context) {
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
        d = new Date();
        prefs.edit().remove("rta_install_date").remove("rta_launch_times")
                .putLong("rta_ask_later_date", d.getTime()).apply();
    }

    private static void optOut(SharedPreferences prefs) {
        c = true;
        prefs.edit().putBoolean("rta_opt_out", true).apply();
    }
}
