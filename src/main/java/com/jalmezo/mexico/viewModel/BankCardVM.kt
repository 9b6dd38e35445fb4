package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bridenia.basic.base.BaseActivity
import com.jalmezo.mexico.model.BankCardModel
import com.jalmezo.mexico.model.CommonModel
import com.jalmezo.mexico.util.ProjectBaseVM
import com.jalmezo.mexico.util.ToastUtil
import kotlinx.coroutines.reactive.awaitFirst

class BankCardVM(application: Application) : ProjectBaseVM(application) {

    /** The answer to the last card deletion. */
    val deleteBankCardLiveDataAlt = MutableLiveData<CommonModel>()

    /** Asks the server to remove [card] (found by its id) from the user's cards. */
    fun deleteBankCard(activity: BaseActivity, card: BankCardModel) {
        launchUIRequest(
            block = { mApi.deleteBankCard(card).awaitFirst() },
            success = { deleteBankCardLiveDataAlt.value = it },
            error = { ToastUtil.showToast(it.errorMsg) },
            loading = { toggleLoading(activity, it) }
        )
    }

    /**
     * Only calls the parent; kept public so callers outside the ViewModel can invoke it.
     */
    public override fun onCleared() {
        super.onCleared()
    }
}
