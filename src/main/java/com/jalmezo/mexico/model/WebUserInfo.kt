/*
 * Holds mutable nullable user and app details: ID card, phone, mid, clientId, userNo, doubleLoan,
 * names and app version name and code.
 */
package com.jalmezo.mexico.model

data class WebUserInfo(
    var idCard: String?,
    var mbPhone: String?,
    var mid: String?,
    var clientId: String?,
    var userNo: String?,
    var doubleLoan: String?,
    var firstName: String?,
    var fullName: String?,
    var versionName: String?,
    var versionCode: String?,
){
    /**
     * Lists all ten properties under the label WebUserInfoModel.
     */
    override fun toString(): String {
        return "WebUserInfoModel(idCard=$idCard, mbPhone=$mbPhone, mid=$mid, clientId=$clientId, userNo=$userNo, doubleLoan=$doubleLoan, firstName=$firstName, fullName=$fullName, versionName=$versionName, versionCode=$versionCode)"
    }
}
