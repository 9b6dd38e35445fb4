/*
 * Plain class, not data: pairs question and answer codes, compared by reference.
 */
package com.jalmezo.mexico.model

class QuestionAnswerModel(
    var quesCode: String? = null,
    var ansCode: String? = null
)
