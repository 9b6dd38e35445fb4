package com.jalmezo.mexico.model

/**
 * Holds one nullable Ref1Data; ref1 may be null, so readers must check it.
 */
data class VerificationData(
    var ref1: Ref1Data?
)
