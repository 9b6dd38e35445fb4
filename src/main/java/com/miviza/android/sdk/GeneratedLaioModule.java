/*
 * Package-private abstract AppLaioModule subtype; its only member is an empty constructor.
 */
package com.miviza.android.sdk;

abstract class GeneratedLaioModule extends AppLaioModule {
    public GeneratedLaioModule() {
    }
}
