/*
 * Hosts the three-tab shell: a pager and a radio group are kept in step, and each tab change is
 * tracked by name. On creation it asks the view model for version information and reports the
 * messaging token. The intents it receives, both the first one and later ones through onNewIntent,
 * go through the same push handling. An update dialog is shown when the version response names an
 * update that is not silent.
 */
package com.jalmezo.mexico.money

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.firebase.messaging.FirebaseMessaging
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityMainBinding
import com.jalmezo.mexico.enum_.AppUpdateMode
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.PushHandler
import com.jalmezo.mexico.viewModel.MainVM
import logging.Logger

/**
 * The main screen: the home, order and mine tabs in a pager, the version check and the FCM token report. The extras it
 * is opened with (a push message's actionType/action/eventCode) are handed to PushHandler, and the page it names to the
 * home tab.
 */
@Route(path = "/app/MainActivity")
class MainActivity : BaseLoanActivity<MainVM>() {

    /**
     * Not synchronized, as the binding is only touched from the main thread.
     */
    private val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageContentView(binding.root)
        setTitleBarVisible(false)
        initTabs()
        initObservers()
        viewModel?.uploadVersionInfo()
        reportMessagingToken()
        // Runs after initTabs because push handling moves the pager.
        handlePush(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the newest intent for any later reads.
        setIntent(intent)
        handlePush(intent)
    }

    private fun initTabs() {
        binding.viewPager.adapter = MainPagerAdapter(supportFragmentManager)
        // All three tabs stay alive, so switching back does not reload a tab.
        binding.viewPager.offscreenPageLimit = TAB_PATHS.size - 1
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Checking the button fires the group's listener, which finds the pager already on
                // that page and only tracks the tab, so a swipe is tracked like a tap.
                tabButton(position).isChecked = true
            }
        })
        binding.rgTab.setOnCheckedChangeListener { _, checkedId ->
            val position = when (checkedId) {
                binding.rbOrder.id -> 1
                binding.rbMine.id -> 2
                else -> 0
            }
            // The guard stops the two listeners from setting the page back and forth.
            if (binding.viewPager.currentItem != position) {
                binding.viewPager.setCurrentItem(position, false)
            }
            EventTracker.trackButtonEvent("main", TAB_NAMES[position])
        }
    }

    /**
     * Any position other than 1 or 2 maps to the home button, matching the group listener's
     * default.
     */
    private fun tabButton(position: Int) = when (position) {
        1 -> binding.rbOrder
        2 -> binding.rbMine
        else -> binding.rbHome
    }

    private fun initObservers() {
        viewModel?.userInfoLiveData2?.observe(this) { resp ->
            val info = resp.results?.firstOrNull()
            // A silent update is downloaded without asking, so only normal and forced updates show the dialog.
            if (resp.appVersionExist == true && info != null && info.updateMode != AppUpdateMode.UPDATE_MODE_SILENT.type) {
                showUpdateDialog(info)
            }
        }
    }

    private fun reportMessagingToken() {
        // The listener is tied to this activity, so it is dropped when the activity stops before
        // the token arrives.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(this) { token ->
            Logger.d("MainActivity", "messaging token received")
            // The request's disposable is kept in baseDisposable; a null view model sends nothing.
            viewModel?.reportMessagingToken(token)?.let { baseDisposable.add(it) }
        }
    }

    private fun handlePush(intent: Intent) {
        PushHandler.handlePushIntent(intent) { page, data ->
            // The pages about the last order are opened by the home tab, which the pager adds on its first layout.
            binding.viewPager.setCurrentItem(0, false)
            // post waits until queued layout work has run, so the home fragment can exist before
            // it is looked up; if none is found, the page is not opened.
            binding.viewPager.post {
                supportFragmentManager.fragments.filterIsInstance<BaseHomeFragment<*>>().firstOrNull()
                    ?.let { OneLinkEventHandler(it).invoke(page, data) }
            }
        }
    }

    override fun onTrackParams(trackParams: MutableMap<String, Any>) {
        trackParams["switchback_cnt"] = backgroundCount
        EventTracker.trackPageViewEvent("main", trackParams)
    }

    private class MainPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment =
            ARouter.getInstance().build(TAB_PATHS[position]).navigation() as Fragment

        override fun getCount(): Int = TAB_PATHS.size
    }

    companion object {
        /**
         * The order here fixes the tab positions 0 to 2 used by TAB_NAMES and by the radio button
         * mapping.
         */
        private val TAB_PATHS = arrayOf(
            "/app/fragment/HomeFragment",
            "/app/fragment/OrderListFragment",
            "/app/fragment/MineFragment"
        )
        private val TAB_NAMES = arrayOf("home", "order", "mine")
    }
}
