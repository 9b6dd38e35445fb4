/*
 * Shows a modal dialog with a title, a scrollable body and two buttons, sized as a share of the
 * screen. The constructor inflates the layout and wires the views; show() then applies widthRatio
 * and heightRatio to the window before displaying, so the ratios must be set before show() is
 * called.
 */
package com.jalmezo.mexico.widget

import android.app.Dialog
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.Window
import android.widget.TextView
import com.bridenia.basic.extension.getScreenHeight
import com.bridenia.basic.extension.getScreenWidth
import com.cynetra.credito.cash.rapido.holapresto.R

class AgreementDialog(context: Context) : Dialog(context, R.style.dialog_black_bg) {
    /**
     * A ratio of 0 or less leaves that dimension as the layout defines it; e.g. 0.8 on a
     * 1080-pixel-wide screen gives 864 pixels.
     */
    var widthRatio = 0.8f
    var heightRatio = 0.0f
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var disagreeButton: TextView? = null
    private var agreeButton: TextView? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Neither an outside touch nor the back key closes it, so within this class the two
        // buttons are the only way out.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(R.layout.dialog_common)
        initViews()
    }

    fun initViews() {
        titleView = findViewById(R.id.title)
        contentView = findViewById(R.id.content)
        contentView?.movementMethod = ScrollingMovementMethod.getInstance()
        disagreeButton = findViewById(R.id.btn_disagree)
        agreeButton = findViewById(R.id.btn_agree)

        // Both buttons only dismiss the dialog; neither reports a result.
        disagreeButton?.setOnClickListener {
            dismiss()
        }
        agreeButton?.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        val lp = window!!.attributes
        if (widthRatio > 0) {
            lp.width = (context.getScreenWidth() * widthRatio).toInt()
        }
        if (heightRatio > 0) {
            lp.height = (context.getScreenHeight() * heightRatio).toInt()
        }
        window!!.attributes = lp
        super.show()
    }
}
