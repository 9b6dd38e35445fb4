package com.cynetra.credito.cash.rapido.holapresto

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.MainApi
import com.google.gson.JsonParser
import android.widget.SeekBar
import com.cynetra.credito.cash.rapido.holapresto.activity.ConfirmOrderActivity
import com.cynetra.credito.cash.rapido.holapresto.activity.InputPhoneActivity
import com.cynetra.credito.cash.rapido.holapresto.dialog.RepaymentPlanDialog
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.adapter.BottomMenuAdapter
import com.jalmezo.mexico.model.BankCardModel
import com.jalmezo.mexico.model.BankModel
import com.jalmezo.mexico.model.CommitOrderInfoModel
import com.jalmezo.mexico.model.RealNameReq
import com.jalmezo.mexico.money.AddBankActivity
import com.jalmezo.mexico.money.MainActivity
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.createStringMap
import com.jalmezo.mexico.util.formatMoney
import network.EnvConfig
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.time.Duration

/** Binding a bank card after the real name, and confirming the offered loan. */
@RunWith(RobolectricTestRunner::class)
class BankCardAndConfirmOrderTest {
    private val stub = BackendStub.start(0)
    private val phone = "5512345678"
    private val clabe = "002180000000000009"
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    private val api get() = EnvConfig.create(MainApi::class.java)

    @Before
    fun setUp() {
        EnvConfig.setHost(stub.baseUrl())
        // the phone page loads this backend's switches and groups: none is left from the test before
        AppSettings.appConfig = null
        AppSettings.abTestResults = null
    }

    /** The phone page reads the backend's [switches] (and their A/B groups), then the login; the real name is saved. */
    private fun start(vararg switches: Pair<String, String>) {
        switches.forEach { (key, value) -> stub.config(key, value) }
        open(InputPhoneActivity::class.java)
        waitFor { AppSettings.appConfig != null && (switches.none { it.first.endsWith("RANDOM_NUMBER") } || AppSettings.abTestResults != null) }
        logIn(stub, phone)
        // the steps before: the real name is saved (ApplicationStepsTest drives that screen)
        assertEquals("200", api.newRealName(RealNameReq(fatherName = "Garcia", motherName = "Lopez", firstName = "Juan",
            identity = "GALJ900101HDFRPN09", step = "5")).blockingFirst().code)
    }

