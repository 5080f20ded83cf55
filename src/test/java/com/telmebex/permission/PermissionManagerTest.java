/*
 * Robolectric tests of how the activity asks for permissions, run against a MainActivity started
 * with storage already granted. Each test asks through the activity's fluent chain of permission,
 * listener and request code 9. The listener writes every answer into one string, so the order and
 * number of callbacks are checked with a single assertEquals.
 */
package com.telmebex.permission;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.telmebex.fontmagic.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String CAMERA = Manifest.permission.CAMERA;

    /**
     * JUnit builds a new instance for each test, so every test gets its own started activity and
     * an empty heard.
     */
    private final MainActivity activity = grantStorageThenStart();
    private final StringBuilder heard = new StringBuilder();

    /** With storage held, the start screen leaves no request of its own open. */
    private static MainActivity grantStorageThenStart() {
        // Granting before setupActivity means no request from the start screen is left as the last
        // requested permission, which the assertNull below relies on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        return Robolectric.setupActivity(MainActivity.class);
    }

    private void ask(String permission) {
        activity.setPermission(permission).setListener(new PermissionListener() {
            @Override
            public void onGranted() {
                heard.append("granted ");
            }

            @Override
            public void onDenied() {
                heard.append("denied ");
            }
        }).setRequestCode(9);
    }

    @Test
    public void asksOnlyForWhatIsMissing() {
        ask(STORAGE);
        // Storage is already held, so the answer arrives within ask itself and no request is made.
        assertEquals("granted ", heard.toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());

        ask(CAMERA);
        assertEquals(CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(9, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void grantsOnlyWhenEveryEntryIsGranted() {
        ask(CAMERA);
        String[] both = {STORAGE, CAMERA};
        // Only results for code 9 count, and only when every entry is granted: all granted gives
        // granted, one denial gives denied, an empty result gives denied, and code 10 gives
        // nothing, which yields the expected string.
        activity.onRequestPermissionsResult(9, both, new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
        activity.onRequestPermissionsResult(9, both, new int[] {PERMISSION_GRANTED, PERMISSION_DENIED});
        activity.onRequestPermissionsResult(9, new String[0], new int[0]);
        activity.onRequestPermissionsResult(10, both, new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals("granted denied denied ", heard.toString());
    }
}
