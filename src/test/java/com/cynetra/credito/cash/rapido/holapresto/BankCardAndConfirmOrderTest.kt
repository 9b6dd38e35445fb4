package com.cynetra.credito.cash.rapido.holapresto

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.MainApi
import com.cynetra.credito.cash.rapido.holapresto.activity.ConfirmOrderActivity
import com.cynetra.credito.cash.rapido.holapresto.activity.LoginActivity
import com.jalmezo.mexico.adapter.BottomMenuAdapter
import com.jalmezo.mexico.model.BankCardModel
import com.jalmezo.mexico.model.BankModel
import com.jalmezo.mexico.model.CommitOrderInfoModel
import com.jalmezo.mexico.model.RealNameReq
import com.jalmezo.mexico.money.AddBankActivity
import com.jalmezo.mexico.money.MainActivity
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.createStringMap
import network.EnvConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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
        logIn()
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

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle(2000)
        return activity
    }

    private fun nextScreen(): Intent? {
        var next: Intent? = null
        waitFor { app.nextStartedActivity?.also { next = it } != null }
        return next
    }

    private fun logIn() {
        val login = open(LoginActivity::class.java, Intent().putExtra("phoneKey", phone).putExtra("codeType", 0))
        waitFor { stub.lastCode(phone) != null }
        val code = stub.lastCode(phone)
        listOf(R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6).forEachIndexed { i, id ->
            login.findViewById<EditText>(id).setText(code[i].toString())
        }
        assertEquals(MainActivity::class.java.name, nextScreen()?.component?.className)
        idle(1000)
    }

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle(1300)
    }

    /** Picks row [index] of the list dialog on show. */
    private fun pickInDialog(index: Int) {
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_list)
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        (list.findViewHolderForAdapterPosition(index) as BottomMenuAdapter.BottomMenuViewHolder).rootView.performClick()
        idle()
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
    fun aDebitCardNeedsSixteenDigitsAndAPickedBankThenReturnsTheCard() {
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
        waitFor { stub.calls("/api/product/V3/trial").isNotEmpty() && screen.findViewById<TextView>(R.id.tv_receiving_account).text.isNotEmpty() }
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
    fun aCardThatCanNoLongerBeUsedIsRefusedWith500000045() {
        val screen = confirmScreen()
        val card = api.queryBankCards(createStringMap()).blockingFirst().result!!.single()
        api.deleteBankCard(BankCardModel(id = card.id)).blockingFirst()
        screen.fillAndSubmit()
        waitFor { stub.calls("/api/V3/userConfirmLoan").isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("500000045", stub.calls("/api/V3/userConfirmLoan").single().code())
        assertEquals("EXECUTING", stub.orders(phone).single().get("status").asString)
        assertTrue(!screen.isFinishing)
    }
}
