// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served): asks for runtime permissions through a
// headless fragment and emits one Permission per requested name, in the order asked.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxPermissions(private val activity: FragmentActivity) {

    fun requestEach(vararg permissions: String): Observable<Permission> = Observable.defer {
        val fragment = requestFragment()
        val toAsk = mutableListOf<String>()
        val answers = permissions.map { name ->
            if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                Observable.just(Permission(name, true, false))
            } else {
                fragment.subjects.getOrPut(name) { toAsk.add(name); PublishSubject.create() }
            }
        }
        if (toAsk.isNotEmpty()) {
            fragment.requestPermissions(toAsk.toTypedArray(), REQUEST_CODE)
        }
        Observable.concat(answers)
    }

    private fun requestFragment(): RequestFragment {
        val manager = activity.supportFragmentManager
        (manager.findFragmentByTag(TAG) as? RequestFragment)?.let { return it }
        return RequestFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
    }

    class RequestFragment : Fragment() {
        internal val subjects = HashMap<String, PublishSubject<Permission>>()

        @Deprecated("The platform callback this stand-in listens to")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            for (i in permissions.indices) {
                val subject = subjects.remove(permissions[i]) ?: continue
                val granted = i < grantResults.size && grantResults[i] == PackageManager.PERMISSION_GRANTED
                subject.onNext(Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])))
                subject.onComplete()
            }
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
        const val REQUEST_CODE = 42
    }
}
