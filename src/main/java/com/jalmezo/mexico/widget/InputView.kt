/*
 * Collects a verification code one character per box, across six boxes, and shows four or six of
 * them depending on a length attribute. Each box's InputViewTextWatcher calls onInputChanged,
 * which moves focus to the next box and calls getPhone to hand the joined code to the listener.
 * Backspace key events reach the shared input-connection wrapper, then onBackspace and
 * handleBackspace, which clear a box and step focus back. Focus changes on the sixth box record
 * start and end times in inputCodeMap. trackInputCodeEvent sends that map as an "otp_input" event
 * and empties it, either when the sixth box loses focus or when the window becomes GONE.
 */
package com.jalmezo.mexico.widget

import android.content.Context
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.LinearLayout
import logging.Logger
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.AttributeIds
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.BackspaceInputConnection
import com.jalmezo.mexico.util.createLinkedStringMap

class InputView(context: Context, attr: AttributeSet?) : LinearLayout(context, attr), View.OnClickListener, BackspaceInputConnection.OnBackspaceListener {
    /**
     * Loaded lazily on first use; resetCode applies defaultBg to every box, while focusBg is
     * applied when a box gains focus and by the watcher for the first box.
     */
    private val defaultBg by lazy {
        resources.getDrawable(R.drawable.login_input_unfocus_bg)
    }
    /**
     * Internal so InputViewTextWatcher can set it on the first box.
     */
    internal val focusBg by lazy {
        resources.getDrawable(R.drawable.login_input_focus_bg)
    }
    private val completeBg by lazy {
        resources.getDrawable(R.drawable.login_input_complete_bg)
    }
    private val errorBg by lazy {
        resources.getDrawable(R.drawable.shape_radius8_red_code_bg)
    }

    /**
     * Containers whose visibility and size decide how many boxes appear; the inputs inside them
     * are what the watchers and the focus logic act on.
     */
    private var box1: LinearLayout? = null
    private var box2: LinearLayout? = null
    private var box3: LinearLayout? = null
    private var box4: LinearLayout? = null
    private var box5: LinearLayout? = null
    private var box6: LinearLayout? = null
    /**
     * Internal so the watcher can pass the current box and the next box into onInputChanged.
     */
    internal var firstInput: TEditText? = null
    internal var secondInput: TEditText? = null
    internal var thirdInput: TEditText? = null
    internal var fourthInput: TEditText? = null
    internal var fifthInput: TEditText? = null
    internal var sixthInput: TEditText? = null
    /**
     * Expected code length as text, set from the first styled attribute or by setViewSize;
     * getPhone parses it with Integer.parseInt, which throws on a non-numeric value, and returns
     * early when it is null.
     */
    internal var codeLength: String? = null
    /**
     * Any non-empty value makes applySize switch every box to 90x90 pixels with 16sp text.
     */
    private var styleType: String? = null
    private var context: Context? = null
    private var completeListener: OnCompleteListener? = null
    /**
     * elapsedRealtime of the last onCodeComplete call; getPhone compares against it to drop repeat
     * submissions.
     */
    private var lastSubmitTime: Long = 0
    /**
     * Holds the parameters of one entry session on the sixth box (startTime, endTime, hasText); it
     * is sent only once both times exist, then cleared so the next session starts fresh.
     */
    private val inputCodeMap: MutableMap<String, String> by lazy {
        createLinkedStringMap()
    }

