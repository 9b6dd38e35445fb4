/*
 * Collects a postal address in a form. A five-character postal code starts a lookup through the
 * view model, and the results fill the city and state line and the list of colonias offered in a
 * selection dialog. The first lookup result is kept as the selected postal code and supplies the
 * ids and region fields on submit. Tapping next checks the fields top to bottom, serializes
 * everything with Gson into the session user info and asks the view model to verify and update it.
 * A true result opens the job page, and saved address JSON is written back into the form when the
 * page opens.
 */
package com.jalmezo.mexico.money

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityAddressBinding
import com.jalmezo.mexico.dialog.CommonSelectDialog
import com.jalmezo.mexico.model.PostaCodeModel
import com.jalmezo.mexico.model.PostalInfoModel
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.RouteUtil
import com.jalmezo.mexico.util.TextViewUtil
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.viewModel.AddressVM
import app.logging.AppConfig
import listener.SelectListener
import service.ServiceHelper
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 地址输入页面
 */
@Route(path = "/money/AddressActivity")
class AddressActivity : BaseLoanActivity<AddressVM>() {

    /**
     * Public so ColoniaSelectListener can write the picked colonia into the colonia input; it is
     * first inflated in onCreate.
     */
    val binding: ActivityAddressBinding by lazy {
        ActivityAddressBinding.inflate(layoutInflater)
    }

    /**
     * First entry of the latest non-empty lookup, or the entry rebuilt from saved data;
     * submitAddress stops early while it is null.
     */
    private var selectedPostalCode: PostaCodeModel? = null
    /**
     * Distinct, non-blank colonia names from the latest lookup, kept in result order; it stays
     * empty until a lookup returns results, including after a restore.
     */
    private val colonias = ArrayList<String>()

    private val selectDialog by lazy { CommonSelectDialog(this, ColoniaSelectListener(this)) }

