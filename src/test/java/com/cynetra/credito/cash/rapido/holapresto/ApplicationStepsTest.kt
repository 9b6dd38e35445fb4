/*
 * Each test opens one screen against its own BackendStub and drives it as a user would through
 * type, pick and next. It checks the outcome on the stub's side: the requests recorded by calls
 * and the record profile() reads for the logged-in phone. Screens started for a result are
 * answered with receiveResult, and list dialogs are laid out by hand so their rows can be clicked.
 * waitFor polls until answers from the stub have reached the screen. Static settings, the session
 * and the router are reset after each test so the next one starts from scratch.
 */
package com.cynetra.credito.cash.rapido.holapresto

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynetra.credito.cash.rapido.holapresto.activity.InputPhoneActivity
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.adapter.BottomMenuAdapter
import com.jalmezo.mexico.model.PostalInfoModel
import com.jalmezo.mexico.money.AddressActivity
import com.jalmezo.mexico.money.ContactActivity
import com.jalmezo.mexico.money.CreditHistoryActivity
import com.jalmezo.mexico.money.JobActivity
import com.jalmezo.mexico.money.MainActivity
import com.jalmezo.mexico.money.RealNameActivity
import com.jalmezo.mexico.util.UserSession
import network.EnvConfig
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** The application steps from the address to the real name, each saved to the stand-in and opening the next. */
@RunWith(RobolectricTestRunner::class)
class ApplicationStepsTest {
    /**
     * JUnit builds a new instance for every test, so each test gets a fresh stub, which tearDown
     * stops.
     */
    private val stub = BackendStub.start(0)
    /**
     * This is the logged-in phone, and also the key profile() reads the saved record by.
     */
    private val phone = "5512345678"
    /**
     * A getter, so each use takes the shadow of the current application.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        // The host must point at this test's stub before logIn runs, so the login goes to it.
        EnvConfig.setHost(stub.baseUrl())
        logIn(stub, phone)
    }

    @After
    fun tearDown() {
        // Settings and session are static and outlive a test. The real-name test's wait for
        // appConfig only means something if it starts out null.
        AppSettings.appConfig = null
        UserSession.clearUserData()
        stub.stop()
        ShadowRouteTables.resetRouter()
    }

    private fun nextScreen(): String? {
        // the pickers this screen started for a result were answered already
        val answered = listOf("SearchableActivity", "TakePhotoActivity", "CompanyAddressActivity")
        // Intents for those pickers are matched by simple class name. The result is the full class
        // name of the screen returned, or null if there is none.
        return nextScreen { it.component?.className?.substringAfterLast('.') in answered }?.component?.className
    }

    /**
     * Fields are compound views: the outer id finds the field and the inner id finds its EditText.
     */
    private fun Activity.type(field: Int, text: String, inner: Int = R.id.tv_edit_text) =
        findViewById<View>(field).findViewById<EditText>(inner).setText(text)

    private fun Activity.next() {
        // idle(1300) lets the work the click started run before the test asserts.
        findViewById<View>(R.id.btn_next).performClick()
        idle(1300)
    }

