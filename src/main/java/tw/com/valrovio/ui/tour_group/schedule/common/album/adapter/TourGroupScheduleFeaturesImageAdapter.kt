/*
 * Backs a RecyclerView of route images. Each row is inflated from the album binding and wrapped in
 * TourGroupScheduleFeatureAlbumViewHolder, which draws one RouteImage. setImageList replaces the
 * whole list without notifying the adapter, so the new list shows only once the adapter is
 * notified from outside.
 */
package tw.com.valrovio.ui.tour_group.schedule.common.album.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.api.response.tour_group.RouteImage
import tw.com.valrovio.databinding.CustomViewTourGroupScheduleFeatureAlbumBinding
import tw.com.valrovio.ui.tour_group.schedule.common.album.holder.TourGroupScheduleFeatureAlbumViewHolder

class TourGroupScheduleFeaturesImageAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var images = emptyList<RouteImage>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CustomViewTourGroupScheduleFeatureAlbumBinding.inflate(LayoutInflater.from(context), parent, false)
        return TourGroupScheduleFeatureAlbumViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates this one holder type, so any other holder type ends
        // in an exception.
        if (holder !is TourGroupScheduleFeatureAlbumViewHolder) throw Exception("No match holder: $holder")

        holder.setResult(images[position])
    }

    override fun getItemCount(): Int = images.size

    fun setImageList(imageList: List<RouteImage>) {
        images = imageList
    }
}
