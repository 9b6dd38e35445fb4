/*
 * Collects the job step of a loan application: education, email, employment status and industry,
 * then either occupation, income and (for status 2) social number and company data, or two answers
 * about being out of work. On create, restoreFromUserInfo fills the form from the profile held by
 * UserSession. Each select field opens a CommonSelectDialog or another screen, and the result sets
 * both the shown text and an index field. Pressing next runs validateForm, which stops at the
 * first empty field. submitForm then copies the indexes into the profile and hands it to
 * ProfessionVM, whose success LiveData drives navigation onward.
 */
package com.jalmezo.mexico.money

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityProfessionBinding
import com.jalmezo.mexico.dialog.CommonSelectDialog
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.model.PostalInfoModel
import com.jalmezo.mexico.model.QuestionAnswerModel
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.StorageKeys
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.viewModel.ProfessionVM
import app.logging.AppConfig
import logging.Logger
import listener.SelectListener
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/money/JobActivity")
class JobActivity : BaseLoanActivity<ProfessionVM>() {

    /**
     * Inflated on first use; onCreate sets it as content before setupViews touches any child view.
     */
    private val binding by lazy {
        ActivityProfessionBinding.inflate(layoutInflater)
    }

    /**
     * Option lists read from resources on first use. The dialogs show these lists and the stored
     * profile keeps positions into them, so a stored index is shown only when it is below the
     * matching array's size.
     */
    private val employmentStatusArray by lazy {
        getResources().getStringArray(R.array.array_employment_status)
    }

    private val industryArray by lazy {
        getResources().getStringArray(R.array.array_industry)
    }

    private val careerArray by lazy {
        getResources().getStringArray(R.array.array_work)
    }

    /**
     * Occupation list used when workTypeIndex is anything but 2; status 2 uses careerArray
     * instead, both when restoring and in submitForm.
     */
    private val selfCareerArray by lazy {
        getResources().getStringArray(R.array.array_work_stable)
    }

    private val salaryArray by lazy {
        getResources().getStringArray(R.array.array_salary)
    }

    private val educationArray by lazy {
        getResources().getStringArray(R.array.array_education)
    }

    private val repaySourceArray by lazy {
        getResources().getStringArray(R.array.array_repay_source)
    }

    private val outOfWorkTimeArray by lazy {
        getResources().getStringArray(R.array.array_how_long_out_of_work)
    }

    /**
     * Selected positions in educationArray, salaryArray and employmentStatusArray; -1 means
     * nothing chosen. A dialog pick or a restored profile sets them, and submitForm sends them as
     * they are.
     */
    private var degreeIndex = -1
    private var incomeIndex = -1
    private var workTypeIndex = -1

    // 无工作时的两个问题答案，下标 0、1
    private val selectQuestionList: MutableList<QuestionAnswerModel> by lazy {
        // Both slots start with empty question text and answer code "-1", which is what gets sent
        // for a slot never answered.
        mutableListOf(QuestionAnswerModel("", "-1"), QuestionAnswerModel("", "-1"))
    }
    /**
     * Position in industryArray, -1 until chosen or restored.
     */
    private var industryIndex = -1

    /**
     * 公司地址信息
     */
    private var postalInfo: PostalInfoModel? = null

