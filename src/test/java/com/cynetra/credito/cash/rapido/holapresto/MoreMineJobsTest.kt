package com.cynetra.credito.cash.rapido.holapresto

import android.Manifest
import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.MainApi
import com.cynetra.credito.cash.rapido.holapresto.activity.InputPhoneActivity
import com.jalmezo.mexico.login.TestInfoActivity
import com.jalmezo.mexico.util.SPUtil
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jalmezo.mexico.model.BankCardModel
import com.jalmezo.mexico.model.CommitOrderInfoModel
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.model.UserConfirmOrderRequest
import com.jalmezo.mexico.money.BankListActivity
import com.jalmezo.mexico.money.FacebookAc
import com.jalmezo.mexico.money.JobPhotoActivity
import com.jalmezo.mexico.money.MainActivity
import com.jalmezo.mexico.my.FundAccountAc
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.createStringMap
import idcard.LocaleProvider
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
import java.io.File
import java.time.Duration

/** More entries of the "me" tab: Facebook URL, work proof, bank cards, and the fund account its push opens. */
@RunWith(RobolectricTestRunner::class)
class MoreMineJobsTest {
    private val stub = BackendStub.start(0)
    private val phone = "5512345671"
    private val clabe = "002180000000000009"
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    private val api get() = EnvConfig.create(MainApi::class.java)

    @Before
    fun setUp() {
        EnvConfig.setHost(stub.baseUrl())
    }

    @After
    fun tearDown() {
        UserSession.clearUserData()
        stub.stop()
        ShadowRouteTables.resetRouter()
    }

    private fun logIn(profile: String = "{}") {
        logIn(stub, phone)
        assertEquals("200", api.renewMemInfo(Gson().fromJson(profile, CustomerProfile::class.java)).blockingFirst().code)
    }

    /** Opens the "me" tab once it shows the profile, and taps [id]: the screen it starts must be [type]. */
    private fun <T : Activity> fromMineTab(id: Int, type: Class<T>): T {
        val main = open(MainActivity::class.java)
        main.findViewById<View>(R.id.rb_mine).performClick()
        waitFor { stub.calls("/api/customer/queryBaseInfo").isNotEmpty() && main.findViewById<View>(id).isShown }
        idle(500)
        while (app.nextStartedActivity != null) Unit
        main.findViewById<View>(id).performClick()
        val next = nextScreen()
        assertEquals(type.name, next?.component?.className)
        return open(type, next)
    }

    private fun behaviors() = stub.calls("/api/customer/saveMemberBehavior").map { JsonParser.parseString(it.request()).asJsonObject.get("type").asString }

    @Test
    fun aFacebookAddressIsCheckedSavedAndMarksStep12() {
        logIn()
        val screen = fromMineTab(R.id.rl_facebook, FacebookAc::class.java)
        screen.findViewById<View>(R.id.text_facebook_tips).performClick()
        val url = screen.findViewById<EditText>(R.id.et_facebook_url)
        url.setText("juan.perez")
        screen.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(screen.getString(R.string.str_input_invalid), ShadowToast.getTextOfLatestToast())

        url.setText("https://www.facebook.com/juan.perez")
        screen.findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { screen.isFinishing }
        assertEquals("https://www.facebook.com/juan.perez", stub.profile(phone).get("facebookUrl").asString)
        assertEquals(listOf("12"), behaviors())
    }

    @Test
    fun aWorkProofIsUploadedWithTheCompanyAndMarksStep11() {
        logIn("""{"workType":"0","industry":1}""")
        val screen = fromMineTab(R.id.rl_work, JobPhotoActivity::class.java)
        // the listeners sit on the layout on show: the picker opens; the PDF option (the photo option's
        // /money/TakePicturesActivity route has no screen) asks for a document
        screen.findViewById<View>(R.id.iv_select_picture).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_upload_pdf).performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val pdf = File(screen.cacheDir, "proof.pdf").apply { writeBytes("%PDF-1.4 work proof".toByteArray()) }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        waitFor { stub.calls("/api/file/upload").isNotEmpty() }
        idle(500)

