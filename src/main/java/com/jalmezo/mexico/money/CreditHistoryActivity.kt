/*
 * Collects a loan applicant's answers to eighteen credit-history and work questions and hands them
 * to the view model for checking and saving. On creation it binds radio groups and dialog-backed
 * input fields, then fills questionDataList from the session user's saved questions and echoes
 * those answers into the views. Every answer change is written into that list by position through
 * setQuestionAnswer, so the list has to be padded to eighteen entries before any answer is set.
 * Tapping next validates the answers in a fixed order, stops at the first gap, and otherwise
 * submits; the view model's commentSubmitLiveData turning true moves on to the contact screen.
 */
package com.jalmezo.mexico.money

import android.os.Bundle
import android.view.View
import app.logging.AppConfig
import logging.Logger
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityCreditHistoryBinding
import com.jalmezo.mexico.dialog.CommonSelectDialog
import com.jalmezo.mexico.model.QuestionModel
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.indexOfItem
import com.jalmezo.mexico.viewModel.CredenceVM
import com.jalmezo.mexico.widget.InputInfoParentView
import listener.RadioSelectListener
import listener.SelectListener
import com.alibaba.android.arouter.launcher.ARouter

/**
 *  信用记录界面
 */
@Route(path = "/money/CreditHistoryActivity")
class CreditHistoryActivity: BaseLoanActivity<CredenceVM>() {

	/**
	 * Inflated on first use; onCreate passes its root to setPageContentView before any view is
	 * touched.
	 */
	private val binding: ActivityCreditHistoryBinding by lazy {
		ActivityCreditHistoryBinding.inflate(layoutInflater)
	}

	/**
	 * Answers are stored as these display strings, not as indexes, and restoring compares saved
	 * text against yesText only.
	 */
	private val yesText: String by lazy {//是
		resources.getString(R.string.str_yes)
	}
	private val noText: String by lazy {//否
		resources.getString(R.string.str_no_tip)
	}
	//问题二选项
	private val selectQuestion2Options: List<String> by lazy {
		resources.getStringArray(R.array.array_credit_history5).toList()
	}
	//问题三选项
	private val selectQuestion3Options: List<String> by lazy {
		resources.getStringArray(R.array.array_credit_history6).toList()
	}
	//问题四选项
	private val selectQuestion4Options: List<String> by lazy {
		// Shared by questions four to seven, which all offer the same choices.
		resources.getStringArray(R.array.array_credit_history7).toList()
	}

	//问题13选项
	private val selectQuestion13Options: List<String> by lazy {
		resources.getStringArray(R.array.array_credit_history17).toList()
	}
	//问题14选项
	private val selectQuestion14Options: List<String> by lazy {
		resources.getStringArray(R.array.array_credit_history18).toList()
	}
	//薪水支付频率,Question15
	private val salaryPaymentFrequencyOptions: List<String> by lazy {
		// A choice's position in this list, not its text, decides which pay-day pickers
		// setPaymentFrequency shows.
		resources.getStringArray(R.array.array_salary_payment_frequency).toList()
	}
	//工作的时间，Question16
	private val haveBeenWorkingTimeOptions: List<String> by lazy {
		resources.getStringArray(R.array.array_have_been_working).toList()
	}

	//问题列表
	private val questionDataList: MutableList<QuestionModel> = ArrayList()

	//每天支付选项
	private val dailyPaydayOptions: List<String> by lazy {
		resources.getStringArray(R.array.array_payday).toList()
	}

	//每周支付选项
	private val weeklyPaydayOptions: List<String> by lazy {
		resources.getStringArray(R.array.array_payday_2).toList()
	}

	//支付时间显示,Question17
	private val arrayPayDayOptions: MutableList<String> by lazy {
		// Built once and then only cleared and refilled, because inputFirstPayday's selector keeps
		// this exact list; assigning a new list would leave its dialog showing stale options.
		ArrayList()
	}

