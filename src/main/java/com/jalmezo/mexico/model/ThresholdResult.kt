/*
 * Holds a threshold, a score and a result, all as nullable strings.
 */
package com.jalmezo.mexico.model

data class ThresholdResult(
    var threshold: String?,
    var score: String?,
    var result: String?) {

    override fun toString(): String {
        return "AttackResult(threshold=$threshold, score=$score, result=$result)"
    }
}
