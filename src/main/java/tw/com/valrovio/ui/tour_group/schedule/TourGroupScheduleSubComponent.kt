/*
 * Injects TourGroupScheduleActivity with the promo presenter module plus the repository module,
 * which together supply the presenter's view and repository.
 */
package tw.com.valrovio.ui.tour_group.schedule

import dagger.Subcomponent
import dagger.android.AndroidInjector

import tw.com.valrovio.di.repository.RepositoryModule

@Subcomponent(modules = [TourGroupScheduleNormalPromoPresenterModule::class, RepositoryModule::class])
interface TourGroupScheduleSubComponent : AndroidInjector<TourGroupScheduleActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TourGroupScheduleActivity>()

}
