/*
 * Hosts the feature list on a vertical RecyclerView. The RouteContent list handed in through
 * setScheduleData is only stored, and it is read in onCreateView, where it fills a new adapter. So
 * setScheduleData must run before the view is created for its data to show; a later call only
 * changes the field.
 */
package tw.com.valrovio.ui.tour_group.schedule.child.schedule_feature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import tw.com.valrovio.api.response.tour_group.RouteContent
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentTourGroupScheduleFeaturesBinding

class TourGroupScheduleFeaturesFragment : BaseFragment() {
    private lateinit var v: FragmentTourGroupScheduleFeaturesBinding
    private lateinit var adapter: TourGroupScheduleFeaturesAdapter
    private var featureList = listOf<RouteContent>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        v = FragmentTourGroupScheduleFeaturesBinding.inflate(inflater, container, false)
        // The rows are loaded before the adapter is attached, so the RecyclerView sees them all on
        // its first layout.
        adapter = TourGroupScheduleFeaturesAdapter(context()).also {
            it.setFeatureList(featureList)
        }

        v.recyclerView.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        v.recyclerView.adapter = adapter
        return v.root
    }

    fun setScheduleData(featureList: List<RouteContent>) {
        this.featureList = featureList
    }
}
