/*
 * Lists help answers fetched as adverts, with a contact email line below them. The advert group ID
 * and the email both come from the stored app config. The view model's adverts LiveData feeds
 * addAnswerItems, which keeps only answer-type entries and appends them to the list the adapter
 * was built on. A null or empty result hides the list.
 */
package com.jalmezo.mexico.my

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.adapter.QaAdapter
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityQuestionAndAnswerBinding
import com.jalmezo.mexico.model.AdvertModel
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.viewModel.QaVM
import androidx.recyclerview.widget.LinearLayoutManager

@Route(path = "/my/QuestionAndAnswerActivity")
class QuestionAndAnswerActivity : BaseLoanActivity<QaVM>() {

    private val binding: ActivityQuestionAndAnswerBinding by lazy { ActivityQuestionAndAnswerBinding.inflate(layoutInflater) }

    /**
     * Read once, lazily. With no config or no email, the contact line is formatted with an empty
     * string.
     */
    private val contactEmail by lazy {
        UserSession.getAppConfig()?.APP_CUSTOMER_SERVICE_EMAIL ?: ""
    }

    private val appQaId by lazy {
        UserSession.getAppConfig()?.APP_QA_ADV ?: ""
    }

    /**
     * The adapter holds this same list by reference, so items appended here are the ones it shows.
     */
    private var items: MutableList<AdvertModel?> = arrayListOf()
    private val adapter by lazy { QaAdapter(items,this) }
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageContentView(binding.root)
        initTitle()
        loadData()
    }

    private fun initTitle() {
        setPageTitle(resources.getString(R.string.str_qa_title))
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    private fun loadData() {
        // With no configured ID no request is made, but the observer below is still registered.
        if (appQaId.isNotEmpty()){
            viewModel?.getAdvertList(this@QuestionAndAnswerActivity,appQaId)
        }
        viewModel?.adverts?.observe(this) {
            if (!it.isNullOrEmpty()) {
                addAnswerItems(it)
            } else {
                setListVisible(false)
            }
        }
        binding.tvContactUs.text = String.format(resources.getString(R.string.str_contact_our_email), contactEmail)
    }

    private fun addAnswerItems(data : List<AdvertModel?>) {
        // Example: entries with types "4", "2" and "4" yield two items. A null entry is dropped
        // because its type is null.
        val filterData = data.filter { item ->
            item?.areaRevealType == "4" // 答疑
        }
        // If nothing matches, the list contents and visibility stay as they were.
        if (filterData.isNotEmpty()){
            setListVisible(true)
            items.addAll(filterData)
            // Setting the same adapter again makes the RecyclerView rebind and show the appended
            // items.
            binding.recyclerView.adapter = adapter
        }
    }

    fun setListVisible(visible : Boolean){
        binding.recyclerView.visibility = if (visible) View.VISIBLE else View.GONE
    }



}
