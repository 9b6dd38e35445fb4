/*
 * Holds a coupon list in shareList for observers; nothing in this class fills it.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jalmezo.mexico.model.CouponModel

class HomeShareVM(application: Application) : BaseVM(application) {
    val shareList = MutableLiveData<List<CouponModel>>()
}
