/*
 * Robolectric tests that run the app against a BackendStub on a local port, started once for the
 * whole class. The mexico.track.host property points the tracker at it, EnvConfig.setHost points
 * the API client at it, and the tests read back what it received. One test opens a screen and
 * waits in real time for its page-view and leave events to arrive in batch uploads. One feeds push
 * messages to the messaging service and follows each notification's tap intent through
 * MainActivity, first to a web page and then to an order detail. One checks that the messaging
 * token is uploaded and answered.
 */
package com.cynetra.credito.cash.rapido.holapresto

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.cynetra.credito.cash.rapido.holapresto.activity.InputPhoneActivity
import com.cynetra.credito.cash.rapido.holapresto.activity.OrderDetailActivity
import com.google.firebase.messaging.RemoteMessage
import com.jalmezo.mexico.MyFirebaseMessagingService
import com.jalmezo.mexico.model.OrderModel
import com.jalmezo.mexico.money.MainActivity
import com.jalmezo.mexico.my.WebViewActivity
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.viewModel.MainVM
import com.lanvaza.lib.track.upload.PointConfigManager
import network.EnvConfig
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub
import java.time.Duration

/** Events a screen tracks reach the stand-in's tracker in batches; a push message shows and its tap routes. */
@RunWith(RobolectricTestRunner::class)
class TrackingAndPushTest {
    companion object {
        // the tracker keeps the host it first starts with, so one stand-in serves the whole class
        private lateinit var stub: BackendStub

        @JvmStatic
        @BeforeClass
        fun startStub() {
            stub = BackendStub.start(0)
            System.setProperty("mexico.track.host", stub.trackerUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopStub() {
            // Cleared so that later test classes in the same JVM do not start the tracker with
            // this host.
            System.clearProperty("mexico.track.host")
            stub.stop()
        }
    }

    /**
     * A getter rather than a stored value: each test gets a new Application, so it has to be read
     * again each time.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        UserSession.clearUserData()
        ShadowRouteTables.resetRouter()
    }

    /**
     * Each received event is a JSON object; this keeps those whose eventName equals the given
     * name.
     */
    private fun tracked(name: String) = stub.trackedEvents().filter { it.get("eventName").asString == name }

    @Test
    fun aScreensPageViewsReachTheTrackerInBatches() {
        // events wait for the tracker's switch from its config
        waitFor(15_000) { PointConfigManager.enableTrack }
        val screen = Robolectric.buildActivity(InputPhoneActivity::class.java).setup()
        // Opening the phone input screen sends the login_pg page view.
        waitFor(15_000) { tracked("login_pg").isNotEmpty() }
        // Pausing and stopping the screen is what sends the leave event, login, which carries
        // switchback_cnt.
        screen.pause().stop()
        waitFor(15_000) { tracked("login").isNotEmpty() }
        val leave = tracked("login").single()
        assertTrue(leave.getAsJsonObject("eventValue").has("switchback_cnt"))
        // The page view had already arrived before the screen stopped, so the leave event came in
        // a later call; that gives at least two batch calls.
        assertTrue(stub.calls("/track/behavior/collect/batch/v2").size >= 2)
    }

    @Test
    fun aPushShowsItsNotificationAndItsTapRoutesAsThePushSays() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // actionType 1 carries a URL in action, and the asserts below expect the tap to open that
        // URL in WebViewActivity.
        service.onMessageReceived(RemoteMessage.Builder("123456789012@fcm.googleapis.com")
            .addData("gcm.n.e", "1").addData("gcm.n.title", "Tu préstamo").addData("gcm.n.body", "Revisa tu cuenta")
            .addData("actionType", "1").addData("action", "https://example.invalid/promo").addData("eventCode", "E1")
            .build())
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if the service posted no notification or more than one.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Tu préstamo", shadowOf(shown).contentTitle.toString())

        // savedIntent is the intent wrapped by the notification's PendingIntent, the one a tap
        // would deliver.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        // Takes every activity MainActivity started, since it may start others before the web
        // page; the sequence ends at the first null.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val page = opened.single { it.component?.className == WebViewActivity::class.java.name }
        // The URL is looked for in the extras as text, not under a particular key.
        assertTrue(page.extras.toString().contains("https://example.invalid/promo"))

        // an app page: on a logged-in device with an order, the tap opens that order's detail once the home tab has loaded
        EnvConfig.setHost(stub.baseUrl())
        logIn(stub, "5512345678")
        val bizId = applied()
        // actionType 2 names an app page instead of a URL; here it is orderdetails.
        service.onMessageReceived(RemoteMessage.Builder("123456789012@fcm.googleapis.com")
            .addData("gcm.n.e", "1").addData("gcm.n.title", "Tu préstamo").addData("gcm.n.body", "Mira tu pedido")
            .addData("actionType", "2").addData("action", "orderdetails").addData("eventCode", "E2")
            .build())
        // After the second push, only one notification is showing again, and its tap intent opens
        // MainActivity.
        open(MainActivity::class.java, shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent)
        // Drops every started screen until the order detail arrives, waiting in real time for the
        // home tab's data; this gives null if it never arrives.
        val detail = nextScreen { it.component?.className != OrderDetailActivity::class.java.name }
        // The detail receives the OrderModel as a Serializable extra, and its bizId must be the
        // one applied() created.
        assertEquals(bizId, (detail?.getSerializableExtra("key_order_info") as OrderModel).bizId)
    }

    @Test
    fun theMessagingTokenIsReported() {
        EnvConfig.setHost(stub.baseUrl())
        // The token is uploaded in the background, so the test polls BackendStub instead of
        // checking right away.
        MainVM(app).reportMessagingToken("token-123")
        waitFor(15_000) { stub.calls("/api/fcm/save").isNotEmpty() }
        val call = stub.calls("/api/fcm/save").single()
        assertTrue(call.request().contains("token-123"))
        // BackendStub records the response code as a string.
        assertEquals("200", call.code())
    }
}
