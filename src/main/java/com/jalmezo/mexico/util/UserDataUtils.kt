/*
 * Top-level helpers for the user profile, app config and request parameters. Config readers take
 * values from UserSession's cached config and fall back to zero or false when a value is missing.
 * Profile helpers load the stored user, change it and save it back; saveStep does this before
 * navigateToStep routes to a form screen. Image paths live as JSON inside the profile's
 * identityImg field and are decoded and re-encoded with Gson.
 */
package com.jalmezo.mexico.util

import com.google.gson.Gson
import com.jalmezo.mexico.AppKeyProvider
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.model.ABTestModel
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.model.IdCardImageModel
import idcard.LocaleProvider
import com.alibaba.android.arouter.launcher.ARouter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TreeMap

/**
 * 获取活体检测最大次数配置
 */
fun getLiveDetectionCount(): Int {
    val appConfig = UserSession.getAppConfig()
    // A missing config or a non-numeric value gives 0.
    return appConfig?.APP_LIVE_DETECTION_COUNT?.toIntOrNull() ?: 0
}

/**
 *@description： 判断是否为纯数字
 */
fun String?.isNumeric(): Boolean {
    // Null or empty gives false; otherwise every character must be an ASCII digit, so "007" passes
    // while "-1" and "1.5" fail.
    return !this.isNullOrEmpty() && this.matches("[0-9]*".toRegex())
}

/**
 *@description： 合并证件照片的服务器地址
 */
fun mergeUserImages(userInfo: CustomerProfile, userImage: MutableMap<String, String>): CustomerProfile {

    // A null identityImg decodes to null, which leads to building a fresh model below.
    var imageModel: IdCardImageModel? = Gson().fromJson(
        userInfo.identityImg, IdCardImageModel::class.java
    )


    if (imageModel == null) {
        imageModel = IdCardImageModel().apply {
            serverPaths = userImage
        }
    } else if (imageModel.serverPaths == null) {
        imageModel.serverPaths = userImage
    } else {
        // New paths overwrite existing entries with the same key; other keys are kept.
        imageModel.serverPaths?.putAll(userImage)
    }

    userInfo.apply {
        identityImg = Gson().toJson(imageModel)
    }
    return userInfo
}

fun String?.normalizePhoneNumber(): String {
    val str = this ?: return ""
    // Strips plus signs, dashes and spaces, then keeps the last 10 characters. For example, "+52
    // 55-1234-5678" becomes "525512345678" (12 characters), then "5512345678".
    val pure = str.replace("+", "")
        .replace("-", "")
        .replace(" ", "")
    // 超过10位时只保留后10位
    return pure.takeIf { it.length <= 10 } ?: pure.run { substring(length - 10) }
}

/**
 *@description： 常用请求参数
 */
fun buildCommonParams() = createParamMap().apply {
    // The TreeMap orders these keys alphabetically: clientId, mid, userNo.
    this["userNo"] = AppSettings.userNo
    this["mid"] = AppSettings.userMid
    this["clientId"] = AppKeyProvider.appKey
}


/**
 *@description： 保存当前步骤并跳转到对应的资料填写页面
 *@param step
 */
fun navigateToStep(step: String? = "", isRegister: Boolean = false) {
    // A null or empty step opens the address form without saving anything.
    if (step.isNullOrEmpty()) {
        ARouter.getInstance().build("/money/AddressActivity").navigation()
        return
    }

    // 预先保存step
    saveStep(step)

    // Steps 1 to 4 open their own forms, and 5 and 6 both open the bank form. Any other value is
    // still saved, then opens the address form.
    when (step) {
        "1" -> ARouter.getInstance().build("/money/JobActivity").navigation()
        "2" -> ARouter.getInstance().build("/money/CreditHistoryActivity")
            .navigation()

        "3" -> ARouter.getInstance().build("/money/ContactActivity").navigation()
        "4" -> ARouter.getInstance().build("/money/RealNameActivity").navigation()
        "5" -> ARouter.getInstance().build("/money/AddBankActivity").navigation()
        "6" -> ARouter.getInstance().build("/money/AddBankActivity").navigation()
        else -> ARouter.getInstance().build("/money/AddressActivity").navigation()
    }
}


/**
 *@description： 获取是否没走过这一步
 */
fun isStepNotReached(step: String?, currentStep: Int): Boolean {
    // True when the step is missing, non-numeric or lower than currentStep. For example, step "2"
    // with currentStep 3 gives true, and "3" gives false.
    return step.isNullOrEmpty() ||
            step.toIntOrNull()?.let { it < currentStep } ?: true

}


/**
 *@description： 查询下标
 */
fun String?.indexOfItem(data: List<String>?): String {
    // Returns the position as text; a value not in the list gives "-1", as indexOf does.
    return if (data.isNullOrEmpty() || this == null) {
        "-1"
    } else {
        data.indexOf(this).toString()
    }
}

