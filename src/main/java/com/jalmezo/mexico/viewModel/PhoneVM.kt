/*
 * Declares a view model with no members beyond those ProjectBaseVM provides.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import com.jalmezo.mexico.util.ProjectBaseVM

class PhoneVM(application: Application):ProjectBaseVM(application){
}
