package com.jalmezo.mexico.viewModel

import android.app.Application
import com.jalmezo.mexico.util.ProjectBaseVM

/**
 * The emergency contacts step saves through ProjectBaseVM.verifyAndUpdateUserInfo and holds no
 * state of its own.
 */
class ContactVM(application: Application) : ProjectBaseVM(application) {
}
