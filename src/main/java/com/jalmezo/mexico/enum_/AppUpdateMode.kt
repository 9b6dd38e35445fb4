/*
 * Names the three app update modes by their type strings.
 */
package com.jalmezo.mexico.enum_

enum class AppUpdateMode(val type: String, private val description: String) {
    UPDATE_MODE_NORMAL("normal", "正常更新"),
    UPDATE_MODE_FORCE("force", "强制更新"),
    UPDATE_MODE_SILENT("silent", "静默下载");
}
