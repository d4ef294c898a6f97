/*
 * Builds the tour-group home page's stack of ad and recent-search sections from an inflated
 * binding. Setters show or hide each section depending on whether data is present, and pass this
 * view to each child as its click listener. Child clicks are then forwarded to the one outer
 * listener. Because that listener is lateinit, setListener must be called before any child click
 * arrives, or the forwarding call throws UninitializedPropertyAccessException.
 */
package tw.com.valrovio.ui.tour_group.home.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import tw.com.valrovio.api.request.tour_group.TourGroupListRequest
import tw.com.valrovio.api.response.hotel.ModuleData
import tw.com.valrovio.databinding.CustomViewTourGroupHomeAdBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.ticket.ModuleItem
import tw.com.valrovio.ui.app_home.ad.four.AppHomeAdFourCustomView
import tw.com.valrovio.ui.tour_group.home.ad.special.TourGroupHomeAdSpecialCustomView
import tw.com.valrovio.ui.tour_group.home.child.TourGroupAdOneCustomView
import tw.com.valrovio.ui.tour_group.home.child.TourGroupAdThreeCustomView
import tw.com.valrovio.ui.tour_group.home.child.TourGroupAdTwoCustomView
import tw.com.valrovio.ui.tour_group.home.history.TourGroupRecentSearchCustomView
import tw.com.valrovio.ui.tour_group.home.history.TourRecentSearch

class TourGroupHomeAdCustomView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), TourGroupAdOneCustomView.TourGroupAdOneCustomViewListener,
    TourGroupAdTwoCustomView.TourGroupAdTwoCustomViewListener,
    TourGroupAdThreeCustomView.TourGroupAdThreeCustomViewListener,
    TourGroupHomeAdSpecialCustomView.TourGroupHomeAdSpecialCustomViewListener,
    TourGroupRecentSearchCustomView.TourGroupRecentSearchCustomViewListener,
    AppHomeAdFourCustomView.AppHomeHotSearchAdCustomViewListener {

    interface TourGroupHomeAdCustomViewListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String?, itemPrice: String?)
        fun historyItemClick(
            tourSearchRequest: TourGroupListRequest,
            tourRecentSearch: TourRecentSearch,
            tourSearchMode: String
        )

        fun onClearRecordClick()
    }

    /**
     * Only assigned by setListener; any forwarded click before that throws.
     */
    private lateinit var listener: TourGroupHomeAdCustomViewListener

    /**
     * Inflation is attached to this layout and runs on first access, so the first setter call is
     * what builds the child views.
     */
    private val v by lazy {
        CustomViewTourGroupHomeAdBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun itemClick(linkType: String, linkValue: String, itemText: String?, itemPrice: String?) {
        listener.itemClick(linkType, linkValue, itemText, itemPrice)
    }

    override fun historyItemClick(
        tourSearchRequest: TourGroupListRequest,
        tourRecentSearch: TourRecentSearch,
        tourSearchMode: String?
    ) {
        // The child may report a null search mode, but the outer listener takes a non-null String,
        // so null becomes an empty string.
        listener.historyItemClick(tourSearchRequest, tourRecentSearch, tourSearchMode.orEmpty())
    }

    override fun onClearRecordClick() {
        listener.onClearRecordClick()
        // The section is hidden after the listener is told, and it stays hidden until
        // setRecentSearchData is called again with a non-empty list.
        v.recentSearchCustomView.gone()
    }

    /**
     * An empty list hides the section; a non-empty one rebinds the data and re-registers this view
     * as the child's listener on every call.
     */
    fun setRecentSearchData(recentSearchList: List<TourRecentSearch>) {
        if (recentSearchList.isEmpty()) {
            v.recentSearchCustomView.gone()
        } else {
            v.recentSearchCustomView.show()
            v.recentSearchCustomView.setData(recentSearchList)
            v.recentSearchCustomView.setListener(this)
        }
    }

    /**
     * The message is only written when shown; hiding leaves the previous text in place.
     */
    fun setColaCompanyText(msg: String, isShow: Boolean) {
        if (isShow) {
            v.colaCompanyText.show()
            v.colaCompanyText.text = msg
        } else {
            v.colaCompanyText.gone()
        }
    }

    /**
     * A null module hides the section; otherwise the child receives this view as listener together
     * with the data. setAd2 and setAd3 follow the same rule.
     */
    fun setAd1(adOne: ModuleData?) {
        if (adOne == null) {
            v.adOneCustomView.gone()
        } else {
            v.adOneCustomView.show()
            v.adOneCustomView.set(this, adOne)
        }
    }

    fun setAd2(adTwo: ModuleData?) {
        if (adTwo == null) {
            v.adTwoCustomView.gone()
        } else {
            v.adTwoCustomView.show()
            v.adTwoCustomView.set(this, adTwo)
        }
    }

    fun setAd3(adThree: ModuleData?) {
        if (adThree == null) {
            v.adThreeCustomView.gone()
        } else {
            v.adThreeCustomView.show()
            v.adThreeCustomView.set(this, adThree)
        }
    }

    fun setAd4(adFour: ModuleData?) {
        // Both a null module and an empty module list hide the whole container.
        if (adFour == null || adFour.moduleList.isEmpty()) {
            v.adFourLinearLayout.gone()
        } else {
            v.adFourLinearLayout.show()

            // Old child views are cleared first so that repeated calls do not stack duplicates.
            // For example, with three modules of which one has a null item list, two views are
            // added. If every module is filtered out, the container stays shown but empty.
            v.adFourLinearLayout.removeAllViews()

            // one view per module that has items
            adFour.moduleList
                .filter { it.moduleItemList.isNotNullAndNotEmpty() }
                .forEach {
                    val view = AppHomeAdFourCustomView(context)
                    view.setListener(this)
                    view.setModule(it)
                    v.adFourLinearLayout.addView(view)
                }
        }
    }

    /**
     * Only null hides this section; an empty list still shows it and is passed to the child.
     */
    fun setAdSpecial(adSpecial: List<ModuleItem>?) {
        if (adSpecial == null) {
            v.adSpecialCustomView.gone()
        } else {
            v.adSpecialCustomView.show()
            v.adSpecialCustomView.set(this, adSpecial)
        }
    }

    fun setListener(listener: TourGroupHomeAdCustomViewListener) {
        this.listener = listener
    }
}