        screen.findViewById<View>(R.id.edit_company_name).findViewById<EditText>(R.id.tv_edit_text).setText("Tacos SA")
        screen.findViewById<View>(R.id.edit_company_phone).findViewById<EditText>(R.id.tv_edit_text).setText("5550001111")
        screen.findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { screen.isFinishing }
        assertEquals(1, stub.calls("/api/updateOfficeSiteProve").size)
        assertEquals("Tacos SA", stub.profile(phone).get("companyName").asString)
        assertEquals(listOf("11"), behaviors())
    }

    @Test
    fun aBankCardIsDeletedFromTheListAfterConfirming() {
        logIn("""{"realname":"Juan Perez"}""")
        api.bindBankCard(BankCardModel(cardNo = clabe, cardType = "0", bankId = "002")).blockingFirst()
        api.bindBankCard(BankCardModel(cardNo = "4123456789012349", cardType = "1", bankId = "012")).blockingFirst()
        UserSession.saveUserInfo(Gson().fromJson("""{"realname":"Juan Perez"}""", CustomerProfile::class.java))
        val screen = fromMineTab(R.id.ll_bank_list, BankListActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview_bank_list)
        waitFor { list.childCount == 2 }
        assertEquals(2, list.childCount)

        list.getChildAt(0).findViewById<View>(R.id.iv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { stub.calls("/api/bankCard/queryCard").size >= 2 && list.childCount == 1 }
        assertEquals(1, stub.calls("/api/bankCard/deleteCard").size)
        assertEquals(1, list.childCount)
        assertEquals(1, api.queryBankCards(createStringMap()).blockingFirst().result!!.size)
    }

    @Test
    fun theFundAccountShowsTheBalanceLeftFromAnOverpayment() {
        logIn("""{"identity":"GOMA900101HDFRRN09","realname":"Juan Perez"}""")
        assertEquals("200", api.bindBankCard(BankCardModel(bankId = "002", cardNo = clabe, cardType = "0")).blockingFirst().code)
        val bizId = api.creationOrder(CommitOrderInfoModel(productType = "1")).blockingFirst().result!!.bizId!!
        assertEquals("200", api.userConfirmLoan(UserConfirmOrderRequest(applyAmount = "2000", applyPeriod = "30",
            productName = "Plus 30", bizId = bizId, cardNo = clabe)).blockingFirst().code)
        val order = stub.orders(phone).single()
        assertEquals(order.toString(), "NOTREPAID", order.get("status").asString)
        val due = order.get("amountDue").asBigDecimal
        stub.repay(bizId, (due + 150.toBigDecimal()).toPlainString())

        // the push opens it by its route with no extras
        val screen = open(FundAccountAc::class.java)
        waitFor { screen.findViewById<TextView>(R.id.tv_withdraw_money).text.toString() == LocaleProvider().formatMoney("150.00", false) }
        assertEquals(LocaleProvider().formatMoney("150.00", false), screen.findViewById<TextView>(R.id.tv_withdraw_money).text.toString())
        assertTrue(screen.findViewById<View>(R.id.rl_bank_info).isShown)
    }

    @Test
    fun theFundAccountTakesTheCardPickedInTheList() {
        logIn("""{"realname":"Juan Perez"}""")
        api.bindBankCard(BankCardModel(cardNo = clabe, cardType = "0", bankId = "002")).blockingFirst()
        api.bindBankCard(BankCardModel(cardNo = "4123456789012349", cardType = "1", bankId = "012")).blockingFirst()
        val screen = open(FundAccountAc::class.java)
        waitFor { screen.findViewById<View>(R.id.rl_bank_info).isShown }
        screen.findViewById<View>(R.id.tv_replace_card).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        val list = open(BankListActivity::class.java, request.intent)
        val rows = list.findViewById<RecyclerView>(R.id.recyclerview_bank_list)
        waitFor { rows.childCount == 2 }
        rows.getChildAt(1).performClick()
        list.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(list).resultIntent)
        assertEquals("4123 4567 8901 2349", screen.findViewById<TextView>(R.id.tv_bank_number).text.toString())
    }

    @Test
    fun aDebuggableBuildOpensTheTestPageWhichSwitchesTheHost() {
        val info = RuntimeEnvironment.getApplication().applicationInfo
        // a release build shows no way to the test page
        info.flags = info.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        assertTrue(!open(InputPhoneActivity::class.java).findViewById<View>(R.id.tv_debug_info).isShown)
        info.flags = info.flags or ApplicationInfo.FLAG_DEBUGGABLE
        open(InputPhoneActivity::class.java).findViewById<View>(R.id.tv_debug_info).performClick()
        val next = nextScreen()
        assertEquals(TestInfoActivity::class.java.name, next?.component?.className)
        val page = open(TestInfoActivity::class.java, next)
        page.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(!page.isFinishing)
        idle(2000)
        page.findViewById<View>(R.id.radio_first_test).performClick()
        page.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(page.isFinishing)
        assertEquals("https://test-env.example", EnvConfig.getHost())
        assertEquals("https://test-env.example", SPUtil("testKeyData").getString("test_host"))
        EnvConfig.setHost(stub.baseUrl())
    }
}
