/*
 * Runs the phone screen's view model against a local backend stub and checks three outcomes of one
 * call path. A signed answer reaches the LiveData, an answer with a bad sign becomes an error
 * toast, and code 10006 ends the session and reopens the phone screen. Each test builds the
 * screen, calls a VM method, waits until its effect shows, then reads the stub's recorded calls.
 */
package com.cynetra.credito.cash.rapido.holapresto

import android.os.Looper
import com.cynetra.credito.cash.rapido.holapresto.activity.InputPhoneActivity
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.util.UserSession
import network.EnvConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendStub
import java.time.Duration

/** The app's own VMs against the backend stand-in: Retrofit, both interceptors, the sign check, the session rules. */
@RunWith(RobolectricTestRunner::class)
class BackendCallTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own stub, which tearDown stops.
     */
    private val stub = BackendStub.start(0)
    private val phone = "5512345678"

    @Before
    fun setUp() {
        EnvConfig.setHost(stub.baseUrl())
    }

    @After
    fun tearDown() {
        // Session data is cleared so the next test does not start logged in.
        UserSession.clearUserData()
        stub.stop()
        ShadowRouteTables.resetRouter()
    }

    private fun screen() = Robolectric.buildActivity(InputPhoneActivity::class.java).setup().get()

    @Test
    fun aViewModelCallReachesTheServerAndItsSignedAnswerReachesTheScreen() {
        val activity = screen()
        val vm = activity.viewModel!!
        vm.queryUserStatus(activity, "52$phone")
        waitFor { vm.userStatusLiveData.value != null }
        assertNotNull(vm.userStatusLiveData.value)
        assertEquals("200", stub.calls("/api/customer/queryUserStatus").single().code())
    }

    @Test
    fun anAnswerWhoseSignDoesNotMatchComesBackAsCode201() {
        // The stub still answers 200, so the failure seen comes from the app's own sign check and
        // not from the server.
        stub.alterSigns(true)
        val activity = screen()
        val vm = activity.viewModel!!
        vm.queryUserStatus(activity, "52$phone")
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("200", stub.calls("/api/customer/queryUserStatus").single().code())
        assertNull(vm.userStatusLiveData.value)
        assertEquals("Error en la conexión al servidor, por favor intenta de nuevo más tarde.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun code10006ClearsTheSessionAndOpensLogin() {
        val activity = screen()
        val vm = activity.viewModel!!
        vm.sendOtp(activity, "52$phone", 0)
        waitFor { vm.codeLiveData.value != null }
        vm.sendVerificationCode(activity, "52$phone", stub.lastCode(phone))
        waitFor { vm.loginLiveData.value != null }
        assertTrue(UserSession.hasAppChannel())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains the activities started so far, so the check below sees only the one opened by the
        // 10006 handling.
        while (app.nextStartedActivity != null) Unit

        stub.expireSession(phone)
        vm.queryUser(activity)
        waitFor { !UserSession.hasAppChannel() }
        assertEquals("10006", stub.calls().last().code())
        assertFalse(UserSession.hasAppChannel())
        // Ending the session also empties the static key.
        assertEquals("", AppSettings.staticKey)
        assertEquals(InputPhoneActivity::class.java.name, app.nextStartedActivity?.component?.className)
    }
}
