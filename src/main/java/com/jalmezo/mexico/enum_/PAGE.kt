package com.jalmezo.mexico.enum_

/**
 * Each text is a fixed page identifier with its own casing, so compare it exactly.
 */
enum class PAGE(val text: String) {
    LOGIN("login_pg"),          //登录页
    HOME("homepage"),           //首页
    INCOME_STATUS_LAST("apply_inf"),   //收入承诺状态-资料填写页
    CONFIRM_LOAN("apply_confirmloan"),     //申请借款页
    WITHDRAWAL("Withdrawal_Activity"),    //提现页
    SURVEY_QUESTION("surveyQPage"), //问卷调查页
    LAST_ORDER_DETAILS("orderdetails"),//订单详情页
    LAST_REPAYMENT("Repayment_page"),     //还款页
    ORDER_LIST("order_list");   //借款记录页
}
