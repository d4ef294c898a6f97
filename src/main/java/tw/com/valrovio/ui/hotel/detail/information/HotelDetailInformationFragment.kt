/*
 * Shows a hotel's detail information in two stages: gray placeholder bars and shimmering rows
 * first, then the real data once it is supplied. The host calls setListener, then
 * setHotelInformation to fill the name, brief, intro rows, service grids and promotion rows, and
 * then stopHotelInformationLoading to clear the placeholders and draw stars, special tags, score
 * and add-on icons. The stored hotelInformationDetail is shared by both stages, so the second call
 * needs the first to have run. Tapping the promotion row opens a bottom popup built around
 * HotelDetailPromotionCustomView, and the host is told when that popup opens and closes.
 */
package tw.com.valrovio.ui.hotel.detail.information

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import com.bumptech.glide.Glide
import tw.com.valrovio.R
import tw.com.valrovio.api.response.hotel.HotelInformation
import tw.com.valrovio.api.response.hotel.Promotion
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentHotelDetailInformationBinding
import tw.com.valrovio.databinding.ItemHotelDetailInformationIntroBinding
import tw.com.valrovio.databinding.ItemHotelDetailInformationServiceBinding
import tw.com.valrovio.databinding.ItemHotelDetailInformationServiceItemBinding
import tw.com.valrovio.databinding.ItemHotelDetailPromotionBinding
import tw.com.valrovio.databinding.ItemHotelDetailSpecialBinding
import tw.com.valrovio.databinding.ItemHotelListAddOnBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setTextOrGone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.hotel.detail.HotelDetailPromotionCustomView
import tw.com.valrovio.ui.hotel.util.HotelUtil
import tw.com.valrovio.ui.hotel.util.WrapTarget

class HotelDetailInformationFragment : BaseFragment(), HotelDetailPromotionCustomView.HotelDetailPromotionCustomViewListener {

