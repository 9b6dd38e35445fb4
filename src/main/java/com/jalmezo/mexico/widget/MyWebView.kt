/*
 * Provides a WebView that, on API level 22 and lower, is built with a context derived from an
 * empty Configuration.
 */
package com.jalmezo.mexico.widget

import android.content.Context
import android.content.res.Configuration
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.LOLLIPOP_MR1
import android.util.AttributeSet
import android.webkit.WebView

class MyWebView : WebView {

    constructor(context: Context, attrs: AttributeSet) : super(createCompatContext(context), attrs)

    companion object {

        // Lives in the companion because it must run before the superclass constructor. On newer
        // versions the caller's context passes through unchanged.
        private fun createCompatContext(context: Context): Context {
            // 5.1版本
            var c = context
            if (SDK_INT <= LOLLIPOP_MR1) {
                c = c.createConfigurationContext(Configuration())
            }
            return c
        }
    }
}
