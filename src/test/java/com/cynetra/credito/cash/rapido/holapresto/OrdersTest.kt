package com.cynetra.credito.cash.rapido.holapresto

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.api.MainApi
import com.cynetra.credito.cash.rapido.holapresto.activity.InputPhoneActivity
import com.cynetra.credito.cash.rapido.holapresto.activity.OrderDetailActivity
import com.cynetra.credito.cash.rapido.holapresto.fragment.OrderListFragment
import com.jalmezo.mexico.model.OrderModel
import com.jalmezo.mexico.model.OrderStatus
import com.jalmezo.mexico.model.UserConfirmOrderRequest
import com.jalmezo.mexico.money.MainActivity
import com.jalmezo.mexico.my.WebViewActivity
import com.jalmezo.mexico.util.RouteUtil
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.createParamMap
import com.jalmezo.mexico.util.createStringMap
import com.jalmezo.mexico.util.formatMoney
import network.EnvConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendStub
import java.net.URL
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The orders tab, an order's detail, the repayment page it opens and the web page's bridge, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    private val stub = BackendStub.start(0)
    private val phone = "5512345678"
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    private val api by lazy { EnvConfig.create(MainApi::class.java) }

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

    private fun logIn() {
        logIn(stub, phone)
        while (app.nextStartedActivity != null) Unit
    }

    private fun confirmed(bizId: String) {
        assertEquals("200", api.userConfirmLoan(UserConfirmOrderRequest(applyAmount = "2000", applyPeriod = "30",
            productName = "Plus 30", bizId = bizId, cardNo = HomeTest.CLABE)).blockingFirst().code)
    }

    /** The order as the orders list gives it. */
    private fun listed(): OrderModel = api.listOrders(createStringMap()).blockingFirst().result!!.single()

    private fun detail(order: OrderModel = listed()) =
        open(OrderDetailActivity::class.java, Intent().putExtra("key_order_info", order))

    @Test
    fun theOrdersTabListsTheOrdersAndARowOpensItsDetail() {
        logIn()
        val bizId = applied()
        confirmed(bizId)
        val main = open(MainActivity::class.java)
        main.findViewById<View>(R.id.rb_order).performClick()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().single()
        waitFor { tab.adapter.itemCount > 0 }
        while (app.nextStartedActivity != null) Unit
        val list = tab.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertFalse(tab.binding.emptyData.isVisible)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val due = stub.orders(phone).single()
        assertEquals(main.getString(OrderStatus.NOTREPAID.getmName()), row.findViewById<TextView>(R.id.tv_order_state).text.toString())
        assertEquals(formatMoney(due.get("amountDue").asString), row.findViewById<TextView>(R.id.tv_amount).text.toString())
        assertEquals("2 / 1", row.findViewById<TextView>(R.id.tv_period).text.toString())

        row.findViewById<View>(R.id.rl_pending_repayment_view).performClick()
        val next = nextScreen()
        assertEquals(OrderDetailActivity::class.java.name, next?.component?.className)
        assertEquals(bizId, (next!!.getSerializableExtra("key_order_info") as OrderModel).bizId)
    }

    @Test
    fun aDueOrdersDetailShowsItsPlanAndRepayAndRolloverOpenTheirPages() {
        logIn()
        val bizId = applied()
        confirmed(bizId)
        val order = listed()
        val page = detail(order)
        val b = page.binding
        assertTrue(b.rlRepaymentStatus.isVisible && !b.llOrderFinish.isVisible && !b.rlInProgressStatus.isVisible)
        assertEquals(formatMoney(order.amountDue), b.tvRepaymentMoney.text.toString())
        assertEquals(2, b.rvRepaymentList.adapter!!.itemCount)
        assertEquals(bizId, b.tvOrderNumber.text.toString())
        // unpaid and not extended yet: it may be extended
        assertTrue(b.tvRolloverOrder.isVisible)

        b.tvOrderNumber.performClick()
        val clip = page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(bizId, clip.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(page.getString(R.string.loan_copy_success), ShadowToast.getTextOfLatestToast())

        idle(2000)
        b.tvRolloverOrder.performClick()
        val postpone = nextScreen()!!
        assertEquals(page.getString(R.string.initiate_a_rollover), postpone.getStringExtra("title"))
        assertTrue(postpone.getStringExtra("url")!!.let { it.contains("/repay_postpone.html?") && it.contains("bizId=$bizId") })
        b.btnRepayment.performClick()
        val start = nextScreen()!!
        assertEquals(WebViewActivity::class.java.name, start.component?.className)
        val url = start.getStringExtra("url")!!
        assertTrue(url, url.startsWith(stub.baseUrl() + "/h5/initiateRepayment?"))
        val web = open(WebViewActivity::class.java, start)
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        // the stand-in knows the order by the page's bizId and mid and offers the amount due
        val form = URL(url).readText()
        assertTrue(form, form.contains("name=\"amount\" value=\"${order.amountDue}\""))

        // paid in full as the page pays: the detail shows it settled
        assertEquals("FINISH", stub.repay(bizId, order.amountDue!!).get("status").asString)
        val settled = detail().binding
        assertTrue(settled.llOrderFinish.isVisible && !settled.rlRepaymentStatus.isVisible && !settled.tvRolloverOrder.isVisible)
        assertEquals(formatMoney(order.applyAmount), settled.tvRepaymentMoney.text.toString())
    }

    @Test
    fun theDetailFollowsTheOrderStatus() {
        logIn()
        val bizId = applied()
        fun inProgress(): Pair<String, Int> = detail().binding.let {
            assertTrue(it.rlInProgressStatus.isVisible && !it.rlRepaymentStatus.isVisible)
            it.tvState02.text.toString() to shadowOf(it.ivInProgressStatus.drawable).createdFromResId
        }
        val text = { s: OrderStatus -> RuntimeEnvironment.getApplication().getString(s.getmName()) }
        assertEquals(text(OrderStatus.EXECUTING) to R.drawable.icon_home_under_review, inProgress())
        stub.setOrderStatus(bizId, "REFUSE")
        assertEquals(text(OrderStatus.REFUSE) to R.drawable.icon_refused_state, inProgress())
        stub.setOrderStatus(bizId, "CANCELED")
        assertEquals(text(OrderStatus.CANCEL) to R.drawable.icon_refused_state, inProgress())
        stub.setOrderStatus(bizId, "EXECUTING")
        stub.disburseDelay(TimeUnit.HOURS.toMillis(1))
        confirmed(bizId)
        assertEquals(text(OrderStatus.TRANSACTION) to R.drawable.icon_loaning_money, inProgress())

        // paid out and past the first due date: overdue, with the amount due with its fine
        stub.advanceClock(TimeUnit.DAYS.toMillis(20))
        val order = listed()
        assertEquals("OVERDUE", order.status)
        val b = detail(order).binding
        assertTrue(b.rlRepaymentStatus.isVisible)
        assertEquals(R.drawable.icon_order_detail_overdue, shadowOf(b.ivOrderState.drawable).createdFromResId)
        assertEquals(formatMoney(order.amountDue), b.tvRepaymentMoney.text.toString())
    }

    @Test
    fun theWebPageBridgeAnswersThePageScript() {
        logIn()
        RouteUtil.openWebView(stub.baseUrl() + "/h5/initiateRepayment", "Pago", createParamMap().apply { put("bizId", "1") }, true)
        val web = open(WebViewActivity::class.java, nextScreen())
        assertEquals("Pago", web.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(web.findViewById<ImageView>(R.id.iv_close_page).isVisible)

        val user = com.google.gson.JsonParser.parseString(web.getUserInfo()).asJsonObject
        assertEquals(stub.profile(phone).get("mid").asString, user.get("mid").asString)
        assertEquals(phone, user.get("mbPhone").asString)

        web.setTitleBar("{\"showTitleBar\":\"true\",\"title\":\"Tu pago\"}")
        idle()
        assertEquals("Tu pago", web.findViewById<TextView>(R.id.tv_title).text.toString())
        web.setTitleBar("{\"showTitleBar\":\"false\"}")
        idle()
        assertFalse(web.findViewById<TextView>(R.id.tv_title).isShown)

        // logged in, the page's login call does nothing; logged out it opens the phone screen with the page's callback
        web.login("{\"url\":\"/h5/back\"}")
        idle()
        assertEquals(null, app.nextStartedActivity)
        UserSession.clearUserData()
        web.login("{\"url\":\"/h5/back\"}")
        idle()
        val login = nextScreen()
        assertEquals(InputPhoneActivity::class.java.name, login?.component?.className)
        assertEquals("/h5/back", login!!.getStringExtra("action"))
        assertEquals("H5_callBack", login.getStringExtra("actionType"))

        web.closePage()
        assertTrue(web.isFinishing)
    }

    @Test
    fun theWebPageKeepsItsBridgeAndLocationToItsOwnHost() {
        logIn()
        RouteUtil.openWebView(stub.baseUrl() + "/h5/initiateRepayment", "Pago", createParamMap(), true)
        val view = open(WebViewActivity::class.java, nextScreen()).findViewById<WebView>(R.id.webview)
        val client = shadowOf(view).webViewClient
        // a link on the page's own host loads in the page
        client.shouldOverrideUrlLoading(view, stub.baseUrl() + "/h5/back")
        assertEquals(stub.baseUrl() + "/h5/back", shadowOf(view).lastLoadedUrl)
        // another host's page and a phone number go to the apps that handle them, not into the page
        for (link in listOf("https://other.example/page", "tel:5512345678")) {
            client.shouldOverrideUrlLoading(view, link)
            assertEquals(Uri.parse(link), app.nextStartedActivity?.data)
        }
        assertEquals(stub.baseUrl() + "/h5/back", shadowOf(view).lastLoadedUrl)

        val granted = mutableListOf<Boolean>()
        val callback = GeolocationPermissions.Callback { _, allow, _ -> granted.add(allow) }
        shadowOf(view).webChromeClient.onGeolocationPermissionsShowPrompt(stub.baseUrl() + "/", callback)
        shadowOf(view).webChromeClient.onGeolocationPermissionsShowPrompt("https://other.example/", callback)
        assertEquals(listOf(true, false), granted)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.settings.mixedContentMode)
    }
}
