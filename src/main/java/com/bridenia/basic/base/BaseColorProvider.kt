package com.bridenia.basic.base

import res.ColorResources

/**
 * Shared colour for the loading dialog; it is a mutable global, so a change affects every page
 * created after it.
 */
interface BaseColorProvider {
    companion object {
        var blackColor = ColorResources.color_black
    }
}
