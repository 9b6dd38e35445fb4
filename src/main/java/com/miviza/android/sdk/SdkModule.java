/*
 * Base for SDK modules. registerComponents is an empty hook, given a Glide Registry, that
 * subclasses may override. getConfiguration delegates to the ServiceLocator singleton.
 */
package com.miviza.android.sdk;

import android.content.Context;

import locator.ServiceLocator;
import com.bumptech.glide.Registry;

public abstract class SdkModule {
    public void registerComponents(Context context, Registry registry) {
    }

    /**
     * T is chosen at the call site; the result is whatever ServiceLocator returns for type.
     */
    public <T> T getConfiguration(Class<Object> type) {
        return ServiceLocator.getInstance().getConfiguration(type);
    }
}
