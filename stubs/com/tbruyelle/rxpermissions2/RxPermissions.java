// Small working replacement for RxPermissions (not served here): shows no UI and asks nothing; answers from
// the permissions already granted (ContextCompat.checkSelfPermission).
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {
    private final FragmentActivity activity;
    private boolean logging;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission for all: granted iff every one is granted. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.fromCallable(() -> {
            boolean granted = true;
            boolean rationale = false;
            for (String p : permissions) {
                if (isGranted(p)) continue;
                granted = false;
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
            }
            Permission result = new Permission(String.join(", ", permissions), granted, rationale);
            if (logging) Log.d("RxPermissions", result.name + " granted=" + granted);
            return result;
        });
    }
}
