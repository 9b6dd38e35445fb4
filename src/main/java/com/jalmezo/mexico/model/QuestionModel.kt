/*
 * Pairs a numbered question's text with its answer, and only the answer may be null.
 */
package com.jalmezo.mexico.model

data class QuestionModel(
    var questionIndex: Int,
    var questionValue: String,
    var answer: String?) {
    override fun toString(): String {
        return "QuestionModel(questionIndex=$questionIndex, questionValue=$questionValue, answer=$answer)"
    }
}
