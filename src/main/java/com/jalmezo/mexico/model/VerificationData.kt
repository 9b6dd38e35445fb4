package com.jalmezo.mexico.model

/**
 * Holds one nullable ConfidenceData; ref1 may be null, so readers must check it.
 */
data class VerificationData(
    var ref1: ConfidenceData?
)
