/*
 * Declares a survey view model that holds a loading flag, a lazily built MainApi service and a
 * disposable container.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.MainApi
import network.EnvConfig
import io.reactivex.disposables.CompositeDisposable

class SurveyQuestionVM (application: Application): BaseVM(application) {
    val loadingState = MutableLiveData<Boolean>()

    private val apiService by lazy(LazyThreadSafetyMode.NONE) { EnvConfig.get(MainApi::class.java) }
    private val disposables = CompositeDisposable()

    /**
     * Cancels any subscriptions added to disposables when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