    @After
    fun tearDown() {
        UserSession.clearUserData()
        stub.stop()
        ShadowRouteTables.resetRouter()
    }

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle(1300)
    }

    /** Picks row [index] of the list dialog on show. */
    private fun pickInDialog(index: Int) {
        (laidOut(R.id.rv_list).findViewHolderForAdapterPosition(index) as BottomMenuAdapter.BottomMenuViewHolder).rootView.performClick()
        idle()
    }

    /** The list [id] of the dialog on show, laid out so that its rows exist. */
    private fun laidOut(id: Int): RecyclerView {
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(id)
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
    }

    private fun AddBankActivity.cardType(index: Int) {
        findViewById<View>(R.id.input_select_card_type).findViewById<View>(R.id.rl_edit_view).performClick()
        idle()
        pickInDialog(index)
    }

    private fun AddBankActivity.cardNumber(number: String) =
        findViewById<View>(R.id.input_bank_card_view).findViewById<EditText>(R.id.tv_edit_text).setText(number)

    private fun AddBankActivity.tips() = findViewById<View>(R.id.input_bank_card_view).findViewById<TextView>(R.id.tv_error_tips).text.toString()

    @Test
    fun aClabeFindsItsBankIsBoundAndTheApplicationGoesToTheWaitingScreen() {
        start()
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val screen = open(AddBankActivity::class.java, Intent().putExtra("status", "0"))
        screen.cardType(0)
        screen.cardNumber(clabe)
        waitFor { screen.findViewById<TextView>(R.id.tv_bank_name).text.isNotEmpty() }
        assertEquals("BANAMEX", screen.findViewById<TextView>(R.id.tv_bank_name).text.toString())
        screen.click(R.id.btn_next)
        assertEquals("com.jalmezo.mexico.money.WaitingForQuotaActivity", nextScreen()?.component?.className)
        assertEquals(clabe, api.queryBankCards(createStringMap()).blockingFirst().result?.single()?.cardNo)
        assertEquals("EXECUTING", stub.orders(phone).single().get("status").asString)
    }

    @Test
    fun aLocationRefusedOnceThenAllowedStillSendsTheApplication() {
        start()
        val screen = open(AddBankActivity::class.java, Intent().putExtra("status", "0"))
        screen.cardType(0)
        screen.cardNumber(clabe)
        waitFor { screen.findViewById<TextView>(R.id.tv_bank_name).text.isNotEmpty() }
        screen.click(R.id.btn_next)
        waitFor { shadowOf(screen).lastRequestedPermission != null }
        val asked = shadowOf(screen).lastRequestedPermission
        // refused once, and the system may still ask again
        asked.requestedPermissions.forEach { shadowOf(screen.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        val again = shadowOf(screen).lastRequestedPermission
        app.grantPermissions(*again.requestedPermissions)
        screen.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, IntArray(again.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // the permission requests are started as intents too
        assertEquals("com.jalmezo.mexico.money.WaitingForQuotaActivity", nextScreen { it.component == null }?.component?.className)
        assertEquals("EXECUTING", stub.orders(phone).single().get("status").asString)
    }

    @Test
    fun aDebitCardNeedsSixteenDigitsAndAPickedBankThenReturnsTheCard() {
        start()
        val screen = open(AddBankActivity::class.java, Intent().putExtra("status", "1"))
        screen.cardType(1)
        screen.cardNumber("41234567")
        screen.click(R.id.btn_next)
        assertEquals(screen.getString(R.string.str_add_bank_card_invalid), screen.tips())
        screen.cardNumber("4123456789012349")
        screen.click(R.id.btn_next)
        assertEquals(screen.getString(R.string.str_add_bank_pick_bank), screen.tips())
        assertTrue(stub.calls("/api/bankCard/bindCard").isEmpty())

        screen.click(R.id.rl_bank_name)
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals("com.jalmezo.mexico.money.SelectBankNameActivity", picker.intent.component?.className)
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("selectBankName", BankModel(bankName = "BBVA MEXICO", id = "012")))
        screen.click(R.id.btn_next)
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("4123456789012349", (shadowOf(screen).resultIntent.getSerializableExtra("bankInfo") as BankCardModel).cardNo)
        assertEquals("012", api.queryBankCards(createStringMap()).blockingFirst().result?.single()?.bankId)
    }

    /** The screen the waiting screen opens once the offer is there: the order with a bound card. */
    private fun confirmScreen(): ConfirmOrderActivity {
        api.bindBankCard(BankCardModel(cardNo = clabe, cardType = "0", bankId = "002")).blockingFirst()
        api.creationOrder(CommitOrderInfoModel()).blockingFirst()
        val order = api.listOrders(createStringMap()).blockingFirst().result!!.first()
        val screen = open(ConfirmOrderActivity::class.java, Intent().putExtra("orderData", order))
        waitFor { stub.calls("/api/product/V3/trial").isNotEmpty() && screen.confirmOrderResult != null && screen.findViewById<TextView>(R.id.tv_receiving_account).text.isNotEmpty() }
        idle(500)
        return screen
    }

    private fun ConfirmOrderActivity.fillAndSubmit() {
        findViewById<CheckBox>(R.id.cb_beneficiary_statement).isChecked = true
        click(R.id.rl_borrowing_purposes)
        pickInDialog(0)
        click(R.id.btn_next)
        // the contract opens on the first submit; accepting it submits
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_accept).performClick()
    }

    @Test
    fun confirmingTheOfferWithTheContractAcceptedGoesToTheMainPage() {
        start()
        val screen = confirmScreen()
        assertTrue(stub.calls("/api/product/V4/findProductList").isNotEmpty())
        screen.fillAndSubmit()
        assertEquals(MainActivity::class.java.name, nextScreen()?.component?.className)
        val order = stub.orders(phone).single()
        // confirmed (PASSED), and paid out at once as the stand-in does without a disburse delay
        assertTrue(order.get("status").asString in listOf("PASSED", "NOTREPAID"))
        assertEquals(clabe, order.get("cardNo").asString)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theRepaymentPlanShowsItsTermWhenItsListIsSetBeforeItOpens() {
        start()
        val screen = confirmScreen()
        val plan = RepaymentPlanDialog(screen)
        val list = screen.confirmOrderResult!!.repaymentList!!
        plan.setRepaymentList(list)
        plan.show()
        assertEquals(String.format(screen.getString(R.string.loan_text_total_term), list.size.toString()),
            plan.findViewById<TextView>(R.id.tv_total_period)!!.text.toString())
    }

    @Test
    fun aCardThatCanNoLongerBeUsedIsRefusedWith500000045() {
        start()
        val screen = confirmScreen()
        val card = api.queryBankCards(createStringMap()).blockingFirst().result!!.single()
        api.deleteBankCard(BankCardModel(id = card.id)).blockingFirst()
        screen.fillAndSubmit()
        waitFor { stub.calls("/api/V3/userConfirmLoan").isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("500000045", stub.calls("/api/V3/userConfirmLoan").single().code())
        assertEquals("EXECUTING", stub.orders(phone).single().get("status").asString)
        assertTrue(!screen.isFinishing)
    }

    private val trial = "/api/product/V3/trial"

    private fun lastBody(path: String) = JsonParser.parseString(stub.calls(path).last().request()).asJsonObject

    private fun lastResult(path: String) = JsonParser.parseString(stub.calls(path).last().response()).asJsonObject.getAsJsonObject("result")

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Waits until the trial that [sent] tells of has been asked for and its answer has reached the page. */
    private fun ConfirmOrderActivity.tried(sent: () -> Boolean) = waitFor { sent() && confirmOrderResult != null }

    /** Drags the amount bar to [progress] as a finger does, and waits for the new trial. */
    private fun ConfirmOrderActivity.drag(progress: Int) {
        val bar = findViewById<SeekBar>(R.id.seek_bar_amount)
        val listener = shadowOf(bar).onSeekBarChangeListener
        val trials = stub.calls(trial).size
        listener.onStartTrackingTouch(bar)
        bar.progress = progress
        listener.onProgressChanged(bar, progress, true)
        listener.onStopTrackingTouch(bar)
        tried { stub.calls(trial).size > trials }
        idle(300)
    }

    @Test
    fun draggingTheAmountTriesTheNewAmountAndShowsItsFigures() {
        start()
        val screen = confirmScreen()
        // the offer of 3000, in steps of 500, opens on the first amount from 70 % of it
        assertEquals(formatMoney("2500"), screen.text(R.id.tv_loan_amount))
        assertEquals("2500", lastBody(trial).get("loanAmount").asString)
        screen.drag(0)
        assertEquals(formatMoney("1000"), screen.text(R.id.tv_loan_amount))
        assertEquals("1000", lastBody(trial).get("loanAmount").asString)
        assertEquals(formatMoney(lastResult(trial).get("payAmount").asString), screen.text(R.id.tv_receive_amount))
    }

    @Test
    fun theRaiseIsPickedBeforeTheFeeDiscountAndItsAmountIsConfirmed() {
        start("APP_COUPON_RANDOM_NUMBER" to "100")
        val screen = confirmScreen()
        screen.tried { lastBody(trial).get("loanAmount").asString == "3000" }
        // the raise of 500 is added to every amount; the amount without it shows struck through
        assertEquals(formatMoney("3000"), screen.text(R.id.tv_loan_amount))
        assertEquals(formatMoney("2500"), screen.text(R.id.tv_original_loan_money))
        assertEquals(formatMoney("3500"), screen.text(R.id.tv_max_amount))
        screen.fillAndSubmit()
        assertEquals(MainActivity::class.java.name, nextScreen()?.component?.className)
        val order = stub.orders(phone).single()
        assertEquals("3000.00", order.get("loanAmount").asString)
        assertEquals("500.00", order.get("raiseCouponWorth").asString)
    }

    @Test
    fun aPickedFeeDiscountLowersTheFeeAndIsCheckedAgainstItsMinimumAmount() {
        start()
        val screen = confirmScreen()
        waitFor { screen.couponListData.isNotEmpty() }
        screen.click(R.id.rl_select_coupon)
        // the coupons as the backend lists them: the fee discount of 50 (from 1500) first
        laidOut(R.id.rl_coupon_list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cb_select_status).performClick()
        screen.tried { lastBody(trial).has("couponIds") }
        assertEquals("- " + formatMoney("50"), screen.text(R.id.tv_coupons_count))
        // 5 % of 2500 and its 16 % tax, less the 50 off
        assertEquals("95.00", lastResult(trial).get("serviceFee").asString)
        assertEquals(formatMoney("95.00"), screen.text(R.id.tv_haircut_fee))

        screen.drag(0)
        ShadowToast.reset()
        screen.fillAndSubmit()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(String.format(screen.getString(R.string.text_please_borrow_at_least_the_amount), "1500"), ShadowToast.getTextOfLatestToast())
        assertTrue(stub.calls("/api/V3/userConfirmLoan").isEmpty())

        screen.drag(3)
        screen.click(R.id.btn_next)
        assertEquals(MainActivity::class.java.name, nextScreen()?.component?.className)
        assertEquals("50.00", stub.orders(phone).single().get("couponAmount").asString)
    }

    @Test
    fun anOfferThatChangedMeanwhileIsRefusedWith500000101AndTheProductsLoadAgain() {
        start()
        val screen = confirmScreen()
        stub.offer(stub.orders(phone).single().get("bizId").asString, "1000")
        ShadowToast.reset()
        screen.fillAndSubmit()
        screen.tried { stub.calls("/api/product/V4/findProductList").size == 2 && stub.calls(trial).last().request().contains("\"loanAmount\":\"1000\"") }
        idle(500)
        assertEquals("500000101", stub.calls("/api/V3/userConfirmLoan").single().code())
        assertEquals(screen.getString(R.string.please_resubmit_your_application), ShadowToast.getTextOfLatestToast())
        // the new offer has one amount
        assertEquals(formatMoney("1000"), screen.text(R.id.tv_loan_amount))
        assertEquals(formatMoney("1000"), screen.text(R.id.tv_max_amount))
        screen.click(R.id.btn_next)
        assertEquals(MainActivity::class.java.name, nextScreen()?.component?.className)
    }

    @Test
    fun leavingOffersTheCouponThenAsksWhyAndAnAnsweredOrderIsLeftAtOnce() {
        start("APP_ORDER_PAGE_DIALOG" to "YES", "ORDER_PAGE_COUPON_DIALOG_RANDOM_NUMBER" to "100")
        val screen = confirmScreen()
        waitFor { screen.couponListData.isNotEmpty() }
        // the first back offers the first coupon; using it picks it
        screen.click(R.id.imageView_back)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm_coupon).performClick()
        waitFor { lastBody(trial).has("couponIds") }
        assertTrue(!screen.isFinishing)
        // the second asks why; a reason sent leaves for the main page
        screen.click(R.id.imageView_back)
        val dialog = ShadowDialog.getLatestDialog()
        laidOut(R.id.rv_content).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals(MainActivity::class.java.name, nextScreen()?.component?.className)
        waitFor { stub.calls("/api/comment/saveLog").size == 2 }
        val answers = stub.calls("/api/comment/saveLog").map { JsonParser.parseString(it.request()).asJsonObject }
        assertEquals(listOf("ORDER_PAGE_COUPON_RETAIN_DIALOG" to "1", "CONFIRM_ORDER_PAGE_RETAIN_DIALOG" to "1"),
            answers.map { it.get("type").asString to it.get("status").asString })
        assertEquals(screen.resources.getStringArray(R.array.order_page_dialog_enum)[1], answers.last().get("extendComment").asString)

        // the backend keeps the answers for the order: opened again, back leaves at once
        val again = open(ConfirmOrderActivity::class.java, screen.intent)
        again.click(R.id.imageView_back)
        assertEquals(MainActivity::class.java.name, nextScreen()?.component?.className)
        assertTrue(again.isFinishing)
    }
}
