/*
 * Robolectric tests of the permission statement screen. open() builds the screen and moves the
 * main looper's clock past its tap guard. Each test then taps one button and checks two things:
 * the is_show_permission flag in the commonKeyData preferences, and the next activity started.
 * Cancel saves the flag and starts phone input at once. Confirm only sends a permission request,
 * and both the flag and the move to phone input wait for the answers, even when every permission
 * is denied.
 */
package com.cynetra.credito.cash.rapido.holapresto

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import com.cynetra.credito.cash.rapido.holapresto.activity.InputPhoneActivity
import com.cynetra.credito.cash.rapido.holapresto.activity.PermissionStatementActivity
import com.jalmezo.mexico.util.SPUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PermissionStatementActivityTest {

    @After
    fun tearDown() = ShadowRouteTables.resetRouter()

    private fun open(): PermissionStatementActivity {
        val activity = Robolectric.buildActivity(PermissionStatementActivity::class.java).setup().get()
        // a device has been up for a while: the buttons ignore taps within 1.2 s of boot time 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return activity
    }

    /**
     * Reads the flag the screen writes once the statement is settled; it is false while nothing
     * has been written.
     */
    private fun statementSeen() = SPUtil("commonKeyData").getBoolean("is_show_permission", false)

    /**
     * Robolectric's nextStartedActivity removes the oldest recorded start each time it is called,
     * so a second call sees a later screen; it gives null when none is left.
     */
    private fun nextScreen() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun cancelSavesTheStatementAndGoesToPhoneInput() {
        val activity = open()
        activity.binding.tvCancel.performClick()
        assertTrue(statementSeen())
        assertEquals(InputPhoneActivity::class.java.name, nextScreen())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun confirmAsksForTheShownPermissionsAndGoesOnWithTheAnswers() {
        val activity = open()
        activity.binding.tvConfirm.performClick()
        // Runs the work the click posted before the permission request is read from the shadow.
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.READ_CALENDAR))
        assertFalse(request.requestedPermissions.contains(Manifest.permission.READ_PHONE_STATE))
        // Asking for permissions does not yet mark the statement as seen; only the answer does.
        assertFalse(statementSeen())

        // Every permission is answered as denied, so this shows the flow still reaches phone input
        // without a single grant.
        val answers = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(statementSeen())
        assertEquals(InputPhoneActivity::class.java.name, nextScreen())
    }
}
