/*
 * Hides the soft keyboard when the user taps outside the focused text field.
 * setupHideKeyboardListener walks a view tree once and gives each non-EditText view a touch
 * listener. That listener tells a tap from a drag using the touch slop and hands taps to
 * handleHideKeyboard. handleHideKeyboard clears focus and calls hideKeyboard unless the tap lands
 * inside the focused EditText or an ignored view. Views added to the tree after the call get no
 * listener.
 */
package tw.com.valrovio.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import kotlin.math.abs

fun View.setupHideKeyboardListener(activity: Activity, ignoredViews: List<View> = emptyList()) {
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    // Each recursive call declares its own start point, so every view in the tree tracks its own
    // gesture.
    var startX = 0f
    var startY = 0f

    // EditText views are skipped so tapping a field never hides the keyboard; setOnTouchListener
    // replaces any listener the view already had.
    if (this !is EditText) {
        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.rawX
                    startY = event.rawY
                }
                MotionEvent.ACTION_UP -> {
                    val deltaX = abs(event.rawX - startX)
                    val deltaY = abs(event.rawY - startY)

                    // Both deltas must stay under the slop: with a slop of 8, a press at (100,200)
                    // released at (104,203) counts as a tap, while a scroll does not.
                    if (deltaX < touchSlop && deltaY < touchSlop) {
                        handleHideKeyboard(activity, event, ignoredViews)
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the view's own clicks and scrolling
            // still work.
            false
        }
    }

    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).setupHideKeyboardListener(activity, ignoredViews)
        }
    }
}

private fun View.handleHideKeyboard(activity: Activity, event: MotionEvent, ignoredViews: List<View> = emptyList()) {
    val focusedView = activity.currentFocus ?: this.rootView.findFocus()
    if (focusedView is EditText && !isTouchOnIgnoredView(ignoredViews, event)) {
        val rect = Rect()
        focusedView.getGlobalVisibleRect(rect)
        // A touch inside the focused field's visible rectangle keeps focus, for example when
        // moving the cursor.
        if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            focusedView.clearFocus()
            hideKeyboard()
        }
    }
}

private fun isTouchOnIgnoredView(ignoredViews: List<View>, event: MotionEvent): Boolean =
    ignoredViews.any { ignoredView ->
        val rect = Rect()
        ignoredView.getGlobalVisibleRect(rect)
        rect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

fun showKeyboardOnTouch(context: Context, view: View) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, 0)
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Only the window token matters, so any view attached to the same window can close the
    // keyboard.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Call form of [View.setupHideKeyboardListener] for screens that pass their root view.
 */
@JvmName("setupHideKeyboardListenerOf")
fun setupHideKeyboardListener(view: View, activity: Activity, ignoredViews: List<View> = emptyList()) =
    view.setupHideKeyboardListener(activity, ignoredViews)

/**
 * Call form of [View.hideKeyboard].
 */
@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View) = view.hideKeyboard()