    /**
     * Wires every select field to its dialog or screen. Oversea, in-review or new users get the
     * job title; otherwise employee mode gets an empty title plus a right icon; if neither holds
     * the title is left unchanged. The social account input accepts digits only.
     */
    private fun setupViews() {
        when {
            AppConfig.isOverseaUser(getApplicationContext()) || AppConfig.isInReview(
                getApplicationContext()
            ) || AppConfig.isNewUser() -> setPageTitle(getResources().getString(R.string.str_job))

            AppConfig.isEmployeeMode(getApplicationContext()) -> {
                setPageTitle("")
                setRightIcon(R.drawable.icon_title_right)
            }
        }
        binding.editSocialAccountView.setInputDigits("0123456789")
        binding.btnNext.setOnClickListener { validateForm() }
        binding.inputEducationView.setPageInfo(
            PAGE_JOB, INFO_DEGREE
        )
        binding.inputEducationView.setSelectListener(object : SelectListener {
            override fun onSelect() {
                showEducationDialog()
            }

        })
        binding.inputEmailView.setSelectListener(object : SelectListener {
            override fun onSelect() {
                reportLocatePermission("email")
                // Email and occupation share one search screen: searchTypeKey 1 asks for email, 0
                // for occupation, and the pick comes back in onActivityResult under the request
                // code.
                val intent = Intent(this@JobActivity, SearchableActivity::class.java)
                intent.putExtra(StorageKeys.searchTypeKey, 1)
                startActivityForResult(intent, REQUEST_CODE_EMAIL)
            }

        })
        binding.inputEmploymentStatus.setPageInfo(
            PAGE_JOB, INFO_WORK_STATUS
        )
        binding.inputEmploymentStatus.setSelectListener(object : SelectListener {
            override fun onSelect() {
                showEmploymentStatusDialog()
            }
        })
        binding.inputIndustry.setPageInfo(
            PAGE_JOB, INFO_INDUSTRY
        )
        binding.inputIndustry.setSelectListener(object : SelectListener {
            override fun onSelect() {
                showIndustryDialog()
            }
        })
        binding.inputProfessionView.setSelectListener(object : SelectListener {
            override fun onSelect() {
                reportLocatePermission("occupation")
                val intent = Intent(this@JobActivity, SearchableActivity::class.java)
                intent.putExtra(StorageKeys.searchTypeKey, 0)
                // Sends "0" for status 2 and "1" for any other status, including -1 when no status
                // has been picked yet.
                intent.putExtra(
                    StorageKeys.jobTypeKey, if (workTypeIndex == 2) "0" else "1"
                )
                startActivityForResult(intent, REQUEST_CODE_JOB)
            }
        })
        binding.inputMonthlyIncomeView.setPageInfo(
            PAGE_JOB, INFO_INCOME
        )
        binding.inputMonthlyIncomeView.setSelectListener(object : SelectListener {
            override fun onSelect() {
                showSalaryDialog()
            }
        })
        binding.inputRepaySourceView.setSelectListener(object : SelectListener {
            override fun onSelect() {
                showRepaySourceDialog()
            }
        })
        binding.inputNoWortTimeView.setSelectListener(object : SelectListener {
            override fun onSelect() {
                showOutOfWorkDialog()
            }
        })
        binding.inputCompanyAddress.setSelectListener(object : SelectListener {
            override fun onSelect() {
                openCompanyAddressPage()
            }
        })
    }

    /**
     * The content view is set before setupViews wires listeners, and initData restores the form
     * after they exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.trackEvent("apply_work_view")
        setPageContentView(binding.root)
        setupViews()
        initData()
    }

    /**
     * Adds the count from getBackgroundCount under switchback_cnt before reporting the page view.
     */
    override fun onTrackParams(trackParams: MutableMap<String, Any>) {
        trackParams[TRACK_SWITCH_BACK_CNT] = getBackgroundCount()
        EventTracker.trackPageView(PAGE_JOB, trackParams)
    }

    /**
     * 加载保存的数据
     */
    private fun initData() {
        restoreFromUserInfo()
        // Once the job data is saved, the application moves on to the credit history step.
        viewModel?.commentSubmitLiveData?.observe(this@JobActivity) { success ->
            if (success) {
                // Only a true value navigates; false leaves the user here, and this activity is
                // not finished on success.
                ARouter.getInstance().build("/money/CreditHistoryActivity").navigation()
            }
        }
    }

