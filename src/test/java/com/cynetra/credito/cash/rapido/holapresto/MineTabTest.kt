/*
 * Tests the "me" tab of the main screen and the screens behind its entries under Robolectric
 * against a BackendStub. Those entries cover bank cards, email, coupons, help, about, settings,
 * logout, ID photo change and account deletion. A test logs in or stays a guest, opens the tab
 * with mineTab and moves on with go, which taps a view and opens the activity that tap started.
 * Each following assertion therefore runs on a real, created screen. Robolectric queues started
 * intents across all screens, so drain empties the queue before any tap whose start is then read.
 * Assertions check what is shown and which stub endpoints were called and how often.
 */
package com.cynetra.credito.cash.rapido.holapresto

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynetra.credito.cash.rapido.holapresto.activity.InputPhoneActivity
import com.google.gson.Gson
import com.jalmezo.mexico.enum_.CouponStatus
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.model.UserConfirmOrderRequest
import com.jalmezo.mexico.money.BankListActivity
import com.jalmezo.mexico.money.EmailVerificationAc
import com.jalmezo.mexico.money.MainActivity
import com.jalmezo.mexico.my.AboutUsActivity
import com.jalmezo.mexico.my.ChangeIDCardPhotoActivity
import com.jalmezo.mexico.my.CouponActivity
import com.jalmezo.mexico.my.DeleteAccountActivity
import com.jalmezo.mexico.my.MidLoginActivity
import com.jalmezo.mexico.my.QaDetailActivity
import com.jalmezo.mexico.my.QuestionAndAnswerActivity
import com.jalmezo.mexico.my.SettingActivity
import com.jalmezo.mexico.my.WebViewActivity
import com.jalmezo.mexico.util.UserSession
import app.api.MainApi
import network.EnvConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendStub
import java.net.URL
import java.time.Duration

