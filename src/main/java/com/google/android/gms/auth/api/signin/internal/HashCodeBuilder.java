/*
 * Accumulates a hash code with the multiply-by-31 scheme over a chain of booleans and objects;
 * each add returns the builder itself. hash() or the public field gives the result.
 */
package com.google.android.gms.auth.api.signin.internal;

import androidx.annotation.NonNull;

public class HashCodeBuilder {
    /**
     * Starts at 1; each added value multiplies by 31 first, e.g. adding true then null gives
     * (1*31+1)*31+0 = 992.
     */
    public int hash = 1;

    @NonNull
    public final HashCodeBuilder addBoolean(boolean value) {
        this.hash *= 31;
        // true contributes 1 and false 0.
        this.hash += value ? 1 : 0;
        return this;
    }

    @NonNull
    public HashCodeBuilder addObject(Object obj) {
        // Overflow wraps around as Java int arithmetic does, and the order of the adds changes the
        // result.
        this.hash *= 31;
        // A null object contributes 0 instead of throwing.
        this.hash += obj == null ? 0 : obj.hashCode();
        return this;
    }

    public int hash() {
        return this.hash;
    }
}
