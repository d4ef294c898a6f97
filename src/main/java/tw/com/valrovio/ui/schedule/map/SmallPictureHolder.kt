/*
 * Fills one schedule card. It loads the picture with Glide, which centre-crops it, caches it on
 * disk and falls back to a default image on error. It also sets the title and a line that joins
 * date and time. The navigation button asks the listener for a route and logs an analytics event,
 * and a tap on the card reports itemClick. setResource and setListener must both be called before
 * setData or any click, because context and listener are lateinit.
 */
package tw.com.valrovio.ui.schedule.map

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import tw.com.valrovio.R
import tw.com.valrovio.api.response.Schedule
import tw.com.valrovio.databinding.ItemScheduleMapSmallPictureBinding
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.common.RadiusMode

class SmallPictureHolder(private val v: ItemScheduleMapSmallPictureBinding) : RecyclerView.ViewHolder(v.root) {
    interface SmallPictureHolderListener {
        fun itemClick(schedule: Schedule)
        fun getRoute(schedule: Schedule)
    }

    private lateinit var context: Context
    private lateinit var listener: SmallPictureHolderListener

    /**
     * Returns the holder itself so the call can be chained.
     */
    fun setResource(context: Context): RecyclerView.ViewHolder {
        this.context = context
        return this
    }

    fun setData(schedule: Schedule) {
        v.image.setRadius(4, RadiusMode.LEFT)
        Glide.with(context)
            .load(schedule.picUrl)
            .apply(RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.schedule_default_small))
            .into(v.image)

        v.contentTitle.text = schedule.title

        // date and time are joined with nothing between them.
        val detailContent = "${schedule.date}${schedule.time}"
        v.content.text = detailContent

        // The click handlers are rebuilt on each bind and capture the current schedule, so a
        // recycled holder reports the schedule it now shows.
        v.navigation.setOnClickListener {
            listener.getRoute(schedule)
            // The route callback runs first, and then the order number and bizType are logged
            // under the keys item_type and item_type2.
            val bundle = Bundle()
            bundle.putString("item_type", schedule.orderNo.toString())
            bundle.putString("item_type2", schedule.bizType)
            FirebaseAnalyticManager.setLogEvent(context, bundle, OtherEvent.APP_SCHEDULE_GET_ROUTE)
        }

        v.smallPictureCard.setOnClickListener {
            listener.itemClick(schedule)
        }
    }

    fun setListener(listener: SmallPictureHolderListener) {
        this.listener = listener
    }
}