    /**
     * 校验数据
     */
    private fun validateForm() {
        // Making the button focusable and focusing it pulls focus off whichever input was being
        // edited; focusability is then removed so later taps on the button act as plain clicks
        // rather than first taking focus.
        binding.btnNext.isFocusable = true
        binding.btnNext.isFocusableInTouchMode = true
        binding.btnNext.requestFocus()
        reportLocatePermission("next")
        binding.btnNext.isFocusable = false
        binding.btnNext.isFocusableInTouchMode = false
        // Checks run top to bottom and stop at the first failure: that field is scrolled to,
        // passed setViewBackground(3), and nothing is submitted. Example: with education filled
        // and email "a@", the regex fails, the email toast shows and industry is never checked.
        if (binding.inputEducationView.getEditText().isEmpty()) {
            setPlaceholderHeight()
            scrollToView(binding.inputEducationView.height)
            binding.inputEducationView.setViewBackground(3)
            return
        }
        // Email is the only check that shows a toast, and it skips setPlaceholderHeight.
        if (binding.inputEmailView.getEditText().isEmpty() || !emailRex.matches(binding.inputEmailView.getEditText())) {
            ToastUtil.showToast(getResources().getString(R.string.text_please_input_correct_email))
            scrollToView(binding.inputEmailView.height)
            binding.inputEmailView.setViewBackground(3)
            return
        }
        if (binding.inputIndustry.getEditText().isEmpty()) {
            setPlaceholderHeight()
            scrollToView(binding.inputIndustry.height)
            binding.inputIndustry.setViewBackground(3)
            return
        }
        // Working statuses require occupation and income; any other value, -1 included, requires
        // the two out-of-work answers instead.
        if (isWorkingType(workTypeIndex)) {
            if (binding.inputProfessionView.getEditText().isEmpty()) {
                setPlaceholderHeight()
                scrollToView(binding.inputProfessionView.height)
                binding.inputProfessionView.setViewBackground(3)
                return
            }
            if (binding.inputMonthlyIncomeView.getEditText().isEmpty()) {
                setPlaceholderHeight()
                scrollToView(binding.inputMonthlyIncomeView.height)
                binding.inputMonthlyIncomeView.setViewBackground(3)
                return
            }
            // 员工模式，可见公司信息
            if (AppConfig.isEmployeeMode(getApplicationContext())) {
                // Company name and address are required only in employee mode and only for status
                // 2, the one status that shows llWorkForCompany.
                if (workTypeIndex == 2) {
                    if (!validateCompanyInfo()) {
                        return
                    }
                }
            }
        } else {
            if (binding.inputRepaySourceView.getEditText().isEmpty()) {
                setPlaceholderHeight()
                scrollToView(binding.inputRepaySourceView.height)
                binding.inputRepaySourceView.setViewBackground(3)
                return
            }
            if (binding.inputNoWortTimeView.getEditText().isEmpty()) {
                setPlaceholderHeight()
                scrollToView(binding.inputNoWortTimeView.height)
                binding.inputNoWortTimeView.setViewBackground(3)
                return
            }
        }
        submitForm()
    }

    /**
     * 提交表单
     */
    private fun submitForm() {
        // Writes onto the profile object returned by UserSession.getUserInfo, then passes it with
        // step "2" to verifyAndUpdateUserInfo.
        EventTracker.trackEvent("apply_nextstep_ck", mapOf("applymodule" to "work"))
        val userInfo = UserSession.getUserInfo()
        userInfo.mbEmail = binding.inputEmailView.getEditText()
        userInfo.degree = degreeIndex
        userInfo.workType = workTypeIndex.toString()
        userInfo.industry = industryIndex
        if (isWorkingType(workTypeIndex)) {
            //部分字段置空
            setWorkQuestionAnswer(0, -1, "")
            setWorkQuestionAnswer(1, -1, "")
            userInfo.workQuestions = selectQuestionList
            userInfo.income = incomeIndex
            // 职业
            val inputStr = binding.inputProfessionView.getEditText()
            // jobNature is the position of the occupation text in the list for the status.
            // Example: status 2 with text equal to careerArray[4] gives "4"; text not in that list
            // gives "-1" from indexOf.
            userInfo.jobNature = when (workTypeIndex) {
                2 -> careerArray.indexOf(inputStr).toString()
                else -> selfCareerArray.indexOf(inputStr).toString()
            }
            // The social number is kept only for status 2, the only status that shows its input.
            userInfo.nss = if (workTypeIndex == 2) binding.editSocialAccountView.getEditText() else ""
            // 员工模式下一并提交公司信息
            if (AppConfig.isEmployeeMode(getApplicationContext())) {
                // Outside employee mode companyName and companyLocation are not touched, so they
                // keep whatever the profile already held.
                fillCompanyInfo(userInfo)
            }
            viewModel?.verifyAndUpdateUserInfo(this@JobActivity, userInfo, "2")
        } else {
            // Out-of-work users send the two answers and clear income, occupation, social number
            // and both company fields.
            userInfo.workQuestions = selectQuestionList
            userInfo.income = -1
            userInfo.jobNature = ""
            userInfo.nss = ""
            userInfo.companyName = ""
            userInfo.companyLocation = ""
            viewModel?.verifyAndUpdateUserInfo(this@JobActivity, userInfo, "2")
        }
    }

