/*
 * Wraps a subclass's child view in a shared frame that has a title bar, and turns lifecycle and
 * visibility-hint changes into two abstract callbacks. onCreateView builds the frame through
 * createContentView, then gives the child to initViews. setUserVisibleHint, onResume and onStop
 * all go through one check, which calls onUserVisible when the hint is set and the fragment is
 * resumed, and otherwise onUserInvisible while it is added.
 */
package com.bridenia.basic.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.logging.getStatusBarHeight
import com.bridenia.basic.databinding.BaseFragmentBinding

abstract class BaseFragment : Fragment() {

    /**
     * One binding lives for the life of the fragment instance, so a later onCreateView returns the
     * same root views.
     */
    private val binding: BaseFragmentBinding by lazy {
        BaseFragmentBinding.inflate(layoutInflater)
    }

    /**
     * return child view
     */
    protected abstract fun getChildView(): View?

    /**
     * initialize the child view's UI
     */
    protected abstract fun initViews(childView: View, savedInstanceState: Bundle?)

    /**
     * getChildView is called once inside createContentView and once here, so it must return the
     * same instance both times for initViews to get the attached view; a null child skips
     * initViews.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View? = createContentView()
        getChildView()?.run {
            initViews(this, savedInstanceState)
        }
        return view
    }

    open fun createContentView(): View {
        binding.layoutTitle.ivBack.setOnClickListener { v ->
            handleBackClick(v)
        }
        val childView = getChildView()
        // The parent check skips re-adding a child already in the content area, so recreating the
        // view keeps its place instead of clearing and re-adding it.
        if (childView != null && childView.parent !== binding.layoutContent) {
            binding.layoutContent.removeAllViews()
            binding.layoutContent.addView(childView)
        }
        return binding.root
    }

    /**
     * Pads the title bar by the status bar height; this class never calls it.
     */
    open fun applyStatusBarPadding() {
        binding.layoutTitle.root.setPadding(0, getStatusBarHeight(requireContext()), 0, 0)
    }


    private fun handleBackClick(v: View) {
        activity?.onBackPressed()
    }
    fun setTitle(title: String) {
        binding.layoutTitle.tvTitle.text = title
    }
    /**
     * title bar background color
     */
    fun setTitleBackground(colorId: Int) {
        binding.layoutTitle.titleRootView.setBackgroundResource(colorId)
    }
    /**
     * set page back visibility
     */
    fun setBackVisible(isShow: Boolean) {
        binding.layoutTitle.ivBack.visibility = if (isShow) View.VISIBLE else View.GONE
    }
    /**
     * show title bar
     */
    fun setTitleBarVisible(isShow: Boolean) {
        binding.layoutTitle.titleRootView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Before the fragment is added, neither callback runs; once added, any call where the hint is
     * off or the fragment is not resumed reports it as invisible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint && isResumed) {
            onUserVisible()
        } else if (isAdded) {
            onUserInvisible()
        }
    }

    override fun onResume() {
        super.onResume()
        setUserVisibleHint(userVisibleHint)
    }

    override fun onStop() {
        super.onStop()
        setUserVisibleHint(userVisibleHint)
    }

    protected abstract fun onUserVisible()

    protected abstract fun onUserInvisible()

}
