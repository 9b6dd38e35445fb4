/*
 * Holds one urgent contact. All seven properties are nullable Strings that default to null, so an
 * empty instance is valid.
 */
package com.jalmezo.mexico.model

data class UrgentContactModel(
    var contactRamarkName: String?= null,// 备注名
    var contactName: String?= null,//名字
    var contactPhone: String?= null,//电话
    var relation: String?= null, //亲属关系
    var relationValue: String?= null,
    var sort: String?= null, //紧急联系人优先级
    var doubleLoan: String?= null, //是否双签
)
