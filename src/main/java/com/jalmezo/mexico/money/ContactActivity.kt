/*
 * Collects up to three emergency contacts, each a name, a relation picked from a fixed list and a
 * ten-digit phone. When the page opens, saved contacts from the session profile are put back into
 * the fields. Each relation choice is kept as an index beside its field. The next button validates
 * the contacts in order, writes them into the session profile and asks the view model to save it.
 * Success arrives through commentSubmitLiveData, which opens the real-name page.
 */
package com.jalmezo.mexico.money

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.cynetra.credito.cash.rapido.holapresto.R
import com.cynetra.credito.cash.rapido.holapresto.widget.ContactEditView
import com.cynetra.credito.cash.rapido.holapresto.widget.EditInfoView
import com.cynetra.credito.cash.rapido.holapresto.widget.InputInfoView
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityContactBinding
import com.jalmezo.mexico.databinding.DialogThirdContactSkipBinding
import com.jalmezo.mexico.dialog.CommonSelectDialog
import com.jalmezo.mexico.model.UrgentContactModel
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.ModelListToken
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.isNumeric
import com.jalmezo.mexico.viewModel.ContactVM
import app.logging.AppConfig
import listener.SelectListener

/**
 * 紧急联系人页面
 */
@Route(path = "/money/ContactActivity")
class ContactActivity : BaseLoanActivity<ContactVM>() {

    /**
     * Inflated on first access, which is setPageContentView in onCreate, so every later view
     * lookup sees the same layout.
     */
    private val binding: ActivityContactBinding by lazy {
        ActivityContactBinding.inflate(layoutInflater)
    }

    /**
     * A position in this array is the relation code sent to the server, and the string at that
     * position is sent as its text.
     */
    private val relationArray by lazy {
        resources.getStringArray(R.array.array_contact_relation)
    }

    /**
     * The name, relation and phone fields of one contact, in screen order.
     */
    private class ContactViews(val name: EditInfoView, val relation: InputInfoView, val phone: ContactEditView)

    /**
     * Position 0 to 2 here is the same contact as in relationIndexes and as sort minus one in
     * saved data.
     */
    private val contactViews by lazy {
        listOf(
            ContactViews(binding.editFullName01, binding.inputContactRelation01, binding.inputContactPhone01),
            ContactViews(binding.editFullName02, binding.inputContactRelation02, binding.inputContactPhone02),
            ContactViews(binding.editFullName03, binding.inputContactRelation03, binding.inputContactPhone03)
        )
    }

    // 每个联系人选中的亲属关系下标，-1 为未选择
    private val relationIndexes = intArrayOf(-1, -1, -1)

