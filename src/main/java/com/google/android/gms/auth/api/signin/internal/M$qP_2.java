package com.google.android.gms.auth.api.signin.internal;

import androidx.annotation.NonNull;

public class M$qP_2 {
    /**
     * Starts at 1; each added value multiplies by 31 first, e.g. adding true then null gives
     * (1*31+1)*31+0 = 992.
     */
    public int M$qP = 1;

    @NonNull
    public final M$qP_2 $ppMMP(boolean value) {
        this.M$qP *= 31;
        // true contributes 1 and false 0.
        this.M$qP += value ? 1 : 0;
        return this;
    }

    @NonNull
    public M$qP_2 M$qP(Object obj) {
        this.M$qP *= 31;
        // A null object contributes 0 instead of throwing.
        this.M$qP += obj == null ? 0 : obj.hashCode();
        return this;
    }

    public int Pp$MP() {
        return this.M$qP;
    }
}
