package app.accessibility;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Performs an accessibility action on a view.
 *
 */
public interface ActionHandler {

    boolean perform(@NonNull View view, ActionParams actionParams);


    abstract class ActionParams {

        public Bundle extras;

        public void setExtras(Bundle cache) {
            this.extras = cache;
        }

    }

    final class ActionVariantTwo extends ActionParams {
    }

    final class ActionVariantThree extends ActionParams {
    }

    final class ActionVariantFive extends ActionParams {
    }

    final class ActionVariantFour extends ActionParams {

    }

    final class ActionVariantOne extends ActionParams {
    }


}
