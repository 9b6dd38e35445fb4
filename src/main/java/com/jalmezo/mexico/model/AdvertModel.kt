/*
 * Holds one advert's fields as mutable nullable properties with no logic of its own. It is a plain
 * class rather than a data class, so it has no generated equals or toString.
 */
package com.jalmezo.mexico.model

public class AdvertModel {
    var createTime: String? = "";
    var imgUrl: String? = "";
    var advertTitle: String? = "";
    var advertContent: String? = "";
    /**
     * Starts null, unlike the string fields, which start empty.
     */
    var userStatus: Int? = null
    var startDate: String? = "";
    var delFlag: String? = ""
    var userType: Int? = null
    var advertSort: String? = ""
    var updateTime: String? = ""
    var startEndDate: String? = ""
    var endDate: String? = ""
    var linkedUrl: String? = ""
    var isNeedLogin: String? = ""
    var id: String? = ""
    var tenantId: String? = ""
    var areaRevealType: String? = ""
    var status: String? = ""
    var isrotationplay: String? = ""//跑马灯 1 是 0 否
    var advertAreaId: String? = ""//区域id
    var advertAreaName: String? = ""//区域名称
}