    /**
     * The content view is set before setupViews touches the fields, and initData runs last so
     * restored values land in fields that already have their page info and listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.trackEvent("apply_contact_view")
        setPageContentView(binding.root)
        setupViews()
        initData()
    }

    private fun setupViews() {
        // Debug, release and beta builds show the page title; production shows an empty title with
        // a right icon instead.
        if (AppConfig.isDebug(applicationContext) || AppConfig.isRelease(applicationContext) || AppConfig.isBeta()) {
            setPageTitle(getString(R.string.str_contact_title))
        } else if (AppConfig.isProduction()) {
            setPageTitle("")
            setRightIcon(R.drawable.icon_title_right)
        }

        binding.btnNext.setOnClickListener { validateAndSubmit() }

        // Field keys are numbered from one, so the contact at index 1 reports as "name2",
        // "relation2" and "phone2".
        contactViews.forEachIndexed { index, views ->
            val number = index + 1
            views.name.setPageInfo(PAGE_CONTACT, "name$number")
            views.relation.setPageInfo(PAGE_CONTACT, "relation$number")
            views.phone.setPageInfo(PAGE_CONTACT, "phone$number")
            // The listener captures this contact's index so the dialog writes its choice back to
            // the same row.
            views.relation.setSelectListener(object : SelectListener {
                override fun onSelect() {
                    showRelationDialog(index)
                }
            })
        }
    }

    private fun initData() {
        restoreContacts()
        // Only a true value moves on; false leaves the user on this page.
        viewModel?.commentSubmitLiveData?.observe(this) { success ->
            if (success) {
                EventTracker.trackEvent("apply_contact_completion")
                // This page is not finished here, so it stays under the real-name page.
                ARouter.getInstance().build("/money/RealNameActivity").navigation()
            }
        }
    }

    /**
     * 回显联系人
     */
    private fun restoreContacts() {
        val userInfo = UserSession.getUserInfo()
        // The saved JSON in emergencyContactPerson comes first; the list field is the fallback.
        val json = userInfo.emergencyContactPerson
        // If the saved JSON fails to parse, contacts is null and nothing is restored; the list
        // field is not tried in that case.
        val contacts: List<UrgentContactModel>? = if (!json.isNullOrEmpty()) {
            try {
                Gson().fromJson<List<UrgentContactModel>>(json, ModelListToken().type)
            } catch (e: Exception) {
                null
            }
        } else {
            userInfo.emergentContacts
        }
        contacts?.forEachIndexed { i, contact ->
            // sort is the contact's 1-based place on the form; without it the list order is used.
            val index = contact.sort?.toIntOrNull()?.minus(1) ?: i
            if (index !in contactViews.indices) {
                return@forEachIndexed
            }
            val views = contactViews[index]
            val name = contact.contactName ?: ""
            // An empty saved name leaves the field as it is.
            if (name.isNotEmpty()) {
                views.name.updateText(false, name)
            }
            // A numeric relation code is used as is, even when out of range, and then nothing is
            // restored; only a missing or non-numeric code falls back to looking up the text,
            // where indexOf gives -1 for unknown text.
            val relationIndex = contact.relation?.toIntOrNull() ?: relationArray.indexOf(contact.relationValue ?: "")
            if (relationIndex in relationArray.indices) {
                // Storing the index lets a restored contact pass validation without opening the
                // dialog again.
                relationIndexes[index] = relationIndex
                views.relation.setEditTextOrReset(false, relationArray[relationIndex])
            }
            val phone = contact.contactPhone ?: ""
            if (phone.isNotEmpty()) {
                views.phone.setValue(false, phone)
            }
        }
    }

    private fun showRelationDialog(index: Int) {
        val commonDialog = CommonSelectDialog(this, object : CommonSelectDialog.ItemSelectListener {
            override fun close(position: Int, data: String) {
                contactViews[index].relation.setEditText(data)
                // The dialog lists relationArray in order, so position is a valid index into it
                // for submitContacts.
                relationIndexes[index] = position
            }
        })
        commonDialog.show()
        commonDialog.updateData(relationArray.toList(), getString(R.string.str_contact_relation_title))
    }

    /**
     * 校验提交
     */
    private fun validateAndSubmit() {
        // The button takes focus for a moment so the field being typed into loses it before the
        // fields are read.
        binding.btnNext.isFocusable = true
        binding.btnNext.isFocusableInTouchMode = true
        binding.btnNext.requestFocus()

        // The tap is tracked before validation, so failed attempts are counted too.
        reportLocatePermission("next")

        // Focusability is dropped again so the button does not keep focus once validation moves it
        // elsewhere.
        binding.btnNext.isFocusable = false
        binding.btnNext.isFocusableInTouchMode = false

        // Contacts 1 and 2 are required. Checks stop at the first empty or invalid field.
        if (!validateContact(0) || !validateContact(1)) {
            return
        }
        // The third contact is checked only once any of its fields is filled; left fully empty,
        // the user is asked whether to go on without it.
        if (isContactEmpty(2)) {
            showSkipDialog()
            return
        }
        if (!validateContact(2)) {
            return
        }
        // All three contacts go out when the third one is complete.
        submitContacts(3)
    }

    /**
     * True only when all three fields are empty; a single filled field makes the contact subject
     * to full validation.
     */
    private fun isContactEmpty(index: Int): Boolean {
        val views = contactViews[index]
        return views.name.getEditText().isEmpty() &&
                views.relation.getEditText().isEmpty() &&
                views.phone.getEditText().isEmpty()
    }