/** The "me" tab in the main screen and each of its entries against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    /**
     * A fresh stub for each test instance, stopped in tearDown.
     */
    private val stub = BackendStub.start(0)
    private val phone = "5512345670"
    /**
     * A getter, so every use gets the shadow of the current application.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        EnvConfig.setHost(stub.baseUrl())
    }

    @After
    fun tearDown() {
        // The local session is cleared before the stub stops, so no login carries over into the
        // next test.
        UserSession.clearUserData()
        stub.stop()
        ShadowRouteTables.resetRouter()
    }

    /** Taps [id] on this screen and opens the screen the app starts, checking it is [type]. */
    private fun <T : Activity> Activity.go(id: Int, type: Class<T>): T {
        // Without draining, the intent read after the tap could be one that an earlier screen
        // started.
        drain()
        findViewById<View>(id).performClick()
        val next = nextScreen()
        assertEquals(type.name, next?.component?.className)
        // The new screen is opened from the started intent, so it receives the intent's extras.
        return open(type, next)
    }

    /** Forgets what earlier screens started (e.g. the main screen's permission request). */
    private fun drain() {
        // Each call to nextStartedActivity removes the intent it returns, so the loop ends when
        // the queue is empty.
        while (app.nextStartedActivity != null) Unit
    }

    /**
     * && binds tighter than ||: a TextView matches only if it contains the text and isShown, which
     * needs every ancestor to be visible; otherwise a ViewGroup matches if any child does,
     * recursively.
     */
    private fun View.shows(text: String): Boolean = this is TextView && this.text.toString().contains(text) && isShown ||
        this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) }

    /**
     * The profile JSON is parsed into a CustomerProfile and saved at the stub; the default "{}"
     * gives an empty profile with no real name.
     */
    private fun logIn(profile: String = "{}") {
        logIn(stub, phone)
        val saved = EnvConfig.create(MainApi::class.java).renewMemInfo(Gson().fromJson(profile, CustomerProfile::class.java)).blockingFirst()
        assertEquals("200", saved.code)
    }

    private fun mineTab(): MainActivity {
        val main = open(MainActivity::class.java)
        main.findViewById<View>(R.id.rb_mine).performClick()
        // Gives the tab half a second of looper time to lay out.
        idle(500)
        // The base-info call and the masked name ("*") are waited for only with a session; a guest
        // makes no such call, as the guest test asserts.
        if (UserSession.hasAppChannel()) waitFor { stub.calls("/api/customer/queryBaseInfo").isNotEmpty() && main.findViewById<TextView>(R.id.tv_login).text.contains("*") }
        return main
    }

    @Test
    fun theHeaderShowsTheMaskedNameAndBankCardsOpenOnceTheNameIsSet() {
        logIn("""{"realname":"Juan Perez","mbEmail":"juan@correo.mx","certEmail":"juan@correo.mx"}""")
        val mine = mineTab()
        val header = mine.findViewById<TextView>(R.id.tv_login).text.toString()
        // The header keeps the first two and last two letters and hides the rest, so the full
        // surname never appears; the header is also the failure message.
        assertTrue(header, header.startsWith("Ju") && header.endsWith("ez") && !header.contains("Perez"))
        assertEquals(mine.getString(R.string.text_verified), mine.findViewById<TextView>(R.id.tv_email_verification).text.toString())
        // The real name is also put into the local session, as the bank-list entry only opens with
        // one (see the guest test's toast).
        UserSession.saveUserInfo(Gson().fromJson("""{"realname":"Juan Perez"}""", CustomerProfile::class.java))
        mine.go(R.id.ll_bank_list, BankListActivity::class.java)
        waitFor { stub.calls("/api/bankCard/queryCard").isNotEmpty() }
        // Opening the bank list queries the cards exactly once.
        assertEquals(1, stub.calls("/api/bankCard/queryCard").size)
    }

    @Test
    fun aGuestSeesTheLoginInvitationAndIsSentToLoginWithoutARealNameNoBankCards() {
        val guest = mineTab()
        assertEquals(guest.getString(R.string.str_login_register_02), guest.findViewById<TextView>(R.id.tv_login).text.toString())
        // As a guest, the settings entry leads to the phone-input login screen instead of
        // settings.
        guest.findViewById<View>(R.id.rl_setting).performClick()
        assertEquals(InputPhoneActivity::class.java.name, nextScreen()?.component?.className)
        assertTrue(stub.calls("/api/customer/queryBaseInfo").isEmpty())

        // A logged-in profile with no real name: the bank-list tap must give a toast and start
        // nothing.
        logIn()
        val mine = mineTab()
        drain()
        mine.findViewById<View>(R.id.ll_bank_list).performClick()
        assertEquals(mine.getString(R.string.text_please_verify_your_real_name_first), ShadowToast.getTextOfLatestToast())
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun emailVerificationSendsTheProfilesAddress() {
        logIn("""{"mbEmail":"juan@correo.mx"}""")
        val screen = mineTab().go(R.id.rl_email, EmailVerificationAc::class.java)
        // Clears earlier toasts, so the wait below only sees the one from this send.
        ShadowToast.reset()
        screen.findViewById<View>(R.id.btn_next).performClick()
        waitFor { stub.calls("/api/email/sendVerificationEmail").isNotEmpty() && ShadowToast.getLatestToast() != null }
        assertEquals(screen.getString(R.string.str_send_email_success), ShadowToast.getTextOfLatestToast())
        // The stub's certEmail now equals the profile's mbEmail, which shows the profile's address
        // was sent.
        assertEquals("juan@correo.mx", stub.profile(phone).get("certEmail").asString)
    }

    @Test
    fun couponsListTheCustomersCouponsFromTheBackendOnBothTabs() {
        logIn()
        // a loan confirmed with the raise coupon uses it up
        val bizId = applied()
        val api = EnvConfig.create(MainApi::class.java)
        // single fails the test unless exactly one coupon has the INCREASE_COUPON type.
        val raise = api.listMyCoupons(mapOf()).blockingFirst().result!!.single { it.couponTypeCode == "INCREASE_COUPON" }.id
        assertEquals("200", api.userConfirmLoan(UserConfirmOrderRequest(applyAmount = "2000", applyPeriod = "7", productName = "Rápido 7",
            bizId = bizId, cardNo = HomeTest.CLABE, raiseCreditCouponId = raise)).blockingFirst().code)
        val coupons = mineTab().go(R.id.ll_coupon, CouponActivity::class.java)
        // Polls until both the discount coupon and a used status appear, as the list fills from
        // the backend asynchronously.
        waitFor { coupons.window.decorView.let { it.shows("Cupón de descuento") && it.shows(CouponStatus.STATUS_USED.text) } }
        assertTrue(coupons.window.decorView.shows("Cupón de aumento"))
        assertTrue(coupons.window.decorView.shows(CouponStatus.STATUS_USED.text))
    }

    /** The app's settings, which come with the phone screen. */
    private fun withSettings() {
        open(InputPhoneActivity::class.java)
        // Opening the phone screen makes the app fetch its configuration, which the help and about
        // screens read later.
        waitFor { stub.calls("/api/app-configuration").isNotEmpty() }
        idle(500)
    }

    @Test
    fun questionsAndAnswersListTheHelpAdvertsAndOpenOne() {
        withSettings()
        val qa = mineTab().go(R.id.rl_question_list, QuestionAndAnswerActivity::class.java)
        // Waits both for the advert call and for rows to be laid out before the first row is
        // tapped.
        waitFor { stub.calls("/api/selectAdvertList").isNotEmpty() && qa.findViewById<RecyclerView>(R.id.recyclerView).childCount > 0 }
        val list = qa.findViewById<RecyclerView>(R.id.recyclerView)
        list.getChildAt(0).performClick()
        val next = nextScreen()
        assertEquals(QaDetailActivity::class.java.name, next?.component?.className)
        // The title of the tapped entry travels as the titleKey extra, and the detail screen must
        // show it.
        assertEquals("¿Cómo solicito un préstamo?", next?.getStringExtra("titleKey"))
        assertTrue(open(QaDetailActivity::class.java, next).window.decorView.shows("¿Cómo solicito un préstamo?"))
    }

    @Test
    fun aboutUsShowsTheContactsOpensTheLegalPagesAndEightQuickTapsOnTheVersionOpenMidLogin() {
        withSettings()
        val about = mineTab().go(R.id.rl_about_us, AboutUsActivity::class.java)
        // The address, email and hotline fields must be filled in, from the settings fetched
        // earlier.
        for (id in listOf(R.id.tv_address, R.id.tv_email, R.id.tv_hot_line)) assertTrue(about.findViewById<TextView>(id).text.isNotBlank())
        about.findViewById<View>(R.id.ll_terms_and_conditions).performClick()
        val page = nextScreen()
        assertEquals(WebViewActivity::class.java.name, page?.component?.className)
        val url = page!!.getStringExtra("url")!!
        // The legal page is served under the stub's /h5/ path; the test fetches it over HTTP and
        // checks its title.
        assertTrue(url.startsWith(stub.baseUrl() + "/h5/"))
        assertTrue(URL(url).readText().contains("<title>Términos y Condiciones</title>"))
        about.findViewById<View>(R.id.ll_buro).performClick()
        assertTrue(nextScreen()?.getStringExtra("url").orEmpty().contains("BUR"))

        val version = about.findViewById<View>(R.id.tv_version)
        // Seven taps, each 100 ms of looper time apart, start nothing; the eighth, still soon
        // after, opens mid-login.
        repeat(7) { version.performClick(); idle(100) }
        assertNull(app.nextStartedActivity)
        version.performClick()
        assertEquals(MidLoginActivity::class.java.name, nextScreen()?.component?.className)
    }

    @Test
    fun loggingOutInSettingsClearsTheSessionAndGoesToTheMainScreen() {
        logIn()
        val settings = mineTab().go(R.id.rl_setting, SettingActivity::class.java)
        settings.findViewById<View>(R.id.rl_login_out).performClick()
        // Cancelling the logout dialog must keep the session.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(UserSession.hasAppChannel())
        settings.findViewById<View>(R.id.rl_login_out).performClick()
        // Confirming clears the session, starts the main screen and finishes settings.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertFalse(UserSession.hasAppChannel())
        assertEquals(MainActivity::class.java.name, nextScreen()?.component?.className)
        assertTrue(settings.isFinishing)
    }

    /** Takes the photo of [slot] on the camera screen the slot opens; waits until its upload is back. */
    private fun ChangeIDCardPhotoActivity.photo(slot: Int, name: String) {
        findViewById<View>(slot).performClick()
        takePhoto(name)
        // Waits until the upload result names this file, so the next slot is not tapped while an
        // upload is still running.
        waitFor { viewModel?.uploadResult?.value?.fileName == name }
        idle()
    }

    @Test
    fun changingTheIdPhotoNeedsTheConfiguredSidesIsSentAndThenUnderReview() {
        // With this config value, both sides are required: send stays disabled after the front
        // photo alone.
        stub.config("APP_ID_CARD_PHOTO_TYPE", "1,2")
        withSettings()
        logIn()
        // Camera permission is granted before the photo slots open the camera screen.
        app.grantPermissions(Manifest.permission.CAMERA)
        val settings = mineTab().go(R.id.rl_setting, SettingActivity::class.java)
        val change = settings.go(R.id.rl_modify_real_name_info, ChangeIDCardPhotoActivity::class.java)
        // Opening the change screen looks up earlier apply records exactly once.
        assertEquals(1, stub.calls("/api/customer/queryIdentityImgApplyRecord").size)
        val send = change.findViewById<View>(R.id.btn_next)
        change.photo(R.id.iv_take_pictures1, "front.jpg")
        assertFalse(send.isEnabled)
        change.photo(R.id.iv_take_pictures2, "back.jpg")
        assertTrue(send.isEnabled)
        // Reads the message of the newest dialog; the result is null if there is no dialog yet.
        val message = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_message)?.text?.toString() }
        send.performClick()
        waitFor { message() == change.getString(R.string.loan_modify_id_card_photo_submit_success) }
        assertEquals(change.getString(R.string.loan_modify_id_card_photo_submit_success), message())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_verify).performClick()
        assertTrue(change.isFinishing)
        val sent = stub.calls("/api/customer/identityImgUpdateApply").single().request
        // The one apply request carries both sides; the request is also the failure message.
        assertTrue(sent, sent.contains("FRONT") && sent.contains("BACK"))

        // Reopening the entry now only shows the under-review dialog.
        settings.findViewById<View>(R.id.rl_modify_real_name_info).performClick()
        waitFor { message() == settings.getString(R.string.loan_modify_id_card_photo_under_review) }
        assertEquals(settings.getString(R.string.loan_modify_id_card_photo_under_review), message())
    }

    private fun confirmDialog() {
        // Lets two seconds of looper time pass before the newest dialog's confirm button is
        // tapped.
        idle(2000)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun deletingTheAccountNeedsTheTickThenCanBeCancelledButNotAskedAgainSoon() {
        logIn()
        val settings = mineTab().go(R.id.rl_setting, SettingActivity::class.java)
        settings.findViewById<View>(R.id.rl_delete_count).performClick()
        confirmDialog()
        // Confirming the settings dialog starts the delete screen, which is opened from that
        // intent.
        var screen = open(DeleteAccountActivity::class.java, nextScreen().also { assertEquals(DeleteAccountActivity::class.java.name, it?.component?.className) })
        screen.findViewById<View>(R.id.btn_continue).performClick()
        // Continue without the tick only shows a toast.
        assertEquals(screen.getString(R.string.please_check_the_box_to_agree_to_delete_the_account), ShadowToast.getTextOfLatestToast())
        screen.findViewById<CheckBox>(R.id.cb_agree_statement).isChecked = true
        idle(2000)
        screen.findViewById<View>(R.id.btn_continue).performClick()
        confirmDialog()
        waitFor { screen.isFinishing }
        assertTrue(screen.isFinishing)
        // Exactly one delete request has reached the stub.
        assertEquals(1, stub.calls("/api/deleteInfo/applyDeleteInfo").size)

        // while the request runs the screen offers to stop it
        screen = open(DeleteAccountActivity::class.java)
        waitFor { screen.findViewById<View>(R.id.ll_account_deleting).isShown }
        screen.findViewById<View>(R.id.btn_abort_deletion).performClick()
        confirmDialog()
        waitFor { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertEquals(1, stub.calls("/api/deleteInfo/terminationDelete").size)

        // a cancelled request cannot be made again within 30 days
        screen = open(DeleteAccountActivity::class.java)
        // Waits until the stub has answered at least three status checks, so the newest screen has
        // its state before the tap.
        waitFor { stub.calls("/api/deleteInfo/checkStatus").size >= 3 }
        idle(500)
        screen.findViewById<CheckBox>(R.id.cb_agree_statement).isChecked = true
        screen.findViewById<View>(R.id.btn_continue).performClick()
        val refusal = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString()
        // The tip is a format string, so only its text before %s is compared; the rest is filled
        // in when shown.
        assertTrue(refusal, refusal.startsWith(screen.getString(R.string.delete_account_tips02).substringBefore("%s")))
        // The refusal made no second delete request.
        assertEquals(1, stub.calls("/api/deleteInfo/applyDeleteInfo").size)
    }
}
