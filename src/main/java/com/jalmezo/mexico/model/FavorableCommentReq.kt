/*
 * Comment request carrying type, status, user text, business id and device id.
 */
package com.jalmezo.mexico.model

data class FavorableCommentReq(

    var type: String? = "",

    var status: String? = "",

  /* 用户输入的评论*/
    var extendComment: String? = "",

    var bizId: String? = "",

    var deviceId: String? = "",
)
