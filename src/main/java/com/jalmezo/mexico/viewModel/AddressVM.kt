/*
 * Looks up the postal-code entries for a code the user entered and publishes them through
 * postalCodes for the page to observe. A failed lookup only shows the server's errorMsg as a toast
 * and leaves the previous list in place.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bridenia.basic.base.BaseException
import com.jalmezo.mexico.model.PostaCodeModel
import com.jalmezo.mexico.util.ProjectBaseVM
import com.jalmezo.mexico.util.ResponseObserver
import com.jalmezo.mexico.util.SchedulersUtil
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.createStringMap

class AddressVM(application: Application) : ProjectBaseVM(application) {

   /**
    * Receives the server's list exactly as parsed, so observers may get null.
    */
   val postalCodes : MutableLiveData<List<PostaCodeModel>> = MutableLiveData()

   fun fetchPostalCodes(postalCode: String) {
      val params = createStringMap()
      // The entered code goes to the server under the key cp.
      params["cp"] = postalCode
      api.listPostalCodes(params)
         .compose(SchedulersUtil.ioMainTransformer())
         ?.subscribe(object : ResponseObserver<List<PostaCodeModel>?>() {
            override fun onSuccess(t: List<PostaCodeModel>?) {
               postalCodes.value = t
            }

            override fun onFailure(e: BaseException) {
               ToastUtil.showToast(e.errorMsg)
            }
         })

   }
   
}
