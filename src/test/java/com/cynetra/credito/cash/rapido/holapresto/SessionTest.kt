/*
 * Robolectric tests of the logged-in state. Setting the user mid and saving a profile makes
 * UserSession report an app channel and return that profile, until clearUserData wipes both.
 * navigateToStep stores the step on the saved profile and starts the screen for that step.
 * tearDown clears the session after every test so that no test sees another test's login.
 */
package com.cynetra.credito.cash.rapido.holapresto

import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.money.AddBankActivity
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.navigateToStep
import com.jalmezo.mexico.util.saveUserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionTest {

    @After
    fun tearDown() {
        UserSession.clearUserData()
        ShadowRouteTables.resetRouter()
    }

    @Test
    fun loginIsKeptUntilTheSessionIsCleared() {
        AppSettings.userMid = "M-100"
        CustomerProfile().apply { mbPhone = "5512345678" }.saveUserInfo()
        assertTrue(UserSession.hasAppChannel())
        assertEquals("5512345678", UserSession.getUserInfo().mbPhone)

        UserSession.clearUserData()
        assertFalse(UserSession.hasAppChannel())
        // Even after clearing, getUserInfo gives a profile object, only with mbPhone null.
        assertNull(UserSession.getUserInfo().mbPhone)
    }

    @Test
    fun stepNavigationSavesTheStepAndOpensItsScreen() {
        // Step 5 leads to the add-bank screen.
        navigateToStep("5")
        assertEquals("5", UserSession.getUserInfo().step)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AddBankActivity::class.java.name, next?.component?.className)
    }
}
