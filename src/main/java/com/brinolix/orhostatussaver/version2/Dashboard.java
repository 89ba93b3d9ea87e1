/*
 * Home screen that lists supported apps in a two-column grid, with a bottom navigation bar, ads,
 * an exit dialog and two prompts. onCreate first updates the stored install date and launch count
 * for RateThisApp and may show its rating dialog. It then loads a native banner, builds the exit
 * dialog with its rectangle banner and fills the grid's item list. onResume compares the installed
 * version name with the remote config value min_version_of_app and shows a non-cancelable update
 * prompt when the installed version is lower. The nested adapter, item and decoration classes draw
 * the grid, and the adapter gets a DashboardHost built from this activity as its listener.
 */
package com.brinolix.orhostatussaver.version2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;



import app.ui.listeners.AppOpenClickListener;
import app.ui.listeners.DashboardAdListener;
import app.ui.listeners.DashboardExitListener;
import app.ui.listeners.DashboardHost;
import app.ui.listeners.DashboardNavListener;
import app.ui.listeners.RateAppClickListener;
import app.ui.listeners.RateAppDialogListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.NotifyListenerRunnable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.kobakei.ratethisapp.RateThisApp;
import com.brinolix.orhostatussaver.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class Dashboard extends AppCompatActivity {

  public static final String TAG = Dashboard.class.getSimpleName();
  /**
   * The adapter holds this same list, so the entries added after setAdapter in onCreate are the
   * ones the grid shows.
   */
  public final ArrayList<AppItem> items = new ArrayList<>();
  /**
   * A single navigation listener instance is kept for the bottom bar and attached at the end of
   * onCreate.
   */
  public final BottomNavigationView.OnNavigationItemSelectedListener navListener = new DashboardNavListener(this);
  public NativeBannerAd nativeBannerAd;
  public AdView adView;
  public AlertDialog exitDialog;
  /**
   * Starts false, so back shows the exit dialog until something sets it to true.
   */
  public boolean finishOnBack;

  @Override public void onBackPressed() {
    // With finishOnBack, back goes straight to the dispatcher. Otherwise the exit dialog is shown
    // first.
    if (finishOnBack) {
      getOnBackPressedDispatcher().onBackPressed();
    } else {
      // exitDialog is built in onCreate, so it exists by the time back can be pressed.
      exitDialog.show();
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dashboard);

    // Rate-this-app bookkeeping: install date and launch count
    Date previousInstallDate = RateThisApp.mInstallDate;
    // Reads and writes the "RateThisApp" preference file itself, then copies the stored values
    // into RateThisApp's static fields, which the check below uses.
    SharedPreferences preferences = getSharedPreferences("RateThisApp", MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    // The install date is stored only once: while the key is still 0 it is set to the package's
    // firstInstallTime, or to now if the package lookup throws.
    if (preferences.getLong("rta_install_date", 0L) == 0L) {
      Date installDate = new Date();
      PackageManager packageManager = getPackageManager();
      try {
        PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        installDate = new Date(packageInfo.firstInstallTime);
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
      editor.putLong("rta_install_date", installDate.getTime());
      installDate.toString();
    }
    // The launch count grows on every onCreate, so recreating the activity, for example on
    // rotation, also counts as a launch.
    editor.putInt("rta_launch_times", preferences.getInt("rta_launch_times", 0) + 1);
    // apply writes to disk later but updates the in-memory preferences at once, so the reads right
    // after it see the new values.
    editor.apply();
    RateThisApp.mInstallDate = new Date(preferences.getLong("rta_install_date", 0L));
    RateThisApp.mLaunchTimes = preferences.getInt("rta_launch_times", 0);
    RateThisApp.mOptOut = preferences.getBoolean("rta_opt_out", false);
    // With no stored "later" date this becomes time 0, so then only the install age holds the
    // prompt back.
    RateThisApp.mAskLaterDate = new Date(preferences.getLong("rta_ask_later_date", 0L));
    SharedPreferences statusPreferences = getSharedPreferences("RateThisApp", MODE_PRIVATE);
    new StringBuilder("Install Date: ").append(new Date(statusPreferences.getLong("rta_install_date", 0L))).toString();
    statusPreferences.getInt("rta_launch_times", 0);
    statusPreferences.getBoolean("rta_opt_out", false);

    // Ask for a rating after 10 launches, or once 7 days passed since install and since the last "later"
    boolean showRateDialog;
    // Example: opt-out false, 3 launches, installed 10 days ago and "later" chosen 2 days ago; the
    // second difference is under 7 days, so showRateDialog is false.
    if (!RateThisApp.mOptOut) {
      int launchTimes = RateThisApp.mLaunchTimes;
      Objects.requireNonNull(RateThisApp.sConfig);
      if (launchTimes < 10) {
        Objects.requireNonNull(RateThisApp.sConfig);
        long sevenDays = TimeUnit.DAYS.toMillis(7);
        showRateDialog = !(new Date().getTime() - RateThisApp.mInstallDate.getTime() < sevenDays
            || new Date().getTime() - RateThisApp.mAskLaterDate.getTime() < sevenDays);
      } else {
        showRateDialog = true;
      }
    } else {
      showRateDialog = false;
    }
    if (showRateDialog) {
      RateThisApp.showRateDialog(this);
    }

    // The host is passed to the adapter as its click listener.
    DashboardHost host = new DashboardHost(this);

    nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.dashboard_native_banner));

    NativeAdListener nativeAdListener = new DashboardAdListener(this);
    // The ad listener is attached through the load config.
    nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    View convertView = getLayoutInflater().inflate(R.layout.custom_exit_dialog, null);
    builder.setView(convertView);
    convertView.findViewById(R.id.btn_rateus).setOnClickListener(new RateAppClickListener(this));
    convertView.findViewById(R.id.btn_ok).setOnClickListener(new DashboardExitListener(this));
    // The rectangle banner sits inside the exit dialog's layout and starts loading here, before
    // the dialog is ever shown.
    adView = new AdView(this, getResources().getString(R.string.exit_rectanle_banner), AdSize.RECTANGLE_HEIGHT_250);
    LinearLayout adContainer = convertView.findViewById(R.id.banner_container);
    adContainer.addView(adView);
    adView.loadAd();
    exitDialog = builder.create();
    // This dialog stays cancelable, so back or an outside tap closes it.
    exitDialog.setCancelable(true);

    RecyclerView recyclerview = findViewById(R.id.recyclerview);
    // Two columns; GridSpacingDecoration's even/odd split relies on this count.
    recyclerview.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
    recyclerview.setItemAnimator(new DefaultItemAnimator());

    AppAdapter adapter = new AppAdapter(this, items, host);
    recyclerview.setAdapter(adapter);


    items.add(new AppItem(R.drawable.ic_whatsapp, "WhatsApp", ""));
    items.add(new AppItem(R.drawable.ic_business_wa, "Business", "(WhatsApp)"));
    items.add(new AppItem(R.drawable.ic_whatsapp, "DualSpace", "(WhatsApp)"));

    items.add(new AppItem(R.drawable.ic_tiktok, "Tiktok", "(No Watermark)"));

    items.add(new AppItem(R.drawable.ic_facebook, "Facebook", ""));
    items.add(new AppItem(R.drawable.ic_instagram, "Instagram", ""));
    items.add(new AppItem(R.drawable.ic_twitter, "Twitter", ""));
    items.add(new AppItem(R.drawable.ic_vimeo, "Vimeo", ""));
    recyclerview.setNestedScrollingEnabled(false);
    recyclerview.addItemDecoration(new GridSpacingDecoration(4));
    BottomNavigationView bottomNav = findViewById(R.id.bottomnavigation);
    bottomNav.setOnNavigationItemSelectedListener(navListener);
  }

  @Override public void onDestroy() {
    // The exit dialog's banner and the native banner are released with the screen.
    if (adView != null) adView.destroy();
    if (nativeBannerAd != null) nativeBannerAd.destroy();
    super.onDestroy();
  }

  @Override public void onResume() {
    super.onResume();
    // getVersionName is null only when the app's own package cannot be found, and then the whole
    // check is skipped.
    if (getVersionName() != null) {
      // Read min_version_of_app from the active remote config, falling back to the defaults
      ConfigGetParameterHandler getHandler = FirebaseRemoteConfig.getInstance().getHandler;
      // A missing cache, a missing key or bad JSON all leave cachedVersionNum null, which sends
      // control to the defaults branch.
      ConfigContainer cachedVersion = ConfigGetParameterHandler.getConfigsFromCache(getHandler.activatedConfigsCache);
      String cachedVersionNum = null;
      try {
        if (cachedVersion != null) {
          cachedVersionNum = cachedVersion.configsJson.getString("min_version_of_app");
        }
      } catch (JSONException e) {
      }
      if (cachedVersionNum != null) {
        ConfigContainer configSet = ConfigGetParameterHandler.getConfigsFromCache(getHandler.activatedConfigsCache);
        if (configSet != null) {
          // When the value came from the activated config, each registered listener is notified on
          // the handler's executor, with the set locked so it cannot change during the loop.
          synchronized (getHandler.listeners) {
            for (BiConsumer<String, ConfigContainer> listener : getHandler.listeners) {
              getHandler.executor.execute(new NotifyListenerRunnable(listener, "min_version_of_app", configSet));
            }
          }
        }
      } else {
        ConfigContainer defaultsSet = ConfigGetParameterHandler.getConfigsFromCache(getHandler.defaultConfigsCache);
        String defaultVersionNum = null;
        try {
          if (defaultsSet != null) {
            defaultVersionNum = defaultsSet.configsJson.getString("min_version_of_app");
          }
        } catch (JSONException e) {
        }
        // Defaults are used only when the activated config has no value.
        if (defaultVersionNum != null) {
          cachedVersionNum = defaultVersionNum;
        } else {
          Log.w("FirebaseRemoteConfig",
              String.format("No value of type '%s' exists for parameter key '%s'.", "String", "min_version_of_app"));
          // With neither source holding the key, the minimum becomes "", which isBelow never
          // reports as higher than any version.
          cachedVersionNum = "";
        }
      }
      // Only an installed version below the minimum shows the update prompt: "2.1" against an
      // installed "2.1" or "2.2" passes, and so does "" (no minimum).
      if (isBelow(getVersionName(), cachedVersionNum)) {
        // The prompt is raised on every resume while the version stays below the minimum,
        // including after returning from the store.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The builder's parameters are set directly; as not cancelable, the prompt is not
        // dismissed by back or outside taps.
        builder.P.mCancelable = false;
        builder.P.mTitle = "New version available";
        builder.P.mMessage = "Please, update app to new version to continue status & video saving.";
        builder.P.mPositiveButtonText = "Update";
        builder.P.mPositiveButtonListener = new RateAppDialogListener(this);
        builder.create();
        builder.show();
      }
    }
  }

  /**
   * True when installed is below minimum, compared number by number: "1.9" is below "1.10", a
   * number missing or without leading digits counts as 0, so "1" equals "1.0" and "" is below
   * nothing.
   */
  public static boolean isBelow(String installed, String minimum) {
    // split takes a regex, hence the escaped dot, and it drops trailing empty parts, so "1.2."
    // gives the parts "1" and "2".
    String[] have = installed.split("\\."), need = minimum.split("\\.");
    // Example: "2.0.1" against "2" compares 2 with 2, then 0 with a missing part read as 0, then 1
    // with 0; that gives a positive difference, so the result is false.
    for (int n = 0; n < Math.max(have.length, need.length); n++) {
      int diff = Long.compare(versionPart(have, n), versionPart(need, n));
      if (diff != 0) return diff < 0;
    }
    // Equal in every part means not below.
    return false;
  }

  /**
   * Returns the leading digits of part n as a number: replaceAll cuts from the first non-digit, so
   * "3-beta" gives 3, and "beta" or a missing part gives 0. A digit run beyond the range of long
   * makes parseLong throw NumberFormatException.
   */
  public static long versionPart(String[] parts, int n) {
    String digits = n < parts.length ? parts[n].replaceAll("\\D.*", "") : "";
    return digits.isEmpty() ? 0 : Long.parseLong(digits);
  }

  /**
   * Returns the installed versionName, or null when the package lookup fails; onResume calls it
   * twice, and each call writes a log line.
   */
  public final String getVersionName() {
    try {
      PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      Log.e(TAG, "getVersionName: " + packageInfo.versionName);
      return packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Binds each AppItem to a grid cell; the list is held by reference, so changes to it after
   * construction change what the adapter counts.
   */
  public static class AppAdapter extends RecyclerView.Adapter<AppAdapter.ItemViewHolder> {

    public Context context;
    public ArrayList<AppItem> items;
    public ItemClickListener listener;

    public AppAdapter(Context context, ArrayList<AppItem> items, ItemClickListener listener) {
      this.context = context;
      this.items = items;
      this.listener = listener;
    }

    @Override public int getItemCount() {
      return items.size();
    }

    @Override public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
      View listItem = layoutInflater.inflate(R.layout.model_dashview, parent, false);
      return new ItemViewHolder(listItem);
    }

    @Override public void onBindViewHolder(ItemViewHolder holder, final int position) {
      holder.nameView.setText(items.get(position).name);
      holder.subnameView.setText(items.get(position).subtitle);
      // An empty subtitle makes its view INVISIBLE, which keeps its space in the cell; a null
      // subtitle would throw here, so entries use "" for none.
      holder.subnameView.setVisibility(items.get(position).subtitle.equals("") ? View.INVISIBLE : View.VISIBLE);
      holder.iconView.setImageDrawable(AppCompatResources.getDrawable(context, items.get(position).iconRes));
      // Each bind makes a fresh listener with the position fixed at bind time.
      holder.container.setOnClickListener(new AppOpenClickListener(this, position));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
      public RelativeLayout container;
      public TextView nameView;
      public TextView subnameView;
      public ImageView iconView;

      public ItemViewHolder(View itemView) {
        super(itemView);
        // The four views are looked up once per holder and reused each time it is rebound.
        this.container = itemView.findViewById(R.id.relativelayout);
        this.nameView = itemView.findViewById(R.id.tv_name);
        this.subnameView = itemView.findViewById(R.id.tv_subname);
        this.iconView = itemView.findViewById(R.id.img_icon);
      }
    }
  }

  /**
   * One grid entry: an icon resource, a name, and a subtitle that is "" when none is shown.
   */
  public static class AppItem {
    public final int iconRes;
    public final String name;
    public final String subtitle;

    public AppItem(int iconRes, String name, String subtitle) {
      this.iconRes = iconRes;
      this.name = name;
      this.subtitle = subtitle;
    }
  }

  /**
   * Applies fixed pixel offsets; the spacing passed to the constructor is not stored.
   */
  public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public GridSpacingDecoration(int spacing) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // Every cell gets 8 pixels below it.
      outRect.bottom = 8;

      RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(view);
      // A view without a holder gets position -1.
      int position = holder != null ? holder.getAdapterPosition() : -1;
      // With two columns, even positions are on the left and get 4 pixels on their right, and odd
      // positions get 4 on their left, giving 8 between columns and none at the outer edges; -1 %
      // 2 is -1 in Java, so an unknown position takes the odd branch.
      if (position % 2 == 0) {
        outRect.right = 4;
      } else {
        outRect.left = 4;
      }
    }
  }

  /**
   * Declares no methods; it types the adapter's listener field, and a DashboardHost is passed in
   * that role.
   */
  public interface ItemClickListener {
  }
}
