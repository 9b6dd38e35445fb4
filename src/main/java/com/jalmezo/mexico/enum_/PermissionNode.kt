/*
 * Names points in the app flow by node string, from the permission declaration page through
 * real-name verification to first-loan and reloan order submission.
 */
package com.jalmezo.mexico.enum_

enum class PermissionNode(val node: String, private val description: String) {
    /**
     * 隐私权限页声明
     */
    STATEMENT("statement", "Permission declaration page"),

    /**
     * 首页
     */
    START_UP("start_up", "Home"),

    /**
     * 用户认证页
     */
    VERIFIED("verified", "Real-name authentication page"),

    /**
     * 首借提交创建订单
     */
    FIRST_LOAN_SUBMIT("first_loan_submit", "Create an order for a first loan"),

    /**
     * 复借提交创建订单
     */
    RELOAN_SUBMIT("reloan_submit", "Refinance creates an order");
}
