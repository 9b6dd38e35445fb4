/*
 * Sends each box's finished text change to InputView.onInputChanged, together with that box and
 * the box that should take focus next. The fourth box gets no next box when codeLength is 4 or
 * less, and the fifth none when it is 5 or less, so focus never enters a hidden box. The sixth
 * never has one.
 */
package com.jalmezo.mexico.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.cynetra.credito.cash.rapido.holapresto.R

class InputViewTextWatcher(private val editText: EditText?, private val inputView: InputView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * One watcher class serves all six boxes, so it matches on the watched view's id. A null
     * codeLength counts as not larger, while a non-numeric one makes toInt throw.
     */
    override fun afterTextChanged(editable: Editable) {
        if (editText?.id == R.id.et1) {
            editText?.background = inputView.focusBg
            inputView.onInputChanged(editable, inputView.firstInput, inputView.secondInput)
        } else if (editText?.id == R.id.et2) {
            inputView.onInputChanged(editable, inputView.secondInput, inputView.thirdInput)
        } else if (editText?.id == R.id.et3) {
            inputView.apply {
                onInputChanged(editable, inputView.thirdInput, inputView.fourthInput)
            }
        } else if (editText?.id == R.id.et4) {
            if (inputView.codeLength?.let { it.toInt() > 4 } == true) {
                inputView.onInputChanged(editable, inputView.fourthInput, inputView.fifthInput)
            } else {
                inputView.onInputChanged(editable, inputView.fourthInput, null)
            }
        } else if (editText?.id == R.id.et5) {
            if (inputView.codeLength?.let { it.toInt() > 5 } == true) {
                inputView.onInputChanged(editable, inputView.fifthInput, inputView.sixthInput)
            } else {
                inputView.onInputChanged(editable, inputView.fifthInput, null)
            }
        } else if (editText?.id == R.id.et6) {
            inputView.onInputChanged(editable, inputView.sixthInput, null)
        }
    }
}