    // 邮政编码输入监听器
    private val postalCodeWatcher = object : ServiceHelper {
        override fun onTextChanged(text: String) {
            // Fetches only at exactly five characters, so "0601" sends nothing and "06010" sends
            // one lookup; the max length of 5 set below keeps longer input out.
            if (text.isNotEmpty() && text.length == 5) {
                viewModel?.fetchPostalCodes(text)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.trackEvent("apply_address_view")
        setPageContentView(binding.root)
        setupViews()
        initData()
    }

    private fun setupViews() {
        // 根据设备环境设置标题
        if (AppConfig.isRooted(applicationContext) ||
            AppConfig.isEmulator(applicationContext) ||
            AppConfig.isProxyEnabled()) {

            // Only rooted, emulator or proxy environments get this title; otherwise an active VPN
            // gets an empty title and the right icon, and any other environment gets neither call
            // here.
            val title = resources.getString(R.string.str_current_residence)
            setPageTitle(title)
        } else if (AppConfig.isVpnActive(applicationContext)) {
            setPageTitle("")
            setRightIcon(R.drawable.icon_title_right)
        }

        binding.btnNext.setOnClickListener { validateAndSubmit() }

        // Colonia 选择监听
        binding.inputColonia.setSelectListener(object : SelectListener {
            override fun onSelect() {
                showColoniaDialog()
            }
        })

        // 设置各输入框的页面信息
        binding.editPostCode.setPageInfo("address", "postalcode")
        binding.inputColonia.setPageInfo("address", "colonia")
        binding.editCalle.setPageInfo("address", "calle")
        binding.editExterior.setPageInfo("address", "externo")
        binding.editInterior.setPageInfo("address", "interno")

        // 配置邮政编码输入框
        with(binding.editPostCode) {
            setInputDigits("0123456789qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM")
            setMaxLength(5)
            setTextChangeListener(postalCodeWatcher)
        }
    }

    private fun initData() {
        restoreAddress()

        // restoreAddress runs before these observers are registered and detaches the postal code
        // watcher while it writes, so restoring saved data starts no lookup.
        viewModel ?.postalCodes ?.observe(this) { showPostalCodeResults(it) }
        viewModel ?.commentSubmitLiveData ?.observe(this) { success ->
            if (success) {
                EventTracker.trackEvent("apply_address_completion")
                // Reached only on a true result, which follows the verifyAndUpdateUserInfo call at
                // the end of submitAddress.
                ARouter.getInstance().build("/money/JobActivity").navigation()
            }
        }
    }

    /**
     * 邮政编码查询结果
     */
    private fun showPostalCodeResults(results: List<PostaCodeModel>?) {
        binding.tvCityAndState.setVisibility(View.VISIBLE)

        // Null or empty results show the invalid-code text in red, pass 3 to the postal field
        // background, and clear both the chosen colonia and the list.
        if (results.isNullOrEmpty()) {
            binding.editPostCode.setViewBackground(3)
            binding.tvCityAndState.setText(resources.getString(R.string.text_invalid_zip_code))
            binding.tvCityAndState.setTextColor(resources.getColor(R.color.color_red))
            binding.inputColonia.setEditTextOrReset(true, "")
            colonias.clear()
        } else {
            binding.editPostCode.setViewBackground(2)
            binding.llOtherAddressInfo.setVisibility(View.VISIBLE)

            // Only the first result is kept for submit; all results feed the colonia list below.
            selectedPostalCode = results[0]

            // 显示城市和州信息
            val result = selectedPostalCode
            val estado = result?.estado ?: ""
            // An empty or null ciudad falls back to municipio, so estado "Jalisco", ciudad "" and
            // municipio "Zapopan" show "Jalisco , Zapopan".
            val ciudad = if (result?.ciudad?.isNotEmpty() == true) {
                result?.ciudad
            } else {
                result?.municipio ?: ""
            }
            binding.tvCityAndState.setText("$estado , $ciudad")
            binding.tvCityAndState.setTextColor(resources.getColor(R.color.color_060945))

            // 加载 Colonias 列表
            colonias.clear()
            // Blank and repeated names are skipped, so asentamientos "Centro", "", "Centro",
            // "Roma" give [Centro, Roma].
            results.forEach {
                val asentamiento = it ?.asentamiento ?: ""
                if (asentamiento.isNotEmpty() &&
                    !colonias.contains(asentamiento)) {
                    colonias.add(asentamiento)
                }
            }
            // A colonia that is not among the new results is cleared, so it must be picked again.
            if (!colonias.contains(binding.inputColonia.getEditText())) {
                binding.inputColonia.setEditTextOrReset(true, "")
            }
            // The picker input is enabled only when at least one colonia was found.
            binding.inputColonia.setEditViewIsEnable(colonias.isNotEmpty())
        }
    }

    // Helper methods
    /**
     * 校验提交
     */
    private fun validateAndSubmit() {
        // Moving focus to the button takes it away from whichever input held it; the button is
        // made unfocusable again right after.
        binding.btnNext.isFocusable = true
        binding.btnNext.isFocusableInTouchMode = true
        binding.btnNext.requestFocus()

        // 事件跟踪
        reportLocatePermission("next")

        binding.btnNext.isFocusable = false
        binding.btnNext.isFocusableInTouchMode = false

        // 邮政编码
        val postCode = binding.editPostCode.getEditText()
        val cityState = TextViewUtil.getTrimmedText(binding.tvCityAndState)

        // Fields are checked top to bottom, and the first failure passes 3 to its field
        // background, scrolls to it and returns, so one tap flags at most one field; the interior
        // number is never checked.
        if (postCode.isEmpty() || postCode.length != 5 ||
            cityState == null || cityState.isEmpty()) {
            reportDeviceInfo()
            binding.editPostCode.setViewBackground(3)
            binding.editPostCode.requestEditFocus()
            scrollToY(binding.editPostCode.top)
            return
        } else {
            binding.editPostCode.setViewBackground(2)
        }

        // Colonias
        if (binding.inputColonia.getEditText().isEmpty()) {
            reportDeviceInfo()
            binding.inputColonia.setViewBackground(3)
            scrollToY(binding.inputColonia.top)
            return
        } else {
            binding.inputColonia.setViewBackground(2)
        }

        // Calle
        if (binding.editCalle.getEditText().isEmpty()) {
            reportDeviceInfo()
            binding.editCalle.setViewBackground(3)
            binding.editCalle.requestEditFocus()
            scrollToY(binding.editCalle.top)
            binding.editCalle.requestEditFocus()
            return
        } else {
            binding.editCalle.setViewBackground(2)
        }

        // Exterior
        if (binding.editExterior.getEditText().isEmpty()) {
            reportDeviceInfo()
            binding.editExterior.setViewBackground(3)
            scrollToY(binding.editExterior.top)
            binding.editExterior.requestEditFocus()
            return
        } else {
            binding.editExterior.setViewBackground(2)
        }

        // Reached only when the postal code, city line, colonia, calle and exterior all pass.
        submitAddress()
    }

    /**
     * 提交信息
     */
    private fun submitAddress() {
        val params = mapOf("applymodule" to "address")
        // Tracked before the null check below, so the event is sent even when nothing is
        // submitted.
        EventTracker.trackEvent("apply_nextstep_ck", params)

        val userInfo = UserSession.getUserInfo()
        // 校验选择的邮编不能为空
        if (selectedPostalCode == null) {
            return
        }

        val colonia = binding.inputColonia.getEditText()
        val calle = binding.editCalle.getEditText()
        val exterior = binding.editExterior.getEditText()
        val interior = binding.editInterior.getEditText()
        val postCode = binding.editPostCode.getEditText()

        val estado = selectedPostalCode ?.estado ?: ""
        // Stored without the municipio fallback that the displayed city line uses.
        val ciudad = selectedPostalCode ?.ciudad ?: ""

        val idPoc = selectedPostalCode ?.id
        val idEstado = selectedPostalCode ?.idEstado
        val idMunicipio = selectedPostalCode ?.idMunicipio
        val zona = selectedPostalCode ?.zona
        val tipo = selectedPostalCode ?.tipo
        val municipio = selectedPostalCode ?.municipio
        // The colonia value is passed in two constructor positions.
        userInfo.postalInfo = Gson().toJson(PostalInfoModel(
            postCode,
            estado,
            ciudad,
            colonia,
            calle,
            exterior,
            interior,
            idPoc,
            idEstado,
            idMunicipio,
            zona,
            tipo,
            municipio,
            colonia
        ))

        // The outcome arrives through commentSubmitLiveData, which is observed in initData.
        viewModel ?.verifyAndUpdateUserInfo(this, userInfo, "1")
    }

    /**
     * 上报点击事件
     */
    private fun reportLocatePermission(type: String) {
        EventTracker.trackButtonEvent("address", type)
    }

    private fun scrollToY(y: Int) {
        binding.scrollviewAddress.scrollTo(0, y)
    }

    /**
     * 显示Colonia选择器
     */
    private fun showColoniaDialog() {
        // Does nothing when the list is empty or the dialog is already open; the current list is
        // handed over after show.
        if (colonias.isEmpty()) {
            return
        } else if (selectDialog.isShowing) {
            return
        }
        selectDialog.show()
        selectDialog.updateData(colonias)
    }

    /**
     * 回显地址
     */
    private fun restoreAddress() {
        binding.root.visibility = View.VISIBLE
        val userInfo = UserSession.getUserInfo()
        if (userInfo.postalInfo == null) {
            return
        }

        val json = userInfo.postalInfo
        // A null parse result ends the restore and leaves every field as it was.
        val model = Gson().fromJson(json, PostalInfoModel::class.java) ?: return

        val postCode = model.cp ?: ""
        // The watcher is detached so that writing the saved code does not fetch postal codes, then
        // reattached.
        binding.editPostCode.setTextChangeListener(null)
        binding.editPostCode.updateText(postCode.isEmpty(), postCode)
        binding.editPostCode.setTextChangeListener(postalCodeWatcher)

        binding.tvCityAndState.visibility = View.VISIBLE
        binding.tvCityAndState.text = "${model.estado} , ${model.ciudad}"

        val colonia = model.asentamiento ?: ""
        binding.inputColonia.setEditTextOrReset(colonia.isEmpty(), colonia)
        // Disabled because colonias stays empty until a new lookup, and a lookup with results
        // enables the input again.
        binding.inputColonia.setEditViewIsEnable(false)

        val calle = model.calle ?: ""
        binding.editCalle.updateText(calle.isEmpty(), calle)

        val exterior = model.numeroExterior ?: ""
        binding.editExterior.updateText(exterior.isEmpty(), exterior)

        val interior = model.numeroInterior ?: ""
        binding.editInterior.updateText(interior.isEmpty(), interior)

        binding.llOtherAddressInfo.visibility = View.VISIBLE
        // Rebuilt from the saved fields so submitAddress can run without a new lookup.
        selectedPostalCode = PostaCodeModel(
            model.id,
            model.idEstado,
            model.estado,
            model.idMunicipio,
            model.municipio,
            model.ciudad,
            model.zona,
            model.cp,
            model.asentamiento,
            model.tipo
        )
    }

    override fun onBackPressed() {
        // Back goes to the main activity rather than the previous screen, then finishes this one.
        RouteUtil.toMainActivity()
        this.finish()
    }

    override fun onTrackParams(trackParams: MutableMap<String, Any>) {
        trackParams["switchback_cnt"] = backgroundCount
        EventTracker.trackPageView("address", trackParams)
    }

    companion object
}
