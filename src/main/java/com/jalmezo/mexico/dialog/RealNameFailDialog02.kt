/*
 * Shows a centered dialog that cannot be cancelled, listing the identity data from a failed
 * real-name check and a tip line that ends in the user's email in the main color. The child views
 * are looked up lazily and the lookup result, even null, is kept. So bindRealNameData should run
 * only after onCreate has set the layout, or the texts stay unset. The two buttons only dismiss
 * the dialog.
 */
package com.jalmezo.mexico.dialog

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.model.RealNameBean

class RealNameFailDialog02(context: Context) :
    AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle02) {

    /**
     * Resource lookups are deferred until first use, which happens in bindRealNameData.
     */
    val tips1 by lazy {
        context.resources.getString(R.string.text_real_name_failed_tips_05)
    }
    val mainColor by lazy {
        context.resources.getColor(R.color.color_main)
    }

    private val btnConfirm: Button? by lazy {
        findViewById(R.id.btn_confirm)
    }
    private val ivClose: ImageView? by lazy {
        findViewById(R.id.iv_close)
    }
    val tvIdentity: TextView? by lazy {
        findViewById(R.id.tv_identity)
    }
    val tvFatherName: TextView? by lazy {
        findViewById(R.id.tv_father_name)
    }
    val tvMotherName: TextView? by lazy {
        findViewById(R.id.tv_mother_name)
    }
    val tvName: TextView? by lazy {
        findViewById(R.id.tv_name)
    }
    val tvTips03: TextView? by lazy {
         findViewById(R.id.tv_tips_03)
    }

    private fun initView() {
        val window = window
        window?.apply {
            val params = attributes
            // The width is 90% of the screen width, so 1080 px gives 972 px, and the height fits
            // the content.
            params?.width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
            params?.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
            setGravity(android.view.Gravity.CENTER)
            // Outside touches and Back are both disabled, so only the confirm or close view can
            // dismiss the dialog.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }

        btnConfirm?.setOnClickListener { dismiss() }
        ivClose?.setOnClickListener { dismiss() }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_real_name_fail_02)
        initView()
    }
    fun bindRealNameData(email: String, realNameData: RealNameBean){
        val spannableStringBuilder = SpannableStringBuilder(tips1)
        val str2 = SpannableString(" " + email)
        // The leading space is colored too, and EXCLUSIVE_INCLUSIVE means any text appended right
        // after the email would also take the color.
        str2.setSpan(ForegroundColorSpan(mainColor), 0, str2.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableStringBuilder.append(str2)
        tvTips03?.text = spannableStringBuilder
        // A null curp gives null here, which leaves the field empty.
        tvIdentity?.text = realNameData.curp?.uppercase()
        tvFatherName?.text = realNameData.fatherName
        tvMotherName?.text = realNameData.motherName
        tvName?.text = realNameData.name

    }
}
