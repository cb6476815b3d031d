// Stand-in for the permission helper: asks Android for the permissions not yet granted, and splits
// a result into granted and denied ones for an AutoPermissionsListener.
package com.pedro.library;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class AutoPermissions {
    public static void loadSelectedPermissions(Activity activity, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    /** Calls both onGranted and onDenied, either possibly with an empty array. */
    public static void parsePermissions(Activity activity, int requestCode, String[] permissions,
                                        AutoPermissionsListener listener) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            boolean ok = ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(p);
        }
        listener.onGranted(requestCode, granted.toArray(new String[0]));
        listener.onDenied(requestCode, denied.toArray(new String[0]));
    }
}
