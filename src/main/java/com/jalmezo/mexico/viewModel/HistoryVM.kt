/*
 * View model with no state or requests of its own; its pause handling only defers to the base
 * class.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.jalmezo.mexico.util.ProjectBaseVM

class HistoryVM(application: Application) : ProjectBaseVM(application) {
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }
}
