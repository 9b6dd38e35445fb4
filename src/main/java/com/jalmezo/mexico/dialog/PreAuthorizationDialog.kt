/*
 * Centered dialog that explains which permissions are about to be requested and reports whether
 * the user agreed. bindData stores the permission list and shows one explanation row for each of
 * five known permissions. Either button dismisses the dialog and passes the confirm flag, together
 * with that stored list, to resultCallback. The back key and outside touches cannot cancel it, so
 * every close goes through that callback.
 */
package com.jalmezo.mexico.dialog

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.databinding.DialogPreAuthorizationBinding
import com.jalmezo.mexico.model.PermissionsPreAuthorizationBean

class PreAuthorizationDialog(
    context: Context,
    private val resultCallback: (confirm: Boolean, permissions: List<String>) -> Unit,
) : AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle) {

    private val binding: DialogPreAuthorizationBinding by lazy {
        DialogPreAuthorizationBinding.inflate(layoutInflater)
    }

    /**
     * Holds the permissions from the last bindData call. The list itself is handed to
     * resultCallback, not a copy, so a later bindData clears and refills the list the caller
     * received.
     */
    private val applyPermissions: MutableList<String> by lazy {
        mutableListOf()
    }

    private fun setupViews() {
        window?.apply {
            // Width is 90% of the screen, e.g. a 1080 px wide screen gives 972 px.
            attributes?.width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
            attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = attributes
            setGravity(Gravity.CENTER)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
        binding.btnConfirm.setOnClickListener {
            handleConfirmClick(it)
        }
        binding.ivClose.setOnClickListener {
            handleCloseClick(it)
        }
    }

    private fun handleCloseClick(it: View) {
        finishWithResult(false)
    }

    private fun handleConfirmClick(it: View) {
        finishWithResult(true)
    }

    /**
     * Dismisses first, then calls back; close yields false and confirm yields true, both with the
     * same permission list.
     */
    private fun finishWithResult(confirm: Boolean) {
        dismiss()
        resultCallback.invoke(confirm, applyPermissions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
    }

    /**
     * Permissions other than the five checked here get no row but are still passed back. An empty
     * list hides every row and returns an empty list.
     */
    fun bindData(data: PermissionsPreAuthorizationBean) {
        applyPermissions.clear()
        applyPermissions.addAll(data.permissions)
        binding.tvPreAuthorizationTitle.text = data.permissionTitle
        binding.llSmsContent.visibility =
            if (data.permissions.contains(Manifest.permission.READ_SMS)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.llLocationContent.visibility =
            if (data.permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.llNotificationContent.visibility =
            if (data.permissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.llCalendarContent.visibility =
            if (data.permissions.contains(Manifest.permission.READ_CALENDAR)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.llReadPhoneState.visibility =
            if (data.permissions.contains(Manifest.permission.READ_PHONE_STATE)) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

}
