package com.bridenia.basic.extension

import android.app.Activity
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * True while the activity is neither finishing nor destroyed, so it can still take UI updates.
 */
fun Activity.isActivityAlive(): Boolean = !isFinishing && !isDestroyed

/**
 * Whether the user allows this app's notifications (the app-level switch in system settings).
 */
fun Context.areNotificationsEnabled(): Boolean =
    NotificationManagerCompat.from(this).areNotificationsEnabled()
