/*
 * Provides TourGroupScheduleActivity as the promo contract view. Builds the promo presenter from
 * that view and an injected member promo repository.
 */
package tw.com.valrovio.ui.tour_group.schedule

import dagger.Module
import dagger.Provides

import tw.com.valrovio.repository.interfac1.IMemberPromoRepository

@Module
class TourGroupScheduleNormalPromoPresenterModule {
    @Provides
    fun qrcodeActivityProvider(activity: TourGroupScheduleActivity): TourGroupScheduleNormalPromoContract.View = activity

    @Provides
    fun qrcodePresenterProvider(view: TourGroupScheduleNormalPromoContract.View,
                                repository: IMemberPromoRepository): TourGroupScheduleNormalPromoContract.Presenter = TourGroupScheduleNormalPromoPresenter(view, repository)
}
