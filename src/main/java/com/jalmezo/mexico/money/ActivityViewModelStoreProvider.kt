/*
 * Returns the host activity's view-model store for the fragment, so view models are resolved at
 * activity scope. It throws if the fragment is not attached when called.
 */
package com.jalmezo.mexico.money

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
