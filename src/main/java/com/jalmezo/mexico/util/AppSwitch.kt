/*
 * Reads three switches from the cached app config: with no config, pre-authorization and home
 * authorization are off, while the sign switch stays on.
 */
package com.jalmezo.mexico.util

/**
 *@description： 预授权开关
 */
fun isPreAuthorizationEnabled(): Boolean {

    return UserSession.getAppConfig()?.APP_PRE_AUTHORIZATION_PERMISSION == "1"
}

/**
 *@description： 查询Sign开关
 */
fun isJniSignEnabled(): Boolean {

    return UserSession.getAppConfig()?.JNI_SIGN_OPEN != "0"
}

/**
 *@description： 首页强制授权开关
 */
fun isHomeAuthRequired(): Boolean {

    return UserSession.getAppConfig()?.HOME_MANDATORY_AUTHORIZATION == "1"
}
