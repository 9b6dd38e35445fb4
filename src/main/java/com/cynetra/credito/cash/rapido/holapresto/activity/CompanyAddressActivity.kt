/*
 * Collects a company's postal address and returns it as a PostalInfoModel result to the calling
 * activity. Typing a five-character postal code asks AddressVM for matching records, and the
 * observer fills the state and city label and builds the colonia list. Prefilled data from the
 * intent and the first lookup result both set currentCurrentPostaCode. The Next button checks the
 * fields in order before submitAddress packs the location record with the typed fields and
 * finishes the page.
 */
package com.cynetra.credito.cash.rapido.holapresto.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityCompanyAddressBinding
import com.jalmezo.mexico.dialog.CommonSelectDialog
import com.jalmezo.mexico.model.PostaCodeModel
import com.jalmezo.mexico.model.PostalInfoModel
import com.jalmezo.mexico.util.TextViewUtil
import com.jalmezo.mexico.viewModel.AddressVM

import service.ServiceHelper as InputTextChangeListener
import listener.SelectListener
import logging.Logger

@Route(path = "/money/holapresto/CompanyAddressActivity")
class CompanyAddressActivity : BaseLoanActivity<AddressVM>() {

    private val binding by lazy { ActivityCompanyAddressBinding.inflate(layoutInflater) }
    /**
     * Holds the distinct non-empty colonia names from the latest lookup; setPostaCodes rebuilds it
     * and showSelectDialog reads it.
     */
    private val cityList: MutableList<String> by lazy { ArrayList<String>() }

    /**
     * The location record that submitAddress copies ids, state, city, zone and type from; it stays
     * null until the intent prefill or a non-empty lookup sets it.
     */
    private var currentCurrentPostaCode: PostaCodeModel? = null

    /**
     * Built on first use; the chosen item is written into the colonia field.
     */
    private val selectDialog by lazy {
        CommonSelectDialog(this, object : CommonSelectDialog.ItemSelectListener {
            override fun close(position: Int, item: String) {
                binding.inputColonia.setEditText(item)
            }
        })
    }