    /**
     * Company name and the address as Gson JSON are sent only for status 2; any other status
     * writes empty strings, and a null postalInfo gives an empty location.
     */
    private fun fillCompanyInfo(userInfo: CustomerProfile) {
        userInfo.companyName = if (workTypeIndex == 2) binding.editCompanyName.getEditText() else ""
        userInfo.companyLocation =
            if (workTypeIndex == 2 && postalInfo != null) Gson().toJson(postalInfo) else ""
    }

    /**
     * postalInfo is assigned before the null check, so a null result clears it but leaves the
     * shown text as it was. Otherwise street and the two numbers are joined by spaces, the rest by
     * commas, and each null part prints as empty text.
     */
    private fun fillCompanyAddress(data: PostalInfoModel?) {
        postalInfo = data
        data ?: return
        binding.inputCompanyAddress.setEditText(
            "${postalInfo?.calle ?: ""} ${postalInfo?.numeroExterior ?: ""} ${postalInfo?.numeroInterior ?: ""},${postalInfo?.colonia ?: ""},${postalInfo?.municipio ?: ""},${postalInfo?.estado ?: ""},C.P.${postalInfo?.cp ?: ""}"
        )
    }

    /**
     * Sends a button event for PAGE_JOB with detail naming the control, such as "email",
     * "occupation" or "next".
     */
    private fun reportLocatePermission(detail: String) {
        EventTracker.trackButtonEvent(PAGE_JOB, detail)
    }

