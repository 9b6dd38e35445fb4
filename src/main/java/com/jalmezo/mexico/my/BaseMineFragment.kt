/*
 * The "me" page base fragment gates account screens on a cached login flag and passes view-model
 * data to hooks that subclasses override. Each time the page becomes visible, onUserVisible
 * refreshes the flag from UserSession.hasAppChannel. It then either asks MyVM to query the user,
 * or clears the shared share list and calls onGuestState. The open methods route through ARouter,
 * and most of them send a logged-out user to the login screen instead.
 */
package com.jalmezo.mexico.my

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import com.bridenia.basic.base.BaseActivity
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.base.BaseLoanFragment
import com.jalmezo.mexico.databinding.FragmentMineBinding
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.RouteUtil
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.viewModel.HomeShareVM
import com.jalmezo.mexico.viewModel.MyVM
import kotlin.LazyThreadSafetyMode
import com.alibaba.android.arouter.launcher.ARouter

open class BaseMineFragment<T> : BaseLoanFragment<MyVM>() {

	/**
	 * Set only in onUserVisible, so it stays false until the page is first shown and gated actions
	 * fall back to login.
	 */
	var loggedIn = false

	/**
	 * Inflated on first access, normally through getChildView; LazyThreadSafetyMode.NONE limits it
	 * to the main thread.
	 */
	val binding by lazy(LazyThreadSafetyMode.NONE) {
		FragmentMineBinding.inflate(layoutInflater)
	}

	/**
	 * Scoped to the host activity, so other fragments of that activity see the same share list
	 * this fragment clears.
	 */
	private val shareViewModel: HomeShareVM by activityViewModels()

	private val appConfig by lazy(LazyThreadSafetyMode.NONE) {
		UserSession.getAppConfig()
	}

	override fun initViews(view: View, savedInstanceState: Bundle?) {
		setTitleBarVisible(false)
	}

	fun attachActivityToVm() {
		viewModel?.queryUser(activity as BaseActivity)
	}

	open fun handleUserInfo(userInfo: CustomerProfile) {}

	open fun handleFileNames(data: ArrayList<String>) {}

	open fun handleShareCount(count: Int) {}

	open fun onGuestState() {}

	fun openFacebookAccount() {
		if (isLoggedIn()) {
			ARouter.getInstance()
				.build("/money/FacebookAc")
				.navigation(activity)
		} else {
			promptLogin()
		}
	}

	fun openEmailVerification() {
		if (isLoggedIn()) {
			ARouter.getInstance()
				.build("/money/EmailVerificationAc")
				.navigation(activity)
		} else {
			promptLogin()
		}
	}

	fun openJobPhoto() {
		if (isLoggedIn()) {
			ARouter.getInstance()
				.build("/money/JobPhotoActivity")
				.navigation(activity)
		} else {
			promptLogin()
		}
	}

	fun openCoupons() {
		EventTracker.trackButtonEvent("me", "coupon")
		// Reads the session directly rather than the cached flag, so a login since the last
		// visibility already counts here.
		if (UserSession.hasAppChannel()) {
			ARouter.getInstance()
				.build("/my/CouponActivity")
				.navigation()
		} else {
			promptLogin()
		}
	}

	fun openSettings() {
		EventTracker.trackButtonEvent("me", "setting")
		if (isLoggedIn()) {
			ARouter.getInstance()
				.build("/my/SettingActivity")
				.navigation()
		} else {
			promptLogin()
		}
	}

	fun openBankList() {
		EventTracker.trackButtonEvent("me", "bank")
		if (isLoggedIn()) {
			// A bank card can only be bound after the real name is verified
			if (UserSession.getUserInfo().realname.isNullOrEmpty()) {
				// Shows the toast and returns without navigating when the user info has no real
				// name.
				ToastUtil.showToast(resources.getString(R.string.text_please_verify_your_real_name_first))
				return
			}
			ARouter.getInstance()
				.build("/money/BankListActivity")
				.navigation()
		} else {
			promptLogin()
		}
	}

	fun openAboutUs() {
		EventTracker.trackButtonEvent("me", "aboutUs")
		ARouter.getInstance()
			.build("/money/AboutUsActivity")
			.navigation()
	}

	fun promptLogin() {
		RouteUtil.goLogin()
	}

	open fun observeData() {
		viewModel?.userInfoLiveData?.observe(viewLifecycleOwner) {
			handleUserInfo(it)
		}
		viewModel?.fileNamesLiveData?.observe(viewLifecycleOwner) { fileNames ->
			if (!fileNames.isNullOrEmpty()){
				handleFileNames(fileNames)
			}
		}
		viewModel?.bankCardsLiveDataAlt?.observe(viewLifecycleOwner) {
		}
		shareViewModel.shareList.observe(viewLifecycleOwner) { shares ->
			handleShareCount(shares.size)
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Runs before observeData, so subclass setup is done before any observer can call the
		// handle hooks.
		onPostActivityCreated()
		observeData()
	}

	fun openQuestionAndAnswer() {
		ARouter.getInstance()
			.build("/my/QuestionAndAnswerActivity")
			.navigation()
	}

	open fun onPostActivityCreated() {}

	/**
	 * 页面停留时长上报
	 */
	override fun reportStayDuration() {
		// An enterTime of 0 means no entry time was recorded, so no event is sent and the
		// superclass report is skipped too.
		if (enterTime == 0L) return
		val pageMap: MutableMap<String, Any> = mutableMapOf()
		// Both values are epoch milliseconds, with the end taken at report time.
		pageMap["start_time"] = enterTime
		pageMap["end_time"] = System.currentTimeMillis()
		EventTracker.trackPageViewEvent(
			"me",// 页面标记ID
			pageMap
		)
		super.reportStayDuration()
	}

	override fun onUserVisible() {
		super.onUserVisible()
		loggedIn = UserSession.hasAppChannel()
		if (loggedIn) {
			attachActivityToVm()
		} else {
			// Makes the share observer report a count of 0 for guests.
			shareViewModel.shareList.value = emptyList()
			onGuestState()
		}
	}

	fun isLoggedIn() = loggedIn

	override fun getChildView(): RelativeLayout {
		return binding.root
	}
}