	/**
	 * Ensures questionDataList holds at least eighteen entries at indices 0 to 17, since
	 * setQuestionAnswer replaces by index and would throw on a shorter list. Saved answers are
	 * copied in and shown in their views.
	 */
	private fun initUserInfo() {
		val question = UserSession.getUserInfo().question
		Logger.info("CreditHistoryActivity","initUserInfo questionList size:${question?.size}")
		// With no saved list, or fewer than fourteen entries, eighteen blank models numbered 1 to
		// 18 are created and the views are left as laid out.
		if(question.isNullOrEmpty() || question.size < 14) {
			for (i in 0..17) {
				questionDataList.add(i, QuestionModel(i + 1, "", ""))
			}
			return
		}
		//解析用户数据
		questionDataList.addAll(question)
		// The size check above guarantees indices 0 to 13 exist; a null answer becomes an empty
		// string.
		val answer1 = question[0].answer?:""
		val answer2 = question[1].answer?:""
		val answer3 = question[2].answer?:""
		val answer4 = question[3].answer?:""
		val answer5 = question[4].answer?:""
		val answer6 = question[5].answer?:""
		val answer7 = question[6].answer?:""
		val answer8 = question[7].answer?:""
		val answer9 = question[8].answer?:""
		val answer10 = question[9].answer?:""
		val answer11 = question[10].answer?:""
		val answer12 = question[11].answer?:""
		val answer13 = question[12].answer?:""
		val answer14 = question[13].answer?:""

		if (answer1.isNotEmpty()) {
			// Yes maps to radio position 0, and any other non-empty text, such as the no string,
			// maps to position 1.
			val position = if (answer1 == yesText) {
				0
			} else {
				1
			}
			binding.selectQuestion01.selectIndex(position)
		} else {
			binding.selectQuestion01.clearSelection()
		}
		//编辑框回显
		binding.inputQuestion02.setEditTextOrReset(answer2.isEmpty(), answer2)
		binding.inputQuestion03.setEditTextOrReset(answer3.isEmpty(), answer3)
		binding.inputQuestion04.setEditTextOrReset(answer4.isEmpty(), answer4)
		binding.inputQuestion05.setEditTextOrReset(answer5.isEmpty(), answer5)
		binding.inputQuestion06.setEditTextOrReset(answer6.isEmpty(), answer6)
		binding.inputQuestion07.setEditTextOrReset(answer7.isEmpty(), answer7)
		if(answer8.isNotEmpty()){
			val position = if (answer8 == yesText) {
				0
			} else {
				1
			}
			binding.selectQuestion08.selectIndex(position)
		} else {
			binding.selectQuestion08.clearSelection()
		}

		if(answer11.isNotEmpty()){
			val position = if (answer11 == yesText) {
				0
			} else {
				1
			}
			binding.selectQuestion11.selectIndex(position)
		} else {
			binding.selectQuestion11.clearSelection()
		}

		// Questions 13 and 14 only apply after question 12 has an answer; without one, both fields
		// are hidden.
		if(answer12.isNotEmpty()){
			val position = if (answer12 == yesText) {
				0
			} else {
				1
			}
			binding.selectQuestion12.selectIndex(position)
			binding.inputQuestion13.setEditTextOrReset(answer13.isEmpty(), answer13)
			binding.inputQuestion14.setEditTextOrReset(answer14.isEmpty(), answer14)
		} else {
			binding.selectQuestion12.clearSelection()
			binding.inputQuestion13.visibility = View.GONE
			binding.inputQuestion14.visibility = View.GONE
		}
		//工作信息
		if (question.size >= 16) {
			val answer15 = question.getOrNull(14)?.answer?:""
			val answer16 = question[15].answer?:""
			binding.inputSalaryPaymentFrequency.setEditTextOrReset(answer15.isEmpty(), answer15)
			binding.inputHaveBeenWorkingTime.setEditTextOrReset(answer16.isEmpty(), answer16)
			//支付日问题
			if (question.size >= 18) {
				val answer17 = question[16].answer?:""
				val answer18 = question[17].answer?:""
				binding.inputFirstPayday.setEditTextOrReset(answer17.isEmpty(), answer17)
				binding.inputSecondPayday.setEditTextOrReset(answer18.isEmpty(), answer18)
			} else {
				// With 16 or 17 saved entries, blanks are inserted at 16 and 17; for example 16
				// entries become 18.
				questionDataList.add(16, QuestionModel(17, "", ""))
				questionDataList.add(17, QuestionModel(18, "", ""))
			}
			// Restores the pay-day layout from the saved frequency without manualSelection, so the
			// restored first pay day is kept rather than wiped.
			val index = answer15.indexOfItem(salaryPaymentFrequencyOptions).toInt()
			setPaymentFrequency(index)
		} else {
			// Example: 14 saved entries get blanks numbered 15 to 18, giving 18 in all.
			questionDataList.add(14, QuestionModel(15, "", ""))
			questionDataList.add(15, QuestionModel(16, "", ""))
			questionDataList.add(16, QuestionModel(17, "", ""))
			questionDataList.add(17, QuestionModel(18, "", ""))
		}
		Logger.info("CreditHistoryActivity","initUserInfo questionDataList size:${questionDataList.size}")
	}

