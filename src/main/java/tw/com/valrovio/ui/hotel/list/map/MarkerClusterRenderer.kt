/*
 * Draws hotel markers and clusters on a GoogleMap for a ClusterManager. Each single item gets an
 * icon from MarkerIconCreator, built from the item's title, and the title itself is cleared.
 * Groups of more than clusterMinSize items become clusters. Cluster sizes are capped at 999 for
 * both bucket and label, and the bucket picks the cluster colour. setContext must be called after
 * construction and before the first render, because the constructor does not store its context.
 */
package tw.com.valrovio.ui.hotel.list.map

import android.content.Context
import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class MarkerClusterRenderer<T : ClusterItem>  : DefaultClusterRenderer<T> {

    private lateinit var context: Context

    /**
     * Only element 0 is read; it is the cap for buckets and the "999+" label.
     */
    private val clusterBackgroundColorChangeList: List<Int> = listOf(999)
    private val clusterMinSize: Int = 20

    constructor(context: Context, googleMap: GoogleMap, clusterManager: ClusterManager<T>) : super(context, googleMap, clusterManager)

    /**
     * For a MarkerClusterItem, the title is its price. A null title gives an empty string for the
     * icon.
     */
    override fun onBeforeClusterItemRendered(item: T, markerOptions: MarkerOptions) {
        markerOptions.title(null)
        markerOptions.icon(MarkerIconCreator.getMapIcon(context, item.title.orEmpty(), false))

        super.onBeforeClusterItemRendered(item, markerOptions)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<T>, markerOptions: MarkerOptions) {
        // Set before super adds the cluster icon, so clusters draw above single markers, which
        // keep the default z-index.
        markerOptions.zIndex(1f)

        super.onBeforeClusterRendered(cluster, markerOptions)
    }

    override fun getClusterText(bucket: Int): String {
        // Example: bucket 150 gives "150", and bucket 999 gives "999+".
        return if(bucket < clusterBackgroundColorChangeList[0]) {
            bucket.toString()
        }else{
            "${clusterBackgroundColorChangeList[0]}+"
        }
    }

    override fun getBucket(cluster: Cluster<T>): Int {
        // A cluster of 1200 items gives bucket 999, so all clusters of 999 or more share one label
        // and colour.
        return if(cluster.size < clusterBackgroundColorChangeList[0]) {
            cluster.size
        }else{
            clusterBackgroundColorChangeList[0]
        }
    }

    /**
     * The size received is the bucket, so 999 is the largest value and falls in the else branch.
     * Example: 150 is below 160 but not below 140.
     */
    override fun getColor(clusterSize: Int): Int {
        when {
            clusterSize < 20 -> {
                return Color.parseColor("#84329B")
            }

            clusterSize < 80 -> {
                return Color.parseColor("#CA8EFF")
            }

            clusterSize < 100 -> {
                return Color.parseColor("#BE77FF")
            }

            clusterSize < 120 -> {
                return Color.parseColor("#B15BFF")
            }

            clusterSize < 140 -> {
                return Color.parseColor("#9F35FF")
            }

            clusterSize < 160 -> {
                return Color.parseColor("#9f31ee")
            }

            clusterSize < 180 -> {
                return Color.parseColor("#9e2ee1")
            }

            clusterSize < 200 -> {
                return Color.parseColor("#9e2bd4")
            }

            clusterSize < 500 -> {
                return Color.parseColor("#9e27bf")
            }

            else -> return Color.parseColor("#84329B")
        }
    }

    override fun shouldRenderAsCluster(cluster: Cluster<T>): Boolean {
        // Groups of 20 or fewer are drawn as separate markers, so 21 is the smallest cluster.
        return cluster.size > clusterMinSize
    }

    fun setContext(context: Context){
        this.context = context
    }

}
