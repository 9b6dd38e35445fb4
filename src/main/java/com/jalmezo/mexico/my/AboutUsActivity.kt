/*
 * Builds the about-us screen. It fills the address, email, hotline and version labels from the
 * cached app config, and wires each row to an action. The contact rows read a link from that same
 * config and open it with an ACTION_VIEW intent, but only when UserSession reports an app channel;
 * otherwise they go to login. The legal rows all pass a page file name and one shared parameter
 * map through openPage. A rolling array of tap times on the version label opens MidLoginActivity
 * after eight quick taps.
 */
package com.jalmezo.mexico.my

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityAboutUsBinding
import com.jalmezo.mexico.util.RouteUtil
import com.jalmezo.mexico.util.StringUtils
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.WebPageLauncher
import com.jalmezo.mexico.util.createParamMap
import com.jalmezo.mexico.util.setOnSingleClickListener
import com.jalmezo.mexico.viewModel.AboutUsVM

/**
 * 关于我们
 */
@Route(path = "/money/AboutUsActivity")
class AboutUsActivity : BaseLoanActivity<AboutUsVM>() {
    private val binding by lazy { ActivityAboutUsBinding.inflate(layoutInflater) }
    /**
     * Built once on first use, so every legal page opened here gets the same map instance:
     * whatever createParamMap returns, plus platform set to android.
     */
    private val urlParams by lazy {
        val params = createParamMap()
        params["platform"] = "android"
        params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageContentView(binding.root)
        initWidget()
    }

    private fun initWidget() {
        setPageTitle(getString(R.string.str_about_us_02))

        bindContactInfo()

        // The ids and handlers cross over: the messenger view opens the social-media link and the
        // WhatsApp view opens the hotline link.
        binding.viewMessenger.setOnClickListener {
            openSocialMediaIntent()
        }
        binding.viewWhatsApp.setOnClickListener {
            openHotlineIntent()
        }
        binding.rlFacebook.setOnClickListener {
            openFacebookPage()
        }

        // Several quick taps on the version label within 2 seconds open the login entry
        binding.tvVersion.setOnClickListener {
            // Shifts the eight stored times one slot left and drops the oldest, so the array holds
            // the latest eight taps in order, newest last.
            System.arraycopy(
                clickTimestamps,
                1,
                clickTimestamps,
                0,
                clickTimestamps.size - 1
            )
            clickTimestamps[clickTimestamps.size - 1] = SystemClock.uptimeMillis()

            // Slot 0 is the tap seven taps before this one, so the test passes only when eight
            // taps fall within 2000 ms. Example: taps at 10000, 10200, …, 11400 leave slot 0 at
            // 10000, and 10000 >= 11400 - 2000 holds.
            if (clickTimestamps[0] >= (SystemClock.uptimeMillis() - 2 * 1000)) {
                // Zeroing the history means eight new taps are needed before the login entry opens
                // again.
                clickTimestamps = LongArray(8)

                startActivity(Intent(this@AboutUsActivity, MidLoginActivity::class.java))
            }
        }

        binding.llTermsAndConditions.setOnClickListener {
            openTermsHtml()
        }

        binding.llPrivacyNotice.setOnClickListener {
            openPrivacyNoticeHtml()
        }

        binding.llLaw.setOnClickListener {
            openLegalesHtml()
        }
        binding.llUne.setOnClickListener {
            openUneHtml()
        }
        binding.llLegalProvisions.setOnClickListener {
            openLegalProvisionsHtml()
        }
        binding.llCollectionOffices.setOnClickListener {
            openCollectionOffices()
        }
        binding.llBuro.setOnClickListener {
            openBuroHtml()
        }

        binding.tvOurWebsite.setOnSingleClickListener {
            RouteUtil.openWebView(
                url = "https://www.lender.example",
                title = "",
                params = createParamMap(),
                isRepaymentPage = false
            )
        }
    }

    private fun bindContactInfo() {
        // With no cached config, the three labels keep whatever the layout sets; a null field
        // inside the config shows as empty text.
        UserSession.getAppConfig()?.let { appConfigModel ->
            binding.tvAddress.text = appConfigModel.APP_MX_COMPANY_ADDRESS ?: ""
            binding.tvEmail.text = appConfigModel.APP_CUSTOMER_SERVICE_EMAIL ?: ""
            binding.tvHotLine.text = appConfigModel.APP_CUSTOMER_SERVICE_HOTLINE ?: ""
        }

        // A version name of 1.4.0 shows as "V 1.4.0".
        binding.tvVersion.text = "V " + StringUtils.getVersionName(this)
    }

    /**
     * Tap times from SystemClock.uptimeMillis; a zero means no tap is recorded in that slot.
     */
    private var clickTimestamps = LongArray(8)

    private fun openHotlineIntent() {
        // With no app channel the user is sent to login. With a channel, a missing config or a
        // value that fails StringUtils.isValidText makes the tap do nothing.
        if (UserSession.hasAppChannel()) {
            var hotLine = ""
            UserSession.getAppConfig()?.let { appConfigModel ->
                hotLine = appConfigModel.APP_CUSTOMER_SERVICE_HOTLINE ?: ""
            }
            if (StringUtils.isValidText(hotLine)) {
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.data = Uri.parse(hotLine)
                startActivity(intent)
            }
        } else {
            RouteUtil.goLogin()
        }
    }

    private fun openSocialMediaIntent() {
        // Uses the same gate and fallback as openHotlineIntent, but reads the social-media link
        // from the config.
        if (UserSession.hasAppChannel()) {
            var socialMediaUrl = ""
            UserSession.getAppConfig()?.let { appConfigModel ->
                socialMediaUrl = appConfigModel.APP_MX_SOCIAL_MS_SWITCH ?: ""
            }
            if (StringUtils.isValidText(socialMediaUrl)) {
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.parse(socialMediaUrl)
                }
                startActivity(intent)
            }
        } else {
            RouteUtil.goLogin()
        }
    }

    private fun openFacebookPage() {
        if (UserSession.hasAppChannel()) {
            var facebookUrl = ""
            UserSession.getAppConfig()?.let { appConfigModel ->
                facebookUrl = appConfigModel.APP_MX_CUSTOMER_SERVICE_FACEBOOK ?: ""
            }
            if (StringUtils.isValidText(facebookUrl)) {
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.parse(facebookUrl)
                }
                startActivity(intent)
            }
        } else {
            RouteUtil.goLogin()
        }
    }

    /**
     * Every legal row comes through here; only the page file name differs.
     */
    private fun openPage(pageName: String) {
        WebPageLauncher.openPage(
            pageName = pageName,
            params = urlParams
        )
    }

    private fun openTermsHtml() {
        openPage("Términos y Condiciones.html")
    }

    private fun openPrivacyNoticeHtml() {
        openPage("AVISO DE PRIVACIDAD.html")
    }

    private fun openBuroHtml() {
        openPage("BURÓ.html")
    }

    private fun openCollectionOffices() {
        openPage("Despachos de Cobranza.html")
    }

    private fun openLegalProvisionsHtml() {
        openPage("Disposiciones legales.html")
    }

    private fun openUneHtml() {
        openPage("UNE.html")
    }

    private fun openLegalesHtml() {
        openPage("LEGALES.html")
    }

    companion object {
    }
}
