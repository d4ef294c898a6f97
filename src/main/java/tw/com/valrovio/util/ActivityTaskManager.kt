/*
 * Tracks live activities in registration order so callers can close everything stacked above a
 * chosen screen. Activities must register and unregister themselves. Both finish methods walk the
 * list from newest to oldest, finishing and dropping each activity. They stop at one whose class
 * equals the target exactly or one that is its task root, and that one stays open.
 */
package tw.com.valrovio.util

import android.app.Activity
import android.content.Intent

object ActivityTaskManager {
    private val activityList: MutableList<Activity> = mutableListOf()

    fun register(activity: Activity) {
        activityList.add(activity)
    }

    fun unregister(activity: Activity) {
        activityList.remove(activity)
    }

    fun finishUntil(target: Class<*>, onError: (() -> Unit)? = null) {
        // Without onError, a missing target does not stop the walk, which then halts only at a
        // task root or at the start of the list.
        if (activityList.any { it::class.java == target } == false && onError != null) {
            onError.invoke()
            return
        }

        val iterator = activityList.listIterator(activityList.size)

        while (iterator.hasPrevious()) {
            val activity = iterator.previous()
            if (activity::class.java == target || activity.isTaskRoot) break

            activity.finish()
            iterator.remove()
        }
    }

    fun finishUntilWithResult(
        target: Class<*>,
        intentBuilder: (() -> Intent)? = null,
        resultCode: Int = Activity.RESULT_OK,
        onError: (() -> Unit)? = null
    ) {
        if (activityList.any { it::class.java == target } == false && onError != null) {
            onError.invoke()
            return
        }

        val iterator = activityList.listIterator(activityList.size)

        while (iterator.hasPrevious()) {
            val activity = iterator.previous()
            if (activity::class.java == target || activity.isTaskRoot) break

            intentBuilder?.let {
                activity.setResult(resultCode, it())
            } ?: run { activity.setResult(resultCode) }
            activity.finish()
            iterator.remove()
        }
    }
}
