/*
 * Carries dialog text, button labels and options; strings default to empty, showDialogIcon to
 * null.
 */
package com.jalmezo.mexico.model

import java.io.Serializable

data class DialogContentBean(
    var dialogTitle: String? = "",
    var dialogContent: String? = "",
    val cancelText: String? = "",
    val confirmText: String? = "",
    var showDialogIcon: Boolean? = null,
    var callBackAction: String? = ""
): Serializable
