/*
 * Fills the profile screen by overriding hooks of BaseMineFragment, which supplies binding and the
 * open and prompt navigation helpers. Click handlers are wired once the activity is created. The
 * overridden hooks fill the header for a signed-in or guest user, the coupon badge and the
 * verification rows. Each verification row shows as verified when its code appears in the received
 * list. The job row appears only when the cached user has a work type.
 */
package com.cynetra.credito.cash.rapido.holapresto.fragment

import androidx.core.content.res.ResourcesCompat
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.my.BaseMineFragment
import com.jalmezo.mexico.util.SPUtil
import com.jalmezo.mexico.util.StringUtils
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.viewModel.MyVM

/**
 * Registered under this route path so ARouter can create the fragment by path rather than by
 * class.
 */
@Route(path = "/app/fragment/MineFragment")
class MineFragment: BaseMineFragment<MyVM>() {
    /**
     * Bounds are set here because setCompoundDrawables uses the drawable's existing bounds; the
     * icon keeps its intrinsic minimum size.
     */
    private val successDrawable by lazy(LazyThreadSafetyMode.NONE) {
        ResourcesCompat.getDrawable(resources, R.drawable.icon_verified, null)?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    private val colorMain by lazy {
        resources.getColor(R.color.color_main)
    }

    private val verifiedColor by lazy {
        resources.getColor(R.color.color_FDAE3C)
    }

    override fun onPostActivityCreated() {
        super.onPostActivityCreated()

        binding.tvLogin.setOnClickListener {
            // Tapping the name area only prompts login for guests and does nothing for a signed-in
            // user.
            if (!isLoggedIn()) promptLogin()
        }

        binding.rlQuestionList.setOnClickListener {
            openQuestionAndAnswer()
        }

        binding.llCoupon.setOnClickListener {
            openCoupons()
        }

        binding.llBankList.setOnClickListener {
            openBankList()
        }

        binding.rlSetting.setOnClickListener {
            openSettings()
        }

        binding.rlFacebook.setOnClickListener {
            openFacebookAccount()
        }

        binding.rlEmail.setOnClickListener {
            openEmailVerification()
        }

        binding.rlWork.setOnClickListener {
            openJobPhoto()
        }

        binding.rlAboutUs.setOnClickListener {
            openAboutUs()
        }
    }

    override fun handleUserInfo(userInfo: CustomerProfile) {
        binding.imAvatar.setImageResource(R.drawable.bg_avatar_login)
        val realName = userInfo.realname ?: ""
        // The masked real name is preferred; only when it is null or empty does the code fall back
        // to the phone saved in preferences.
        if (realName.isNotEmpty()) {
            binding.tvLogin.text = StringUtils.maskString(2, 2, realName)
        } else {
            val maskPhone = SPUtil().getString("phone")?.let { StringUtils.maskString(3, 3, it) }
            // If no phone is stored, the label keeps whatever text it already had.
            if (maskPhone != null) {
                binding.tvLogin.text = maskPhone
            }
        }
    }

    override fun onGuestState() {
        binding.imAvatar.setImageResource(R.drawable.bg_avatar_unlogin)
        binding.tvLogin.text = resources.getString(R.string.str_login_register_02)
    }

    override fun handleShareCount(count: Int) {
        binding.tvCouponNum.text = count.toString()
        // A count of 0 or less hides the badge: 3 shows "3", while 0 hides it.
        binding.tvCouponNum.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun observeData() {
        super.observeData()
    }

    /**
     * data holds codes: "12" marks the Facebook row as verified, "10" the email row and "11" the
     * job row; any row whose code is missing shows unverified in the main color.
     */
    override fun handleFileNames(data: ArrayList<String>) {
        binding.tvFacebook.visibility = View.VISIBLE
        binding.tvEmailVerification.visibility = View.VISIBLE

        if (data.contains("12")) {
            binding.tvFacebook.text = resources.getString(R.string.text_verified)
            binding.tvFacebook.setTextColor(verifiedColor)
            binding.tvFacebook.setCompoundDrawables(null, null, successDrawable, null)
        } else {
            binding.tvFacebook.text = resources.getString(R.string.text_unverified)
            binding.tvFacebook.setTextColor(colorMain)
        }

        if (data.contains("10")) {
            binding.tvEmailVerification.text = resources.getString(R.string.text_verified)
            binding.tvEmailVerification.setTextColor(verifiedColor)
            binding.tvEmailVerification.setCompoundDrawables(null, null, successDrawable, null)
        } else {
            binding.tvEmailVerification.text = resources.getString(R.string.text_unverified)
            binding.tvEmailVerification.setTextColor(colorMain)
        }

        val jobType = UserSession.getUserInfo().workType
        // The job row is hidden when the cached user has no work type, even if "11" is present.
        if (jobType.isNullOrEmpty()) {
            binding.rlWork.visibility = View.GONE
        } else {
            binding.rlWork.visibility = View.VISIBLE
            binding.tvJobInfo.visibility = View.VISIBLE

            if (data.contains("11")) {
                binding.tvJobInfo.text = resources.getString(R.string.text_verified)
                binding.tvJobInfo.setTextColor(verifiedColor)
                binding.tvJobInfo.setCompoundDrawables(null, null, successDrawable, null)
            } else {
                binding.tvJobInfo.text = resources.getString(R.string.text_unverified)
                binding.tvJobInfo.setTextColor(colorMain)
            }
        }
    }
}
