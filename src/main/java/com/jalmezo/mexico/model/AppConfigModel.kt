/*
 * Holds the app's configuration values as one flat set of string properties, one per setting.
 * Switches, limits, percentages and text are all kept as strings, so callers must parse them
 * before use. As a data class it gets value equality, copy and toString, and implementing
 * java.io.Serializable lets an instance go through Java serialization.
 */
package com.jalmezo.mexico.model

import java.io.Serializable

/**
 * Every property except APP_HOME_QA_ADV is nullable, so readers must handle both null and the
 * empty-string default, while APP_HOME_QA_ADV cannot be set to null from Kotlin. Only
 * GUARD_PREVENT_PLOY and GUARD_HIT_PLOY have non-empty defaults: a comma-separated list of six
 * condition names, and the single value DO_NOTHING. All properties are constructor vars, so
 * reassigning one changes equals and hashCode, and an instance used as a map key or set member can
 * then no longer be found.
 */
data class AppConfigModel(
        var APP_USE_OCR: String? = "",
        var APP_USE_OCR_TYPE: String? = "",
        var APP_USE_LIVE_DETECTION: String? = "",
        var APP_USE_LIVE_DETECTION_TYPE: String? = "",
        var APP_ID_CARD_PHOTO_TYPE: String? = "",
        var APP_MX_SOCIAL_MS_SWITCH: String? = "",
        var APP_MX_DEBITCARDSWITCH: String? = "",
        var MX_TIMEZONE_SET: String? = "",
        var APP_QA_ADV: String? = "",
        var APP_OCR_NUM: String? = "",
        var APP_HOME_QA_ADV: String = "",
        var APP_CUSTOMER_SERVICE_HOTLINE: String? = "",
        var APP_MX_COMPANY_ADDRESS: String? = "",
        var APP_CUSTOMER_SERVICE_EMAIL: String? = "",
        var APP_MX_CUSTOMER_SERVICE_FACEBOOK: String? = "",
        var APP_CONTRACT_TEMPLATE_NEW: String? = "",
        var APP_OCR_RANDOM_NUMBER: String? = "",
        var APP_LIVE_DETECTION_RANDOM_NUMBER: String? = "",
        var COMMENT_SCORE_THRESHOLD: String? = "",
        var APP_LIVE_DETECTION_COUNT: String? = "",
        var APP_USER_PHONE_RANDOM_NUMBER: String? = "",
        var APP_ORDER_PAGE_DIALOG: String? = "",
        var APP_RFC_RANDOM_NUMBER: String? = "",
        var JNI_SIGN_OPEN: String?="",//sign
        var GUARD_PREVENT_PLOY: String? = "CLONE_PATH,CLONE_SOCKET,ROOT,DEBUG,XPOSED,EMULATOR",//进入产商保护：各种拦截条件
        var GUARD_HIT_PLOY: String? = "DO_NOTHING",//命中产商拦截后的处理方式
        var APP_HOME_APPLY_PERMISSIONS: String? = "",//进件授权验证
        var APP_SMS_CLICK_SHOW: String? = "",//开关 控制注册页是否显示获取验证码入口
        var APP_SMS_CODE_LIMIT:String? = "",//发送短信验证码次数限制
        var APP_VOICE_CODE_LIMIT:String? = "",//发送语音验证码次数限制
        var APP_COUPON_RANDOM_NUMBER: String? = "",//首页优惠券弹窗出现百分比
        var APP_PROMOTE_BORROWING_DIALOG_RANDOM_NUMBER: String? = "",//首页推广借款判断本次是否弹窗
        var APP_PROMOTE_REPAYMENT_DIALOG_RANDOM_NUMBER: String? = "",//首页推广还款-判断本次是否弹窗
        var APP_PRE_AUTHORIZATION_PERMISSION:String? = "",   /*申请件授权验证*/
        var HOME_MANDATORY_AUTHORIZATION:String? = "",/*首页强授权开关*/
        var ORDER_PAGE_COUPON_DIALOG_RANDOM_NUMBER:String? = "",/*订单页优惠券弹窗出现百分比*/
        var HOME_PAGE_CREDIT_LEVEL_SHOW_RANDOM_NUMBER:String? = "",/*首页借款弹窗等级出现百分比*/
        var HOME_PAGE_CREDIT_LEVEL_AMOUNT:String? = "",/*首页借款弹窗等级额度*/
        var APP_REPAYMENT_REMINDER:String? = "",  // 开关 控制是否显示提醒还款
        var CREDIT_ENHANCEMENT_QUOTA: String? = "",    //控制额度大于等于多少不弹窗
        var INCREASE_AMOUNT_PAGE_RANDOM_NUMBER:String?="", //申请提额控制页开关
        var LOAN_MARKET_AGREEMENT: String? = "",  /*贷超客户协议页面*/
        var APP_SHOW_ALL_BANKS: String? = ""  // "1": the bank picker lists every bank in one list
) : Serializable
