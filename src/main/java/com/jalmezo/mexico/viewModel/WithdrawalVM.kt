/*
 * Holds withdrawal state for observers: a PlaceholderApi service built on first access, an
 * UploadImageModel info holder, a success flag, and untyped result and message states.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.PlaceholderApi
import network.EnvConfig
import com.jalmezo.mexico.model.UploadImageModel
import com.jalmezo.mexico.util.ProjectBaseVM

class WithdrawalVM(context: Application) : ProjectBaseVM(context) {
    
    companion object {
    }
    
    // 用于处理提现接口的 APIService 实例
    private val withdrawalService: PlaceholderApi by lazy { 
        // EnvConfig.get runs only on the first access of withdrawalService, not when the view
        // model is constructed.
        EnvConfig.get(PlaceholderApi::class.java) 
    }
    
    val withdrawalInfo = MutableLiveData<UploadImageModel>()
    val withdrawSuccess = MutableLiveData<Boolean>()
    val resultState = MutableLiveData<Any>()
    val messageState = MutableLiveData<Any>()
}