    /** Taps a select field and picks row [index] of the list dialog it opens. */
    private fun Activity.pick(field: Int, index: Int) {
        // The clickable part of a select field is its rl_edit_view, not the field itself.
        findViewById<View>(field).findViewById<View>(R.id.rl_edit_view).performClick()
        idle()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_list)
        // Measuring and laying out the list binds its rows. findViewHolderForAdapterPosition
        // returns null for a list that was never laid out, and the cast would then fail. Only rows
        // fitting within the 4000 height can be picked.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        (list.findViewHolderForAdapterPosition(index) as BottomMenuAdapter.BottomMenuViewHolder).rootView.performClick()
        idle()
    }

    /**
     * Passing the field's own id as inner reads a view that is itself the TextView, since
     * findViewById also matches the view it is called on.
     */
    private fun Activity.text(id: Int, inner: Int = R.id.tv_edit_text) = findViewById<View>(id).findViewById<TextView>(inner).text.toString()

    /**
     * The record is read afresh on each call, so assertions see what the last submit saved.
     */
    private fun profile() = stub.profile(phone)

    /**
     * A colonia is picked for the first postal code before the code changes, so the later checks
     * show that the change reloaded the city and cleared the old pick.
     */
    @Test
    fun addressFindsTheColoniasOfThePostalCodeAndSavesStepOne() {
        val screen = open(AddressActivity::class.java)
        screen.type(R.id.edit_post_code, "06700")
        waitFor { screen.text(R.id.tv_city_and_state, R.id.tv_city_and_state).startsWith("Ciudad") }
        screen.pick(R.id.input_colonia, 0)
        screen.type(R.id.edit_post_code, "72000")
        waitFor { screen.text(R.id.tv_city_and_state, R.id.tv_city_and_state).contains("Puebla") }
        assertEquals("Puebla , Heroica Puebla de Zaragoza", screen.text(R.id.tv_city_and_state, R.id.tv_city_and_state))
        // the colonia of the earlier postal code is not one of this code's
        assertEquals("", screen.text(R.id.input_colonia))
        screen.pick(R.id.input_colonia, 1)
        assertEquals("San Francisco", screen.text(R.id.input_colonia))
        screen.type(R.id.edit_calle, "Reforma")
        screen.type(R.id.edit_exterior, "12")
        screen.next()
        assertEquals(JobActivity::class.java.name, nextScreen())
        // A saved address moves the profile to step 1.
        assertEquals("1", profile().get("step").asString)
        val saved = profile().get("postalInfo").asString
        // postalInfo is stored as JSON text, so it is checked by substring, with the text itself
        // as the failure message.
        assertTrue(saved, saved.contains("\"cp\":\"72000\"") && saved.contains("San Francisco") && saved.contains("Reforma"))
    }

    /**
     * Both submits happen before the checks, and calls and nextStartedActivity cover everything
     * since the test began. So neither the unknown code nor the missing street may send a save or
     * open a screen.
     */
    @Test
    fun anUnknownPostalCodeOrAMissingStreetSavesNothing() {
        val screen = open(AddressActivity::class.java)
        screen.type(R.id.edit_post_code, "99999")
        // Waits for both the lookup request and a changed label, so the assertion cannot read the
        // label before the answer arrives.
        waitFor { stub.calls("/api/mxPostalCodeInfoList").isNotEmpty() && screen.text(R.id.tv_city_and_state, R.id.tv_city_and_state).startsWith("C") }
        assertEquals(screen.getString(R.string.text_invalid_zip_code), screen.text(R.id.tv_city_and_state, R.id.tv_city_and_state))
        screen.next()
        screen.type(R.id.edit_post_code, "06700")
        waitFor { screen.text(R.id.tv_city_and_state, R.id.tv_city_and_state).startsWith("Ciudad") }
        screen.pick(R.id.input_colonia, 0)
        screen.next()
        // An extra idle, so a late request or screen would already be recorded when checked.
        idle(500)
        assertTrue(stub.calls("/api/customer/renewMemInfo").isEmpty())
        assertNull(app.nextStartedActivity)
    }

    /**
     * Email, profession and company address come from screens started for a result, answered
     * through receiveResult on the intent each click started. The other fields are list picks.
     */
    @Test
    fun jobTakesTheEmailOccupationAndCompanyFromTheirScreensAndSavesStepTwo() {
        val screen = open(JobActivity::class.java)
        screen.pick(R.id.input_education_view, 2)
        screen.findViewById<View>(R.id.input_email_view).findViewById<View>(R.id.rl_edit_view).performClick()
        // Robolectric returns and consumes the intent started for a result, and receiveResult
        // matches that intent to deliver the answer to onActivityResult.
        val search = shadowOf(screen).nextStartedActivityForResult
        assertEquals("com.jalmezo.mexico.money.SearchableActivity", search.intent.component?.className)
        shadowOf(screen).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("KEY_EMAIL", "ana@correo.mx"))
        screen.pick(R.id.input_industry, 1)
        // an employee: the company block is asked for on the first submit
        screen.pick(R.id.input_employment_status, 2)
        screen.findViewById<View>(R.id.input_profession_view).findViewById<View>(R.id.rl_edit_view).performClick()
        val job = shadowOf(screen).nextStartedActivityForResult
        val career = screen.resources.getStringArray(R.array.array_work)[1]
        shadowOf(screen).receiveResult(job.intent, Activity.RESULT_OK, Intent().putExtra("KEY_JOB", career))
        screen.pick(R.id.input_monthly_income_view, 3)
        screen.next()
        assertTrue(stub.calls("/api/customer/memInfoValidate").isEmpty())
        screen.type(R.id.edit_company_name, "Tacos del Centro")
        screen.findViewById<View>(R.id.input_company_address).findViewById<View>(R.id.rl_edit_view).performClick()
        val address = shadowOf(screen).nextStartedActivityForResult
        // The company address comes back as a PostalInfoModel extra under the screen's own key.
        shadowOf(screen).receiveResult(address.intent, Activity.RESULT_OK,
            Intent().putExtra(JobActivity.KEY_COMPANY_ADDRESS_RESULT, PostalInfoModel(cp = "72000", calle = "Reforma", numeroExterior = "12")))
        screen.next()
        assertEquals(CreditHistoryActivity::class.java.name, nextScreen())
        val saved = profile()
        // Step 2 follows the job screen. The numeric codes asserted below equal the row indexes
        // picked above: degree 2 for education row 2, and income 3 for income row 3.
        assertEquals("2", saved.get("step").asString)
        assertEquals("ana@correo.mx", saved.get("mbEmail").asString)
        assertEquals("2", saved.get("workType").asString)
        assertEquals("1", saved.get("jobNature").asString)
        assertEquals(3, saved.get("income").asInt)
        assertEquals(2, saved.get("degree").asInt)
        assertEquals("Tacos del Centro", saved.get("companyName").asString)
        assertTrue(saved.get("companyLocation").asString.contains("Reforma"))
    }

    /**
     * The first submit has only an education, so it stops at the email check. The second has
     * email, industry, status and the repay source pick but no income, and must send nothing
     * either.
     */
    @Test
    fun jobWithoutAValidEmailOrWithoutIncomeSavesNothing() {
        val screen = open(JobActivity::class.java)
        screen.pick(R.id.input_education_view, 0)
        screen.next()
        assertEquals(screen.getString(R.string.text_please_input_correct_email), ShadowToast.getTextOfLatestToast())
        screen.findViewById<View>(R.id.input_email_view).findViewById<View>(R.id.rl_edit_view).performClick()
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("KEY_EMAIL", "ana@correo.mx"))
        screen.pick(R.id.input_industry, 0)
        screen.pick(R.id.input_employment_status, 3)
        screen.pick(R.id.input_repay_source_view, 0)
        screen.next()
        idle(500)
        assertTrue(stub.calls("/api/customer/memInfoValidate").isEmpty())
        assertNull(nextScreen())
    }

    /**
     * Every other question is answered, so the identical paydays (both row 4) are the only thing
     * the first submit can refuse.
     */
    @Test
    fun creditHistoryRefusesTheSamePaydayTwiceAndSavesStepThree() {
        val screen = open(CreditHistoryActivity::class.java)
        listOf(R.id.select_question_01, R.id.select_question_08, R.id.select_question_11).forEach {
            screen.findViewById<View>(it).findViewById<View>(R.id.rb_yes).performClick()
        }
        screen.findViewById<View>(R.id.select_question_12).findViewById<View>(R.id.rb_no).performClick()
        listOf(R.id.input_question_02, R.id.input_question_03, R.id.input_question_04, R.id.input_question_05,
            R.id.input_question_06, R.id.input_question_07, R.id.input_have_been_working_time).forEach { screen.pick(it, 0) }
        screen.pick(R.id.input_salary_payment_frequency, 2)
        screen.pick(R.id.input_first_payday, 4)
        screen.pick(R.id.input_second_payday, 4)
        screen.next()
        assertEquals(screen.getString(R.string.same_payday_tips), ShadowToast.getTextOfLatestToast())
        assertTrue(stub.calls("/api/customer/renewMemInfo").isEmpty())
        // Row 9 differs from row 4, so the second submit is accepted.
        screen.pick(R.id.input_second_payday, 9)
        screen.next()
        assertEquals(ContactActivity::class.java.name, nextScreen())
        assertEquals("3", profile().get("step").asString)
        // The whole profile text is searched for the labels of rows 4 and 9 of array_payday.
        val saved = profile().toString()
        val days = screen.resources.getStringArray(R.array.array_payday)
        assertTrue(saved, saved.contains(days[4]) && saved.contains(days[9]))
    }

    /**
     * n is 0 or 1, picking the first or second contact's field ids; relation is a row index of
     * that field's list.
     */
    private fun ContactActivity.fill(n: Int, name: String, relation: Int, number: String) {
        val ids = listOf(
            Triple(R.id.edit_full_name_01, R.id.input_contact_relation_01, R.id.input_contact_phone_01),
            Triple(R.id.edit_full_name_02, R.id.input_contact_relation_02, R.id.input_contact_phone_02))[n]
        type(ids.first, name)
        pick(ids.second, relation)
        type(ids.third, number)
    }

    /**
     * Only two contacts are filled. The dialog shown on submit is left through tv_skip, after
     * which the profile reaches step 4.
     */
    @Test
    fun twoContactsAreSavedAfterSkippingTheThirdAndRealNameOpens() {
        val screen = open(ContactActivity::class.java)
        screen.fill(0, "Maria Lopez", 1, "5511112222")
        screen.fill(1, "Pedro Ruiz", 4, "5533334444")
        screen.next()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_skip).performClick()
        assertEquals(RealNameActivity::class.java.name, nextScreen())
        assertEquals("4", profile().get("step").asString)
        val saved = profile().get("emergencyContactPerson").asString
        // The second contact was picked at relation row 4 and is saved with relation "4".
        assertTrue(saved, saved.contains("5511112222") && saved.contains("\"relation\":\"4\"") && saved.contains("Pedro Ruiz"))
    }

    /**
     * A five-digit number is refused on the field itself, through its tv_error_tips view.
     */
    @Test
    fun aContactPhoneMustHaveTenDigits() {
        val screen = open(ContactActivity::class.java)
        screen.fill(0, "Maria Lopez", 1, "55111")
        screen.next()
        assertEquals(screen.getString(R.string.text_input_valid_phone), screen.text(R.id.input_contact_phone_01, R.id.tv_error_tips))
        assertTrue(stub.calls("/api/customer/memInfoValidate").isEmpty())
    }

    /** Takes an ID photo the way the screen asks for one: the camera screen opens, its result is a saved file. */
    private fun RealNameActivity.photo(side: Int, name: String) {
        // When the click shows a dialog, its take-photo row is clicked; if none is showing,
        // takePhoto runs directly.
        findViewById<View>(side).performClick()
        idle()
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.rl_take_photo)?.performClick()
        takePhoto(name)
        // the screen keeps the side once the stand-in's answer is back
        waitFor { viewModel?.uploadResult?.value?.fileName == name }
        idle(1300)
    }

    private fun RealNameActivity.fillId(curp: String) {
        type(R.id.edit_view_first_name, "Juan")
        type(R.id.edit_view_father_name, "Garcia")
        type(R.id.edit_view_mother_name, "Lopez")
        type(R.id.edit_view_curp, curp)
        // The RFC ending is a plain EditText, so it is set directly rather than through type.
        findViewById<EditText>(R.id.et_rfc_end).setText("AB1")
    }

    /** Picks the ID front from the gallery: the picker answers with a picture of [lines] printed black on white. */
    private fun RealNameActivity.pickFront(vararg lines: String) {
        findViewById<View>(R.id.rl_front_photo).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_pick_photo).performClick()
        val picker = shadowOf(this).nextStartedActivityForResult
        val picture = BufferedImage(720, 400, BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().run {
            color = Color.WHITE
            fillRect(0, 0, 720, 400)
            color = Color.BLACK
            font = Font(Font.SANS_SERIF, Font.BOLD, 32)
            lines.forEachIndexed { i, line -> drawString(line, 20, 60 + i * 70) }
        }
        // Each call writes the same ine.png in the cache dir, replacing the previous picture.
        val file = File(cacheDir, "ine.png").apply { ImageIO.write(picture, "png", this) }
        shadowOf(this).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle(1300)
    }

    /**
     * Camera permission is granted so the photo flow does not stop at a request. A blank front
     * must first ask for a retake before a front with the names and CURP fills the form.
     */
    @Test
    fun realNameReadsTheNamesAndCurpOfTheIdFrontUploadsTheBackAndGoesOnToTheLivenessCheck() {
        app.grantPermissions(Manifest.permission.CAMERA)
        // the app's settings (OCR on) come with the phone screen
        open(InputPhoneActivity::class.java)
        waitFor { AppSettings.appConfig != null }
        val screen = open(RealNameActivity::class.java)
        val retake = screen.getString(R.string.text_please_take_front_photo_again)
        screen.pickFront()
        waitFor { ShadowToast.getTextOfLatestToast() == retake }
        assertEquals(retake, ShadowToast.getTextOfLatestToast())
        screen.pickFront("NOMBRE", "GARCIA", "LOPEZ", "JUAN", "CURP GALJ900101HDFRPN49")
        waitFor { screen.text(R.id.edit_view_curp).isNotEmpty() }
        // The fields are read in the same order as the printed name lines, with the CURP last.
        assertEquals(listOf("GARCIA", "LOPEZ", "JUAN", "GALJ900101HDFRPN49"),
            listOf(R.id.edit_view_father_name, R.id.edit_view_mother_name, R.id.edit_view_first_name, R.id.edit_view_curp).map { screen.text(it) })
        screen.photo(R.id.rl_back_photo, "back.jpg")
        screen.findViewById<EditText>(R.id.et_rfc_end).setText("AB1")
        screen.next()
        // The submit is judged only once the liveness info request has reached the stub.
        waitFor { stub.calls("/api/risk/V2/getRiskLivingInfo").isNotEmpty() }
        // the stand-in's settings ask for a liveness check next
        assertEquals("com.jalmezo.mexico.money.LivenessDetectionActivity", nextScreen())
        val saved = profile()
        assertEquals("5", saved.get("step").asString)
        assertEquals("GALJ900101HDFRPN49", saved.get("identity").asString)
        // The tax number is the CURP's first ten characters followed by the typed ending AB1.
        assertEquals("GALJ900101AB1", saved.get("taxNumber").asString)
        assertTrue(saved.get("identityImg").asString.let { it.contains("FRONT") && it.contains("BACK") })
    }

    /**
     * Three refusals on one screen in turn: no photos, a CURP the screen rejects itself, then a
     * well-formed CURP the stub rejects.
     */
    @Test
    fun realNameRefusesMissingPhotosABadCurpAndACurpOfOtherNames() {
        app.grantPermissions(Manifest.permission.CAMERA)
        val screen = open(RealNameActivity::class.java)
        screen.next()
        assertEquals(screen.getString(R.string.text_please_take_picture_of_your_INE_or_IFE), ShadowToast.getTextOfLatestToast())
        screen.photo(R.id.rl_front_photo, "front.jpg")
        screen.photo(R.id.rl_back_photo, "back.jpg")
        screen.fillId("GALJ900101XDFRPN09")
        screen.next()
        assertEquals(screen.getString(R.string.text_please_check_curp), ShadowToast.getTextOfLatestToast())
        // The CURP rejected on the screen sends no real-name request.
        assertTrue(stub.calls("/api/customer/newRealName").isEmpty())
        // a well-formed CURP of someone else: the stand-in answers 500000005 and the screen says so
        screen.fillId("PELJ900101HDFRPN09")
        screen.next()
        waitFor { stub.calls("/api/customer/newRealName").isNotEmpty() && ShadowDialog.getLatestDialog()?.javaClass?.simpleName == "RealNameFailDialog02" }
        // single() also proves exactly one real-name call was recorded, so the earlier rejected
        // CURP sent none.
        assertEquals("500000005", stub.calls("/api/customer/newRealName").single().code())
        assertTrue(ShadowDialog.getLatestDialog().javaClass.simpleName.startsWith("RealNameFailDialog02"))
        // A refused real name opens no next screen.
        assertNull(nextScreen())
    }
}
