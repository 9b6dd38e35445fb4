package api.internal;

import android.app.Dialog;

/**
 * On dismiss, drops the resolution's handler from LifecycleHelper and then closes the dialog only
 * if it is still showing.
 */
public final class DialogDismissCallback extends ReceiverListener {

      public final ResolutionRunnable resolution;
      public final Dialog dialog;

      public DialogDismissCallback(ResolutionRunnable resolution, Dialog dialog) {
          this.resolution = resolution;
          this.dialog = dialog;
      }

      @Override
      public final void onDismiss() {
          LifecycleHelper.removeHandler(this.resolution.handler);
          if (this.dialog.isShowing()) {
              this.dialog.dismiss();
          }
      }
}
