/*
 * Returns the default ViewModel factory of the fragment's host activity, looked up on each call.
 * requireActivity throws if the fragment is not attached at that time.
 */
package com.jalmezo.mexico.money

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
