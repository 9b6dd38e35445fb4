/*
 * Holds one fund record as a mutable data class: every property is a non-null String except
 * updateTime, which is a Long.
 */
package com.jalmezo.mexico.model

data class FundRecordBean(
    var accountId: String, //账户ID
    var amount: String, // 金额
    var cameraId: String,
    var createTime: String, // 创建时间
    var createUser: String,
    var currency: String, // 币种
    var customerId: String, //用户ID
    var debit: String,
    var fundAction: String, //资金行为
    var fundType: String,
    var id: String, //流水ID
    var lid: String, //业务流水ID
    var payNo: String, // 支付编号
    var remark: String, //备注
    var tenantId: String,
    var updateTime: Long,
    var updateUser: String
) {
    /**
     * Prints all seventeen properties in constructor order under the label RecordsBean, not the
     * class name. Equals and hashCode keep the data-class defaults over every property.
     */
    override fun toString(): String =
        "RecordsBean(accountId=$accountId, amount=$amount, cameraId=$cameraId, createTime=$createTime, " +
            "createUser=$createUser, currency=$currency, customerId=$customerId, debit=$debit, " +
            "fundAction=$fundAction, fundType=$fundType, id=$id, lid=$lid, payNo=$payNo, remark=$remark, " +
            "tenantId=$tenantId, updateTime=$updateTime, updateUser=$updateUser)"
}
