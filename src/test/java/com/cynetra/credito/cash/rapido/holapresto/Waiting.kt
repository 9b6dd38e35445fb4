package com.cynetra.credito.cash.rapido.holapresto

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import app.api.MainApi
import com.cynetra.credito.cash.rapido.holapresto.activity.LoginActivity
import com.jalmezo.mexico.model.BankCardModel
import com.jalmezo.mexico.model.CommitOrderInfoModel
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.money.MainActivity
import com.jalmezo.mexico.money.TakePhotoActivity
import network.EnvConfig
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub
import java.io.File
import java.time.Duration

/** Runs the main looper's tasks due within [millis] of the test clock. */
fun idle(millis: Long = 50) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}

/** Lets the main looper run while the backend stand-in answers, until [done] or [timeoutMillis] of real time. */
fun waitFor(timeoutMillis: Long = 10_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (!done() && System.currentTimeMillis() < deadline) {
        idle()
        Thread.sleep(20)
    }
}

/** Opens a screen; a device has been up for a while: taps within 1.2 s of boot time 0 are ignored. */
fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T {
    val activity = Robolectric.buildActivity(type, intent).setup().get()
    idle(2000)
    return activity
}

/** The next screen the app starts, other than those [passedOver] names, waiting while the backend answers. */
fun nextScreen(passedOver: (Intent) -> Boolean = { false }): Intent? {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var next: Intent? = null
    waitFor { app.nextStartedActivity?.takeUnless(passedOver)?.also { next = it } != null }
    return next
}

/** Takes a photo on the camera screen the last tap here started: it opens, and its result is a saved file [name]. */
fun Activity.takePhoto(name: String) {
    val camera = shadowOf(this).nextStartedActivityForResult
    assertEquals(TakePhotoActivity::class.java.name, camera.intent.component?.className)
    open(TakePhotoActivity::class.java, camera.intent)
    val file = File(cacheDir, name).apply { writeBytes(byteArrayOf(-1, -40, -1, -32) + name.toByteArray()) }
    shadowOf(this).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("KEY_TAKE_PHOTO_PATH", file.path))
}

/** Logs [phone] in on the code page with the SMS code [stub] sent, which opens the main page. */
fun logIn(stub: BackendStub, phone: String) {
    val login = open(LoginActivity::class.java, Intent().putExtra("phoneKey", phone).putExtra("codeType", 0))
    waitFor(30_000) { stub.lastCode(phone) != null }
    val code = stub.lastCode(phone) ?: throw AssertionError("No code was sent; the backend got ${stub.calls().map { it.path() to it.code() }}")
    listOf(R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6).forEachIndexed { i, id ->
        login.findViewById<EditText>(id).setText(code[i].toString())
    }
    assertEquals(MainActivity::class.java.name, nextScreen()?.component?.className)
    idle(1000)
}

/** The logged-in user's application, reviewed by the stand-in: EXECUTING with an offer to confirm; its bizId. */
fun applied(): String {
    val api = EnvConfig.create(MainApi::class.java)
    api.renewMemInfo(CustomerProfile().apply { identity = "GOMA900101HDFRRN09" }).blockingFirst()
    api.bindBankCard(BankCardModel(bankId = "012", cardNo = HomeTest.CLABE, cardType = "0")).blockingFirst()
    return api.creationOrder(CommitOrderInfoModel(productType = "1")).blockingFirst().result!!.bizId!!
}