    /**
     * Fields are checked name, relation, phone; each passing field is marked state 2 before the
     * next is checked, the first failing one is marked state 3 and scrolled to, and the check
     * stops there. Only the name field also takes keyboard focus.
     */
    private fun validateContact(index: Int): Boolean {
        val views = contactViews[index]
        if (views.name.getEditText().isEmpty()) {
            reportDeviceInfo()
            views.name.setViewBackground(3)
            scrollToY(views.name.top)
            views.name.requestEditFocus()
            return false
        } else {
            views.name.setViewBackground(2)
        }

        // Text alone is not enough: the stored index must also be set, and submitContacts relies
        // on that index being valid.
        if (views.relation.getEditText().isEmpty() || relationIndexes[index] == -1) {
            reportDeviceInfo()
            views.relation.setViewBackground(3)
            scrollToY(views.relation.top)
            return false
        } else {
            views.relation.setViewBackground(2)
        }

        val phone = views.phone.getEditText()
        if (phone.isEmpty()) {
            reportDeviceInfo()
            views.phone.setStatus(3)
            scrollToY(views.phone.top)
            return false
        }
        // A phone number is ten digits, entered without the +52 prefix.
        if (phone.length != 10 || !phone.isNumeric()) {
            reportDeviceInfo()
            views.phone.setStatus(3, getString(R.string.text_input_valid_phone))
            scrollToY(views.phone.top)
            return false
        }
        views.phone.setStatus(2)
        return true
    }

    /**
     * 提交信息
     */
    private fun submitContacts(count: Int) {
        EventTracker.trackEvent("apply_nextstep_ck", mapOf("applymodule" to "contact"))

        val contacts = ArrayList<UrgentContactModel>()
        for (index in 0 until count) {
            val views = contactViews[index]
            contacts.add(UrgentContactModel(
                contactName = views.name.getEditText(),
                contactPhone = views.phone.getEditText(),
                relation = relationIndexes[index].toString(),
                relationValue = relationArray[relationIndexes[index]],
                sort = (index + 1).toString()
            ))
        }

        // The session profile object is changed in place and then sent, so the session holds the
        // new contacts even if saving fails.
        val userInfo = UserSession.getUserInfo()
        // The contacts go as JSON in emergencyContactPerson, which memInfoValidate checks, and as
        // the list in emergentContacts.
        userInfo.emergencyContactPerson = Gson().toJson(contacts)
        userInfo.emergentContacts = contacts
        // Navigation happens when commentSubmitLiveData reports success, observed in initData.
        viewModel?.verifyAndUpdateUserInfo(this, userInfo, "4")
    }

    /**
     * 第三联系人为空时的提示，可跳过
     */
    private fun showSkipDialog() {
        // The dialog is 90 percent of the screen width, e.g. 972 pixels on a screen 1080 pixels
        // wide, and its height follows its content.
        val dialog = AppCompatDialog(this, R.style.ActionSheetDialogBottomStyle02)
        val dialogBinding = DialogThirdContactSkipBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.let {
            val lay = it.attributes
            lay.width = (resources.displayMetrics.widthPixels * 0.9).toInt()
            lay.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lay
            it.setGravity(Gravity.CENTER)
        }
        dialogBinding.tvTitle.text = getString(R.string.str_contact_skip_title)
        dialogBinding.tvContent.text = getString(R.string.str_contact_skip_content)
        dialogBinding.tvTips.text = getString(R.string.str_contact_skip_tips)
        dialogBinding.tvSkip.setOnClickListener {
            reportLocatePermission("skip")
            dialog.dismiss()
            // Only the first two contacts are sent; the third one's fields are empty on this path.
            submitContacts(2)
        }
        dialogBinding.tvCancel.setOnClickListener {
            reportLocatePermission("cancel")
            dialog.dismiss()
            // Cancel brings the user back to the third contact's name field so it can be filled
            // in.
            scrollToY(binding.editFullName03.top)
            binding.editFullName03.requestEditFocus()
        }
        dialog.show()
    }

    /**
     * 上报点击事件
     */
    private fun reportLocatePermission(type: String) {
        // Sends the tapped button's type as a button event of the contact page.
        EventTracker.trackButtonEvent(PAGE_CONTACT, type)
    }

    private fun scrollToY(y: Int) {
        binding.scrollviewContact.scrollTo(0, y)
    }

    /**
     * Back always opens the credit history step and closes this page.
     */
    override fun onBackPressed() {
        ARouter.getInstance().build("/money/CreditHistoryActivity").navigation()
        finish()
    }

    override fun onTrackParams(trackParams: MutableMap<String, Any>) {
        // The count of times the app went to the background travels with the page view.
        trackParams["switchback_cnt"] = backgroundCount
        EventTracker.trackPageView(PAGE_CONTACT, trackParams)
    }

    companion object {
        /**
         * Used both as the page name of every field and as the tracking page name.
         */
        const val PAGE_CONTACT = "contact"
    }
}
