/*
 * Callback for app-wide background and foreground changes, receiving true on going to the
 * background and false on coming back.
 */
package appstate

/**
 * Told when the whole app goes to the background (its last visible activity stopped) and when it
 * comes back. Activities that implement it are called by AppStateDispatcher without registering.
 */
interface AppStateObserver {
    fun onAppStateChanged(isBackground: Boolean)
}
