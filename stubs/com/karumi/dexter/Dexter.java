// Stand-in for Dexter (com.karumi.dexter.Dexter), the runtime-permission helper:
// withContext(..).withPermissions(..).withListener(..).check(). The report comes from the permissions'
// grant state; a denied permission for which no rationale should be shown counts as permanently
// denied. Denied permissions that want a rationale go first to the listener, with a token whose
// continuePermissionRequest asks the activity for them.
package com.karumi.dexter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

public class Dexter {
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
        boolean permanentlyDenied = false;
        for (String p : permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
                if (activity.shouldShowRequestPermissionRationale(p)) {
                    rationale.add(new PermissionRequest());
                } else {
                    permanentlyDenied = true;
                }
            }
        }
        if (!rationale.isEmpty()) {
            listener.onPermissionRationaleShouldBeShown(rationale,
                    () -> activity.requestPermissions(denied.toArray(new String[0]), 42));
        } else {
            listener.onPermissionsChecked(new MultiplePermissionsReport(denied, permanentlyDenied));
        }
    }
}
