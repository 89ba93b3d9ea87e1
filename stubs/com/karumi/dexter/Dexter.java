// Stand-in for Dexter (com.karumi.dexter.Dexter), the runtime-permission helper:
// withContext(..).withPermissions(..).withListener(..).check(). Permissions already granted are
// reported at once. The others are asked of the host activity (Activity.requestPermissions), after
// the listener's rationale when one is due; the answer reaches onRequestPermissionsResult, which
// AppCompatActivity hands on here. A permission denied with no rationale wanted after the answer
// counts as permanently denied.
package com.karumi.dexter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

public class Dexter {
    private static final int REQUEST_CODE = 42;
    private static Dexter pending;

    private final Context context;
    private String[] permissions = new String[0];
    private MultiplePermissionsListener listener;

    private Dexter(Context context) { this.context = context; }

    public static Dexter withContext(Context context) { return new Dexter(context); }

    public Dexter withPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    public void check() {
        Activity activity = (Activity) context;
        List<String> denied = new ArrayList<>();
        List<PermissionRequest> rationale = new ArrayList<>();
        for (String p : permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
                if (activity.shouldShowRequestPermissionRationale(p)) rationale.add(new PermissionRequest());
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionsChecked(new MultiplePermissionsReport(denied, false));
            return;
        }
        PermissionToken ask = () -> {
            pending = this;
            activity.requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
        };
        if (rationale.isEmpty()) ask.continuePermissionRequest();
        else listener.onPermissionRationaleShouldBeShown(rationale, ask);
    }

    /** The host's answer to a request this class made from that activity. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] results) {
        Dexter request = pending;
        if (requestCode != REQUEST_CODE || request == null || request.context != activity) return;
        pending = null;
        List<String> denied = new ArrayList<>();
        boolean permanentlyDenied = false;
        for (int i = 0; i < permissions.length; i++) {
            if (results.length <= i || results[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                permanentlyDenied |= !activity.shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        request.listener.onPermissionsChecked(new MultiplePermissionsReport(denied, permanentlyDenied));
    }
}