    /**
     * Fills fields from the stored profile without opening dialogs. Each stored index is used only
     * if it is not -1 and below its array's size; otherwise the field is left alone. A missing or
     * non-numeric workType becomes -1 and ends the restore before status, occupation, income or
     * out-of-work answers are touched.
     */
    private fun restoreFromUserInfo() {
        val userInfo = UserSession.getUserInfo()
        // 教育水平
        (userInfo.degree ?: -1).let { index ->
            if (index != -1 && index < educationArray.size) {
                degreeIndex = index
                binding.inputEducationView.setEditTextOrReset(false, educationArray[index])
            }
        }
        // 邮箱
        (userInfo.mbEmail ?: "").let { email ->
            if (email.isNotEmpty()) {
                binding.inputEmailView.setEditTextOrReset(false, email)
            }
        }
        // 行业
        (userInfo.industry ?: -1).let { index ->
            if (index != -1 && index < industryArray.size) {
                industryIndex = index
                binding.inputIndustry.setEditTextOrReset(false, industryArray[index])
            }
        }
        // 工作类型
        workTypeIndex = userInfo.workType?.toIntOrNull() ?: -1
        if (workTypeIndex == -1) {
            return
        }
        // 赋值用的
        workTypeIndex.let { index ->
            if (index < employmentStatusArray.size) {
                binding.inputEmploymentStatus.setEditTextOrReset(
                    false, employmentStatusArray[index]
                )
            }
        }
        // 赋值用的
        if (isWorkingType(workTypeIndex)) {
            binding.llHaveWork.visibility = View.VISIBLE
            binding.llNoWork.visibility = View.GONE
            // 职业
            val careerList = mutableListOf<String>()
            // Status 2 uses careerArray, shows the company block and restores the social number,
            // calling updateText(true, "") when none is stored.
            if (workTypeIndex == 2) {
                careerList.addAll(careerArray)
                binding.llWorkForCompany.visibility = View.VISIBLE
                binding.editSocialAccountView.apply {
                    when ((userInfo.nss ?: "").isNotEmpty()) {
                        true -> this.updateText(false, userInfo.nss ?: "")
                        false -> this.updateText(true, "")
                    }
                }
                //填充公司相关信息
                if (AppConfig.isEmployeeMode(getApplicationContext())) {
                    // Company name and address are restored only in employee mode, the same
                    // condition under which submitForm sends them.
                    restoreCompanyInfo(userInfo)
                }
            } else {
                careerList.addAll(selfCareerArray)
                binding.llWorkForCompany.visibility = View.GONE
            }
            // 顺便恢复一下，对应的职业
            (userInfo.jobNature?.toIntOrNull() ?: -1).let { index ->
                if (index != -1 && index < careerList.size) {
                    // jobNature is read back as a position into the same list submitForm used to
                    // produce it.
                    binding.inputProfessionView.setEditTextOrReset(false, careerList[index])
                }
            }
            // 收入
            (userInfo.income ?: -1).let { index ->
                if (index != -1 && index < salaryArray.size) {
                    incomeIndex = index
                    binding.inputMonthlyIncomeView.setEditTextOrReset(
                        false, salaryArray[index]
                    )
                }
            }
        } else {
            binding.llNoWork.visibility = View.VISIBLE
            binding.llHaveWork.visibility = View.GONE
            // 无工作的问题回填
            val workQuestions = userInfo.workQuestions
            // Needs at least two saved answers. Each answer code is parsed as a position and
            // restored, with its question text from resources, only when inside its array; a code
            // of "-1" leaves that slot and field unset.
            if (!workQuestions.isNullOrEmpty() && workQuestions.size > 1) {
                val inputRepay = workQuestions[0].ansCode?.toIntOrNull() ?: -1
                val inputWorkTime = workQuestions[1].ansCode?.toIntOrNull() ?: -1
                if (inputRepay != -1 && inputRepay < repaySourceArray.size) {
                    setWorkQuestionAnswer(
                        0, inputRepay, getResources().getString(R.string.str_no_work_problem1)
                    )
                    binding.inputRepaySourceView.setEditTextOrReset(
                        false, repaySourceArray[inputRepay]
                    )
                }
                if (inputWorkTime != -1 && inputWorkTime < outOfWorkTimeArray.size) {
                    setWorkQuestionAnswer(
                        1, inputWorkTime, getResources().getString(R.string.str_no_work_problem2)
                    )
                    binding.inputNoWortTimeView.setEditTextOrReset(
                        false, outOfWorkTimeArray[inputWorkTime]
                    )
                }
            }
        }
    }

    /**
     * 恢复填入的公司信息
     */
    private fun restoreCompanyInfo(userInfo: CustomerProfile) {
        // The first argument is true exactly when the stored name is empty or missing.
        binding.editCompanyName.updateText(
            (userInfo.companyName ?: "").isEmpty(), userInfo.companyName ?: ""
        )
        // An empty or missing location is parsed as well; when Gson yields null,
        // fillCompanyAddress only clears postalInfo.
        val companyAddress = Gson().fromJson(
            userInfo.companyLocation ?: "", PostalInfoModel::class.java
        )
        fillCompanyAddress(companyAddress)
    }

    /**
     * 打开输入公司邮寄地址的页面
     */
    private fun openCompanyAddressPage() {
        // Sends the current postalInfo, possibly null, so the address screen can start from it;
        // the result returns to onActivityResult under REQUEST_CODE_COMPANY_ADDRESS.
        ARouter.getInstance()
            .build(PATH_COMPANY_ADDRESS_ACTIVITY)
            .withSerializable(
                KEY_COMPANY_ADDRESS_INFO, postalInfo
            )
            .navigation(this@JobActivity, REQUEST_CODE_COMPANY_ADDRESS)
    }

