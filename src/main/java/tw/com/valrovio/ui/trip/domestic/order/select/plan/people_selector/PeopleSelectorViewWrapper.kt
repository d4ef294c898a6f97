/*
 * Presents the selector as an inline view and forwards each setter directly to it. The view's
 * listener offers only plus, minus and car-rental events, with no confirm or dismiss step, so each
 * count change is saved at once and restore is never called.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.plan.people_selector

import android.view.ViewGroup
import tw.com.valrovio.base.BaseActivity

class PeopleSelectorViewWrapper(
    private val peopleSelectorView: TripDomesticOrderSelectPlanPeopleSelectorView
) : PeopleSelector {

    override fun initView(
        title: String,
        optionDataList: List<TripDomesticOrderSelectPlanPeopleSelectorView.OptionData>,
        isCarRentalOptionVisible: Boolean,
        isCarRentalChecked: Boolean,
        remarkList: List<String>?,
        isConfirmEnable: Boolean
    ) {
        peopleSelectorView.initView(title, optionDataList, isCarRentalOptionVisible, isCarRentalChecked, remarkList)
    }

    override fun setBehavior(behavior: PeopleSelectorBehavior) {
        peopleSelectorView.setListener(object :
            TripDomesticOrderSelectPlanPeopleSelectorView.Listener {
            override fun onMinusClick(key: String) {
                behavior.delete(key)
                // With no confirm button, the deletion is committed right after delete.
                behavior.save()
            }

            override fun onPlusClick(key: String) {
                behavior.add(key)
                // Saved immediately for the same reason as onMinusClick.
                behavior.save()
            }

            override fun onIsCarRentalClick() {
                behavior.updatePrice()
            }
        })
    }

    override fun setOptionNote(key: String, note: String) {
        peopleSelectorView.setOptionNote(key, note)
    }

    override fun setOptionCount(key: String, count: String) {
        peopleSelectorView.setOptionCount(key, count)
    }

    override fun setOptionIsMinusEnable(key: String, isMinusEnable: Boolean) {
        peopleSelectorView.setOptionIsMinusEnable(key, isMinusEnable)
    }

    override fun setOptionIsPlusEnable(key: String, isPlusEnable: Boolean) {
        peopleSelectorView.setOptionIsPlusEnable(key, isPlusEnable)
    }

    override fun setOptionIsShow(key: String, isShow: Boolean) {
        peopleSelectorView.setOptionIsShow(key, isShow)
    }

    override fun setIsCarRentalChecked(isCarRentalChecked: Boolean) {
        peopleSelectorView.setIsCarRentalChecked(isCarRentalChecked)
    }

    override fun setIsConfirmEnable(isConfirmEnable: Boolean) {}

    /**
     * With a null container, nothing is shown.
     */
    override fun show(activity: BaseActivity, container: ViewGroup?) {
        container?.apply {
            // addView throws if the view already has a parent. Removing all children first avoids
            // that when the factory already attached this view to the same container, and it
            // leaves the selector as the container's only child.
            removeAllViews()
            addView(peopleSelectorView)
        }
    }
}
