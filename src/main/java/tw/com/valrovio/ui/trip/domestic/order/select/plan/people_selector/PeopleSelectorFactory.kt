/*
 * Picks the selector presentation from the package type. A one-day tour gets an inline view, added
 * to the container right away when one is given. Every other type gets a bottom sheet, and
 * activity and container are not passed to it.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.plan.people_selector

import android.view.ViewGroup
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectPlanPackageType
import tw.com.valrovio.base.BaseActivity

object PeopleSelectorFactory {
    fun create(
        packageType: TripDomesticOrderSelectPlanPackageType,
        activity: BaseActivity,
        container: ViewGroup? = null,
    ): PeopleSelector {
        return when (packageType) {
            TripDomesticOrderSelectPlanPackageType.ONE_DAY_TOUR -> {
                PeopleSelectorViewWrapper(TripDomesticOrderSelectPlanPeopleSelectorView(activity).apply {
                    // With a null container, the view is created but not attached until show
                    // receives a container.
                    container?.addView(this)
                })
            }

            else -> {
                PeopleSelectorBottomSheetWrapper()
            }
        }
    }
}