    /**
     * Back does not pop to the previous screen; it opens the address step by route and closes this
     * page.
     */
    override fun onBackPressed() {
        ARouter.getInstance().build(PATH_ADDRESS_ACTIVITY)
            .navigation()
        finish()
    }

    /**
     * 滚动到指定位置
     */
    private fun scrollToView(height: Int) {
        // Takes a y offset; callers pass the target field's own height.
        binding.scrollviewProfession.scrollTo(0, height)
    }

    /**
     * Gives the form a bottom space one screen high, so the field to be shown can be scrolled up
     * even when it sits near the end of the form.
     */
    private fun setPlaceholderHeight() {
        // Returns if the scroll view has no child. The bottom padding equals the scroll view's
        // height and stays set after the call.
        val content = binding.scrollviewProfession.getChildAt(0) ?: return
        content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, binding.scrollviewProfession.height)
    }

    /**
     * 工作信息
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, or results with no Intent, are ignored for every request code.
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            // 职业
            REQUEST_CODE_JOB -> {
                // Occupation and email come back as String extras; a missing one sets the field to
                // empty text.
                val career = data.extras?.get(StorageKeys.jobKey) as String?
                binding.inputProfessionView.setEditText(career ?: "")
            }
            // 邮箱
            REQUEST_CODE_EMAIL -> {
                val email = data.extras?.get(StorageKeys.emailKey) as String?
                binding.inputEmailView.setEditText(email ?: "")
            }
            // 公司的邮寄地址
            REQUEST_CODE_COMPANY_ADDRESS -> {
                // The address arrives as a Serializable extra and is logged before being shown.
                val result: PostalInfoModel? =
                    data.getSerializableExtra(KEY_COMPANY_ADDRESS_RESULT) as PostalInfoModel?
                Logger.info("JobActivity", "RESULT_COMPANY_ADDRESS result is $result")
                fillCompanyAddress(result)
            }
        }

    }

    /**
     * Each picker dialog stores both the chosen text and its position; the position is what
     * submitForm sends.
     */
    private fun showEducationDialog() {
        val commonDialog = CommonSelectDialog(this@JobActivity, object : CommonSelectDialog.ItemSelectListener {
            override fun close(position: Int, text: String) {
                binding.inputEducationView.setEditText(text)
                degreeIndex = position
            }
        })
        commonDialog.show()
        commonDialog.updateData(educationArray.toList(), "")
    }

    /**
     * 员工工作状态
     */
    private fun showEmploymentStatusDialog() {
        // Changing status clears occupation, since status 2 and the others draw from different
        // occupation lists, and switches the working and out-of-work sections. Income, company
        // fields and out-of-work answers stay as they were.
        val commonDialog = CommonSelectDialog(
            this@JobActivity, object : CommonSelectDialog.ItemSelectListener {
                override fun close(position: Int, data: String) {
                    binding.inputEmploymentStatus.setEditText(data)
                    workTypeIndex = position
                    if (isWorkingType(position)) {
                        binding.inputProfessionView.setEditTextOrReset(true, "")
                        binding.llHaveWork.visibility = View.VISIBLE
                        binding.llNoWork.visibility = View.GONE
                        if (position == 2) {
                            binding.llWorkForCompany.visibility = View.VISIBLE
                        } else {
                            binding.llWorkForCompany.visibility = View.GONE
                        }
                    } else {
                        binding.llNoWork.visibility = View.VISIBLE
                        binding.llHaveWork.visibility = View.GONE
                    }
                }
            })
        commonDialog.show()
        commonDialog.updateData(employmentStatusArray.toList(), "")
    }

    private fun showSalaryDialog() {
        val commonDialog = CommonSelectDialog(this@JobActivity, object : CommonSelectDialog.ItemSelectListener {
            override fun close(position: Int, text: String) {
                binding.inputMonthlyIncomeView.setEditText(text)
                incomeIndex = position
            }
        })
        commonDialog.show()
        commonDialog.updateData(salaryArray.toList(), "")
    }

    private fun showIndustryDialog() {
        val commonDialog = CommonSelectDialog(this@JobActivity, object : CommonSelectDialog.ItemSelectListener {
            override fun close(position: Int, text: String) {
                binding.inputIndustry.setEditText(text)
                industryIndex = position
            }
        })
        commonDialog.show()
        commonDialog.updateData(industryArray.toList(), "")
    }

    /**
     * The answer goes to question slot 0 with its question text from resources;
     * showOutOfWorkDialog does the same for slot 1.
     */
    private fun showRepaySourceDialog() {
        val commonDialog = CommonSelectDialog(this@JobActivity, object : CommonSelectDialog.ItemSelectListener {
            override fun close(position: Int, text: String) {
                binding.inputRepaySourceView.setEditText(text)
                setWorkQuestionAnswer(
                    0,
                    position,
                    getResources().getString(R.string.str_no_work_problem1)
                )
            }
        })
        commonDialog.show()
        commonDialog.updateData(repaySourceArray.toList(), "")
    }

    private fun showOutOfWorkDialog() {
        val commonDialog = CommonSelectDialog(this@JobActivity, object : CommonSelectDialog.ItemSelectListener {
            override fun close(position: Int, text: String) {
                binding.inputNoWortTimeView.setEditText(text)
                setWorkQuestionAnswer(
                    1,
                    position,
                    getResources().getString(R.string.str_no_work_problem2)
                )
            }
        })
        commonDialog.show()
        commonDialog.updateData(outOfWorkTimeArray.toList(), "")
    }

    /**
     * Same stop-at-first-empty rule as validateForm, for company name then address; true lets
     * submit go on.
     */
    private fun validateCompanyInfo(): Boolean {
        if (binding.editCompanyName.getEditText().isEmpty()) {
            setPlaceholderHeight()
            scrollToView(binding.editCompanyName.height)
            binding.editCompanyName.setViewBackground(3)
            return false
        }
        if (binding.inputCompanyAddress.getEditText().isEmpty()) {
            setPlaceholderHeight()
            scrollToView(binding.inputCompanyAddress.height)
            binding.inputCompanyAddress.setViewBackground(3)
            return false
        }
        return true
    }

    /**
     * index must be 0 or 1, the two slots created in selectQuestionList; other values throw
     * IndexOutOfBoundsException.
     */
    private fun setWorkQuestionAnswer(index: Int, selectPosition: Int, question: String) {
        selectQuestionList[index] = QuestionAnswerModel(question, selectPosition.toString())
    }

    /**
     * 是否为有工作的类型
     */
    private fun isWorkingType(industryType: Int): Boolean {
        // Exactly 0, 1, 2 and 7 count as working; every other value, including -1, leads to the
        // out-of-work fields.
        return industryType == 0 || industryType == 1 || industryType == 2 || industryType == 7
    }

    companion object {

        /**
         * Request codes for startActivityForResult and ARouter navigation; onActivityResult tells
         * the results apart by them.
         */
        const val REQUEST_CODE_JOB = 100

        const val REQUEST_CODE_EMAIL = 101

        const val REQUEST_CODE_COMPANY_ADDRESS = 102

        /**
         * 职业
         */
        const val PAGE_JOB = "job"

        /**
         * Field keys passed together with PAGE_JOB to setPageInfo on the select views.
         */
        const val INFO_DEGREE = "degree"

        const val INFO_WORK_STATUS = "workStatus"

        const val INFO_INDUSTRY = "industry"

        const val INFO_INCOME = "income"

        const val TRACK_SWITCH_BACK_CNT = "switchback_cnt"

        /**
         * Extra key for the address sent to the address screen; KEY_COMPANY_ADDRESS_RESULT is the
         * key read back from its result.
         */
        const val KEY_COMPANY_ADDRESS_INFO = "companyAddressInfo"

        const val KEY_COMPANY_ADDRESS_RESULT = "companyAddressResult"

        const val PATH_COMPANY_ADDRESS_ACTIVITY = "/money/holapresto/CompanyAddressActivity"

        const val PATH_ADDRESS_ACTIVITY = "/money/AddressActivity"
    }

    private val emailRex by lazy { "^[A-Za-z0-9+_.-]+@(.+)$".toRegex() }
}
