/*
 * When a camera animation finishes, clears the activity's API-wait flag and hides its progress
 * bar; cancelling does nothing.
 */
package tw.com.valrovio.ui.hotel.list

import com.google.android.gms.maps.GoogleMap

class MoveCameraCallback internal constructor(
    private val activity: HotelListActivity
) : GoogleMap.CancelableCallback {
    override fun onFinish() {
        activity.isNowWaitForApi = false
        activity.hideProgressBar()
    }

    override fun onCancel() {}
}