    /**
     * Bound in onCreateView; every other method reads views through it, so none may run before the
     * view exists.
     */
    private lateinit var fragmentBinding: FragmentHotelDetailInformationBinding
    /**
     * Set by setHotelInformation and read by stopHotelInformationLoading and its helpers.
     */
    private lateinit var hotelInformationDetail: HotelInformation
    /**
     * Rebuilt on each setHotelInformation call together with promotionCustomView.
     */
    private lateinit var promotionPopUpWindow: PopupWindow
    private lateinit var promotionCustomView: HotelDetailPromotionCustomView
    /**
     * Lateinit and used by the popup's click and dismiss handlers, so setListener must be called
     * before the user can tap a promotion.
     */
    private lateinit var listener: HotelDetailInformationFragmentListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_hotel_detail_information, container, false)
        FragmentHotelDetailInformationBinding.bind(view).also { fragmentBinding = it }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setLoadingView runs here, so placeholders show until real data arrives.
        retainInstance = true
        setLoadingView()
    }

    /**
     * Fills the text and list sections from the response; stars, tags, score and add-ons wait for
     * stopHotelInformationLoading.
     */
    fun setHotelInformation(hotelInformationDetail: HotelInformation, promotionList: List<Promotion>) {
        // Runs before setPromotion so the click listener on hotelPromotionLinear is in place for
        // the rows about to be added.
        createPromotionView()
        this.hotelInformationDetail = hotelInformationDetail
        fragmentBinding.content.text = hotelInformationDetail.hotelBrief
        fragmentBinding.memo.text = hotelInformationDetail.serviceOther
        fragmentBinding.hotelName.text = hotelInformationDetail.hotelName
        // The inline rows and the popup get the same list.
        setPromotion(promotionList)
        promotionCustomView.setPromotion(promotionList)

        // Clears earlier rows so that a repeat call does not add the intro entries a second time.
        fragmentBinding.hotelIntroLinear.removeAllViews()
        for (intro in hotelInformationDetail.hotelIntroList) {
            ItemHotelDetailInformationIntroBinding.bind(View.inflate(context(), R.layout.item_hotel_detail_information_intro, null)).also {
                // A title "Check-in" with value "15:00" shows as "Check-in : " beside "15:00".
                it.title.text = intro.title + " : "
                it.content.text = intro.value
                fragmentBinding.hotelIntroLinear.addView(it.root)
            }
        }

        // A null or empty service list hides the whole service section rather than leaving an
        // empty header.
        if (!hotelInformationDetail.hotelServiceList.isNullOrEmpty()) {
            fragmentBinding.serviceLayout.show()
            fragmentBinding.hotelServiceLinear.removeAllViews()
            // The index picks out the first category, which is the only one whose items get icons
            // from their key.
            hotelInformationDetail.hotelServiceList?.forEachIndexed { index, hotelService ->
                ItemHotelDetailInformationServiceBinding.bind(View.inflate(context(), R.layout.item_hotel_detail_information_service, null)).also { itemBinding ->
                    itemBinding.titleText.text = hotelService.serviceCategory
                    // Each category has its own grid, filled with one cell per service.
                    val gridLayout: GridLayout = itemBinding.gridLayout
                    gridLayout.removeAllViews()

                    for (service in hotelService.serviceList) {
                        ItemHotelDetailInformationServiceItemBinding.bind(View.inflate(context(), R.layout.item_hotel_detail_information_service_item, null)).also {
                            val icon = it.imageView
                            val itemContent = it.itemContent
                            // For this one literal category name, every cell hides its icon, wraps
                            // its text and forces the grid into a single column, so longer text is
                            // not squeezed into narrow cells.
                            if (hotelService.serviceCategory == "其他說明") {
                                itemContent.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                gridLayout.columnCount = 1
                                icon.gone()
                            }
                            // Only in the first category is the key mapped. In any later category
                            // the icon keeps whatever the item layout sets, so "Room_Mark4" shows
                            // the wifi icon in category 0 but not in category 1.
                            if (index == 0) {
                                when (service.key) {
                                    "Room_Mark7", "Room_Mark4" -> icon.setImageResource(R.mipmap.hotel_info_wifi)
                                    "Room_Mark1" -> icon.setImageResource(R.mipmap.hotel_info_airconditioner)
                                    "Service_Mark8" -> icon.setImageResource(R.mipmap.hotel_info_elevator)
                                    "Service_Mark6" -> icon.setImageResource(R.mipmap.hotel_info_swimming_pool)
                                    "Service_Mark7" -> icon.setImageResource(R.mipmap.hotel_info_gym)
                                    "Service_Mark1" -> icon.setImageResource(R.mipmap.hotel_info_parking_area)
                                    "Service_Mark3" -> icon.setImageResource(R.mipmap.hotel_info_restaurant)
                                    "Service_Mark10" -> icon.setImageResource(R.mipmap.hotel_info_playroom)
                                    "Service_Mark13" -> icon.setImageResource(R.mipmap.hotel_info_24hr_counter)
                                    "Service_Mark9" -> icon.setImageResource(R.mipmap.hotel_info_barrier_free_space)
                                    "Service_Mark15" -> icon.setImageResource(R.mipmap.hotel_info_spa)
                                    else -> icon.setImageResource(R.mipmap.hotel_icon_default)
                                }
                            }
                            itemContent.text = service.value
                            gridLayout.addView(it.root)
                        }
                    }
                    fragmentBinding.hotelServiceLinear.addView(itemBinding.root)
                }
            }
        } else fragmentBinding.serviceLayout.gone()

        fragmentBinding.hotelNoteText.show()
    }

    /**
     * Gives the current laid-out height of layout_2. Before layout this is 0.
     */
    fun getHeight(): Int {
        return fragmentBinding.layout_2.height
    }

    fun setListener(listener: HotelDetailInformationFragmentListener) {
        this.listener = listener
    }

    /**
     * Text made of spaces gives each gray background a fixed width, so it looks like a bar of text
     * that has not loaded yet.
     */
    fun setLoadingView() {
        fragmentBinding.hotelName.text = "                                                        "
        fragmentBinding.hotelName.setBackgroundResource(R.color.light_gray)
        fragmentBinding.loadingText1.text = "                                                   "
        fragmentBinding.loadingText1.setBackgroundResource(R.color.light_gray)
        fragmentBinding.loadingText2.text = "                                         "
        fragmentBinding.loadingText2.setBackgroundResource(R.color.light_gray)

        fragmentBinding.hotelPromotionLinear.removeAllViews()
        // 0..1 is inclusive, so this adds two placeholder promotion rows with their shimmer
        // showing. setPromotion later replaces them, or hides the scroll view around them.
        for (i in 0..1) {
            ItemHotelDetailPromotionBinding.bind(View.inflate(context, R.layout.item_hotel_detail_promotion, null)).also { itemBinding ->
                itemBinding.promotionText.text = "                                    "
                itemBinding.promotionText.setBackgroundResource(R.color.light_gray)
                itemBinding.loadingShimmer.show()
                fragmentBinding.hotelPromotionLinear.addView(itemBinding.root)
            }
        }
    }

    /**
     * Needs setHotelInformation to have run first, because it reads hotelInformationDetail.
     */
    fun stopHotelInformationLoading() {
        // Passing null to setShimmer stops the name's shimmer, and removing the background drops
        // the gray placeholder bar.
        fragmentBinding.hotelNameShimmer.setShimmer(null)
        fragmentBinding.hotelName.background = null
        fragmentBinding.loadingText1Shimmer.gone()

        val hotelUtil = HotelUtil()
        val hotelGrade = hotelInformationDetail.hotelGrade
        val starImageList: List<ImageView> = listOf(fragmentBinding.star1, fragmentBinding.star2, fragmentBinding.star3, fragmentBinding.star4, fragmentBinding.star5)
        // hotelGrade decides which of the five star views are shown, and separateLine is passed
        // along with them.
        hotelUtil.setStarCount(starImageList, hotelGrade, fragmentBinding.separateLine)
        setSpecial()
        setScore()
        // Runs after setStarCount, so when there are no add-ons the separator is hidden last,
        // whatever that call did with it.
        setAddIconLayout(hotelInformationDetail.addOnImageList)

        // The white cover stays up for another 200 ms after the content is filled in, then is
        // hidden.
        Handler().postDelayed({ fragmentBinding.loadingWhiteView.gone() }, 200)
    }

    /**
     * Rebuilds the add-on icon row from image URLs, loading each one through Glide into a
     * WrapTarget.
     */
    private fun setAddIconLayout(addOnList: List<String>?) {
        fragmentBinding.addOnIconLayout.removeAllViews()
        if (addOnList.isNotNullAndNotEmpty()) {
            // The non-null assertion relies on isNotNullAndNotEmpty having just ruled out null.
            addOnList!!.forEach {
                ItemHotelListAddOnBinding.bind(View.inflate(context(), R.layout.item_hotel_list_add_on, null)).also { itemBinding ->
                    Glide.with(context()).load(it).into(WrapTarget(itemBinding.addOnIcon))
                    fragmentBinding.addOnIconLayout.addView(itemBinding.root)
                }
            }
        } else {
            fragmentBinding.separateLine.gone()
        }
    }

    /**
     * Adds one tag row per icon entry, with its text and an image chosen by key. Any key not
     * listed falls back to the default hotel icon.
     */
    private fun setSpecial() {
        fragmentBinding.hotelSpecialLinear.removeAllViews()
        for (icon in hotelInformationDetail.iconList) {
            ItemHotelDetailSpecialBinding.bind(View.inflate(context, R.layout.item_hotel_detail_special, null)).also { itemBinding ->
                val image = itemBinding.icon
                itemBinding.iconText.text = icon.text
                when (icon.key) {
                    "Group_Mark1" -> image.setImageResource(R.mipmap.hotel_detail_business)
                    "Group_Mark2" -> image.setImageResource(R.mipmap.hotel_detail_family)
                    "Group_Mark3" -> image.setImageResource(R.mipmap.hotel_detail_near_honeymoon)
                    "Group_Mark4" -> image.setImageResource(R.mipmap.hotel_detail_vacation)
                    "Group_Mark5" -> image.setImageResource(R.mipmap.hotel_detail_no_smoking)
                    "Advantage_Mark2" -> image.setImageResource(R.mipmap.hotel_detail_sale)
                    "Advantage_Mark1" -> image.setImageResource(R.mipmap.hotel_detail_popular_hotel)
                    "Landmark_Mark1" -> image.setImageResource(R.mipmap.hotel_detail_near_airport)
                    "Landmark_Mark2" -> image.setImageResource(R.mipmap.hotel_detail_sea)
                    "Landmark_Mark3" -> image.setImageResource(R.mipmap.hotel_detail_city)
                    "Landmark_Mark4" -> image.setImageResource(R.mipmap.hotel_detail_near_expo)
                    "Landmark_Mark5" -> image.setImageResource(R.mipmap.hotel_detail_shopping)
                    "Landmark_Mark6" -> image.setImageResource(R.mipmap.hotel_detail_near_subway)
                    "Room_Mark7", "Room_Mark4" -> image.setImageResource(R.mipmap.hotel_detail_wifi)
                    else -> image.setImageResource(R.mipmap.hotel_icon_default)
                }
                fragmentBinding.hotelSpecialLinear.addView(itemBinding.root)
            }
        }
    }

    private fun setScore() {
        // The rating block is hidden only when both the score and the recommendation are null or
        // empty. If either one has content, the block shows and each field is passed to
        // setTextOrGone.
        if (hotelInformationDetail.score.isNullOrEmpty() && hotelInformationDetail.recommendation.isNullOrEmpty()) {
            fragmentBinding.ratingLayout.gone()
        } else {
            fragmentBinding.ratingLayout.show()
            fragmentBinding.score.setTextOrGone(hotelInformationDetail.score)
            fragmentBinding.recommendation.setTextOrGone(hotelInformationDetail.recommendation)
        }
    }

    /**
     * Makes a new custom view and popup each time it is called. The popup is focusable and
     * touchable outside, so a tap outside or the back key closes it and fires the dismiss
     * callback.
     */
    private fun createPromotionView() {
        promotionCustomView = HotelDetailPromotionCustomView(context())
        promotionCustomView.listener = this
        promotionPopUpWindow = PopupWindow(promotionCustomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.setBackgroundDrawable(ContextCompat.getDrawable(context(), R.color.transparent))
            it.isFocusable = true
            it.isOutsideTouchable = true
            it.isTouchable = true
            it.animationStyle = R.style.pop_show_from_bottom_anim_style
            // Every dismissal, whether from outside or from promotionViewClose, reaches the host
            // through onPromotionListViewDismiss.
            it.setOnDismissListener { listener.onPromotionListViewDismiss() }
        }

        // The listener sits on the row container, not on each row, so it outlives removeAllViews
        // and tapping anywhere on the promotion strip opens the popup.
        fragmentBinding.hotelPromotionLinear.setOnClickListener {
            promotionPopUpWindow.showAtLocation(promotionCustomView, Gravity.BOTTOM, 0, 0)
            listener.onPromotionListViewShow()
        }
    }

    private fun setPromotion(promotionList: List<Promotion>?) {
        // With an empty or null list only the scroll view is hidden, and the placeholder rows from
        // setLoadingView stay inside it.
        if (promotionList.isNullOrEmpty()) {
            fragmentBinding.promotionScrollView.gone()
            return
        }

        fragmentBinding.promotionScrollView.show()
        fragmentBinding.hotelPromotionLinear.removeAllViews()
        for (promotion in promotionList) {
            ItemHotelDetailPromotionBinding.bind(View.inflate(context, R.layout.item_hotel_detail_promotion, null)).also { itemBinding ->
                itemBinding.loadingShimmer.setShimmer(null)
                itemBinding.promotionText.text = promotion.shortPromotion
                fragmentBinding.hotelPromotionLinear.addView(itemBinding.root)
            }
        }
    }

    /**
     * Called by the custom view through its listener interface. Dismissing here also triggers the
     * popup's dismiss listener.
     */
    override fun promotionViewClose() {
        promotionPopUpWindow.dismiss()
    }

    /**
     * Lets the host react when the promotion popup opens or closes.
     */
    interface HotelDetailInformationFragmentListener {
        fun onPromotionListViewDismiss()
        fun onPromotionListViewShow()
    }
}
