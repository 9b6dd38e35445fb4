/*
 * Robolectric tests of where the splash screen sends a user on launch. launch() builds the screen
 * with the package's launcher intent, the same intent a tap on the app icon gives, and returns it
 * together with the first activity it started. Without the saved statement flag, the splash screen
 * opens the permission statement. With the flag set and nobody logged in, it opens phone input. In
 * both cases it finishes itself.
 */
package com.cynetra.credito.cash.rapido.holapresto

import android.content.Intent
import com.cynetra.credito.cash.rapido.holapresto.activity.PermissionStatementActivity
import com.jalmezo.mexico.money.SplashActivity
import com.jalmezo.mexico.util.SPUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @After
    fun tearDown() = ShadowRouteTables.resetRouter()

    private fun launch(): Pair<SplashActivity, Intent?> {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        return splash to shadowOf(app).nextStartedActivity
    }

    @Test
    fun firstLaunchShowsThePermissionStatement() {
        val (splash, next) = launch()
        assertEquals(PermissionStatementActivity::class.java.name, next?.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun seenStatementAndNoSessionGoesToPhoneInput() {
        // The flag must be written before launch(), because the splash screen decides where to go
        // during setup.
        SPUtil("commonKeyData").putBoolean2("is_show_permission", true)
        val (splash, next) = launch()
        assertEquals("com.cynetra.credito.cash.rapido.holapresto.activity.InputPhoneActivity", next?.component?.className)
        assertTrue(splash.isFinishing)
    }
}
