/*
 * Lists the home page states, from not logged in through credit, review and disbursement to
 * awaiting repayment. Each is paired with a lowercase status string.
 */
package com.jalmezo.mexico.enum_

enum class HomePageStatusEnum(val status: String,  private val description: String) {

    /**
     * 未登录
     */
    NO_LOGIN("no_login","未登录"),

    /**
     * 已登录未进件
     */
    LOGGED_IN("logged_in","已登录未进件"),

    /**
     * 待出额
     */
    NO_CREDIT("no_credit","待出额"),

    /**
     * 待确认
     */
    NO_CONFIRM("no_confirm","待确认"),

    /**
     * 待审核
     */
    UNDER_REVIEW("under_review","待审核"),

    /**
     * 已拒绝
     */
    REJECTED("rejected","已拒绝"),

    /**
     * 放款中
     */
    IN_DISBURSEMENT("in_disbursement","放款中"),

    /**
     * 待还款
     */
    TO_BE_REPAID("to_be_repaid","待还款");

}
