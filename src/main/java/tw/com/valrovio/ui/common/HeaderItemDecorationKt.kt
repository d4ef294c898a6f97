/*
 * Adds a listener that runs the action on every later layout change of the view; the listener is
 * never removed.
 */
@file:JvmName("HeaderItemDecorationKt")

package tw.com.valrovio.ui.common

import android.view.View

inline fun View.doOnEachNextLayout(crossinline action: (view: View) -> Unit) {
    addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        action(view)
    }
}
