package com.bridenia.basic.extension

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * dp to px with the system display density, rounded to the nearest pixel; e.g. 30 dp at density
 * 2.0 gives 60.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * dp to px with the system display density, unrounded.
 */
fun Float.dpToPxFloat(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/**
 * The same conversion, called as dpToPxFloat(5f).
 */
@JvmName("dpToPxFloatOf")
fun dpToPxFloat(dp: Float): Float = dp.dpToPxFloat()

/**
 * Height of the display area in pixels for the context's current configuration.
 */
fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

/**
 * The same height, called as getScreenHeight(context).
 */
@JvmName("getScreenHeightOf")
fun getScreenHeight(context: Context): Int = context.getScreenHeight()

/**
 * Width of the display area in pixels for the context's current configuration.
 */
fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels
