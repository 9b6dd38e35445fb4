/*
 * Shows a centred dialog at 90% of the screen width for an app update. bindUpdateData stores the
 * update info and sets the log text, the defer controls and cancelability from its mode; until
 * then a default UpdateVersionInfo is used. The click handlers read the stored info when tapped.
 * Submit opens the store page for the info's package, falling back to its download URL, then
 * passes an app_update request carrying the mode to the listener.
 */
package com.jalmezo.mexico.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.databinding.DialogAppVersionUpdateBinding
import com.jalmezo.mexico.enum_.AppUpdateMode
import com.jalmezo.mexico.model.FavorableCommentReq
import com.jalmezo.mexico.model.UpdateVersionInfo
import com.jalmezo.mexico.util.setOnSingleClickListener

/**
 * Tells the user a new version is out. Update opens the app's store page (or the download URL) and hands the answer to
 * the listener to report; a forced update can't be put off.
 */
class AppVersionUpdateDialog(
    context: Context,
    private val updateListener: (FavorableCommentReq) -> Unit
) : AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle) {

    /**
     * Created on first access, so bindUpdateData and onCreate share one binding whichever of them
     * runs first.
     */
    val binding by lazy { DialogAppVersionUpdateBinding.inflate(layoutInflater) }

    /**
     * A default instance until bindUpdateData runs, so isForced and openStorePage always have a
     * value to read.
     */
    private var updateInfo = UpdateVersionInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.apply {
            val params = attributes
            // For a screen 1080 px wide the width becomes 972 px; the height follows the content.
            params?.width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
            params?.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
            setGravity(android.view.Gravity.CENTER)
        }
        binding.ivClose.setOnSingleClickListener { dismiss() }
        binding.tvNotUpdatedYet.setOnSingleClickListener { dismiss() }
        // The store opens before the listener reports the answer, and only a non-forced dialog
        // closes, so a forced update stays on screen after Submit.
        binding.tvSubmit.setOnSingleClickListener {
            openStorePage()
            updateListener(FavorableCommentReq(type = "app_update", status = updateInfo.updateMode))
            if (!isForced()) {
                dismiss()
            }
        }
    }

    fun bindUpdateData(info: UpdateVersionInfo) {
        updateInfo = info
        // A default info, or one with an empty log, keeps the text already in the layout.
        if (!info.isDefault && !info.updateLog.isNullOrEmpty()) {
            binding.tvUpdateInfo.text = info.updateLog
        }
        // Forced mode hides both the later text and the close icon and turns off back-cancel.
        // Outside taps never cancel, in either mode.
        val laterVisibility = if (isForced()) View.GONE else View.VISIBLE
        binding.tvNotUpdatedYet.visibility = laterVisibility
        binding.ivClose.visibility = laterVisibility
        setCancelable(!isForced())
        setCanceledOnTouchOutside(false)
    }

    /**
     * Forced only when updateMode equals the force mode's type; any other value, including the
     * default, counts as optional.
     */
    private fun isForced() = updateInfo.updateMode == AppUpdateMode.UPDATE_MODE_FORCE.type

    private fun openStorePage() {
        // A null or empty package name falls back to this app's own package.
        val pkg = updateInfo.appPkg.takeUnless { it.isNullOrEmpty() } ?: context.packageName
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Without an app that handles market links, the download URL opens instead. With no URL
        // nothing opens, though the submit handler still calls the listener.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            updateInfo.downloadUrl?.takeIf { it.isNotEmpty() }?.let {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
