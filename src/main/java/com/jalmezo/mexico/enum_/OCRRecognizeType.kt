package com.jalmezo.mexico.enum_

/**
 * The OCR provider for the ID front; type is sent as ocrType to /api/thirdData/ocrRecognize.
 */
enum class OCRRecognizeType(val type: String, private val description: String) {

    /**
     * ZenbeDex (TD) OCR
     */
    TD_OCR("TD", "ZenbeDex OCR"),

    /**
     * Advance AI OCR
     */
    ADVANCE_OCR("ADVANCE", "Advance AI OCR");
}
