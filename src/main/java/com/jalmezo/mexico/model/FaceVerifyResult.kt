/*
 * Carries one face-verification response: identifiers, timing, result code and message, nested
 * face, comparison and attack-check data, error text and liveness details; every field is nullable
 * and mutable.
 */
package com.jalmezo.mexico.model

data class FaceVerifyResult(
    var time_used: String?,//整个流程总耗时
    var request_id: String?,
    var biz_no: String?,//业务单号
    var result_message: String?,//结果信息
    var result_code: String?,//结果码
    var images: ImageData?,//人脸
    var verification: VerificationData?,//比对结果
    var attack_result: ThresholdResult?,//假体检测结果
    var error: String?,//错误提示
    var livePhotoId: String?,
    var currentTime: String?,
    var livenessSource: String?,
) {
    /**
     * Prints all twelve properties in declaration order, with nested values shown through their
     * own toString.
     */
    override fun toString(): String {
        return "FaceVerifyResultModel(time_used=$time_used, request_id=$request_id, biz_no=$biz_no," +
                " result_message=$result_message, result_code=$result_code, images=$images, verification=" +
                "$verification, attack_result=$attack_result, error=$error, livePhotoId=$livePhotoId," +
                " currentTime=$currentTime, livenessSource=$livenessSource)"
    }
}
