package com.telmebex.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import java.util.ArrayList;

/**
 * Permission Manager A Class, To manage Permissions compatible for below
 * and above(API 23).
 */
public class PermissionManager extends AppCompatActivity {
    // Permission Callback Listener
    private PermissionListener listener;
    // Permission Requesting Code
    private int requestCode = 0;

    private String[] permissions;// Collection of permissions

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        // Only results for the code last passed to setRequestCode are handled; any other code just
        // logs and reaches no listener.
        if (requestCode == this.requestCode) {
            // An empty result means the request was cancelled.
            boolean permissionsGranted = grantResults.length > 0;
            // Every entry must be PERMISSION_GRANTED for onGranted; for example [GRANTED, DENIED]
            // gives onDenied, and an empty array also gives onDenied.
            for (int permissionResult : grantResults) {
                // If any one result denied, then at least one permission request
                // denied.
                if (grantResults.length <= 0
                        || permissionResult != PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted = false;
                }
            }
            // With no listener set, the outcome is silently dropped.
            if (listener != null) {
                if (permissionsGranted) {
                    listener.onGranted();
                } else {
                    listener.onDenied();
                }
            }
        } else {
            Log.e("ManagePermission",
                    "permissionResult callback was null");
        }
    }

    /**
     * Listener for request callbacks
     * @param listener
     * @return {@link PermissionManager}
     */
    public PermissionManager setListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Single Permission request, to manage permission in one go.
     * @param permission
     * @return {@link PermissionManager}
     */
    public PermissionManager setPermission(String permission) {
        // Replaces any earlier array, so only one permission is ever requested per call chain.
        this.permissions = new String[] {
                permission
        };
        return this;
    }

    /**
     * Check wether permission is granted or not.
     * @param context
     * @param permission
     * @return
     */
    public boolean isPermissionGranted(Context context, String permission) {
        // Below API 23 permissions are granted at install time, so this is always true there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request Perssions, with Request Code
     * @param requestCode
     */
    public PermissionManager setRequestCode(int requestCode) {
        // This starts the request at once, so setPermission and setListener must come first;
        // permissions.length is read without a null check.
        this.requestCode = requestCode;
        requestMissingPermissions(this.permissions);
        return this;
    }

    private void requestMissingPermissions(String[] permissions) {
        ArrayList<String> missingPermissions = new ArrayList<>();
        for (int p = 0; p < permissions.length; p++) {
            if (!isPermissionGranted(PermissionManager.this, permissions[p])) {
                missingPermissions.add(permissions[p]);
            }
        }
        // When nothing is missing, onGranted runs synchronously inside setRequestCode, with no
        // system dialog and no onRequestPermissionsResult.
        if (missingPermissions.isEmpty()) {
            if (listener != null) {
                listener.onGranted();
            }
        } else {
            ActivityCompat.requestPermissions(PermissionManager.this,
                    missingPermissions.toArray(new String[missingPermissions.size()]),
                    requestCode);
        }

    }
}