	/**
	 * Runs only after validateAndSubmit passes. It blanks answers whose fields do not apply, then
	 * hands the whole list to the view model with the tag "3".
	 */
	private fun submitInfo() {
		EventTracker.trackEvent("apply_nextstep_ck", mapOf("applymodule" to "credit"))
		// Position 1 is no, so the answers at indices 12 and 13 (questions 13 and 14) are dropped
		// even if they were restored or typed earlier.
		if (binding.selectQuestion12.currentPosition == 1) {
			setQuestionAnswer(12, "")
			setQuestionAnswer(13, "")
		}
		//支付日需要动态设置为空值
		if (binding.llPayDay.visibility == View.VISIBLE) {
			// A pay-day picker hidden by setPaymentFrequency may still hold an answer, so hidden
			// ones are blanked before submitting.
			if (binding.inputFirstPayday.visibility == View.GONE) {
				setQuestionAnswer(16, "")
			}
			if (binding.inputSecondPayday.visibility == View.GONE) {
				setQuestionAnswer(17, "")
			}
		} else {
			setQuestionAnswer(16, "")
			setQuestionAnswer(17, "")
		}
		val userModel = UserSession.getUserInfo()
		// The whole list, blanks included, replaces the session user's questions before
		// verification.
		userModel.setQuestiones(questionDataList)
		viewModel?.verifyAndUpdateUserInfo(this, userModel, "3")
	}

	override fun onTrackParams(trackParams: MutableMap<String, Any>) {
		// Adds how many times the app went to the background, a count kept by the base class, to
		// the page-view event.
		trackParams["switchback_cnt"] = backgroundCount
		EventTracker.trackPageView("creditHistory", trackParams)
	}

	private fun reportLocatePermission(buttonType:String){
		// Only records a button event for the creditHistory page under the given button type.
		EventTracker.trackButtonEvent("creditHistory",buttonType)
	}

