/*
 * Serializable blacklist result whose two nullable fields have no defaults, so callers must pass
 * both.
 */
package com.jalmezo.mexico.model

import java.io.Serializable

data class BlackListInfoModel(
    var expiredTime: Long?,
    var hitted: Boolean?//true黑名单  false非黑名单
):Serializable
