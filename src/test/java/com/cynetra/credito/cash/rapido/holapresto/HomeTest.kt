/*
 * Opens the main screen's home fragment against a backend stub and checks which card it shows for
 * the user's state and what that card's buttons open. Tests log in, create an order with applied,
 * and move it through statuses with setOrderStatus and the stub's clock. reload waits for a new
 * order-status value before the binding is read. confirmed sends the loan confirmation straight
 * through MainApi with the fixed CLABE. The global config and the session are reset after each
 * test.
 */
package com.cynetra.credito.cash.rapido.holapresto

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.api.MainApi
import com.cynetra.credito.cash.rapido.holapresto.fragment.HomeFragment
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.dialog.PreAuthorizationDialog
import com.jalmezo.mexico.model.OrderModel
import com.jalmezo.mexico.model.UserConfirmOrderRequest
import com.jalmezo.mexico.money.MainActivity
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.createStringMap
import com.jalmezo.mexico.util.formatMoney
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
import stub.backend.BackendStub
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The home tab of the main screen: which card the stand-in's last order gives, and the card's buttons. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * A new stub per test instance; tearDown stops it.
     */
    private val stub = BackendStub.start(0)
    private val phone = "5512345678"
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        EnvConfig.setHost(stub.baseUrl())
    }

    @After
    fun tearDown() {
        // One test sets the global config by hand, so it is cleared here and does not reach the
        // next test.
        AppSettings.appConfig = null
        UserSession.clearUserData()
        stub.stop()
        ShadowRouteTables.resetRouter()
    }

    private fun confirmed(bizId: String) {
        // Confirms 2000 for 7 days on the order, paid to CLABE; the assertion stops the test if
        // the backend refuses.
        val sent = EnvConfig.create(MainApi::class.java).userConfirmLoan(UserConfirmOrderRequest(applyAmount = "2000",
            applyPeriod = "7", productName = "Rápido 7", bizId = bizId, cardNo = CLABE)).blockingFirst()
        assertEquals("200", sent.code)
    }

    /** The home tab of the main screen, its first load answered. */
    private fun home(): HomeFragment {
        val main = open(MainActivity::class.java)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The logged-out test never gets a home model, so the wait also ends once there is no
        // session.
        waitFor { home.mainModel != null || !UserSession.hasAppChannel() }
        idle(500)
        // Drains what the first load started, so a later nextScreen returns only what the test's
        // own click opened.
        while (app.nextStartedActivity != null) Unit
        return home
    }

    private fun HomeFragment.reload() {
        // The current value is kept by reference, and !== makes any new answer end the wait, even
        // one equal to the old.
        val before = viewModel?.orderStatusLiveData?.value
        refreshHomeData()
        // the card follows once the new answer has reached the screen
        waitFor { viewModel?.orderStatusLiveData?.value !== before }
        idle(500)
    }

    @Test
    fun aNewCustomerSeesTheApplyCardAndApplyGoesOnToTheFirstStep() {
        logIn(stub, phone)
        val home = home()
        val card = home.binding
        // A new customer with no order gets the apply card and neither the repayment card nor the
        // progress card.
        assertTrue(card.llDefaultPage.llDefaultLoanHome.isVisible)
        assertFalse(card.llDefaultPage.rlPendingRepayment.isVisible || card.llDefaultPage.rlInProgress.isVisible)
        // the stand-in's offer: its maximum on the bar, its minimum and term; moving the bar changes the amount
        assertEquals(3000, card.llDefaultPage.moneySeekBar.max)
        assertEquals(formatMoney("3000"), card.llDefaultPage.tvMaxLoanAmount.text.toString())
        assertEquals(formatMoney("1000"), card.llDefaultPage.tvMinAmount.text.toString())
        assertEquals("7 " + home.getString(R.string.str_main_unitStrDay), card.llDefaultPage.tvMaxLongDay.text.toString())
        card.llDefaultPage.moneySeekBar.progress = 2000
        assertEquals(formatMoney("2000"), card.llDefaultPage.tvMaxLoanAmount.text.toString())
        // the activities the stand-in has for no order go on the banner
        assertTrue(card.bannerHome.isVisible)
        // the welcome coupons (a raise and a fee discount) show on the apply bubble
        assertTrue(card.llDefaultPage.llHomeApplyBubbleView.llBubbleView.isVisible)

        card.llDefaultPage.tvLoanMoney.performClick()
        assertEquals(com.jalmezo.mexico.money.AddressActivity::class.java.name, nextScreen()?.component?.className)
        // Apply also sends exactly one admittance submission.
        assertEquals(1, stub.calls("/api/admittanceSubmmit").size)
    }

    @Test
    fun loggedOutApplyOpensThePhoneScreen() {
        val card = home().binding
        assertTrue(card.llDefaultPage.llDefaultLoanHome.isVisible)
        // Without a login, the coupon bubble stays hidden.
        assertFalse(card.llDefaultPage.llHomeApplyBubbleView.llBubbleView.isVisible)
        card.llDefaultPage.tvLoanMoney.performClick()
        assertEquals(com.cynetra.credito.cash.rapido.holapresto.activity.InputPhoneActivity::class.java.name, nextScreen()?.component?.className)
        // The product origin call is not made for a logged-out apply.
        assertTrue(stub.calls("/api/product/V4/origin").isEmpty())
    }

    @Test
    fun theCardFollowsTheLastOrderStatus() {
        logIn(stub, phone)
        val bizId = applied()
        val home = home()
        val card = home.binding.llDefaultPage
        // approved: the offer to confirm, and confirm opens the confirm order screen with that order
        assertTrue(card.llOrderIsWithdrawOrConfirmed.isVisible && card.llOrderToBeConfirmed.isVisible)
        assertEquals(formatMoney("3000.00"), card.tvGrantCreditAmountAmount.text.toString())
        card.tvConfirmOrder.performClick()
        val confirm = nextScreen()
        assertEquals(com.cynetra.credito.cash.rapido.holapresto.activity.ConfirmOrderActivity::class.java.name, confirm?.component?.className)
        // The confirm screen receives the very order on the card, matched by bizId.
        assertEquals(bizId, (confirm!!.getSerializableExtra("orderData") as OrderModel).bizId)

        // refused without a blacklist hit: the apply card again, and the comment dialog about that order
        stub.setOrderStatus(bizId, "REFUSE")
        home.reload()
        assertTrue(card.llDefaultLoanHome.isVisible && !card.llRefusedStatus.isVisible && !card.llOrderIsWithdrawOrConfirmed.isVisible)
        val comment = ShadowDialog.getLatestDialog()
        assertTrue(comment.isShowing)
        // The fifth star is tapped before the comment is submitted, and the saved log names the
        // refused order.
        comment.findViewById<LinearLayout>(R.id.ll_stars).getChildAt(4).performClick()
        idle(2000)
        comment.findViewById<TextView>(R.id.tv_submit).performClick()
        waitFor { stub.calls("/api/comment/saveLog").isNotEmpty() }
        assertTrue(stub.calls("/api/comment/saveLog").single().request().contains(bizId))

        // confirmed and not yet paid out: disbursing
        stub.setOrderStatus(bizId, "EXECUTING")
        // A one-hour disburse delay keeps the confirmed order from being paid out, so the card
        // shows it as disbursing.
        stub.disburseDelay(TimeUnit.HOURS.toMillis(1))
        confirmed(bizId)
        home.reload()
        assertTrue(card.rlInProgress.isVisible)
        assertEquals(home.getString(R.string.commonLib_loan), card.tvLoanStatus2.text.toString())
        // The bank is shown with the last four digits of CLABE: 012180001234567899 ends in 7899.
        assertTrue(home.binding.llLoanMoneyDetail.tvReceiveBank.text.endsWith("(7899)"))

        // back under review with nothing to confirm: the progress card under review
        stub.setOrderStatus(bizId, "EXECUTING")
        home.reload()
        assertEquals(home.getString(R.string.commonLib_approval), card.tvLoanStatus2.text.toString())

        // paid out: repayment due with the amount the stand-in says is due
        stub.setOrderStatus(bizId, "PASSED")
        // Two hours on the stub clock pass the one-hour delay, so the order is paid out and
        // becomes NOTREPAID.
        stub.advanceClock(TimeUnit.HOURS.toMillis(2))
        home.reload()
        val due = stub.orders(phone).single()
        assertEquals("NOTREPAID", due.get("status").asString)
        assertTrue(card.rlPendingRepayment.isVisible && !card.llOverdueDays.isVisible)
        assertEquals(home.getString(R.string.commonLib_prepare_pay), card.tvPendingRepaymentStatus.text.toString())
        // The amount shown is the stub's amountDue for the order.
        assertEquals(formatMoney(due.get("amountDue").asString), card.tvRepaymentAmount.text.toString())

        // past the due date: overdue with its days
        stub.advanceClock(TimeUnit.DAYS.toMillis(10))
        home.reload()
        assertEquals(home.getString(R.string.commonLib_overdue), card.tvPendingRepaymentStatus.text.toString())
        assertTrue(card.llOverdueDays.isVisible)
        // The days shown are the stub's own overdueDays, read after the clock moved ten days.
        assertEquals(stub.orders(phone).single().get("overdueDays").asString, card.tvOverdueDays.text.toString())
    }

    @Test
    fun repayOpensTheRepaymentPageOfTheOrder() {
        logIn(stub, phone)
        val bizId = applied()
        // Confirmed with no disburse delay set, the order is already due for repayment when home
        // loads.
        confirmed(bizId)
        val card = home().binding.llDefaultPage
        assertTrue(card.rlPendingRepayment.isVisible)
        card.tvRepaymentMoney.performClick()
        val page = nextScreen()
        assertEquals(com.jalmezo.mexico.my.WebViewActivity::class.java.name, page?.component?.className)
        val url = page!!.getStringExtra("url")!!
        // The url is built on the stub's base url and carries the order's bizId and the user's mid
        // from the stub's profile.
        assertTrue(url, url.startsWith(stub.baseUrl() + "/h5/initiateRepayment?"))
        assertTrue(url, url.contains("bizId=$bizId"))
        assertTrue(url, url.contains("mid=" + stub.profile(phone).get("mid").asString))
        assertTrue(page.getBooleanExtra("isRepaymentPage", false))
    }

    @Test
    fun withPreAuthorisationOnTheHomePageExplainsThenAsksForNotifications() {
        logIn(stub, phone)
        // Both switches are set after the login but before home reads them.
        stub.config("APP_HOME_APPLY_PERMISSIONS", "1")
        stub.config("APP_PRE_AUTHORIZATION_PERMISSION", "1")
        // the switches as the phone screen keeps them
        AppSettings.appConfig = EnvConfig.create(MainApi::class.java).getAppConfig(createStringMap()).blockingFirst().result
        val home = home()
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<PreAuthorizationDialog>().single()
        assertTrue(dialog.isShowing)
        val host = shadowOf(home.requireActivity())
        // No permission is asked while the explaining dialog is up; only its confirm leads to the
        // notification request.
        assertNull(host.lastRequestedPermission)
        dialog.findViewById<View>(R.id.btn_confirm)!!.performClick()
        idle()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), host.lastRequestedPermission.requestedPermissions.toList())
    }

    companion object {
        /**
         * The card the tests confirm with; the home card shows its last four digits.
         */
        const val CLABE = "012180001234567899"
    }
}