    /**
     * Tapping a box that already holds text puts the cursor after its last character, so typing or
     * deleting acts on the end; empty boxes are left alone.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.et1) {
            val content = firstInput?.text.toString()
            if (!TextUtils.isEmpty(content)) {
                firstInput?.setSelection(content.length)
            }
        } else if (v.id == R.id.et2) {
            val content = secondInput?.text.toString()
            if (!TextUtils.isEmpty(content)) {
                secondInput?.setSelection(content.length)
            }
        } else if (v.id == R.id.et3) {
            val content = thirdInput?.text.toString()
            if (!TextUtils.isEmpty(content)) {
                thirdInput?.setSelection(content.length)
            }
        } else if (v.id == R.id.et4) {
            val content = fourthInput?.text.toString()
            if (!TextUtils.isEmpty(content)) {
                fourthInput?.setSelection(content.length)
            }
        } else if (v.id == R.id.et5) {
            val content = fifthInput?.text.toString()
            if (!TextUtils.isEmpty(content)) {
                fifthInput?.setSelection(content.length)
            }
        } else if (v.id == R.id.et6) {
            val content = sixthInput?.text.toString()
            if (!TextUtils.isEmpty(content)) {
                sixthInput?.setSelection(content.length)
            }
        }
    }

    /**
     * Created in init with no target; each onCreateInputConnection gives it the framework
     * connection, so backspace key events can be routed to onBackspace.
     */
    private var connectionWrapper: BackspaceInputConnection? = null
    /**
     * Returns the wrapper instead of the base connection so backspace events pass through it.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        connectionWrapper?.setTarget(super.onCreateInputConnection(outAttrs))
        return connectionWrapper!!
    }

    /**
     * If the window goes GONE during a session, this records whether the sixth box holds text and
     * adds an end time when focus loss has not already set one. An empty map means nothing has
     * been recorded since the last send, so nothing is tracked.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.GONE) {
            if (inputCodeMap.isNotEmpty()) {
                inputCodeMap["hasText"] = if (sixthInput?.text.isNullOrEmpty()) "0" else "1"
                if (!inputCodeMap.containsKey("endTime"))
                    inputCodeMap["endTime"] = System.currentTimeMillis().toString()
                trackInputCodeEvent()
            }

        }
    }

    /**
     * Passes a copy so the clear below doesn't empty the map given to EventTracker; when either
     * time is missing the map is kept for a later attempt.
     */
    private fun trackInputCodeEvent() {
        if (inputCodeMap.containsKey("startTime") && inputCodeMap.containsKey("endTime")) {
            Logger.debug("InputView", "trackInputCodeEvent eventMap: $inputCodeMap")
            EventTracker.trackEvent("otp_input", HashMap<String, String>().apply {
                putAll(inputCodeMap)
            })
            inputCodeMap.clear()
        }
    }

    private fun createTextWatcher(editText: EditText?): TextWatcher {
        return InputViewTextWatcher(editText, this)
    }

