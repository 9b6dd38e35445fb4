package com.jalmezo.mexico.viewModel

import android.app.Application
import com.jalmezo.mexico.util.ProjectBaseVM

/**
 * Holds no state or requests of its own; everything it offers comes from ProjectBaseVM.
 */
class AddBankVM(application: Application) : ProjectBaseVM(application) {
}
