package com.lanvaza.lib.track

/**
 * Only two values exist, so any exhaustive when over this type must change if one is added.
 */
enum class Source {
    BUSINESS,
    TECH;
}
