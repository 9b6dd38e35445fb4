/*
 * Carries identity, name, birth, tax and OCR data. Every property is nullable and defaults to
 * null, so callers set only what they need; ocrRecognizeInfo nests a ThirdOcrResult.
 */
package com.jalmezo.mexico.model

data class RealNameReq(
    var step: String? = null,
    var identityImg: String? = null,
    var fatherName: String? = null,
    var motherName: String? = null,
    var firstName: String? = null,
    var midName: String? = null,
    var lastName: String? = null,
    var realname: String? = null,
    var sex: String? = null,
    var identity: String? = null,
    var birthDateStr: String? = null,
    var birthDate: String? = null,
    var taxNumber: String? = null,
    var industry:Int? = null,
    var ocrRecognizeInfo: ThirdOcrResult? = null,
)
