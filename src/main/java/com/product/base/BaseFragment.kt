/*
 * Fixes the setup order for fragments. handleArguments runs in onCreate when arguments exist, then
 * the view comes from getRootLayout, then initViews runs. initViews can therefore rely on the
 * arguments having been handled.
 */
package com.product.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments: the root view comes from [getRootLayout], the arguments go to
 * [handleArguments] on create, and [initViews] runs once the view is created.
 */
abstract class BaseFragment : Fragment() {

    protected abstract fun getRootLayout(): View

    protected open fun initViews() {}

    protected open fun handleArguments(arguments: Bundle) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { handleArguments(it) }
    }

    /**
     * The inflater and container are not passed on, so getRootLayout builds its view without the
     * container's layout params, once for each view creation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return getRootLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
