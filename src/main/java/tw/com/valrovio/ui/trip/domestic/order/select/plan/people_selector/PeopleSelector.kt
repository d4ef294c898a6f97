/*
 * Defines how the order screen drives a people-count selector, whether it is inline or a bottom
 * sheet. The screen calls initView to supply the options, uses setBehavior to route user actions
 * back, calls the per-key setters to update one option by its key, and then calls show.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.plan.people_selector

import android.view.ViewGroup
import tw.com.valrovio.base.BaseActivity

interface PeopleSelector {
    fun initView(
        title: String,
        optionDataList: List<TripDomesticOrderSelectPlanPeopleSelectorView.OptionData>,
        isCarRentalOptionVisible: Boolean,
        isCarRentalChecked: Boolean,
        remarkList: List<String>?,
        isConfirmEnable: Boolean
    )

    fun setBehavior(behavior: PeopleSelectorBehavior)

    fun setOptionNote(key: String, note: String)
    fun setOptionCount(key: String, count: String)
    fun setOptionIsMinusEnable(key: String, isMinusEnable: Boolean)
    fun setOptionIsPlusEnable(key: String, isPlusEnable: Boolean)
    fun setOptionIsShow(key: String, isShow: Boolean)
    fun setIsCarRentalChecked(isCarRentalChecked: Boolean)
    fun setIsConfirmEnable(isConfirmEnable: Boolean)

    /**
     * The container is used only by implementations that place the selector inside a layout.
     */
    fun show(activity: BaseActivity, container: ViewGroup? = null)
}
