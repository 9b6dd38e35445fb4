/*
 * Exposes OCR settings that are computed lazily; isOcrAvailable returns the result of
 * isOcrEnabled, read on first use and kept for the life of this instance.
 */
package com.jalmezo.mexico

import com.jalmezo.mexico.util.SPUtil
import com.jalmezo.mexico.util.getOcrNum
import com.jalmezo.mexico.util.isOcrEnabled
import io.reactivex.disposables.CompositeDisposable

/**
 * @Description OCR识别
 */
class OCRRecognizePresent {

    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    private val ocrNum by lazy {
        getOcrNum()
    }


    private val isCanUseOCR by lazy {
        isOcrEnabled()
    }


    private val spUtil by lazy {
        SPUtil("commonKeyData")
    }
    fun isOcrAvailable(): Boolean {
        return isCanUseOCR
    }

    companion object { }
}
