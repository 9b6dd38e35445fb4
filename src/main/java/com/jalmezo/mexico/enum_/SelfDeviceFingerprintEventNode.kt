/*
 * Names device fingerprint event points by node string; the home page node's string is start_page.
 */
package com.jalmezo.mexico.enum_

enum class SelfDeviceFingerprintEventNode(val node: String, private val description: String) {

    /**
     * 首页 node
     */
    HOME_PAGE("start_page", "home page node"),

    /**
     * 登录注册页点击事件node
     */
    LOGIN_REGISTER("login_register", "login or register node"),

    /**
     * 活体校验成功
     */
    LIVE_FACECOMPARE("live_facecompare_success", "liveness certification passed");

}
