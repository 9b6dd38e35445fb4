/*
 * Holds a customer's profile as mutable fields, all starting as null except region, which starts
 * as "MX". Several fields come as code and description pairs, and question is a read-only alias
 * that returns questions. The explicit setters are the only behavior: setIdentity upper-cases
 * valid identity numbers, and setRealname writes one value into both realname and realName.
 */
package com.jalmezo.mexico.model

import com.jalmezo.mexico.util.StringUtils

/**
 * 用户信息实体类
 */
class CustomerProfile {
    var cardNo: String? = null
    var cardName: String? = null
    var bankId: String? = null
    var nss: String? = null//墨西哥nss
    var superProduct: String? = null//超级会员产品
    var riskLevel: String? = null
    var step: String? = null
    var fatherName: String? = null
    var motherName: String? = null
    var birthDate: String? = null
    var degree: Int? = null
    var liveLength: String? = null
    var postalInfo: String? = null
    var age: String? = null//年龄
    var identity: String? = null
        /**
         * Outside the module, identity can change only through setIdentity, so outside writes go
         * through its upper-casing.
         */
        internal set
    var identityImg: String? = null
    var firstName: String? = null
    var lastName: String? = null
    internal var realname: String? = null
    /**
     * Set once from realname when the object is built, so it starts as null and does not follow
     * later changes to realname.
     */
    var accountName: String? = realname
    private var realName: String? = null
    var sex: String? = null
    var marry: Int? = null
    var marryStatus: String? = null
    var childrens: Int? = null
    var childCount: String? = null
    var custId: String? = null
    var education: String? = null
    var emergencyContactPerson: String? = null
    var industry: Int? = null
    var industryName: String? = null
    var income: Int? = null
    var nowAddress: String? = null
    var nowAddressPostcode: String? = null
    var nowLivedYear: Int? = null
    var salary: String? = null
    var taxNumber: String? = null
    var mbPhone: String? = null
    var mbEmail: String? = null
    var certEmail: String? = null
    var companyName: String? = null
    var companyPhone: String? = null
    var workTypeDesc: String? = null
    var industryDesc: String? = null
    var jobNatureDesc: String? = null
    var purpose: Int? = null
    var jobNature: String? = null
    var workType: String? = null
    var customerType: String? = null
    var customerTypeDesc: String? = null
    var companyAddress: String? = null
    var nowAddressLocation: String? = null
    var companyLocation: String? = null
    var zaloId: String? = null
    var faceBookId: String? = null
    var whatsAppId: String? = null
    var facebookUrl: String? = null
    var facebookInfo: String? = null
    var birthPlace: String? = null//出生地
    var userFor: String? = null
    var mid: String? = null
    var midName: String? = null
    var channel: String? = null//渠道
    var mbStatus: String? = null
    var region: String = "MX"
        get() {
            return field
        }

    var doubleLoan: String? = null//双系
    var doubleLoanCount: Int? = null//双系个数
    var birthDateStr: String? = null//出生日期
    var questions: List<QuestionModel>? = null
    /**
     * Returns the same list reference as questions, so assigning questions changes what this
     * returns.
     */
    val question: List<QuestionModel>?
        get() {
            return questions
        }

    var workQuestions: List<QuestionAnswerModel>? = null
    var idAddress: String? = null
    var jobImg: String? = null
    var emergentContacts: List<UrgentContactModel>? = null


    // Upper-cases the identity number when it is valid text
    fun setIdentity(identity: String?) {
        // When StringUtils.isValidText accepts the input, "abc123" is stored as "ABC123". Input it
        // rejects is stored as given, and null stays null either way.
        this.identity = if (StringUtils.isValidText(identity)) identity?.uppercase() else identity
    }

    fun getRealname(): String? {
        return realname
    }

    fun setRealname(realname: String?) {
        this.realname = realname
        // Keeps the private realName in step, so both names hold the same value after this call.
        realName = realname
    }

    /**
     * Changes only the private realName, while realname and getRealname keep their previous value.
     */
    fun setRealName(realname: String?) {
        this.realName = realname
    }

    fun setQuestiones(questions: List<QuestionModel>?) {
        this.questions = questions
    }

}
