/*
 * Wraps the platform permission checks. A requested list is filtered down to the permissions still
 * missing, and the calendar check built on it counts as granted only when nothing is left.
 */
package com.jalmezo.mexico.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks shared by the pages that ask before acting (camera, calendar,
 * notifications).
 */
object PermissionCalendarUtil {

    /**
     * The permissions of the list this app does not hold yet, in the list's order.
     */
    fun getDeniedPermissions(context: Context, permissions: List<String>): List<String> {
        // An empty input list gives an empty result, which hasCalendarPermission reads as granted.
        return permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * True when the system would still show its prompt for a permission the user denied before;
     * false once "don't ask again" was chosen (or the permission was never asked).
     */
    fun shouldShowPermissionRationale(activity: Activity, permission: String): Boolean {
        // Takes an activity because the answer depends on the prompts already shown to the user
        // for this app.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }
}

/**
 * The app may read and write the calendar (both calendar permissions are granted).
 */
fun hasCalendarPermission(context: Context): Boolean =
    PermissionCalendarUtil.getDeniedPermissions(context, listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)).isEmpty()
