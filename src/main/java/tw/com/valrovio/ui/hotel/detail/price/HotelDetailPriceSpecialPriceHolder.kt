/*
 * Binds one special-price group into a RecyclerView row: a title, a description that folds open,
 * and one inflated child row for each item in specialPriceItemList. The first two rows go into
 * lessItemLayout and the rest into moreItemLayout, which stays hidden until the show-more control
 * is tapped. Each child row builds its own HotelDetailPrice, which the order button and the room
 * card pass to the listener. The listener is also told to remeasure whenever the description or
 * the extra rows change height. Both containers are cleared at the start of each bind, so a
 * recycled holder only shows the rows of the group it was last bound to.
 */
package tw.com.valrovio.ui.hotel.detail.price

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.api.response.hotel.SpecialPrice
import tw.com.valrovio.databinding.ItemHotelDetailPriceSpecialPriceBinding
import tw.com.valrovio.databinding.ItemHotelDetailPriceSpecialPriceItemBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.hotel.detail.HotelDetailPrice
import tw.com.valrovio.ui.hotel.util.HotelUtil
import tw.com.valrovio.util.Validation.CommonValidate

class HotelDetailPriceSpecialPriceHolder(
    private val v: ItemHotelDetailPriceSpecialPriceBinding,
    private val context:Context,
    private val listener: HotelDetailPriceSpecialPriceHolderListener
):RecyclerView.ViewHolder(v.root) {

    /**
     * Callbacks to the owner of the list; updateLayoutHeight is called after any change in this
     * row's height, so the owner can remeasure.
     */
    interface HotelDetailPriceSpecialPriceHolderListener {
        fun onOrderBtnClick(hotelDetailPrice:HotelDetailPrice)
        fun onDetailPriceCardClick(hotelDetailPrice:HotelDetailPrice)
        fun updateLayoutHeight()
    }

    /**
     * Fills each text and icon pair for breakfast, booking rule and confirmation in the child
     * rows.
     */
    private val hotelUtil = HotelUtil()

    fun setSpecialList(specialPrice: SpecialPrice){
        v.title.text = specialPrice.title
        if(specialPrice.description.isEmpty()){
            v.arrow.gone()
            v.description.gone()
            v.titleLayout.setOnClickListener(null)
        } else {
            v.arrow.show()
            v.description.show()
            v.description.text = specialPrice.description
            hideDescription()
            // The toggle state lives in the click lambda's closure, not in the holder, so each
            // bind starts collapsed and the next bind replaces it.
            var expanded = false
            v.titleLayout.setOnClickListener {
                expanded = !expanded
                if(expanded){
                    showDescription()
                } else {
                    hideDescription()
                }
                listener.updateLayoutHeight()
            }
        }
        // Without this, a recycled holder would add new child rows below the ones from its earlier
        // bind.
        v.lessItemLayout.removeAllViews()
        v.moreItemLayout.removeAllViews()
        specialPrice.specialPriceItemList.forEachIndexed { index, item ->
            val view = View.inflate(context, R.layout.item_hotel_detail_price_special_price_item, null)
            val innerPriceView = ItemHotelDetailPriceSpecialPriceItemBinding.bind(view)
            if(item.breakfastType.isEmpty()) {
                innerPriceView.breakfastTypeLayout.gone()
            } else {
                innerPriceView.breakfastTypeLayout.show()
                hotelUtil.setPriceDetailTextViewAndImageView(context, item.breakfastType, innerPriceView.breakfastType, innerPriceView.breakfastTypeImageView)
            }
            if(item.bookingRule.isEmpty()){
                innerPriceView.bookingRuleLayout.gone()
            } else {
                innerPriceView.bookingRuleLayout.show()
                hotelUtil.setPriceDetailTextViewAndImageView(context, item.bookingRule, innerPriceView.bookingRule, innerPriceView.bookingRuleImageView)
            }
            if(item.confirmation.isEmpty()) {
                innerPriceView.stateImageView.gone()
                innerPriceView.stateText.gone()
            } else {
                innerPriceView.stateImageView.show()
                innerPriceView.stateText.show()
                hotelUtil.setPriceDetailTextViewAndImageView(context, item.confirmation, innerPriceView.stateText, innerPriceView.stateImageView)
            }
            if(item.promotionTitle.isEmpty()) {
                innerPriceView.promotionLayout.gone()
            } else {
                innerPriceView.promotionLayout.show()
                innerPriceView.promotion.text = item.promotionTitle
                // One fixed promotion title gets the neutral icon; any other non-empty title gets
                // the special-price icon.
                if(item.promotionTitle == "只剩一間"){
                    innerPriceView.promotionImageView.setImageResource(R.mipmap.hotel_detail_neutral)
                }
                else {
                    innerPriceView.promotionImageView.setImageResource(R.mipmap.hotel_detail_special_price)
                }
            }
            // Built once per row and shared by the card click and the order button; the tag is the
            // featured_project string, an underscore and the group title.
            val hotelDetailPrice = HotelDetailPrice(item.keyList, item.confirmation, item.roomDescription,getProjectTag(specialPrice.title),item?.hotelRoom?.bookingTerm,item?.hotelRoom?.lowestPrice)

            //房型說明後面加上資訊圖示
            if(item.isShowRoomDetail){
                val drawable = ContextCompat.getDrawable(context,R.drawable.vc_hotel_info) as Drawable
                // A drawable drawn by a span needs bounds set first, or it is drawn at zero size.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                val imageSpan = CenterImageSpan(drawable)
                // Three spaces are appended, and the span covers only the last one, so two spaces
                // remain as a gap before the icon; for "Deluxe" the length is 9 and the span runs
                // from 8 to 9.
                val builder = SpannableStringBuilder(item.roomDescription+ "   ")
                builder.setSpan(imageSpan,builder.length -1,builder.length, SPAN_INCLUSIVE_INCLUSIVE)
                innerPriceView.roomDescription.setText(builder, TextView.BufferType.SPANNABLE)
                innerPriceView.rootLayout.isEnabled = true
                innerPriceView.rootLayout.setOnClickListener{
                    listener.onDetailPriceCardClick(hotelDetailPrice )
                }
            }
            else{
                innerPriceView.roomDescription.setText(item.roomDescription)
                // Rows without room details are disabled, so the card does not call
                // onDetailPriceCardClick.
                innerPriceView.rootLayout.isEnabled = false
                innerPriceView.rootLayout.setOnClickListener{ }
            }

            if( item.priceRemark.isNullOrEmpty() ){
                innerPriceView.priceRemark.gone()
            } else {
                innerPriceView.priceRemark.setText(item.priceRemark)
            }

            //沒有 memberLabel 時：不顯示任何會員專屬標籤
            if(item.memberLabel.isNullOrEmpty()){

                innerPriceView.logoutMemberLabel.gone()
                innerPriceView.loginMemberLabelCardView.gone()
                //一般售價
                innerPriceView.retailPrice.show()
                //原價
                innerPriceView.originalPrice.show()
                //貨幣
                innerPriceView.prefix.show()

            }
            //有 memberLabel 時
            else{
                //使用者已登入
                if(CommonValidate().checkLogin() ){

                    //會員樣色 標籤
                    innerPriceView.loginMemberLabel.text = item.memberLabel
                    innerPriceView.loginMemberLabelCardView.show()

                    innerPriceView.logoutMemberLabel.gone()

                    //原價、售價
                    innerPriceView.retailPrice.show()
                    innerPriceView.originalPrice.show()
                    innerPriceView.prefix.show()

                }
                //使用者沒登入，會員專屬標籤仍要顯示，但價格、刪除線不用顯示
                else{
                    //會員樣色 標籤
                    innerPriceView.logoutMemberLabel.text = item.memberLabel
                    innerPriceView.logoutMemberLabel.show()

                    //標籤
                    innerPriceView.loginMemberLabelCardView.gone()

                    //原價、售價
                    innerPriceView.retailPrice.invisible()
                    innerPriceView.originalPrice.gone()
                    innerPriceView.prefix.gone()
                }
            }

            // Compared with true, so a null mark is handled like false and shows the buy button.
            if(item.memberOnlyMark == true){
                innerPriceView.orderBtn.setText(context.getString(R.string.log_in_to_view))
                innerPriceView.orderBtn.background = ContextCompat.getDrawable(context,R.drawable.special_bg_00a3e0_radius_4dp)
            }else{
                innerPriceView.orderBtn.setText(context.getString(R.string.buy))
                innerPriceView.orderBtn.background = ContextCompat.getDrawable(context,R.drawable.special_bg_9a56d3_radius_4dp)
            }

            innerPriceView.originalPrice.text = item.tWDRetailPriceOriginal
            // ORs in the strike-through flag so the other paint flags already on the text are
            // kept.
            innerPriceView.originalPrice.paint.flags = innerPriceView.originalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            innerPriceView.prefix.text = item.pricePrefix
            innerPriceView.retailPrice.text = item.tWDRetailPrice
            // Indexes 0 and 1 are always visible; with 5 items, 2 rows are shown and 3 wait in
            // moreItemLayout.
            if(index < 2){
                v.lessItemLayout.addView(view)
            } else {
                v.moreItemLayout.addView(view)
            }
            innerPriceView.orderBtn.setOnClickListener {
                listener.onOrderBtnClick(hotelDetailPrice)
            }
        }
        //if only show less layout,hide moreItemLayout for layout update
        v.moreItemLayout.gone()
        if(specialPrice.specialPriceItemList.size > 2){
            // The count excludes the two rows already shown, so 5 items give the display_more text
            // followed by "(3)".
            v.showModeTextView.text = "${context.getString(R.string.display_more)} (${specialPrice.specialPriceItemList.size - 2})"
            v.showMore.show()
            // Reveals the rows once; the control hides itself and there is no way to collapse them
            // again.
            v.showMore.setOnClickListener {
                v.moreItemLayout.show()
                v.showMore.gone()
                listener.updateLayoutHeight()
            }

        }
        else {
            v.showMore.gone()
        }
    }

    /**
     * Applied to the root view so the owner can set spacing for each position.
     */
    fun setPadding(left:Int,top:Int,right:Int,bottom:Int){
        v.root.setPadding(left, top, right, bottom)
    }

    private fun showDescription(){
        v.description.show()
        v.arrow.setImageResource(R.drawable.vc_expand_less)
    }

    private fun hideDescription(){
        v.description.gone()
        v.arrow.setImageResource(R.drawable.vc_expand_more_purple)
    }
    private fun getProjectTag(title :String):String = "${context.getString(R.string.featured_project)}_${title}"

}