	private fun initViews() {
		// The title text shows when any of the three text-title checks passes. Otherwise an
		// icon-title app gets an empty title plus a right icon, and if neither applies the title
		// is left unchanged.
		if (AppConfig.isTitleTextApp(applicationContext) || AppConfig.isTitleTextChannel(applicationContext)
			|| AppConfig.isTitleTextBuild()) {
			setPageTitle(resources.getString(R.string.str_credit_history))
		} else if (AppConfig.isTitleIconApp(applicationContext)) {
			setPageTitle("")
			setRightIcon(R.drawable.icon_title_right)
		}
		
		binding.btnNext.setOnClickListener {
			validateAndSubmit()
		}

		//选择问题一
		binding.selectQuestion01.setRadioButtonSelectListener(object : RadioSelectListener {
			override fun onRadioSelected(position: Int) {
				// Position 0 stores yesText and any other position stores noText; the same mapping
				// is used for questions 8, 11 and 12.
				val result = if (position == 0) {
					yesText
				} else {
					noText
				}
				setQuestionAnswer(0, result)
			}
		})

		//(编辑框)选择问题二
		binding.inputQuestion02.bindInputSelector(selectQuestion2Options, resources.getString(R.string.str_problem_tip6), 1)

		//(编辑框)选择问题三
		binding.inputQuestion03.bindInputSelector(selectQuestion3Options, resources.getString(R.string.str_problem_tip7), 2)

		//(编辑框)选择问题四
		binding.inputQuestion04.bindInputSelector(selectQuestion4Options, resources.getString(R.string.str_problem_tip8), 3)

		//(编辑框)选择问题五
		binding.inputQuestion05.bindInputSelector(selectQuestion4Options, resources.getString(R.string.str_problem_tip9), 4)

		//(编辑框)选择问题六
		binding.inputQuestion06.bindInputSelector(selectQuestion4Options, resources.getString(R.string.str_problem_tip10), 5)

		//选择问题七
		binding.inputQuestion07.bindInputSelector(selectQuestion4Options, resources.getString(R.string.str_problem_tip11), 6)

		//选择问题八
		binding.selectQuestion08.setRadioButtonSelectListener(object : RadioSelectListener {
			override fun onRadioSelected(position: Int) {
				val result = if (position == 0) {
					yesText
				} else {
					noText
				}
				setQuestionAnswer(7, result)
			}
		})

		//选择问题十一
		binding.selectQuestion11.setRadioButtonSelectListener(object : RadioSelectListener {
			override fun onRadioSelected(position: Int) {
				val result = if (position == 0) {
					yesText
				} else {
					noText
				}
				setQuestionAnswer(10, result)
			}
		})
		//选择问题十二
		binding.selectQuestion12.setRadioButtonSelectListener(object : RadioSelectListener {
			override fun onRadioSelected(position: Int) {
				val result = if (position == 0) {
					yesText
				} else {
					noText
				}
				setQuestionAnswer(11, result)
				// Choosing yes on question 12 reveals questions 13 and 14, and choosing no hides
				// them; submitInfo later clears their answers.
				if (position == 0) {
					binding.inputQuestion13.visibility = View.VISIBLE
					binding.inputQuestion14.visibility = View.VISIBLE
				} else {
					binding.inputQuestion13.visibility = View.GONE
					binding.inputQuestion14.visibility = View.GONE
				}
			}
		})

		//(编辑框)选择问题十三
		binding.inputQuestion13.bindInputSelector(selectQuestion13Options,
			resources.getString(R.string.str_problem_tip17), 12)

		//(编辑框)选择问题十四
		binding.inputQuestion14.bindInputSelector(selectQuestion14Options,
			resources.getString(R.string.str_problem_tip18), 13)

		//(编辑框)选择薪水支付频率,Question15
		binding.inputSalaryPaymentFrequency.bindInputSelector(salaryPaymentFrequencyOptions,
			resources.getString(R.string.text_your_salary_payment_frequency), 14)

		//(编辑框)选择工作的时间，Question16
		binding.inputHaveBeenWorkingTime.bindInputSelector(haveBeenWorkingTimeOptions,
			resources.getString(R.string.text_how_long_have_been_working), 15)

		//(编辑框)选择支付日 第一个选择框,Question17
		binding.inputFirstPayday.bindInputSelector(arrayPayDayOptions,
			resources.getString(R.string.text_how_long_have_been_working), 16)

		//(编辑框)选择支付日 第2个选择框,Question18
		binding.inputSecondPayday.bindInputSelector(dailyPaydayOptions,
			resources.getString(R.string.text_how_long_have_been_working), 17)
	}

	/**
	 * initUserInfo runs here, after initViews, so the list is padded before any listener can call
	 * setQuestionAnswer.
	 */
	private fun initData() {
		initUserInfo()
		viewModel?.commentSubmitLiveData?.observe(this) { commentState ->
			if (commentState) {
				EventTracker.trackEvent("apply_credit_completion")
				// Only a true state navigates; a false one leaves the user on this page.
				ARouter.getInstance().build("/money/ContactActivity").navigation()
			}
		}
	}

	private fun scrollToHeight(height: Int) {
		// Scrolls so that the given y offset, a field's top, sits at the top of the scroll view.
		binding.scrollviewCredit.scrollTo(0, height)
	}

