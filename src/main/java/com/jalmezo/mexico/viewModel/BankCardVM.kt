package com.jalmezo.mexico.viewModel

import android.app.Application
import com.jalmezo.mexico.util.ProjectBaseVM

class BankCardVM(application: Application) : ProjectBaseVM(application) {


    /**
     * Only calls the parent; kept public so callers outside the ViewModel can invoke it.
     */
    public override fun onCleared() {
        super.onCleared()
    }
}
