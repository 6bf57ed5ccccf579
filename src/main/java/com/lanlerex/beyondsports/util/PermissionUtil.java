/*
 * Checks which runtime permissions a context still lacks, asks the activity for only those, and
 * reads the grant results that come back. Every request goes out under one fixed request code.
 * checkAndRequestPermissions chains the check and the request. The grant results the activity
 * receives are then passed to one of the two onRequestPermissionsResult overloads, which act only
 * on that code.
 */
package com.lanlerex.beyondsports.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

public class PermissionUtil {

    /**
     * Every request made here uses this code, and both result handlers return false for results
     * that arrive under any other code.
     */
    public static final int PERMISSIONREQUESTCODE = 9998;

    /**
     * Returns the permissions not yet granted, in the order given. The list is empty when all of
     * them are granted or when none are passed.
     */
    public static ArrayList<String> checkPermission(Context mContext, String... permissions) {

        ArrayList<String> permissionList = new ArrayList<>();

        for (String permission : permissions) {
            int perm = ContextCompat.checkSelfPermission(mContext, permission);
            if (perm != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }

        return permissionList;

    }

    public static void requestPermissions(Activity mActivity, String[] permissions) {
        ActivityCompat.requestPermissions(mActivity, permissions, PERMISSIONREQUESTCODE);
    }

    /**
     * Returns true only when at least one permission was missing and a request was sent, so the
     * caller knows a result callback will follow. When everything is already granted, nothing is
     * sent and the result is false.
     */
    public static boolean checkAndRequestPermissions(Activity mActivity, String... permissions) {

        ArrayList<String> pList = checkPermission(mActivity, permissions);
        boolean requested = pList != null && pList.size() > 0;
        if (requested) {
            requestPermissions(mActivity, pList.toArray(new String[pList.size()]));
        }

        return requested;
    }

    /**
     * Returns true when any result under this code is not granted. It returns false for other
     * codes and for an empty results array.
     */
    public static boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean nPermission = false;
        switch (requestCode) {
            case PERMISSIONREQUESTCODE:
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        nPermission = true;
                    }
                }
                break;
            default:
                break;
        }
        return nPermission;
    }

    /**
     * Like the overload above, but on a denial it asks again unless the user chose not to be
     * asked again, and returns true only when it asked. checkAndRequestPermissions rechecks
     * first, so only the permissions still denied are requested.
     */
    public static boolean onRequestPermissionsResult(Activity mActivity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean nPermission = false;

        switch (requestCode) {
            case PERMISSIONREQUESTCODE:
                boolean canAskAgain = false;
                // The i < permissions.length test keeps permissions[i] in range if the two arrays
                // differ in length. shouldShowRequestPermissionRationale is false once the user
                // has chosen not to be asked again, so those denials do not set canAskAgain.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                            && i < permissions.length
                            && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[i])) {
                        canAskAgain = true;
                    }
                }
                // Without a new request the caller goes on instead of waiting for its result.
                nPermission = canAskAgain && checkAndRequestPermissions(mActivity, permissions);
                break;
            default:
                break;
        }
        return nPermission;
    }
}
