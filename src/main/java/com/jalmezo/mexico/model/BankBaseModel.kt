/*
 * An abstract base giving each bank entry one name property to display and sort by.
 */
package com.jalmezo.mexico.model

/**
 * Base of the bank entries that lists show and sort by their display name.
 */
abstract class BankBaseModel {
    abstract val disPlayName: String
}
