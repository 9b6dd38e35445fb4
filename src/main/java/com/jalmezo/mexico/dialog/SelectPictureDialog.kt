/*
 * A bottom sheet inflated from a layout resource and wired up by id lookups. Each lookup is
 * null-safe, so a view missing from the layout leaves that action unwired instead of crashing. The
 * close icon only dismisses and tells the listener nothing. The two choices each call one Listener
 * method after dismiss.
 */
package com.jalmezo.mexico.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.cynetra.credito.cash.rapido.holapresto.R

/**
 * Bottom sheet asking how the work proof is given: as a photo or as a PDF file. The dialog closes
 * before the listener is told, so the caller can open the camera or picker right away.
 */
class SelectPictureDialog(context: Context, private val listener: Listener) :
    AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle02) {

    /**
     * Callbacks for the two choices; closing with the icon calls neither.
     */
    interface Listener {
        fun onUploadImage()
        fun onUploadPdf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_picture)
        window?.apply {
            attributes = attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.BOTTOM)
        }
        findViewById<ImageView>(R.id.iv_close)?.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_upload_image)?.setOnClickListener {
            dismiss()
            listener.onUploadImage()
        }
        findViewById<TextView>(R.id.tv_upload_pdf)?.setOnClickListener {
            dismiss()
            listener.onUploadPdf()
        }
    }
}
