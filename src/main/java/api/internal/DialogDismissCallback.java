/*
 * Callback holding a ResolutionRunnable and a Dialog. When zaa is called, it removes the handler
 * from the resolution's fragment through ResolutionFragment.removeHandler, then dismisses the
 * dialog if it is still showing.
 */
package api.internal;

import android.app.Dialog;

public final class DialogDismissCallback extends com.google.android.gms.common.api.internal.zabr {

      public final ResolutionRunnable resolution;
      public final Dialog dialog;

      public DialogDismissCallback(ResolutionRunnable resolution, Dialog dialog) {
          this.resolution = resolution;
          this.dialog = dialog;
      }

      @Override
      public final void zaa() {
          ResolutionFragment.removeHandler(this.resolution.fragment);
          if (this.dialog.isShowing()) {
              this.dialog.dismiss();
          }
      }
}
