/*
 * Runs the two face-check screens and the quota wait screen under Robolectric against a
 * BackendStub. Each test then asserts both the screen the app starts next and the calls the stub
 * recorded. realNameDone seeds the local session and the stub profile that every check reads
 * first. liveness, capture and failedCapture drive one screen through a simulated camera round
 * trip, and megvii opens the other face-check screen. The quota tests install a TestScheduler as
 * Rx's computation scheduler, so polling time moves only when the test advances it. setUp points
 * both hosts at the stub and registers a front camera, and tearDown resets that shared state so
 * tests stay independent.
 */
package com.cynetra.credito.cash.rapido.holapresto

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Looper
import android.view.View
import com.cynetra.credito.cash.rapido.holapresto.activity.ConfirmOrderActivity
import com.google.gson.Gson
import com.cynetra.credito.cash.rapido.holapresto.fragment.HomeFragment
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.model.BankCardModel
import com.jalmezo.mexico.model.CommitOrderInfoModel
import com.jalmezo.mexico.model.IdCardImageModel
import com.jalmezo.mexico.model.OrderModel
import com.jalmezo.mexico.model.QuestionModel
import com.jalmezo.mexico.money.AddBankActivity
import com.jalmezo.mexico.money.FaceDetectionActivity
import com.jalmezo.mexico.money.LivenessDetectionActivity
import com.jalmezo.mexico.money.MainActivity
import com.jalmezo.mexico.money.WaitingForQuotaActivity
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.createStringMap
import com.jalmezo.mexico.viewModel.LivenessDetectionVM
import com.liveness.detection.LivenessActivity
import app.api.MainApi
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import network.EnvConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendStub
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The two face checks after real name, from their screen to the bank-card step, and the wait for the quota. */
@RunWith(RobolectricTestRunner::class)
class LivenessAndQuotaTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own stub, and
     * tearDown stops it.
     */
    private val stub = BackendStub.start(0)
    private val phone = "5512345679"
    private val curp = "GOMA900101HDFRRN09"
    /**
     * A getter rather than a stored value, so each use asks Robolectric for the shadow of the
     * current application.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * Lazy, so the API is built on first use, after setUp has made the stub the host.
     */
    private val api by lazy { EnvConfig.create(MainApi::class.java) }

    @Before
    fun setUp() {
        EnvConfig.setHost(stub.baseUrl())
        // The face service is sent to the same stub through a system property, so the face calls
        // are recorded alongside the main API calls.
        System.setProperty(LivenessDetectionVM.FACE_HOST_PROPERTY, stub.baseUrl())
        // Registers a front-facing camera at index 0; the no-attempts test later clears it to
        // reach the unsupported-device message.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        app.grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun tearDown() {
        // Undoes the shared static state these tests change: the config set by applyFromHome, the
        // scheduler handler installed by clock(), the session and the face host property.
        AppSettings.appConfig = null
        RxJavaPlugins.reset()
        UserSession.clearUserData()
        System.clearProperty(LivenessDetectionVM.FACE_HOST_PROPERTY)
        stub.stop()
        ShadowRouteTables.resetRouter()
    }

    /** The next screen the app starts, past the camera screen (taken by [takeCamera]). */
    private fun nextScreen(): Intent? = nextScreen { it.component?.className == LivenessActivity::class.java.name }

    /** What real name leaves behind: the CURP and the uploaded ID front photo in the profile, here and at the backend. */
    private fun realNameDone(withPhoto: Boolean = true) {
        logIn(stub, phone)
        // The CURP goes into the profile's identity field; the profile is saved both at the stub
        // and locally below.
        val profile = UserSession.getUserInfo().apply { identity = curp }
        if (withPhoto) {
            val file = File(RuntimeEnvironment.getApplication().cacheDir, "front.jpg")
            // Writes a real 60×80 JPEG to the cache, so the upload below has a file to send.
            file.outputStream().use { Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // Uploads through the view model and blocks on the first emission; each !! fails the
            // test at once if the upload yields no result or no server path.
            val front = LivenessDetectionVM(RuntimeEnvironment.getApplication()).uploadFile(file.path)!!.blockingFirst().result!!.serverPath!!
            // identityImg is a JSON string holding the local and server paths under the FRONT key;
            // the advance test later waits for a SELF entry in this same field.
            profile.identityImg = Gson().toJson(IdCardImageModel(photoPaths = mutableMapOf("FRONT" to file.path), serverPaths = mutableMapOf("FRONT" to front)))
        }
        // Without the photo, identityImg is left unset, so the face has nothing to be compared
        // with; failedCapture relies on this.
        assertEquals("200", api.renewMemInfo(profile).blockingFirst().code)
        UserSession.saveUserInfo(profile)
    }

    /**
     * The liveRemainingCount extra sets how many attempts the screen has left; with 0, tapping
     * start only shows the exceeded-times toast.
     */
    private fun liveness(attempts: Int) = open(LivenessDetectionActivity::class.java, Intent().putExtra("liveRemainingCount", attempts))

    /** The camera screen this screen asked for, if any (earlier screens' starts are passed over). */
    private fun Activity.cameraRequest() = generateSequence { shadowOf(this).nextStartedActivityForResult }
        .firstOrNull { it.intent.component?.className == LivenessActivity::class.java.name }

    /** Lets answers arriving on other threads reach the main thread (real time, as the app's threads run). */
    private fun settle() = repeat(25) { idle(); Thread.sleep(20) }

    /** Taps start; the camera screen (the SDK's stand-in) runs and its result comes back. */
    private fun LivenessDetectionActivity.capture() {
        findViewById<View>(R.id.btn_start).performClick()
        val camera = cameraRequest()!!
        // The screen must have asked for the camera with this request code.
        assertEquals(9996, camera.requestCode)
        // The camera screen is built from the requested intent and taken through setup, so its own
        // code runs before the result is delivered.
        Robolectric.buildActivity(LivenessActivity::class.java, camera.intent).setup()
        // receiveResult finds the pending request by its intent and hands RESULT_OK with no data
        // to the screen's result handler.
        shadowOf(this).receiveResult(camera.intent, Activity.RESULT_OK, null)
    }

    @Test
    fun advanceLivenessUploadsTheFaceScoresItAndOpensTheBankCardStep() {
        realNameDone()
        liveness(3).capture()
        val next = nextScreen()
        assertEquals(AddBankActivity::class.java.name, next?.component?.className)
        assertEquals("0", next?.getStringExtra("status"))
        // This screen labels its upload type 73; the other face screen sends 81 (see the megvii
        // test).
        assertTrue(stub.calls("/api/comment/upload/living").single().request().contains("\"type\":\"73\""))
        // The regex reads the one-digit similarityPass value from the stub's raw reply; if it is
        // missing, find gives null and the assertion fails.
        assertEquals("1", stub.calls("/api/thirdData/getLivingScoreBylivenessIdSync").single().response().let { Regex("\"similarityPass\":\"(\\d)\"").find(it)?.groupValues?.get(1) })
        // The SELF entry reaches the stub profile asynchronously, so it is polled for before the
        // plain assertion.
        waitFor { stub.profile(phone).get("identityImg")?.asString.orEmpty().contains("SELF") }
        assertTrue(stub.profile(phone).get("identityImg").asString.contains("SELF"))
    }

    /** A capture of a face with no ID photo to compare it to: it does not pass and the start button comes back. */
    private fun LivenessDetectionActivity.failedCapture() {
        // Counts the scoring calls made so far, because this helper runs several times in one test
        // and the wait must see this attempt's call.
        val scored = stub.calls("/api/thirdData/getLivingScoreBylivenessIdSync").size
        // Clears earlier toasts, so the wait below only matches a toast from this attempt.
        ShadowToast.reset()
        capture()
        waitFor { stub.calls("/api/thirdData/getLivingScoreBylivenessIdSync").size > scored && ShadowToast.getTextOfLatestToast() == getString(R.string.text_liveness_test_failed_02) }
        assertEquals(getString(R.string.text_liveness_test_failed_02), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, findViewById<View>(R.id.btn_start).visibility)
        // Lets two seconds of looper time pass before the next tap on the same screen.
        idle(2000)
    }

    /** Apply on the home tab after the real name (step 5, the credit history answered): the screen it goes on to. */
    private fun applyFromHome(): Intent? {
        // Step "5" with fifteen placeholder answers puts the profile past the credit-history
        // questions, so the home screen's apply leads to the face check.
        val profile = UserSession.getUserInfo().apply { step = "5"; questions = List(15) { QuestionModel(it + 1, "", "") } }
        assertEquals("200", api.renewMemInfo(profile).blockingFirst().code)
        UserSession.saveUserInfo(profile)
        // Sets the app config directly from the stub's reply; tearDown sets it back to null.
        AppSettings.appConfig = api.getAppConfig(createStringMap()).blockingFirst().result
        // single() fails the test unless the main screen holds exactly one HomeFragment.
        val home = open(MainActivity::class.java).supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        waitFor { home.mainModel != null }
        // Empties the queue of started intents, so the screen returned below is the one started by
        // the apply tap.
        while (app.nextStartedActivity != null) Unit
        home.binding.llDefaultPage.tvLoanMoney.performClick()
        return nextScreen()
    }

    @Test
    fun noAttemptsLeftNoFrontCameraOrNoIdPhotoStopTheAdvanceCheck() {
        realNameDone(withPhoto = false)
        // With zero attempts left, the tap gives the exceeded-times toast and never asks for the
        // camera.
        val used = liveness(0)
        used.findViewById<View>(R.id.btn_start).performClick()
        assertEquals(used.getString(R.string.text_liveness_detect_exceeded_times), ShadowToast.getTextOfLatestToast())
        assertNull(used.cameraRequest())

        // One failed attempt out of three; the app reports the two left when the check is asked
        // for again below.
        liveness(3).failedCapture()
        assertNull(nextScreen())
        // the next application asks for the check again, with the two attempts left; both fail and none is left
        val again = applyFromHome()
        assertEquals(LivenessDetectionActivity::class.java.name, again?.component?.className)
        // getIntExtra defaults to 0 here, so a missing extra fails the check for 2.
        assertEquals(2, again!!.getIntExtra("liveRemainingCount", 0))
        val screen = open(LivenessDetectionActivity::class.java, again)
        repeat(2) { screen.failedCapture() }
        screen.findViewById<View>(R.id.btn_start).performClick()
        assertEquals(screen.getString(R.string.text_liveness_detect_exceeded_times), ShadowToast.getTextOfLatestToast())
        assertNull(screen.cameraRequest())

        // Removing the camera info leaves no front camera; after the idle, the tap must show the
        // unsupported-device toast.
        ShadowCamera.clearCameraInfo()
        idle(2000)
        screen.findViewById<View>(R.id.btn_start).performClick()
        assertEquals(screen.getString(R.string.text_device_not_support_liveness_detection), ShadowToast.getTextOfLatestToast())
    }

    private fun megvii(): FaceDetectionActivity {
        // Opened with three attempts; with a real-name photo in the profile, the screen first
        // fetches that photo from the stub's /files/ path.
        val screen = open(FaceDetectionActivity::class.java, Intent().putExtra("liveRemainingCount", 3))
        // the ID front photo is fetched for the comparison
        waitFor { stub.calls().any { it.path().startsWith("/files/") } }
        // Gives the fetched photo time to reach the main thread before start is tapped.
        settle()
        screen.findViewById<View>(R.id.btn_start).performClick()
        return screen
    }

    @Test
    fun megviiFaceCheckVerifiesAgainstTheIdPhotoAndOpensTheBankCardStep() {
        realNameDone()
        megvii()
        val next = nextScreen()
        assertEquals(AddBankActivity::class.java.name, next?.component?.className)
        // Both face-service calls reach the stub through the host property set in setUp.
        assertTrue(stub.calls("/faceid/v3/sdk/get_biz_token").isNotEmpty())
        assertTrue(stub.calls("/faceid/v3/sdk/verify").isNotEmpty())
        assertTrue(stub.calls("/api/comment/upload/living").single().request().contains("\"type\":\"81\""))
    }

    @Test
    fun aLowMegviiScoreIsRefusedAndRecorded() {
        realNameDone()
        // Sets the face confidence the stub reports to 50.0; the screen still uploads a record but
        // refuses the match.
        stub.faceConfidence(50.0)
        val screen = megvii()
        waitFor { stub.calls("/api/comment/upload/living").isNotEmpty() }
        assertEquals(screen.getString(R.string.text_liveness_test_failed_02), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btn_start).visibility)
        assertNull(nextScreen())
    }

    /** An application reviewed at once by the stand-in: EXECUTING with the offer (userStatus 12). */
    private fun applied(): String {
        // No ID photo is needed, since these tests never run a face check.
        realNameDone(withPhoto = false)
        // A bound bank card comes before order creation; the !! chain fails the test if no bizId
        // comes back.
        assertEquals("200", api.bindBankCard(BankCardModel(bankId = "002", cardNo = "4111111111111111", cardType = "1")).blockingFirst().code)
        return api.creationOrder(CommitOrderInfoModel(productType = "1")).blockingFirst().result!!.bizId!!
    }

    /**
     * Every request for the computation scheduler now gets this one TestScheduler, so timers fire
     * only on triggerActions or advanceTimeBy; tearDown's RxJavaPlugins.reset removes the handler.
     */
    private fun clock() = TestScheduler().also { t -> RxJavaPlugins.setComputationSchedulerHandler { t } }

    private fun waitingScreen(clock: TestScheduler): WaitingForQuotaActivity {
        val screen = open(WaitingForQuotaActivity::class.java)
        // Runs the actions due at the clock's current time, such as the first status poll, which
        // has no delay.
        clock.triggerActions()
        return screen
    }

    @Test
    fun anApprovedApplicationGoesFromTheWaitToTheConfirmOrderScreen() {
        val bizId = applied()
        waitingScreen(clock())
        val next = nextScreen()
        assertEquals(ConfirmOrderActivity::class.java.name, next?.component?.className)
        assertEquals(bizId, (next!!.getSerializableExtra("orderData") as OrderModel).bizId)
    }

    @Test
    fun underReviewPollsEveryThreeSecondsUntilTheThirtySecondsEndAndARefusalGoesHome() {
        val bizId = applied()
        // Keeps the order under review, so the screen keeps polling instead of moving on.
        stub.setOrderStatus(bizId, "EXECUTING", "11")
        val clock = clock()
        val screen = waitingScreen(clock)
        waitFor { stub.calls("/api/product/V4/origin").size == 1 }
        settle()
        // Three seconds of scheduler time bring exactly one more poll, for a total of two.
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        waitFor { stub.calls("/api/product/V4/origin").size == 2 }
        assertEquals(2, stub.calls("/api/product/V4/origin").size)
        assertNull(app.nextStartedActivity)
        // 3 + 27 = 30 seconds in all: the wait ends, the screen sends the user home with the
        // evaluation toast and finishes.
        clock.advanceTimeBy(27, TimeUnit.SECONDS)
        val home = nextScreen()
        assertEquals(MainActivity::class.java.name, home?.component?.className)
        assertEquals(screen.getString(R.string.a_few_minutes_for_the_evaluation), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)

        // A refused order on a fresh waiting screen goes home at once, on the first poll, with the
        // clock still at 30 seconds.
        stub.setOrderStatus(bizId, "REFUSE")
        waitingScreen(clock)
        assertEquals(MainActivity::class.java.name, nextScreen()?.component?.className)
    }
}
