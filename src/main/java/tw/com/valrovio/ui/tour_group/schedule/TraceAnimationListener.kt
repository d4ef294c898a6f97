/*
 * Finishes the heart toggle once its animation ends. The final state is fixed by isTraced when the
 * listener is made. At the end it sets the heart drawable for that state and shows a short toast:
 * added for true, deleted for false. It then calls the activity's setFirebaseEventForHeartClick
 * with the same flag.
 */
package tw.com.valrovio.ui.tour_group.schedule

import android.view.animation.Animation
import android.widget.Toast

import tw.com.valrovio.R

class TraceAnimationListener(
    private val isTraced: Boolean,
    private val activity: TourGroupScheduleActivity
) : Animation.AnimationListener {
    /**
     * No work happens at the start, so the heart keeps its old image for the whole animation.
     */
    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        //當trace狀態為true，則要將按鈕icon設定為vc_favorite
        if (isTraced) {
            activity.v.heart.setImageResource(R.drawable.vc_favorite)
            Toast.makeText(
                activity,
                activity.getString(R.string.added_product_trace),
                Toast.LENGTH_SHORT
            )
                .show()
            //trace狀態為false，則要將按鈕icon設定為vc_tour_group_favorite_9a56d3
        } else {
            activity.v.heart.setImageResource(R.drawable.vc_tour_group_favorite_9a56d3)
            Toast.makeText(
                activity,
                activity.getString(R.string.success_to_delete),
                Toast.LENGTH_SHORT
            )
                .show()
        }
        // Runs after both branches, so the event is sent whether the trace was added or removed.
        activity.setFirebaseEventForHeartClick(isTraced)
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
