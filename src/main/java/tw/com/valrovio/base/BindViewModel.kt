package tw.com.valrovio.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel

/**
 * Lazy ViewModel of a fragment from its default factory (Hilt's where the fragment is an entry
 * point). BaseFragment's own bindViewModel, which also wires loading and base effects, wins inside
 * its subclasses.
 */
inline fun <reified VM : ViewModel> Fragment.bindViewModel(): Lazy<VM> = viewModels<VM>()
