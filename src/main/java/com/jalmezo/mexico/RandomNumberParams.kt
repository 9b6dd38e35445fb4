/*
 * Collects the A/B test values from the app configuration into a list of name/value pairs. Nine
 * config fields are checked in a fixed order. Each one is added under its own field name only when
 * it is non-null and not empty, so the list holds between zero and nine entries, in that order.
 */
package com.jalmezo.mexico

import com.jalmezo.mexico.model.ABTestModel
import com.jalmezo.mexico.model.AppConfigModel

/**
 * 随机数 A/B Test 参数
 */
fun buildRandomNumberParams(configModel: AppConfigModel?): MutableList<ABTestModel> {
    val abTestModels = mutableListOf<ABTestModel>()
    // A missing config yields an empty list that can still be changed, rather than null.
    if (configModel == null) {
        return abTestModels
    }

    // Every block below follows the same rule: a null or empty value is skipped, and a non-empty
    // value adds one entry whose key is the literal field name.
    configModel.APP_OCR_RANDOM_NUMBER?.let {
        if (it.isNotEmpty()) {
            abTestModels.add(
                ABTestModel(
                    "APP_OCR_RANDOM_NUMBER",
                    configModel.APP_OCR_RANDOM_NUMBER
                )
            )
        }
    }

    configModel.APP_LIVE_DETECTION_RANDOM_NUMBER?.let {
        if (it.isNotEmpty()) {
            abTestModels.add(
                ABTestModel(
                    "APP_LIVE_DETECTION_RANDOM_NUMBER",
                    configModel.APP_LIVE_DETECTION_RANDOM_NUMBER
                )
            )
        }
    }

    configModel.APP_RFC_RANDOM_NUMBER?.let {
        if (it.isNotEmpty()) {
            abTestModels.add(
                ABTestModel(
                    "APP_RFC_RANDOM_NUMBER",
                    configModel.APP_RFC_RANDOM_NUMBER
                )
            )
        }
    }

    configModel.APP_COUPON_RANDOM_NUMBER?.let {
        if (it.isNotEmpty()) {
            abTestModels.add(
                ABTestModel(
                    "APP_COUPON_RANDOM_NUMBER",
                    configModel.APP_COUPON_RANDOM_NUMBER
                )
            )
        }
    }

    configModel.APP_PROMOTE_BORROWING_DIALOG_RANDOM_NUMBER?.let {
        if (it.isNotEmpty()) {
            abTestModels.add(
                ABTestModel(
                    "APP_PROMOTE_BORROWING_DIALOG_RANDOM_NUMBER",
                    configModel.APP_PROMOTE_BORROWING_DIALOG_RANDOM_NUMBER
                )
            )
        }
    }

    configModel.APP_PROMOTE_REPAYMENT_DIALOG_RANDOM_NUMBER?.let {
        if (it.isNotEmpty()) {
            abTestModels.add(
                ABTestModel(
                    "APP_PROMOTE_REPAYMENT_DIALOG_RANDOM_NUMBER",
                    configModel.APP_PROMOTE_REPAYMENT_DIALOG_RANDOM_NUMBER
                )
            )
        }
    }

    configModel.ORDER_PAGE_COUPON_DIALOG_RANDOM_NUMBER?.let {
        if (it.isNotEmpty()) {
            abTestModels.add(
                ABTestModel(
                    "ORDER_PAGE_COUPON_DIALOG_RANDOM_NUMBER",
                    configModel.ORDER_PAGE_COUPON_DIALOG_RANDOM_NUMBER
                )
            )
        }
    }

    configModel.HOME_PAGE_CREDIT_LEVEL_SHOW_RANDOM_NUMBER?.let {
        if (it.isNotEmpty()) {
            abTestModels.add(
                ABTestModel(
                    "HOME_PAGE_CREDIT_LEVEL_SHOW_RANDOM_NUMBER",
                    configModel.HOME_PAGE_CREDIT_LEVEL_SHOW_RANDOM_NUMBER
                )
            )
        }
    }

    // Keys are written out by hand rather than derived, so a new field needs both its own block
    // and its own key literal.
    configModel.INCREASE_AMOUNT_PAGE_RANDOM_NUMBER?.let {
        if (it.isNotEmpty()) {
            abTestModels.add(
                ABTestModel(
                    "INCREASE_AMOUNT_PAGE_RANDOM_NUMBER",
                    configModel.INCREASE_AMOUNT_PAGE_RANDOM_NUMBER
                )
            )
        }
    }
    // For example, if only APP_RFC_RANDOM_NUMBER and APP_COUPON_RANDOM_NUMBER are set, the result
    // has two entries, with the RFC entry first.
    return abTestModels
}
