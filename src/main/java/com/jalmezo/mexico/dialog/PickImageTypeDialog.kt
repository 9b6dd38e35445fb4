/*
 * Shows a bottom sheet with two ways to supply an image and reports the choice to the caller as a
 * string code: "0" for taking a photo and "1" for picking one. Each choice dismisses the sheet,
 * logs an event and then invokes resultCallback. Closing only dismisses and never calls back.
 */
package com.jalmezo.mexico.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.databinding.DialogPickImageTypeBinding
import com.jalmezo.mexico.third.EventTracker

class PickImageTypeDialog(
    context: Context,
    val resultCallback: (imageType: String) -> Unit,
) : AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle02) {

    /**
     * Inflated on first access, which happens in onCreate when the root is set as the content
     * view.
     */
    private val binding: DialogPickImageTypeBinding by lazy {
        DialogPickImageTypeBinding.inflate(layoutInflater)
    }

    private fun setupViews() {
        window?.apply {
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Assigning the edited attributes back is what makes the window apply the new size.
            attributes = attributes
            setGravity(Gravity.BOTTOM)
            // Outside touches are ignored, so the sheet ends only through one of its buttons or
            // the back key.
            setCanceledOnTouchOutside(false)
        }
        binding.ivClose.setOnClickListener {
            handleClose(it)
        }
        binding.rlTakePhoto.setOnClickListener {
            handleTakePhoto(it)
        }
        binding.rlPickPhoto.setOnClickListener {
            handlePickPhoto(it)
        }
    }

    private fun handlePickPhoto(it: View) {
        dismiss()
        EventTracker.trackEvent("apply_verified_picker")
        resultCallback.invoke("1")
    }

    private fun handleClose(it: View) {
        dismiss()
    }

    private fun handleTakePhoto(it: View) {
        dismiss()
        EventTracker.trackEvent("apply_verified_shoot")
        resultCallback.invoke("0")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
    }

}
