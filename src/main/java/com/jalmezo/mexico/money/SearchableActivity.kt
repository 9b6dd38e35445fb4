/*
 * An activity that lets the user pick either an occupation or an email address, with the mode
 * taken from an integer search type in the launching intent. readIntent sets up the mode-specific
 * title and tracking, then fills the shared filteredItems list. After that, each text change from
 * the search view refilters that same list and refreshes the adapter built on it. Both confirming
 * and tapping a suggestion end in setResultAndFinish. It returns the search field's current text
 * under a key that depends on the mode.
 */
package com.jalmezo.mexico.money

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.adapter.EmailAdapter
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivitySearchableBinding
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.StorageKeys
import com.jalmezo.mexico.viewModel.SearchableVM
import app.logging.KeyboardUtils
import listener.OnDeleteClickListener
import java.util.Locale

@Route(path = "/money/SearchableActivity")
class SearchableActivity : BaseLoanActivity<SearchableVM>() {

    private val binding: ActivitySearchableBinding by lazy { ActivitySearchableBinding.inflate(layoutInflater) }

    // 0: occupation search, 1: email search
    private var searchType: Int = 0

    /**
     * Both filters clear and refill this list in place and then notify the adapter, which was
     * constructed with this list.
     */
    private val filteredItems = mutableListOf<String>()
    private val searchAdapter by lazy {
        EmailAdapter(filteredItems)
    }

    private val jobItems = mutableListOf<String>()
    /**
     * Suggestion suffixes for the part after "@". Their order is the order in which email
     * suggestions are shown.
     */
    private val emailDomains = listOf(
        "gmail.com",
        "hotmail.com",
        "outlook.com",
        "live.com.mx",
        "outlook.es",
        "yahoo.com",
        "yahoo.com.mx",
        "live.com",
        "hotmail.es",
        "gmail.com.mx"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageContentView(binding.root)
        bindTitleListeners()
        readIntent()
        initWidget()
    }


    /**
     * Any searchType other than 1 is reported as the occupation page.
     */
    override fun onTrackParams(trackParams: MutableMap<String, Any>) {
        trackParams["switchback_cnt"] = getBackgroundCount()
        when (searchType) {
            1 -> {
                EventTracker.trackPageView("email", trackParams)
            }
            else -> {
                EventTracker.trackPageView("occupation", trackParams)
            }
        }
    }

    private fun bindTitleListeners() {
        // The page draws its own title row (back_view), so the base title bar stays hidden.
        setTitleBarVisible(false)
    }

    private fun initWidget() {
        // type "1": text input, type "2": confirm
        binding.searchView.setViewListener { type, content ->
            if (type == "1") {
                // A searchType other than 0 or 1 ignores typed text, so the list keeps its initial
                // contents.
                when (searchType) {
                    1 -> {
                        filterEmail(content)
                    }
                    0 -> {
                        filterJobs(content)
                    }
                }
            } else if (type == "2") {
                when (searchType) {
                    1 -> {
                        EventTracker.trackButtonEvent("email", "confirm")
                    }
                    else -> {
                        EventTracker.trackButtonEvent("occupation", "confirm")
                    }
                }
                // Confirming returns whatever is typed, even when it matches no suggestion.
                setResultAndFinish()
            }
        }
        binding.backView.setOnClickListener {
            KeyboardUtils.hideKeyboardFromView(it)
            finish()
        }
        binding.jobRv.layoutManager = LinearLayoutManager(this)
        binding.jobRv.adapter = searchAdapter

        searchAdapter.setDeleteListener(object : OnDeleteClickListener {
            override fun onDeleteClick(v: View, position: Int) {
                // Skips taps whose position is no longer inside the current filtered list.
                if (position >= filteredItems.size) {
                    return
                }
                when (searchType) {
                    1 -> {
                        EventTracker.trackButtonEvent("email", "autofill")
                    }
                    else -> {
                        EventTracker.trackButtonEvent("occupation", "choose")
                    }
                }
                val item = filteredItems[position]
                // The chosen item is written into the search field first, because
                // setResultAndFinish reads the result from the field, not from the list.
                binding.searchView.setEditText(item)
                binding.searchView.setViewSelection(item.length)
                KeyboardUtils.hideKeyboard(this@SearchableActivity)
                setResultAndFinish()
            }
        })
    }

    /**
     * For a searchType other than 0 or 1, no result is set before finishing.
     */
    private fun setResultAndFinish() {
        val intent = Intent()
        when (searchType) {
            1 -> {
                intent.putExtra(StorageKeys.emailKey, binding.searchView.getEditText())
                setResult(Activity.RESULT_OK, intent)
            }
            0 -> {
                intent.putExtra(StorageKeys.jobKey, binding.searchView.getEditText())
                setResult(Activity.RESULT_OK, intent)
            }
        }
        finish()
    }


    private fun readIntent() {
        val bundle = intent.extras
        // Both a missing key and a null bundle give 0, so the page falls back to occupation
        // search.
        searchType = bundle?.getInt(StorageKeys.searchTypeKey) ?: 0
        when (searchType) {
            1 -> {
                binding.tvSearchType.text = resources.getString(R.string.text_search_your_email)
                // Empty input yields no email suggestions, so the list starts empty.
                filterEmail("")
                binding.searchView.setPageInfo("email", "input")
                binding.searchView.setEventName("loan_apply_work_email_input")
            }
            0 -> {
                val jobType = intent.getStringExtra(StorageKeys.jobTypeKey)
                binding.tvSearchType.text = resources.getString(R.string.str_jobinfo_title)
                // Only a jobType of exactly "0" selects array_work. Any other value, including a
                // missing extra, selects array_work_stable.
                if (jobType == "0") {
                    jobItems.addAll(resources.getStringArray(R.array.array_work).toMutableList())
                } else {
                    jobItems.addAll(resources.getStringArray(R.array.array_work_stable).toMutableList())
                }
                filterJobs("")
                binding.searchView.setPageInfo("occupation", "input")
                binding.searchView.setEventName("loan_apply_work_career_input")
            }
        }
    }

    private fun filterEmail(inputEmail: String) {
        filteredItems.clear()
        if (TextUtils.isEmpty(inputEmail) || !inputEmail.contains("@")) {
            searchAdapter.notifyDataSetChanged()
            return
        }
        // The tag is everything after the first "@", so a second "@" stays inside the tag.
        val tag = inputEmail.substring(inputEmail.indexOf("@") + 1, inputEmail.length)
        if (TextUtils.isEmpty(tag)) {
            for (domain in emailDomains) {
                filteredItems.add(inputEmail + domain)
            }
        } else {
            val prefix = inputEmail.substring(0, inputEmail.indexOf("@"))
            for (domain in emailDomains) {
                if (domain == tag) {
                    filteredItems.clear()
                    break
                } else if (domain.contains(tag)) {
                    filteredItems.add("$prefix@$domain")
                }
            }
        }
        searchAdapter.notifyDataSetChanged()
    }

    /**
     * The match is a case-insensitive substring test in the default locale. Empty input shows
     * every job in array order.
     */
    private fun filterJobs(job: String) {
        filteredItems.clear()
        if (job.isNotEmpty()) {
            for (item in jobItems) {
                if (item.lowercase(Locale.getDefault()).contains(job.lowercase(Locale.getDefault()))) {
                    filteredItems.add(item)
                }
            }
        } else {
            filteredItems.addAll(jobItems)
        }

        searchAdapter.notifyDataSetChanged()
    }
}
