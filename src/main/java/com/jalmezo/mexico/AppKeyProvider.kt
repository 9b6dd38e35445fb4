package com.jalmezo.mexico

import app.logging.AppConfig

/**
 * Holds the app key for the current environment.
 */
object AppKeyProvider {
    // Chosen once by environment when the object is first loaded
    val appKey: String = if (AppConfig.isTestEnv()) "YOUR_TEST_APP_KEY"
        else "YOUR_APP_KEY"

}
