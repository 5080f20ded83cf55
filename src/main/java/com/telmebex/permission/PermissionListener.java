/*
 * Receives a permission request's outcome: onGranted or onDenied.
 */
package com.telmebex.permission;

public interface PermissionListener
{
    void onGranted();

    void onDenied();
}
