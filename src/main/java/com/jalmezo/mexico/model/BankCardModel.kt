/*
 * Holds one bank card's details, including holder names, contact fields, expiry month and year and
 * cvv2, as mutable nullable properties that all default to null.
 */
package com.jalmezo.mexico.model

import java.io.Serializable

/**
 * A plain class rather than a data class, so equality and hashing stay identity-based and no copy
 * function is generated.
 */
class BankCardModel(
    var bankId: String? = null,
    var bankName: String? = null,
    var cardNo: String? = null,
    var cardType: String? = null,
    var eMail: String? = null,
    var id: String? = null,
    var identityCardNo: String? = null,
    var mid: String? = null,
    var phone: String? = null,
    var status: String? = null,
    var firstName: String? = null,
    var fullName: String? = null,
    var lastName: String? = null,
    var expirationYear: Int? = null,
    var expirationMonth: Int? = null,
    var cvv2: String? = null,
    var superProduct: String? = null
) : Serializable