    /**
     * Shared by all six boxes: gaining focus sets the focused background, and on the first box it
     * also calls onFirstFocus. Only the sixth box drives tracking. Its first focus gain in a
     * session stamps startTime. Losing focus stamps endTime (overwriting any earlier one), sets
     * hasText unless it is already present, and tries to send.
     */
    private val focusListener: OnFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) v.background = focusBg
        if (v != null && v.id == R.id.et1 && hasFocus) {
            completeListener?.onFirstFocus()
        }
        if (v != null && v.id == R.id.et6) {
            Logger.warn("InputView", "focusListener is et6 focus status:$hasFocus")
            if (hasFocus) {
                if (!inputCodeMap.containsKey("startTime"))
                    inputCodeMap["startTime"] = System.currentTimeMillis().toString()
            } else {
                if (!inputCodeMap.containsKey("hasText"))
                    inputCodeMap["hasText"] = if (sixthInput?.text.isNullOrEmpty()) "0" else "1"
                inputCodeMap["endTime"] = System.currentTimeMillis().toString()
                trackInputCodeEvent()
            }
        }
    }

    /**
     * Wires every box with the click listener, a watcher, the backspace listener and the focus
     * listener, then reads the attributes; applyVisibility and applySize must run after the boxes
     * are found, since they act on those fields.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_input_captcha, this, true)
        connectionWrapper = BackspaceInputConnection(null, true)
        this.context = context
        //init ui
        box1 = view.findViewById(R.id.fl1)
        box2 = view.findViewById(R.id.fl2)
        box3 = view.findViewById(R.id.fl3)
        box4 = view.findViewById(R.id.fl4)
        box5 = view.findViewById(R.id.fl5)
        box6 = view.findViewById(R.id.fl6)
        firstInput = view.findViewById(R.id.et1)
        firstInput?.setOnClickListener(this)
        firstInput?.addTextChangedListener(createTextWatcher(firstInput))
        firstInput?.setBackSpaceLisetener(this)
        secondInput = view.findViewById(R.id.et2)
        secondInput?.setOnClickListener(this)
        secondInput?.addTextChangedListener(createTextWatcher(secondInput))
        secondInput?.setBackSpaceLisetener(this)
        thirdInput = view.findViewById(R.id.et3)
        thirdInput?.setOnClickListener(this)
        thirdInput?.addTextChangedListener(createTextWatcher(thirdInput))
        thirdInput?.setBackSpaceLisetener(this)
        fourthInput = view.findViewById(R.id.et4)
        fourthInput?.setOnClickListener(this)
        fourthInput?.addTextChangedListener(createTextWatcher(fourthInput))
        fourthInput?.setBackSpaceLisetener(this)
        fifthInput = view.findViewById(R.id.et5)
        fifthInput?.setOnClickListener(this)
        fifthInput?.addTextChangedListener(createTextWatcher(fifthInput))
        fifthInput?.setBackSpaceLisetener(this)
        sixthInput = view.findViewById(R.id.et6)
        sixthInput?.setOnClickListener(this)
        sixthInput?.addTextChangedListener(createTextWatcher(sixthInput))
        sixthInput?.setBackSpaceLisetener(this)
        firstInput?.onFocusChangeListener = focusListener
        secondInput?.onFocusChangeListener = focusListener
        thirdInput?.onFocusChangeListener = focusListener
        fourthInput?.onFocusChangeListener = focusListener
        fifthInput?.onFocusChangeListener = focusListener
        sixthInput?.onFocusChangeListener = focusListener

        // Index 0 holds the code length and index 2 the style type; recycle runs only after both
        // are read.
        val typeArray = context.obtainStyledAttributes(attr, AttributeIds.InputView)
        codeLength = typeArray.getString(0)
        styleType = typeArray.getString(2)
        applyVisibility()
        applySize()
        typeArray.recycle()
    }

    /**
     * Joins the boxes in order, and empty boxes add nothing, so with four filled boxes
     * "1","2","3","4" the result is "1234".
     */
    private fun getCodeText(): StringBuilder {
        return StringBuilder().append((StringBuilder().append(firstInput?.text).append(secondInput?.text)
                .append(thirdInput?.text).append(fourthInput?.text).append(fifthInput?.text).append(sixthInput?.text)))
    }

    /**
     * Submits only when the joined length equals codeLength and a listener is set, e.g. codeLength
     * "4" with "1234" calls onCodeComplete("1234"). A second qualifying call within 500 ms of the
     * last submit is logged and dropped.
     */
    private fun getPhone() {
        val sb = getCodeText()
        if (sb.isNotEmpty() && sb.length == Integer.parseInt(codeLength ?: return) && completeListener != null) {
            if (SystemClock.elapsedRealtime() - lastSubmitTime < 500) {
                Logger.warn("InputView", "the time interval is too short.....")
                return
            }
            completeListener?.onCodeComplete(sb.toString())
            lastSubmitTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Each setText(null) fires that box's watcher, whose empty branch requests focus on the box
     * and calls onDelete. Detaching the focus listeners keeps that focus sweep from stamping times
     * or sending tracking from the sixth box. They are reattached before the first box requests
     * focus, so that request does reach the listener. hasText is set to "1" first, so a later
     * focus loss on the sixth box keeps that value.
     */
    fun resetCode() {
        Logger.debug("InputView", "setCodeEmpty...")
        inputCodeMap["hasText"] = "1"
        firstInput?.onFocusChangeListener = null
        secondInput?.onFocusChangeListener = null
        thirdInput?.onFocusChangeListener = null
        fourthInput?.onFocusChangeListener = null
        fifthInput?.onFocusChangeListener = null
        sixthInput?.onFocusChangeListener = null
        firstInput?.setText(null)
        firstInput?.background = defaultBg
        secondInput?.setText(null)
        secondInput?.background = defaultBg
        thirdInput?.setText(null)
        thirdInput?.background = defaultBg
        fourthInput?.setText(null)
        fourthInput?.background = defaultBg
        fifthInput?.setText(null)
        fifthInput?.background = defaultBg
        sixthInput?.setText(null)
        sixthInput?.background = defaultBg
        firstInput?.onFocusChangeListener = focusListener
        secondInput?.onFocusChangeListener = focusListener
        thirdInput?.onFocusChangeListener = focusListener
        fourthInput?.onFocusChangeListener = focusListener
        fifthInput?.onFocusChangeListener = focusListener
        sixthInput?.onFocusChangeListener = focusListener
        firstInput?.isCursorVisible = true
        firstInput?.requestFocus()
        Logger.debug("InputView", "setCodeEmpty et1 request focus....")
    }


    /**
     * Puts one character in each box from the first six characters and ignores null or shorter
     * input. Each setText fires a watcher, so getPhone runs after every box. With codeLength "4",
     * filling the fourth box already submits "1234" before the hidden fifth and sixth boxes are
     * filled.
     */
    fun setCaptcha(code: String?) {
        if (code ==  null || code.isEmpty() || code.length < 6) {
            return
        }
        firstInput?.setText(code?.substring(0, 1))
        secondInput?.setText(code?.substring(1, 2))
        thirdInput?.setText(code?.substring(2, 3))
        fourthInput?.setText(code?.substring(3, 4))
        fifthInput?.setText(code?.substring(4, 5))
        sixthInput?.setText(code?.substring(5, 6))
    }

    /**
     * Hidden boxes are skipped, so a backspace never moves focus into a box that isn't shown.
     */
    private fun clearAndFocus(et: EditText?) {
        if (et != null && et.visibility == View.VISIBLE) {
            et.setText("")
            et.requestFocus()
        }
    }

    /**
     * Scans boxes two to six and stops at the first empty one, focusing it only if visible; the
     * first box is never checked. The fifth and sixth are considered only when codeLength is above
     * 4, and a null codeLength returns without moving focus.
     */
    private fun moveFocusToEmpty() {
        if (TextUtils.isEmpty(secondInput?.text.toString())) {
            if (secondInput?.visibility == View.VISIBLE) {
                secondInput?.requestFocus()
            }
            return
        } else if (TextUtils.isEmpty(thirdInput?.text.toString())) {
            if (thirdInput?.visibility == View.VISIBLE) {
                thirdInput?.requestFocus()
            }
            return
        } else if (TextUtils.isEmpty(fourthInput?.text.toString())) {
            if (fourthInput?.visibility == View.VISIBLE) {
                fourthInput?.requestFocus()
            }
            return
        } else if (TextUtils.isEmpty(fifthInput?.text.toString()) && (codeLength?.toInt() ?: return) > 4) {
            if (fifthInput?.visibility == View.VISIBLE) {
                fifthInput?.requestFocus()
                return
            }
            return
        }
        if (sixthInput?.visibility == View.VISIBLE && (codeLength?.toInt() ?: return) > 4) {
            sixthInput?.requestFocus()
        }

    }

    /**
     * On the focused box, a backspace clears it if it holds text; otherwise it clears the previous
     * box and moves focus there, and on the first box it simply clears it. Checks run from first
     * to sixth and focus only moves backward, so one backspace clears at most one box.
     */
    private fun handleBackspace() {
        //做删除的事情
        if (firstInput != null && firstInput!!.isFocused) {
            clearAndFocus(firstInput)
        }
        if (secondInput != null && secondInput!!.isFocused) {
            if (TextUtils.isEmpty(secondInput?.text.toString())) {
                clearAndFocus(firstInput)
            } else {
                clearAndFocus(secondInput) //清空并获取焦点
            }
        }
        if (thirdInput != null && thirdInput!!.isFocused) {
            if (TextUtils.isEmpty(thirdInput?.text.toString())) {
                clearAndFocus(secondInput)
            } else {
                clearAndFocus(thirdInput)
            }
        }
        if (fourthInput != null && fourthInput!!.isFocused) {
            if (TextUtils.isEmpty(fourthInput?.text.toString())) {
                clearAndFocus(thirdInput)
            } else {
                clearAndFocus(fourthInput)
            }
        }
        if (fifthInput != null && fifthInput!!.isFocused) {
            if (TextUtils.isEmpty(fifthInput?.text.toString())) {
                clearAndFocus(fourthInput)
            } else {
                clearAndFocus(fifthInput)
            }
        }
        if (sixthInput != null && sixthInput!!.isFocused) {
            if (TextUtils.isEmpty(sixthInput?.text.toString())) {
                clearAndFocus(fifthInput)
            } else {
                clearAndFocus(sixthInput)
            }
        }
    }

    /**
     * Non-empty text puts the cursor after the character, jumps focus to the first empty box and
     * checks for a complete code. After that, focus moves on to nextInput when one is given,
     * overriding the jump. Empty text keeps focus on the cleared box and calls the listener's
     * onDelete.
     */
    internal fun onInputChanged(editable: Editable, curInput: EditText?, nextInput: EditText?) {
        if (editable.isNotEmpty()) {
            if (curInput != null) {
                curInput.setSelection(1)
            }
            moveFocusToEmpty()
            getPhone()
            // When nextInput is null (the last visible box), focus stays where
            // moveFocusToEmpty put it.
            if (nextInput != null) {
                nextInput.requestFocus()
            }
        } else {
            if (curInput != null) {
                curInput.requestFocus()
            }
            completeListener?.let {
                if (it != null) {
                    it.onDelete()
                }
            }
        }
    }

    /**
     * Always reports the backspace as consumed after acting on it.
     */
    override fun onBackspace(): Boolean {
        handleBackspace()
        return true
    }

    fun setOnCompleteListener(listener: OnCompleteListener?) {
        completeListener = listener
    }

    /**
     * LayoutParams takes raw pixels and textSize is in sp; nothing changes unless a style type was
     * set.
     */
    private fun applySize() {
        if (!TextUtils.isEmpty(styleType)) {
            box1?.layoutParams = LayoutParams(90, 90)
            box2?.layoutParams = LayoutParams(90, 90)
            box3?.layoutParams = LayoutParams(90, 90)
            box4?.layoutParams = LayoutParams(90, 90)
            box5?.layoutParams = LayoutParams(90, 90)
            box6?.layoutParams = LayoutParams(90, 90)
            firstInput?.textSize = 16f
            secondInput?.textSize = 16f
            thirdInput?.textSize = 16f
            fourthInput?.textSize = 16f
            fifthInput?.textSize = 16f
            sixthInput?.textSize = 16f
        }
    }

    /**
     * Changes the expected length at runtime; only "4" and "6" change which boxes show, but any
     * value becomes the length getPhone compares against.
     */
    fun setViewSize(size: String?) {
        codeLength = size
        applyVisibility()
        invalidate()
    }

    /**
     * "4" hides the last two containers and "6" shows all six; an empty or any other value leaves
     * visibility unchanged.
     */
    private fun applyVisibility() {
        if (!TextUtils.isEmpty(codeLength)) {
            if (codeLength == "4") {
                box1?.visibility = View.VISIBLE
                box2?.visibility = View.VISIBLE
                box3?.visibility = View.VISIBLE
                box4?.visibility = View.VISIBLE
                box5?.visibility = View.GONE
                box6?.visibility = View.GONE
            } else if (codeLength == "6") {
                box1?.visibility = View.VISIBLE
                box2?.visibility = View.VISIBLE
                box3?.visibility = View.VISIBLE
                box4?.visibility = View.VISIBLE
                box5?.visibility = View.VISIBLE
                box6?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * onCodeComplete receives the full code, onDelete fires whenever a box becomes empty, and
     * onFirstFocus fires when the first box gains focus.
     */
    interface OnCompleteListener {
        fun onCodeComplete(code: String)
        fun onDelete()
        fun onFirstFocus()
    }
}
