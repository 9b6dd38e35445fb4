/*
 * Limits how often two actions may happen by keeping a counter per action in the "commonKeyData"
 * SPUtil store. Each counter is written as "<formatted current date>_<count>" and read back
 * through parseCount, and a missing value counts as 0.
 */
package com.jalmezo.mexico.util

object AskPermissionLimiter {
    @JvmStatic
    fun canAskPermission(): Boolean {
        val spUtil = SPUtil("commonKeyData")
        val askPermission = spUtil.getString("ask_permission_count")
        var askPermissionCount =
            if (askPermission != null) askPermission.parseCount() else 0
        // Allows a single permission request. The first call stores count 1 and returns true, and
        // later calls return false while parseCount yields 1 or more.
        if (askPermissionCount < 1) {
            val newCount = askPermissionCount + 1
            val today: String = System.currentTimeMillis().formatDate()
            spUtil.putString("ask_permission_count", "${today}_$newCount")
            return true
        }
        return false
    }

    /**
     * 限制可以上报 device fingerprint 的次数（三次）
     */
    @JvmStatic
     fun canReportFingerprint(): Boolean {
        val spUtil = SPUtil("commonKeyData")
        val reportFingerprint = spUtil.getString("report_self_device_fingerprint_count")
        var fingerprintLimit = reportFingerprint?.let { it.parseCount() } ?: 0
        // Counts 0, 1 and 2 pass and are stored as 1, 2 and 3. From 3 on it returns false without
        // writing.
        if (fingerprintLimit < 3) {
            val newCount = ++fingerprintLimit

            val today = System.currentTimeMillis().formatDate()
            spUtil.putString("report_self_device_fingerprint_count", "${today}_$newCount")
            return true
        }

        return false
    }
}
