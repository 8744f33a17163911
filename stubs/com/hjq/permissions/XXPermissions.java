/*
 * Small working replacement for XXPermissions (not served by any registry): asks Android for runtime
 * permissions through a headless fragment and reports whether they were all granted. Only what the
 * project calls.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Answers at once when all are granted, else after the system dialog. */
    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onResult(true);
        } else if (activity instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment(missing.toArray(new String[0]), callback);
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, RequestFragment.class.getName()).commitNowAllowingStateLoss();
            fragment.requestPermissions(fragment.asked, 1024);
        } else {
            callback.onResult(false);
        }
    }

    /** Opens the app's settings page, where the user can change the permission. */
    public static void startPermissionActivity(Activity activity, String permission) {
        // This stub ignores the permission argument and always opens the app details page, whereas
        // XXPermissions picks a settings page suited to the permission asked for.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public interface OnPermissionCallback {
        void onResult(boolean allGranted);
    }

    public static class RequestFragment extends Fragment {
        final String[] asked;
        final OnPermissionCallback callback;

        public RequestFragment(String[] asked, OnPermissionCallback callback) {
            this.asked = asked;
            this.callback = callback;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            boolean all = results.length == asked.length;
            for (int result : results) {
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            callback.onResult(all);
        }
    }
}
