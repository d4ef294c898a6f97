/*
 * Holds the price list's section title row; the owner sets its heading text and the padding on its
 * root view after it is created.
 */
package tw.com.valrovio.ui.hotel.detail.price

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.databinding.ItemHotelDetailPriceTitleBinding

class HotelDetailPriceTitleHolder(
    private val v: ItemHotelDetailPriceTitleBinding
):RecyclerView.ViewHolder(v.root) {

    fun setTitle(title:String){
        v.title.text = title
    }
    fun setPadding(left:Int,top:Int,right:Int,bottom:Int){
        v.root.setPadding(left, top, right, bottom)
    }
}
