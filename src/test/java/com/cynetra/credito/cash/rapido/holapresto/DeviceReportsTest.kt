/*
 * Checks the two device reports the base view model sends after a login: the fingerprint report
 * and the anti-fraud event, each carrying a Base64 black box. firstLaunchAndLogin opens the phone
 * screen as a first launch, logs in through its VM with the OTP the stub recorded, and waits until
 * the collector has a black box. Each test then calls ProjectBaseVM directly and reads the single
 * request the stub recorded for its path.
 */
package com.cynetra.credito.cash.rapido.holapresto

import android.content.Intent
import android.os.Build
import android.os.Looper
import android.util.Base64
import com.cynetra.credito.cash.rapido.holapresto.activity.InputPhoneActivity
import com.google.gson.JsonParser
import com.jalmezo.mexico.model.TDAntiFraudReq
import com.jalmezo.mexico.third.ZenbeDexCollection
import com.jalmezo.mexico.util.ProjectBaseVM
import com.jalmezo.mexico.util.UserSession
import network.EnvConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub
import java.time.Duration

/** The device reports: the black box the risk SDK computes here and the device fields, sent to the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeviceReportsTest {
    /**
     * A new stub per test instance; tearDown stops it.
     */
    private val stub = BackendStub.start(0)
    private val phone = "5512345678"

    @After
    fun tearDown() {
        UserSession.clearUserData()
        stub.stop()
        ShadowRouteTables.resetRouter()
    }

    /** The phone page as the first launch opens it (the risk SDK starts there), then a login through its VM. */
    private fun firstLaunchAndLogin() {
        // Set here, before the screen is built, so the screen's calls go to this stub.
        EnvConfig.setHost(stub.baseUrl())
        val intent = Intent(RuntimeEnvironment.getApplication(), InputPhoneActivity::class.java).putExtra("first_enter_app", true)
        val screen = Robolectric.buildActivity(InputPhoneActivity::class.java, intent).setup().get()
        val vm = screen.viewModel!!
        vm.sendOtp(screen, "52$phone", 0)
        waitFor { vm.codeLiveData.value != null }
        vm.sendVerificationCode(screen, "52$phone", stub.lastCode(phone))
        waitFor { vm.loginLiveData.value != null }
        // The reports are sent only after this, so each one carries a computed black box.
        waitFor { ZenbeDexCollection.getBlackBoxInfo().isNotEmpty() }
    }

    /**
     * single() fails the test unless the path was called exactly once.
     */
    private fun body(path: String) = JsonParser.parseString(stub.calls(path).single().request()).asJsonObject

    /**
     * Decodes the box from Base64 into text so its contents can be searched.
     */
    private fun blackBoxOf(path: String) = String(Base64.decode(body(path).get("blackBox").asString, Base64.NO_WRAP))

    @Test
    fun theFingerprintReportCarriesThisDevicesFieldsAndBlackBox() {
        firstLaunchAndLogin()
        ProjectBaseVM(RuntimeEnvironment.getApplication()).reportDeviceFingerprint("live_facecompare_success")
        waitFor { stub.calls("/api/deviceFingerprint/zenbeDex").isNotEmpty() }
        val sent = body("/api/deviceFingerprint/zenbeDex")
        assertEquals("live_facecompare_success", sent.get("eventId").asString)
        assertEquals(Build.MODEL, sent.getAsJsonObject("deviceInfo").get("model").asString)
        // The box carries this device's model as text.
        assertTrue(blackBoxOf("/api/deviceFingerprint/zenbeDex").contains(Build.MODEL))
        assertEquals("200", stub.calls("/api/deviceFingerprint/zenbeDex").single().code())
    }

    @Test
    fun theAntiFraudEventCarriesTheBlackBox() {
        firstLaunchAndLogin()
        ProjectBaseVM(RuntimeEnvironment.getApplication()).reportTdEvent(TDAntiFraudReq(eventId = "idv"), false)
        waitFor { stub.calls("/api/deviceFingerprint/TDEvent").isNotEmpty() }
        assertEquals("idv", body("/api/deviceFingerprint/TDEvent").get("eventId").asString)
        val box = JsonParser.parseString(blackBoxOf("/api/deviceFingerprint/TDEvent")).asJsonObject
        // Once decoded, this box is a JSON object with device, app and network sections.
        assertTrue(box.has("device") && box.has("app") && box.has("network"))
        assertEquals("200", stub.calls("/api/deviceFingerprint/TDEvent").single().code())
    }
}