fun saveStep(step: String) {
    // Changes the stored profile and writes it back, so the step survives later reads of
    // UserSession.
    UserSession.getUserInfo().apply {
        this.step = step
    }.also { UserSession.saveUserInfo(it) }
}


/**
 *@description： 获取配置的OCR次数
 */
fun getOcrNum(): Int {
    val appConfig = UserSession.getAppConfig()
    return appConfig?.APP_OCR_NUM?.toIntOrNull() ?: 0
}

/**
 *@description： 返回格式化之后的数据
 */
fun formatMoney(money: String?, isShowUnit: Boolean = true): String {
    return if (money.isNullOrEmpty()) "" else LocaleProvider().formatMoney(money, isShowUnit)
}

fun createStringMap(): TreeMap<String, String> = TreeMap()

fun String?.pickByIndex(data: Array<out String>?): String {
    return when {
        // The receiver is read as an index. Null, non-numeric or out-of-range values, such as "3"
        // for a three-item array, give an empty string.
        data.isNullOrEmpty() || this == null -> ""
        else -> this.toIntOrNull()?.let { index ->
            if (index in data.indices) data[index] else ""
        } ?: ""
    }
}

/**
 *@description： 获取是否开启了活体检测
 */
fun isLiveDetectionEnabled(): Boolean {
    // Matches "YES" in any letter case; a missing config or value gives false.
    return UserSession.getAppConfig()?.APP_USE_LIVE_DETECTION?.equals("YES", true) ?: false
}

fun String.parseCount(dateStr: String = System.currentTimeMillis().formatDate()): Int {
    // Reads text shaped like a yyyy-MM-dd date, an underscore and a number. The number counts only
    // when its date equals dateStr, which defaults to today; otherwise, or when there is no match
    // or the number overflows Int, the result is 0.
    val regex = Regex("(\\d{4}-\\d{2}-\\d{2})_(\\d+)")
    return regex.find(this)
        ?.let { match ->
            val (datePart, numberPart) = match.destructured
            if (dateStr == datePart) {
                numberPart.toIntOrNull()
            } else {
                0
            }
        } ?: 0
}

/**
 *@description： 获取照片地址
 */
fun getPhotoPath(userInfo: CustomerProfile, photoType: String): String {
    val imageModel = Gson().fromJson(
        userInfo.identityImg, IdCardImageModel::class.java
    ) ?: return ""

    return imageModel.serverPaths?.get(photoType) ?: ""
}

fun isKeyLabeled(key: String, data: List<ABTestModel?>? = null): Boolean {
    val targetList = if (data.isNullOrEmpty()) {
        // A null or empty list falls back to the stored AB test results, and the function returns
        // false when those are null as well.
        AppSettings.abTestResults ?: return false
    } else {
        data
    }

    // 只看第一个匹配key的项
    return targetList.firstOrNull { key == it?.key }?.label == 1
}

fun getDoubleLoanCount2(): Int {
    val user = UserSession.getUserInfo()
    // A profile without a count gives -1, which callers can tell apart from a real 0.
    return user.doubleLoanCount ?: -1
}

fun Long.formatDate(pattern: String = "yyyy-MM-dd"): String {
    val date = Date(this)
    // Formats with the device's default locale, so digits and month names follow it.
    val formatter = SimpleDateFormat(pattern, Locale.getDefault())
    return formatter.format(date)
}

/**
 *@description： 常用请求参数
 */
fun createParamMap(): TreeMap<String, Any?> {
    return TreeMap<String, Any?>()
}

fun createLinkedStringMap(): MutableMap<String, String> {
    return LinkedHashMap<String, String>()
}

/**
 *@description： 判断金额是不是0的
 */
fun String?.isNonZeroAmount(): Boolean {
    // Only the exact texts "0", "0.0" and "0.00" count as zero; "0.000" or " 0" count as non-zero.
    return !(this.isNullOrEmpty() || this in listOf("0", "0.0", "0.00"))
}

fun isOrderPageDialogEnabled(): Boolean {
    return UserSession.getAppConfig()?.APP_ORDER_PAGE_DIALOG?.equals("YES", true) ?: false
}

/**
 *@description： 查询是否开启了OCR
 */
fun isOcrEnabled(): Boolean {
    return UserSession.getAppConfig()?.APP_USE_OCR?.equals("YES", true) ?: false
}

/**
 *@description： 获取是否是双贷用户
 */
fun isDoubleLoan(superProduct: Boolean = false): Boolean {
    // The super-product path reads a separate store, and the default path reads UserSession. Both
    // treat only "1" as a double loan and a null value as false.
    if (superProduct) {
        val user = LoanSuperProductStore.getUserInfo()
        return user.doubleLoan == "1"
    } else {
        val user = UserSession.getUserInfo()
        return (user.doubleLoan ?: "0") == "1"
    }
}
