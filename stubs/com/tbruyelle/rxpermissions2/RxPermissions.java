// Small working replacement for RxPermissions (not served here): asks the system, through a headless fragment, for
// the permissions not granted yet and answers once the system's answer comes back.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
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

    /** One Permission for all, after asking for those not granted: granted iff every one is granted. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (!isGranted(p)) missing.add(p);
            }
            // Passing no permissions gives one granted Permission with an empty name here, whereas
            // RxPermissions throws IllegalArgumentException.
            if (missing.isEmpty()) return Observable.just(combine(permissions, Collections.emptyMap()));
            return requestFragment().ask(missing.toArray(new String[0])).map(answer -> combine(permissions, answer));
        });
    }

    private Permission combine(String[] permissions, Map<String, Boolean> answer) {
        boolean granted = true;
        boolean rationale = false;
        for (String p : permissions) {
            Boolean answered = answer.get(p);
            if (answered != null ? answered : isGranted(p)) continue;
            granted = false;
            rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
        }
        Permission result = new Permission(String.join(", ", permissions), granted, rationale);
        if (logging) Log.d(TAG, result.name + " granted=" + granted);
        return result;
    }

    private RequestFragment requestFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that makes the runtime permission request and hands on the system's answer. */
    public static class RequestFragment extends Fragment {
        private ObservableEmitter<Map<String, Boolean>> pending;
        private final ActivityResultLauncher<String[]> launcher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), answer -> {
                    if (pending == null) return;
                    pending.onNext(answer);
                    pending.onComplete();
                    pending = null;
                });

        Observable<Map<String, Boolean>> ask(String[] permissions) {
            return Observable.create(emitter -> {
                pending = emitter;
                launcher.launch(permissions);
            });
        }
    }
}