	//验证和提交
	private fun validateAndSubmit() {
		// Making the button focusable just long enough to take focus pulls it off any field being
		// edited, then the button drops its focusability again.
		binding.btnNext.isFocusable = true
		binding.btnNext.isFocusableInTouchMode = true
		binding.btnNext.requestFocus()

		reportLocatePermission("next")

		binding.btnNext.isFocusable = false
		binding.btnNext.isFocusableInTouchMode = false

		// Checks run in screen order rather than question order: 1 to 8, then 15, the pay days,
		// 16, 11, 12, and finally 13 and 14. The first empty answer scrolls to its field, and
		// input fields get the state-3 background, so only one problem shows per tap.
		val question1 = questionDataList[0].answer
		if (question1.isNullOrEmpty()) {
			reportDeviceInfo()
			scrollToHeight(binding.selectQuestion01.top)
			return
		}
		//问题二
		val question2 = questionDataList[1].answer
		if (question2.isNullOrEmpty()) {
			reportDeviceInfo()
			scrollToHeight(binding.inputQuestion02.top)
			binding.inputQuestion02.setViewBackground(3)
			return
		}
		//问题三
		val question3 = questionDataList[2].answer
		if (question3.isNullOrEmpty()) {
			reportDeviceInfo()
			scrollToHeight(binding.inputQuestion03.top)
			binding.inputQuestion03.setViewBackground(3)
			return
		}
		//问题四
		val question4 = questionDataList[3].answer
		if (question4.isNullOrEmpty()) {
			reportDeviceInfo()
			scrollToHeight(binding.inputQuestion04.top)
			binding.inputQuestion04.setViewBackground(3)
			return
		}
		//问题五
		val question5 = questionDataList[4].answer
		if (question5.isNullOrEmpty()) {
			reportDeviceInfo()
			scrollToHeight(binding.inputQuestion05.top)
			binding.inputQuestion05.setViewBackground(3)
			return
		}
		//问题六
		val question6 = questionDataList[5].answer
		if (question6.isNullOrEmpty()) {
			reportDeviceInfo()
			scrollToHeight(binding.inputQuestion06.top)
			binding.inputQuestion06.setViewBackground(3)
			return
		}
		//问题七
		val question7 = questionDataList[6].answer
		if (question7.isNullOrEmpty()) {
			reportDeviceInfo()
			scrollToHeight(binding.inputQuestion07.top)
			binding.inputQuestion07.setViewBackground(3)
			return
		}

		//问题八
		val question8 = questionDataList[7].answer
		if (question8.isNullOrEmpty()) {
			reportDeviceInfo()
			scrollToHeight(binding.selectQuestion08.top)
			return
		}

		// getOrNull keeps the check from throwing if the list has fewer than fifteen entries.
		val question15 = questionDataList.getOrNull(14)?.answer
		if (question15.isNullOrEmpty()) {
			reportDeviceInfo()
			scrollToHeight(binding.inputSalaryPaymentFrequency.top)
			binding.inputSalaryPaymentFrequency.setViewBackground(3)
			return
		}

		//支付时间频率
		if (binding.llPayDay.visibility == View.VISIBLE) {
			// Pay days are checked only while their section is visible, that is, when the salary
			// frequency is 1, 2, 3 or 4.
			val question17 = questionDataList.getOrNull(16)?.answer
			val question18 = questionDataList.getOrNull(17)?.answer
			if (question17.isNullOrEmpty()) {
				reportDeviceInfo()
				scrollToHeight(binding.llPayDay.top)
				binding.inputFirstPayday.setViewBackground(3)
				return
			}
			//判断显示的问题，是否有填写
			if (binding.inputSecondPayday.visibility == View.VISIBLE) {
				//判断重复
				if (question18.isNullOrEmpty() || question17 == question18) {
					// An empty second pay day goes through reportDeviceInfo. A second pay day
					// equal to the first, for example the same day picked twice, shows the
					// same-payday toast instead.
					if (question18.isNullOrEmpty()) {
						reportDeviceInfo()
					} else {
						ToastUtil.showToast(resources.getString(R.string.same_payday_tips))
					}
					scrollToHeight(binding.llPayDay.top)
					binding.inputSecondPayday.setViewBackground(3)
					return
				}
			}
		}

		// Time worked is checked after the pay days because its field sits below them on screen.
		val question16 = questionDataList.getOrNull(15)?.answer
		if (question16.isNullOrEmpty()) {
			reportDeviceInfo()
			scrollToHeight(binding.inputHaveBeenWorkingTime.top)
			binding.inputHaveBeenWorkingTime.setViewBackground(3)
			return
		}

		//问题十一
		val question11 = questionDataList[10].answer
		if (question11.isNullOrEmpty()) {
			reportDeviceInfo()
			scrollToHeight(binding.selectQuestion11.top)
			return
		}

		//问题十二
		val question12 = questionDataList[11].answer
		if (question12.isNullOrEmpty()) {
			reportDeviceInfo()
			scrollToHeight(binding.selectQuestion12.top)
			return
		}

		// 问题十二选第一项时，检查以下两个问题
		if (binding.selectQuestion12.currentPosition == 0) {

			//问题十三
			val question13 = questionDataList[12].answer
			// Reached only when question 12's radio is at position 0.
			if (question13.isNullOrEmpty()) {
				reportDeviceInfo()
				scrollToHeight(binding.inputQuestion13.top)
				binding.inputQuestion13.setViewBackground(3)
				return
			}

			//问题十四
			val question14 = questionDataList[13].answer
			if (question14.isNullOrEmpty()) {
				reportDeviceInfo()
				scrollToHeight(binding.inputQuestion14.top)
				binding.inputQuestion14.setViewBackground(3)
				return
			}
		}

		//可提交表单了
		submitInfo()
	}

