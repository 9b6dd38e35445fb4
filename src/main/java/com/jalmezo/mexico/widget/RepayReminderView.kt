/*
 * Shows one repayment reminder as small centered text. The reminder is picked at random once, at
 * construction, from the app config's reminder string. When that string is absent or empty, it
 * comes from two built-in messages instead.
 */
package com.jalmezo.mexico.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import logging.Logger
import com.jalmezo.mexico.util.UserSession
import java.util.Random

class RepayReminderView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        Logger.info("RepayReminder", "constructor(context: Context, attrs: AttributeSet?)")
        setupView(context, attrs)
    }

    fun setupView(context: Context, attrs: AttributeSet?) {
        with(this) {
            textSize = 10f
            gravity = Gravity.CENTER
            val repayReminders = getRepayReminders()
            // Split always yields at least one item and the default list has two, so the bound
            // passed to nextInt is never zero.
            text = repayReminders[Random().nextInt(repayReminders.size)]
        }
    }

    fun getRepayReminders(): List<String> {
        // The config string is split on the fixed delimiter, so a string with one delimiter gives
        // two reminders. A null config, a null field or an empty string falls back to the
        // defaults.
        return UserSession.getAppConfig()?.APP_REPAYMENT_REMINDER
            ?.let { reminder ->
                reminder.takeIf { it.isNotEmpty() }?.let { listOf(*it.split("#@#@#").toTypedArray()) }
            } ?: DEFAULT_REMINDERS
    }

    companion object {
        private val DEFAULT_REMINDERS = listOf(
            "Pago puntual, aumenta tu límite crediticio.",
            "Atrasos graves se incluirán en nuestra lista negra."
        )
    }
}
