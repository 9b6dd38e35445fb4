/*
 * Pairs a confidence string with ThresholdsData, both nullable and without defaults.
 */
package com.jalmezo.mexico.model

data class Ref1Data(
    var confidence: String?,
    var thresholds: ThresholdsData?
)
