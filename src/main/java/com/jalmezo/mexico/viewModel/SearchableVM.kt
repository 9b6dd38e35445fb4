/*
 * Declares a view model that adds no members to ProjectBaseVM.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import com.jalmezo.mexico.util.ProjectBaseVM

class SearchableVM(application: Application) :
    ProjectBaseVM(application) {

}
