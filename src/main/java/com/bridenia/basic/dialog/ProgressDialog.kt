/*
 * Modal loading dialog that inflates its layout on the first onCreate, tints the spinner from a
 * colour resource and shows it on a transparent, title-less window. Back presses and outside taps
 * do not close it.
 */
package com.bridenia.basic.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.bridenia.basic.databinding.ProgressLayoutBinding

/**
 * Loading dialog showing the progress_layout spinner tinted with the given colour resource. It
 * cannot be cancelled by back or outside taps: BaseActivity closes it through hideLoading.
 */
class ProgressDialog(@ColorRes private val color: Int, context: Context) : Dialog(context) {

    /**
     * NONE skips locking because the binding is only reached from onCreate on the UI thread.
     */
    private val binding: ProgressLayoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        ProgressLayoutBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This has to come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // color is a resource id, resolved here to an ARGB value.
        binding.spinKitView.setColor(ContextCompat.getColor(context, color))
        // Only the spinner shows; the window itself stays see-through.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
