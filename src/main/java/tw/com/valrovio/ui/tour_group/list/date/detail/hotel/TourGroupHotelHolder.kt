/*
 * Fills one hotel-info row with one card per hotel. Each TourGroupHotel is inflated into its own
 * item layout, each field is shown or hidden separately, and the card is appended to the row's
 * LinearLayout. The last card's separator line is then hidden. setResult and setOrderResult both
 * lead to the same setData.
 */
package tw.com.valrovio.ui.tour_group.list.date.detail.hotel

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.TourGroupHotel
import tw.com.valrovio.databinding.ItemTourGroupHotelIntroBinding
import tw.com.valrovio.databinding.ItemTourGroupHotelIntroItemBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show

class TourGroupHotelHolder(private val context: Context, private val v:ItemTourGroupHotelIntroBinding) : RecyclerView.ViewHolder(v.root) {

    fun setResult(hotelList: List<TourGroupHotel>?) {
        setData(hotelList)
    }

    fun setOrderResult(orderHotelList: List<TourGroupHotel>?) {
        setData(orderHotelList)
    }

    private fun setData(hotelList: List<TourGroupHotel>?) {
        if(hotelList.isNotNullAndNotEmpty()){
            // Old cards are removed only when the new list has items; a null or empty list leaves
            // a reused holder's previous cards in place.
            v.linearLayout.removeAllViews()
            for (hotel in hotelList!!){
                // Inflated without a parent, so addView below gives the card the container's
                // default layout params.
                val itemView = View.inflate(context,R.layout.item_tour_group_hotel_intro_item,null)
                val itemV = ItemTourGroupHotelIntroItemBinding.bind(itemView)
                // hotel title
                setViewData(hotel.title, itemV.hotelTitle, itemV.hotelTitle)
                // grade
                setViewData(hotel.grade, itemV.hotelGrade, itemV.hotelGrade)
                // location
                setViewData(hotel.location, itemV.locationLayout, itemV.hotelLocation)
                // address
                setViewData(hotel.address, itemV.address, itemV.address)
                // hotel remark
                setViewData(hotel.hotelRemark, itemV.hotelInfo, itemV.hotelInfo)
                v.linearLayout.addView(itemView)
            }
            hideFinalSeparateLine()
        }
    }

    private fun hideFinalSeparateLine() {
        // The guard covers an empty container; after setData adds cards, the last card is always
        // the newest one.
        if(v.linearLayout.childCount > 0){
            val final = v.linearLayout.childCount - 1
            val itemView = v.linearLayout.getChildAt(final)
            val itemV = ItemTourGroupHotelIntroItemBinding.bind(itemView)
            itemV.separateLine.invisible()
        }
    }

    /**
     * The two views differ only for location, where the whole locationLayout is shown or hidden
     * while the text goes into hotelLocation.
     */
    private fun setViewData(text: String?, showView: View, textView: TextView) {
        // showView for visibility, textView for setText
        if(text.isNotNullAndNotEmpty()){
            showView.show()
            // Text that contains a closing tag such as </b> is treated as HTML; any other text is
            // set as it is.
            if(text.contains("</")){
                textView.setHtml(text)
            }else{
                textView.text = text
            }
        }else{
            showView.gone()
        }
    }
}