	/**
	 * 根据薪水支付频率设置支付日选项
	 */
	fun setPaymentFrequency(paymentFrequency: Int, manualSelection: Boolean = false) {
		// Refills the shared pay-day list from the chosen frequency index and shows or hides the
		// pickers to match.
		arrayPayDayOptions.clear()
		if (manualSelection) {
			// Set when the user picks a new frequency in the dialog; the old first pay day may not
			// exist in the new option set, so its text and answer are cleared.
			binding.inputFirstPayday.clearEditText()
			setQuestionAnswer(16, "")
		}
		// 0 hides pay days; 1 uses weekly options with one picker; 2 uses daily options with both
		// pickers; 3 and 4 use daily options with one picker. Any other value hides the section.
		when (paymentFrequency) {
			0 -> {
				binding.llPayDay.visibility = View.GONE
			}
			2 -> {
				arrayPayDayOptions.addAll(dailyPaydayOptions)
				//如果显示支付日期
				binding.llPayDay.visibility = View.VISIBLE
				binding.inputFirstPayday.visibility = View.VISIBLE
				binding.inputSecondPayday.visibility = View.VISIBLE
			}
			// The second picker always lists dailyPaydayOptions, whatever the frequency.
			3, 4 -> {
				arrayPayDayOptions.addAll(dailyPaydayOptions)
				//如果显示支付日期
				binding.llPayDay.visibility = View.VISIBLE
				binding.inputFirstPayday.visibility = View.VISIBLE
				binding.inputSecondPayday.visibility = View.GONE
			}
			1 -> {//每周
				arrayPayDayOptions.addAll(weeklyPaydayOptions)
				//如果显示支付日期
				binding.llPayDay.visibility = View.VISIBLE
				binding.inputFirstPayday.visibility = View.VISIBLE
				binding.inputSecondPayday.visibility = View.GONE
			}
			else -> {
				//默认不显示
				binding.llPayDay.visibility = View.GONE
			}
		}
	}

	/**
	 * 显示选择框
	 */
	fun showSelectDialog(view: InputInfoParentView, answer: List<String>, question: String, questionIndex: Int) {
		//常用问题选择框，选中回写编辑框
		val commonSelectDialog = CommonSelectDialog(this, object : CommonSelectDialog.ItemSelectListener {
			// position is the chosen item's index in answer, so for question index 14 it lines up
			// with the setPaymentFrequency cases.
			override fun close(position:Int, text: String) {
				//回写编辑框
				view.setEditText(text)
				//设置问题答案
				setQuestionAnswer(questionIndex, text)
				//薪水支付频率
				if (questionIndex == 14) {
					// Only the salary-frequency question reshapes the pay-day section.
					setPaymentFrequency(position,true)
				}
			}
		})
		// Options and title are supplied after show(), so updateData runs on a dialog that is
		// already open.
		commonSelectDialog.show()
		commonSelectDialog.updateData(answer, question)
	}


	/**
	 * initViews binds the listeners before initData restores the answers and starts observing the
	 * submit result.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		EventTracker.trackEvent("apply_credit_view")
		setPageContentView(binding.root)
		initViews()
		initData()
	}

	//设置问题状态
	private fun setQuestionAnswer(position: Int, answer: String) {
		// Replaces the whole entry with a new model whose number is position plus one; for example
		// position 14 becomes question 15. Any other fields of the old entry are dropped.
		questionDataList[position] = QuestionModel(position + 1, "", answer)
	}

	override fun onBackPressed(){
		// Back always opens the job screen and closes this one, instead of returning to the
		// previous screen.
		ARouter.getInstance().build("/money/JobActivity").navigation()
		finish()
	}

	/**
	 * The options list is captured by reference, so later changes to it, as with
	 * arrayPayDayOptions, show up the next time the dialog opens.
	 */
	private fun InputInfoParentView.bindInputSelector(options: List<String>, title: String, questionIndex: Int) {
		setSelectListener(object : SelectListener {
			override fun onSelect() {
				showSelectDialog(this@bindInputSelector, options, title, questionIndex)
			}
		})
	}

	companion object
}
