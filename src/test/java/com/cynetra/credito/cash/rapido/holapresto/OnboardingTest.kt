/*
 * Walks the way in to the app: the phone screen's checks, the choice of SMS or call, the six-digit
 * code screen, the main screen's tabs, a later launch from the splash and login by mid. Daily send
 * counters are preset in the "commonKeyData" preferences. Account deletion goes through
 * AccountDeletionApi and the stub's clock. The resend countdown runs on a TestScheduler installed
 * as RxJava's computation scheduler. Each test starts with the host pointed at a fresh stub.
 * tearDown resets RxJavaPlugins, clears the session, stops the stub and resets the route tables,
 * in that order, so no scheduler or login leaks into the next test.
 */
package com.cynetra.credito.cash.rapido.holapresto

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.cynetra.credito.cash.rapido.holapresto.activity.InputPhoneActivity
import com.cynetra.credito.cash.rapido.holapresto.activity.LoginActivity
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.money.MainActivity
import com.jalmezo.mexico.my.MidLoginActivity
import com.jalmezo.mexico.util.SPUtil
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.createStringMap
import com.jalmezo.mexico.util.formatDate
import app.api.AccountDeletionApi
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendStub
import java.time.Duration
import java.util.concurrent.TimeUnit

/** From the phone number to the main screen against the backend stand-in, and the limits on the way. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val stub = BackendStub.start(0)
    private val phone = "5512345678"
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        EnvConfig.setHost(stub.baseUrl())
    }

    @After
    fun tearDown() {
        // Required because the countdown test installs a TestScheduler; left in place, later
        // computation work would run only when that scheduler is triggered.
        RxJavaPlugins.reset()
        UserSession.clearUserData()
        stub.stop()
        ShadowRouteTables.resetRouter()
    }

    /** The next screen the app starts (skipping none), waiting for the backend's answers. */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Ticks the agreement box before typing and tapping. The short-number test types without it to
     * get the agreement toast.
     */
    private fun Activity.submitPhone(number: String) {
        findViewById<TextView>(R.id.cb_contract).performClick()
        type(R.id.tv_edit_text, number)
        findViewById<TextView>(R.id.btn_login).performClick()
    }

    /**
     * Opens the code screen with the extras the phone screen sends: phoneKey and codeType, which
     * defaults to 0. The SMS test checks that this 0 reaches sendSmsCode as its "type".
     */
    private fun loginScreen(codeType: Int = 0) = open(LoginActivity::class.java,
        Intent().putExtra("phoneKey", phone).putExtra("codeType", codeType))

    private fun LoginActivity.typeCode(code: String) {
        // Puts one character in each of the six boxes, in order; a code shorter than six
        // characters throws an index error.
        listOf(R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6).forEachIndexed { i, id -> type(id, code[i].toString()) }
    }

    /**
     * Waits until the stub has issued a code, types it, and expects MainActivity as the next
     * screen.
     */
    private fun logIn() {
        val login = loginScreen()
        waitFor { stub.lastCode(phone) != null }
        login.typeCode(stub.lastCode(phone))
        assertEquals(MainActivity::class.java.name, nextScreen()?.component?.className)
        idle(1000)
    }

    @Test
    fun aTenDigitNumberIsCheckedAndOpensTheCodeScreen() {
        val screen = open(InputPhoneActivity::class.java)
        screen.submitPhone(phone)
        // the number may get a code now: the app asks how, SMS or a call
        fun methodDialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.tvVoice) != null }
        waitFor { methodDialog() != null }
        idle(2000)
        // Choosing tvVoice asks for a call, so the started intent carries codeType 1 rather than
        // the default 0.
        methodDialog()!!.findViewById<TextView>(R.id.tvVoice).performClick()
        val next = nextScreen()
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        assertEquals(phone, next?.getStringExtra("phoneKey"))
        assertEquals(1, next?.getIntExtra("codeType", -1))
        // Each status check reached the stub exactly once before the code screen opened.
        assertEquals(1, stub.calls("/api/deleteInfo/checkStatus").size)
        assertEquals(1, stub.calls("/api/customer/queryUserStatus").size)
    }

    @Test
    fun aShortNumberOrAnUntickedAgreementSendsNothing() {
        val screen = open(InputPhoneActivity::class.java)
        screen.type(R.id.tv_edit_text, phone)
        screen.findViewById<TextView>(R.id.btn_login).performClick()
        // With the box unticked, the toast appears and no request is made.
        assertEquals(screen.getString(R.string.text_please_agreement), ShadowToast.getTextOfLatestToast())
        idle(2000)
        screen.submitPhone("55123")
        idle()
        // Five digits fail the length check, even with the agreement ticked.
        assertEquals(screen.getString(R.string.text_input_valid_phone), ShadowToast.getTextOfLatestToast())
        assertTrue(stub.calls("/api/deleteInfo/checkStatus").isEmpty())
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun usedUpDailyCodesStopThePhoneScreen() {
        // Each counter is stored as today's formatted date, an underscore and a count, so the app
        // finds counts dated today.
        val today = System.currentTimeMillis().formatDate()
        SPUtil("commonKeyData").apply {
            putString("daily_sms_click_show", "${today}_1")
            putString("daily_sms_code_show", "${today}_5")
            putString("daily_voice_code_show", "${today}_5")
        }
        val screen = open(InputPhoneActivity::class.java)
        screen.submitPhone(phone)
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(screen.getString(R.string.txt_send_too_many), ShadowToast.getTextOfLatestToast())
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun aDeletedAccountIsRefusedOnThePhoneScreen() {
        logIn()
        // The deletion is requested with the session the login just saved.
        val applied = EnvConfig.create(AccountDeletionApi::class.java).applyDelete(createStringMap()).blockingFirst()
        assertEquals("200", applied.code)
        // Logs out locally so the phone screen starts as a new visitor.
        UserSession.clearUserData()
        // the stand-in deletes an account 15 days after the request
        stub.advanceClock(TimeUnit.DAYS.toMillis(16))
        // Clears earlier toasts so the wait below sees only the phone screen's.
        ShadowToast.reset()
        val screen = open(InputPhoneActivity::class.java)
        screen.submitPhone(phone)
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(screen.getString(R.string.delete_account_tips05), ShadowToast.getTextOfLatestToast())
        // The refusal comes from the deletion check; the user status query is never reached.
        assertTrue(stub.calls("/api/customer/queryUserStatus").isEmpty())
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun theCodeLogsInSavesTheSessionAndOpensTheMainScreen() {
        val login = loginScreen()
        assertFalse(login.findViewById<TextView>(R.id.debug_text_code).isShown)
        waitFor { stub.lastCode(phone) != null }
        // Pulls the single-digit "type" out of the raw sendSmsCode request body with a regex; 0 is
        // the default codeType.
        assertEquals("0", stub.calls("/api/customer/sendSmsCode").single().request().let { Regex("\"type\":\"(\\d)\"").find(it)?.groupValues?.get(1) })

        // Waits for the toast that follows the send, then resets toasts so the next wait sees only
        // the wrong-code toast.
        waitFor { ShadowToast.getLatestToast() != null }
        ShadowToast.reset()
        // Always types a code different from the real one: if the real code is 000000, it types
        // 111111.
        login.typeCode(if (stub.lastCode(phone) == "000000") "111111" else "000000")
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("Código incorrecto", ShadowToast.getTextOfLatestToast())
        // A wrong code leaves no session channel saved.
        assertFalse(UserSession.hasAppChannel())

        idle(1000)
        login.typeCode(stub.lastCode(phone))
        val next = nextScreen()
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // The main screen is told it came from the login page.
        assertTrue(next!!.getBooleanExtra("isFromLoginPage", false))
        // The mid that the stub assigned is now held in AppSettings.
        assertEquals(stub.profile(phone).get("mid").asString, AppSettings.userMid)
        assertEquals(phone, UserSession.getUserInfo().mbPhone)
    }

    @Test
    fun theResendLinkComesBackWhenTheCountdownEnds() {
        val clock = TestScheduler()
        // Installed before the screen starts its timer, so the countdown runs on virtual time and
        // moves only when this test advances it.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val login = loginScreen()
        val timeLeft = login.findViewById<TextView>(R.id.tv_time_left)
        // the countdown starts once the code is sent: its first tick shows 59 s
        waitFor { clock.triggerActions(); timeLeft.text.toString() == "59 s" }
        val resend = login.findViewById<TextView>(R.id.tv_send_code_again)
        assertFalse(resend.isShown)
        // 30 virtual seconds later: 59 - 30 = 29 s shown, and resend stays hidden.
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        waitFor { timeLeft.text.toString() == "29 s" }
        assertFalse(resend.isShown)
        // 31 more seconds is 61 past the first tick, beyond the 59 that were left, so the
        // countdown has ended.
        clock.advanceTimeBy(31, TimeUnit.SECONDS)
        waitFor { resend.isShown }
        assertTrue(resend.isShown && resend.isEnabled)
    }

    @Test
    fun theMainScreenSwitchesTabsAndOffersANewerVersion() {
        logIn()
        // Set before MainActivity opens, so its version check finds 9.9.9.
        stub.latestVersion("9.9.9", "normal")
        val main = open(MainActivity::class.java)
        fun updateDialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.tv_update_info) != null }
        waitFor { updateDialog() != null }
        assertNotNull(updateDialog())
        main.findViewById<TextView>(R.id.rb_order).performClick()
        // The order tab is pager page 1 and the "me" tab is page 2.
        assertEquals(1, main.findViewById<ViewPager>(R.id.view_pager).currentItem)
        main.findViewById<TextView>(R.id.rb_mine).performClick()
        assertEquals(2, main.findViewById<ViewPager>(R.id.view_pager).currentItem)
    }

    @Test
    fun aLaterLaunchWithASessionGoesStraightToTheMainScreenWithItsExtras() {
        // A permission flag and a mid are preset, so the splash finds a session already there.
        SPUtil("commonKeyData").putBoolean2("is_show_permission", true)
        AppSettings.userMid = "M-1"
        // Builds the real launcher intent and adds actionType ORDER, which must reach
        // MainActivity.
        val launch = RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! }
            .putExtra("actionType", "ORDER")
        // setup() carries the splash through create, start and resume, so its decision to start
        // MainActivity runs at once.
        Robolectric.buildActivity(com.jalmezo.mexico.money.SplashActivity::class.java, launch).setup()
        val next = app.nextStartedActivity
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertEquals("ORDER", next?.getStringExtra("actionType"))
    }

    @Test
    fun midLoginOpensTheMainScreenWithThatAccount() {
        logIn()
        val mid = AppSettings.userMid
        // Gives the stub a password for the account's mid.
        stub.setMidPassword(phone, "clave123")
        // Logs out so that only the mid login can rebuild the session.
        UserSession.clearUserData()
        val screen = open(MidLoginActivity::class.java)
        screen.type(R.id.et_mid, mid)
        screen.type(R.id.et_password, "clave123")
        screen.findViewById<TextView>(R.id.btn_login).performClick()
        assertEquals(MainActivity::class.java.name, nextScreen()?.component?.className)
        assertEquals(mid, AppSettings.userMid)
        // A successful mid login also stores a static key.
        assertTrue(AppSettings.staticKey.isNotEmpty())
    }
}
