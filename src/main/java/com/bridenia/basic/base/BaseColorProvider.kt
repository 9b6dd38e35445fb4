/*
 * Holds a shared, mutable color resource id that BaseActivity passes to its loading dialog.
 */
package com.bridenia.basic.base

import com.cynetra.credito.cash.rapido.holapresto.R

interface BaseColorProvider {
    companion object {
        var blackColor = R.color.color_black
    }
}
