/*
 * Holds one hotel's map point for a ClusterManager: its position, price as title and hotel number
 * as snippet.
 */
package tw.com.valrovio.ui.hotel.list.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class MarkerClusterItem: ClusterItem {

    private lateinit var latLng: LatLng
    private lateinit var price: String
    private lateinit var hotelNo: String

    /**
     * Must run before the cluster manager reads the item, or the lateinit fields throw.
     */
    fun setMarkerClusterItem(latLng: LatLng, price: String, hotelNo: String) {
        this.latLng = latLng
        this.price = price
        this.hotelNo = hotelNo
    }

    override fun getPosition(): LatLng {
        return latLng
    }

    override fun getTitle(): String {
        return price
    }

    override fun getSnippet(): String {
        return hotelNo
    }

    /** No z-index of its own: markers stack in the renderer's order. */
    override fun getZIndex(): Float? = null

}