    private val inputTextChangeListener = object : InputTextChangeListener {
        override fun onTextChanged(newText: String) {
            // A lookup runs only at exactly five characters: typing "0123" does nothing, and the
            // fifth character starts fetchPostalCodes.
            if (newText.isNotEmpty() && newText.length == 5) {
                getViewModel()?.fetchPostalCodes(newText)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageContentView(binding.root)
        initViews()
        observePostaCodes()
    }

    private fun initViews() {
        setPageTitle(resources.getString(R.string.text_company_address))
        binding.btnNext.setOnClickListener { onNextClick() }
        binding.inputColonia.setSelectListener(object : SelectListener {
            override fun onSelect() {
                showSelectDialog()
            }
        })

        // The code field accepts only digits and ASCII letters, capped at five characters so the
        // lookup length can be reached but not exceeded.
        binding.editPostCode.setInputDigits("0123456789qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM")

        binding.editPostCode.setMaxLength(5)
        binding.editPostCode.setTextChangeListener(inputTextChangeListener)
    }

    private fun observePostaCodes() {
        // The prefill runs before the observer is attached, so later lookup results overwrite the
        // label, colonia list and record it set.
        fillFromIntent()
        getViewModel()?.postalCodes?.observe(this) { data ->
            setPostaCodes(data)
        }
    }

    private fun fillFromIntent() {
        // With no "companyAddressInfo" extra, the page starts empty.
        val addressInfo = intent?.getSerializableExtra("companyAddressInfo") as PostalInfoModel? ?: return
        val postCode = addressInfo.cp ?: ""
        // The listener is detached while the saved code is written, so the prefill cannot reach
        // inputTextChangeListener, and it is reattached right after.
        binding.editPostCode.setTextChangeListener(null)
        binding.editPostCode.updateText(postCode.isEmpty(), postCode)
        binding.editPostCode.setTextChangeListener(inputTextChangeListener)

        binding.tvCityAndState.visibility = View.VISIBLE
        binding.tvCityAndState.text = "${addressInfo.estado} , ${addressInfo.ciudad}"
        val asentamiento = addressInfo.asentamiento ?: ""
        binding.inputColonia.setEditTextOrReset(asentamiento.isEmpty(), asentamiento)
        binding.inputColonia.setEditViewIsEnable(false)

        val calle = addressInfo.calle ?: ""
        binding.editCalle.updateText(calle.isEmpty(), calle)
        val numeroExterior = addressInfo.numeroExterior ?: ""
        binding.editExterior.updateText(numeroExterior.isEmpty(), numeroExterior)
        val numeroInterior = addressInfo.numeroInterior ?: ""
        binding.editInterior.updateText(numeroInterior.isEmpty(), numeroInterior)

        binding.llOtherAddressInfo.visibility = View.VISIBLE
        // Rebuilds the record from the saved address so Next can submit without a new lookup.
        currentCurrentPostaCode = PostaCodeModel(
            addressInfo.id,
            addressInfo.idEstado,
            addressInfo.estado,
            addressInfo.idMunicipio,
            addressInfo.municipio,
            addressInfo.ciudad,
            addressInfo.zona,
            addressInfo.cp,
            addressInfo.asentamiento,
            addressInfo.tipo,
        )
    }

    /**
     * Checks postal code, colonia, street and exterior number in that order and stops at the first
     * failure; the interior number is never required. For example, a valid code with an empty
     * street marks the street field and scrolls to it, leaving the exterior field unchecked.
     */
    private fun onNextClick() {
        val postCode = binding.editPostCode.getEditText()
        val cityAndState = TextViewUtil.getTrimmedText(binding.tvCityAndState)
        // The label must also be non-empty, and it holds text only after a prefill or a lookup
        // result.
        if (postCode.isEmpty() || postCode.length != 5 || cityAndState.isNullOrEmpty()) {
            reportDeviceInfo()
            binding.editPostCode.setViewBackground(3)
            binding.editPostCode.requestEditFocus()
            scrollToPosition(binding.editPostCode.top)
            return
        }
        binding.editPostCode.setViewBackground(2)
        if (binding.inputColonia.getEditText().isEmpty()) {
            reportDeviceInfo()
            binding.inputColonia.setViewBackground(3)
            scrollToPosition(binding.inputColonia.top)
            return
        }
        binding.inputColonia.setViewBackground(2)
        if (binding.editCalle.getEditText().isEmpty()) {
            reportDeviceInfo()
            binding.editCalle.setViewBackground(3)
            scrollToPosition(binding.editCalle.top)
            binding.editCalle.requestEditFocus()
            return
        }
        binding.editCalle.setViewBackground(2)
        if (binding.editExterior.getEditText().isEmpty()) {
            reportDeviceInfo()
            binding.editExterior.setViewBackground(3)
            scrollToPosition(binding.editExterior.top)
            binding.editExterior.requestEditFocus()
            return
        }
        binding.editExterior.setViewBackground(2)
        submitAddress()
    }

    /**
     * Puts the address under "companyAddressResult" with RESULT_OK and closes the page.
     */
    fun returnResult(companyAddress: PostalInfoModel) {
        Logger.debug("CompanyAddressActivity", "setResultBack result:$companyAddress")
        val intent = Intent()
        intent.putExtra("companyAddressResult", companyAddress)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setPostaCodes(data: List<PostaCodeModel?>?) {
        binding.tvCityAndState.visibility = View.VISIBLE
        // An empty or null result shows the invalid-code message in red, clears the colonia and
        // empties the list, so the picker will not open.
        if (data.isNullOrEmpty()) {
            binding.editPostCode.setViewBackground(3)
            binding.tvCityAndState.text = resources.getString(R.string.text_invalid_zip_code)
            binding.tvCityAndState.setTextColor(resources.getColor(R.color.color_red))
            binding.inputColonia.setEditTextOrReset(true, "")
            cityList.clear()
        } else {
            binding.editPostCode.setViewBackground(2)
            binding.llOtherAddressInfo.visibility = View.VISIBLE
            // Only the first record sets the state, city and stored record; if its ciudad is
            // empty, municipio is shown instead.
            val firstPostalCodeInfo = data[0]
            currentCurrentPostaCode = firstPostalCodeInfo
            val state = firstPostalCodeInfo?.estado ?: ""
            var city = currentCurrentPostaCode?.ciudad ?: ""
            if (city.isEmpty()) {
                city = currentCurrentPostaCode?.municipio ?: ""
            }
            binding.tvCityAndState.text = "$state , $city"
            binding.tvCityAndState.setTextColor(resources.getColor(R.color.color_060945))

            // 更新城市列表
            cityList.clear()
            // Keeps each colonia name once, skipping blanks: asentamientos "Centro", "Centro", ""
            // give a list of just "Centro".
            for (postalCodeModel in data) {
                val item = postalCodeModel?.asentamiento ?: ""
                if (item.isNotEmpty() && !cityList.contains(item)) {
                    cityList.add(item)
                }
            }

            // A colonia that is not among the new results is cleared, so it must be picked again.
            if (!cityList.contains(binding.inputColonia.getEditText())) {
                binding.inputColonia.setEditTextOrReset(true, "")
            }
            binding.inputColonia.setEditViewIsEnable(cityList.isNotEmpty())
        }
    }

    fun scrollToPosition(top: Int) {
        binding.scrollviewCompanyAddress.scrollTo(0, top)
    }

    /**
     * Returns silently when no record is stored, so no result is set and the page stays open.
     */
    fun submitAddress() {
        if (currentCurrentPostaCode == null) {
            return
        }

        // State, city and ids come from the stored record, while code, colonia, street and numbers
        // come from the inputs; the colonia text fills two positions.
        returnResult(
            PostalInfoModel(
                binding.editPostCode.getEditText(),
                currentCurrentPostaCode?.estado ?: "",
                currentCurrentPostaCode?.ciudad ?: "",
                binding.inputColonia.getEditText(),
                binding.editCalle.getEditText(),
                binding.editExterior.getEditText(),
                binding.editInterior.getEditText(),
                currentCurrentPostaCode?.id,
                currentCurrentPostaCode?.idEstado,
                currentCurrentPostaCode?.idMunicipio,
                currentCurrentPostaCode?.zona,
                currentCurrentPostaCode?.tipo,
                currentCurrentPostaCode?.municipio,
                binding.inputColonia.getEditText()
            )
        )
    }

    private fun showSelectDialog() {
        // Does nothing with no colonias or when the dialog is already open, so repeated taps
        // cannot open it twice.
        if (cityList.isEmpty() || selectDialog.isShowing) {
            return
        }
        // The dialog is shown first and then given the current list.
        selectDialog.show()
        selectDialog.updateData(cityList)
    }
}
