/*
 * Holds one OCR check result as nullable values: CURP, name parts, pass flag, server path, reasons
 * for not passing and result code.
 */
package com.jalmezo.mexico.model

data class ThirdOcrResult(
    val curp: String?,
    val fatherName: String?,
    val motherName: String?,
    val name: String?,
    val pass: Boolean?,
    val serverPath: String?,
    val notpassedReason :List<String>?,
    val resultCode: String?
) {
    /**
     * Lists all eight properties under the label ThirdOCRResult.
     */
    override fun toString(): String {
        return "ThirdOCRResult(curp=$curp, fatherName=$fatherName, motherName=$motherName, name=$name, pass=$pass, serverPath=$serverPath, notpassedReason=$notpassedReason, resultCode=$resultCode)"
    }
}
