/*
 * Hosts a two-page coupon screen whose ViewPager and radio-button tab group drive each other.
 * Swiping selects the matching radio button, and checking a button moves the pager, logs a tab
 * event and slides an underline indicator beneath that button. The indicator animation is a set of
 * three animators held in fields, so each new tap and onDestroy can cancel whatever is still
 * running. The pager adapter builds the same fragment type for both pages and tells them apart
 * only by a "status" argument.
 */
package com.jalmezo.mexico.my

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bridenia.basic.extension.dpToPxFloat
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityCouponBinding
import com.jalmezo.mexico.fragment.CouponAvailableFragment
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.viewModel.CouponVM
import app.logging.AppConfig

@Route(path = "/my/CouponActivity")
class CouponActivity : BaseLoanActivity<CouponVM>() {
    /**
     * The lazy is kept in its own field so mBinding inflates the layout once, on first access in
     * onCreate.
     */
    private  val bindingLazy = lazy { ActivityCouponBinding.inflate(layoutInflater) }
    private val mBinding by bindingLazy

    /**
     * The three animators exist only after the first tab tap, so every use goes through a
     * null-safe call.
     */
    private var mainAnimatorSet: android.animation.AnimatorSet? = null
    private var widthAnimatorSet: android.animation.AnimatorSet? = null
    private var translationAnimator: ObjectAnimator? = null

    private fun initContent() {
        setPageTitle(resources.getString(R.string.text_coupon))

        setupViewPager()
    }

    private fun cancelAnimations() {
        // When AppConfig.onAppStateChanged returns false, nothing is cancelled, including in
        // onDestroy.
        if (!AppConfig.onAppStateChanged(this)) return
        if (translationAnimator?.isRunning == true) {
            translationAnimator?.cancel()
        }
        if (widthAnimatorSet?.isRunning == true) {
            widthAnimatorSet?.cancel()
        }
        if (mainAnimatorSet?.isRunning == true) {
            mainAnimatorSet?.cancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must become the content before initContent, which reads views from it.
        setPageContentView(mBinding.root)

        initContent()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelAnimations()
    }

    private fun setupViewPager() {
        // FragmentPagerAdapter asks getItem only for positions the fragment manager does not
        // already hold.
        mBinding.couponViewpager.adapter = CouponPagerAdapter(supportFragmentManager)

        mBinding.couponViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Checking a radio button here also fires the rgTab listener if it is set, so a swipe
            // to page 1 also logs "history" and moves the indicator.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        mBinding.rbAvailableCoupon.isChecked = true
                    }

                    1 -> {
                        mBinding.rbUnAvailableCoupon.isChecked = true
                    }
                }

            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        // With only two pages, a limit of 1 keeps both fragments alive while either page is shown.
        mBinding.couponViewpager.offscreenPageLimit = 1

        // 强制切到第0屏
        mBinding.couponViewpager.currentItem = 0
        // The first "available" event is logged here because rgTab's listener is not attached yet
        // and will not report the start page.
        trackCouponTab(
            "available"
        )

        mBinding.rgTab.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                mBinding.rbAvailableCoupon.id -> {
                    mBinding.couponViewpager.currentItem = 0
                    trackCouponTab(
                        "available"
                    )
                    animateIndicatorTo(mBinding.rbAvailableCoupon.x)
                }

                mBinding.rbUnAvailableCoupon.id -> {
                    mBinding.couponViewpager.currentItem = 1
                    trackCouponTab(
                        "history"
                    )
                    animateIndicatorTo(mBinding.rbUnAvailableCoupon.x)
                }

                else -> {
                    // Any other checked id, including -1 after clearCheck, falls back to page 0
                    // without logging or animating.
                    mBinding.couponViewpager.currentItem = 0
                }
            }
        }
    }

    override fun onTrackParams(trackParams: MutableMap<String, Any>) {
        // The count is added before the page view is sent, so every page-view event carries it.
        trackParams["switchback_cnt"] = getBackgroundCount()
        EventTracker.trackPageView("coupon", trackParams)
    }

    private fun trackCouponTab(detail: String) {
        EventTracker.trackButtonEvent("coupon", detail)
    }

    private fun animateIndicatorTo(targetX: Float) {
        // This gate is checked first, so a false result leaves any running animation in place and
        // starts no new one.
        if (!AppConfig.onAppStateChanged(this)) return
        if (translationAnimator?.isRunning == true) {
            translationAnimator?.cancel()
        }
        if (widthAnimatorSet?.isRunning == true) {
            widthAnimatorSet?.cancel()
        }
        if (mainAnimatorSet?.isRunning == true) {
            mainAnimatorSet?.cancel()
        }

        // targetX is the button's x in its parent, so the indicator slides toward the tapped
        // button's left edge.
        translationAnimator = ObjectAnimator.ofFloat(mBinding.vIndicator, View.TRANSLATION_X, targetX)
        translationAnimator?.duration = 300

        // The two widths are dp values converted to pixels, then truncated to Int by toInt() for
        // layoutParams.width.
        val paddingNarrow = 5f.dpToPxFloat().toInt()
        val paddingWide = 20f.dpToPxFloat().toInt()

        // The indicator first shrinks to the narrow width, then widens again while it slides
        val widthShrink = ValueAnimator.ofInt(mBinding.vIndicator.width, paddingNarrow)
        widthShrink.duration = 150
        // Each frame reassigns layoutParams so the view lays itself out again at the new width.
        widthShrink.addUpdateListener { animator ->
            val width = animator.animatedValue as Int
            val layoutParams = mBinding.vIndicator.layoutParams
            layoutParams.width = width
            mBinding.vIndicator.layoutParams = layoutParams
        }

        val widthExpand = ValueAnimator.ofInt(paddingNarrow, paddingWide)
        widthExpand.duration = 150
        widthExpand.addUpdateListener { animator ->
            val width = animator.animatedValue as Int
            val layoutParams = mBinding.vIndicator.layoutParams
            layoutParams.width = width
            mBinding.vIndicator.layoutParams = layoutParams
        }

        // The shrink and expand steps run one after the other, 150 ms + 150 ms, which matches the
        // 300 ms slide.
        widthAnimatorSet = android.animation.AnimatorSet().apply {
            playSequentially(widthShrink, widthExpand)
        }

        // The slide and the width sequence start together, so the indicator narrows in mid-slide
        // and ends 20 dp wide.
        mainAnimatorSet = android.animation.AnimatorSet().apply {
            playTogether(translationAnimator, widthAnimatorSet)
        }

        mainAnimatorSet?.start()
    }

    class CouponPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            // Both pages use CouponAvailableFragment: position 0 gets "availableStatus", and any
            // other position gets "unAvailableStatus".
            val fragment = CouponAvailableFragment()
            val status = if (position == 0) {
                "availableStatus"
            } else {
                "unAvailableStatus"
            }

            val bundle = Bundle()
            bundle.putString("status", status)
            fragment.arguments = bundle
            return fragment
        }

        override fun getCount(): Int {
            // This must match the page indices 0 and 1 handled by both tab listeners.
            return 2
        }
    }

    companion object
}
