/*
 * Callback object tied to one SignInHubActivity: Pp$MP builds a PqPqq_2 from the activity and
 * qqMq_2.Pp$MP(), M$qP ignores its argument, and $ppMMP sets the activity's result from two static
 * SignInHubActivity accessors and then finishes it.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

public final class $qqpPP_2 implements PM$M.M$qP_2.qP {
    public final SignInHubActivity M$qP;

    public $qqpPP_2(SignInHubActivity signInHubActivity, pqP$_2 marker) {
        this.M$qP = signInHubActivity;
    }

    @Override
    public final MPpq.Pp$MP_2 Pp$MP(int id, Bundle args) {
        return new PqPqq_2(this.M$qP, com.google.android.gms.common.api.qqMq_2.Pp$MP());
    }

    @Override
    public final void M$qP(MPpq.Pp$MP_2 loader) {
    }

    @Override
    public final void $ppMMP(MPpq.Pp$MP_2 loader, Object data) {
        // setResult has to run before finish for Android to deliver this result to the caller of
        // the activity.
        this.M$qP.setResult(SignInHubActivity.q$q$p(this.M$qP), SignInHubActivity.MMPq(this.M$qP));
        this.M$qP.finish();
    }
}
