/*
 * Application entry class; onCreate only runs MexApplication's startup.
 */
package com.cynetra.credito.cash.rapido.holapresto

import com.jalmezo.mexico.base.MexApplication

class HolaPrestoApplication : MexApplication() {
    override fun onCreate() {
        super.onCreate()
    }
}
