/*
 * Holds one loan order as mutable, mostly nullable fields and derives display values from them
 * each time they are read. The status flags compare the raw status code with fixed codes through
 * StringUtils.equalsNullSafe. The flags overlap rather than partition the codes, so one code can
 * set several flags and callers must choose which flag to test first. Date getters format the Long
 * time fields with StringUtils.formatDateMexico as dd-MM-yyyy, and remarkBizId shortens bizId.
 */
package com.jalmezo.mexico.model

import com.jalmezo.mexico.util.StringUtils
import java.io.Serializable

/**
 * Money, rate and period values are kept as strings as received, so callers must parse them before
 * doing any arithmetic.
 */
class OrderModel : Serializable {
    var status: String? = null
    var bizId: String? = null
    var mid: String? = null
    var lid: String? = null
    var custId: String? = null
    var phoneNum: String? = null
    var cardNo: String? = null
    var custName: String? = null
    var riskLevel: String? = null
    var amountDue: String? = null             // 待还款金额
    var loanAmount: String? = null            // 贷款金额
    var loanCouponWorth: String? = null       // 借款优惠券
    var applyAmount: String? = null           // 申请的额度
    var applyPeriod: String? = null
    var applyPeriodNew: String? = null        // 期限天数/月
    var rate: String? = null
    var interest: String? = null              // 利息
    var penalty: String? = null               // 罚金
    var updateTime: String? = null
    var repaymentList: List<RepaymentPlanModel>? = null
    var superProductFlag: Boolean? = null
    var isLoan: String? = null
    var cancelReason: String? = null
    var appIcon: String? = null
    var appName: String? = null
    var productType: String? = null
    var userStatus: String? = null
    var isQualify: String? = null
    var indexs: String? = null
    var overdueDays: String? = null
    var raiseCouponWorth: String? = null
    var haircutAmount: String? = null
    var isExtends: String? = null
    var haircutRealAmount: String? = null
    var haircutTaxAmount: String? = null
    var waitRepayStatus: String? = null
    var extendStatus: String? = null
    var bankId: String? = null
    var bankName: String? = null
    var ifscCode: String? = null
    var capital: String? = null   // 到账金额
    var couponAmount: String? = null
    /**
     * applyTime and releaseTime default to 0 rather than null, so an unset time still reaches the
     * date formatter as 0.
     */
    var applyTime: Long = 0
    var releaseTime: Long = 0
    var totalAmount: String? = null
    var fees: ArrayList<Any>? = null
    /**
     * This field is nullable with a default of 0, and formatGrantTimeOutLastTime maps null to 0
     * before formatting.
     */
    var grantTimeOutLastTime: Long? = 0
    var grantcreditAmountMax: String? = null
    var periodTime: Long = 0
    var reportAppListDetailInfo: Boolean? = null
    var count: String? = null
    var cardType: String? = null
    var blackListInfo: BlackListInfoModel? = null
    var totalInterest: String? = null
    var creditNo: String? = null
    var period: String? = null
    var interestTime: String? = null
    var approveOpinion: String? = null
    var appChannel: String? = null

    /**
     * Returns the last seven characters of bizId when it passes isValidText and has at least 7
     * characters; for example, "AB12345678" gives "2345678". Otherwise bizId is returned
     * unchanged, including when it is null or shorter.
     */
    val remarkBizId: String?
        get() {
            if (StringUtils.isValidText(bizId) && bizId!!.length >= 7) {
                return bizId!!.substring(bizId!!.length - 7)
            }
            return bizId
        }

    // 订单状态为调额等待中、审核中、审核通过
    val isStatUenderReview: Boolean
        get() = StringUtils.equalsNullSafe("EXECUTING", status)
                || StringUtils.equalsNullSafe("INIT", status)
                || StringUtils.equalsNullSafe("APPLY", status)

    // 订单状态为 PASSED-放款中-待放款
    val isStateLoanIn: Boolean
        get() = StringUtils.equalsNullSafe("TRANSACTION", status)
                || StringUtils.equalsNullSafe("PASSED", status)

    // 订单状态为 NOTREPAID-待还款
    val isStateRepayment: Boolean
        get() = StringUtils.equalsNullSafe("NOTREPAID", status)
                || StringUtils.equalsNullSafe("LENDING", status)

    // 订单状态为 OVERDUE-逾期
    val isStateOverdue: Boolean
        get() = StringUtils.equalsNullSafe("OVERDUE", status)
                || StringUtils.equalsNullSafe("PARTIAL", status)

    /**
     * Matches the same codes as isStateFinish plus WRITEOFF, so a written-off order counts as
     * finished here but not in isStateFinish.
     */
    val isOrderStateFinish: Boolean
        get() = (StringUtils.equalsNullSafe("NORMAL", status)
                || StringUtils.equalsNullSafe("OVERDUEREPAYMENT", status)
                || StringUtils.equalsNullSafe("PARTIALSETTLEMENT", status)
                || StringUtils.equalsNullSafe("WRITEOFF", status)
                || StringUtils.equalsNullSafe("FINISH", status))

    // 订单状态为 REFUSE-拒绝-已拒绝
    val isStateRefused: Boolean
        get() = StringUtils.equalsNullSafe("REFUSE", status)
                || StringUtils.equalsNullSafe("REFUSED", status)

    /**
     * Matches only the cancel and failure codes; REFUSE and REFUSED are reported by
     * isStateRefused, so the two flags never match the same code.
     */
    val isOrderStateRefuse: Boolean
        get() = (StringUtils.equalsNullSafe("CANCELED", status)
                || StringUtils.equalsNullSafe("FAIL", status)
                || StringUtils.equalsNullSafe("CANCEL", status))

    // 订单状态为 FINISH-还款完成-已还清
    val isStateFinish: Boolean
        get() = (StringUtils.equalsNullSafe("NORMAL", status)
                || StringUtils.equalsNullSafe("OVERDUEREPAYMENT", status)
                || StringUtils.equalsNullSafe("PARTIALSETTLEMENT", status)
                || StringUtils.equalsNullSafe("FINISH", status))

    /**
     * EXECUTING also makes isStatUenderReview true; this narrower check separates that one review
     * stage from INIT and APPLY.
     */
    fun isExecutingStatus(): Boolean {
        return StringUtils.equalsNullSafe("EXECUTING", status)
    }    //是否待审核中

    /**
     * TRANSACTION is shared with isStateLoanIn, while PASSWORD appears in no other flag.
     */
    val isOrderStateLoading: Boolean
        get() = (StringUtils.equalsNullSafe("PASSWORD", status)
                || StringUtils.equalsNullSafe("TRANSACTION", status))

    /**
     * periodTime defaults to 0, so an unset value is still formatted rather than skipped.
     */
    val formatPeriodTime: String
        get() = StringUtils.formatDateMexico(periodTime, "dd-MM-yyyy")

    val formatApplyTime: String
        get() = StringUtils.formatDateMexico(applyTime, "dd-MM-yyyy")

    /**
     * A null grantTimeOutLastTime becomes 0 here, which gives the same output as an explicit 0.
     */
    val formatGrantTimeOutLastTime: String
        get() = StringUtils.formatDateMexico(grantTimeOutLastTime ?: 0, "dd-MM-yyyy")
}
