/*
 * Abstract SdkModule subtype that adds no members of its own.
 */
package com.miviza.android.sdk;

public abstract class AppLaioModule extends SdkModule {
}
