/*
 * Provides the schedule screen's view and presenter. ScheduleFragment is bound as
 * ScheduleContract.View, then a SchedulePresenter is built from that view and an
 * IScheduleRepository.
 */
package tw.com.valrovio.di.fragment.schedule

import dagger.Module
import dagger.Provides

import tw.com.valrovio.repository.interfac1.IScheduleRepository
import tw.com.valrovio.ui.schedule.ScheduleContract
import tw.com.valrovio.ui.schedule.ScheduleFragment
import tw.com.valrovio.ui.schedule.SchedulePresenter

@Module
class SchedulePresenterModule {

    @Provides
    fun scheduleFragmentProvider(fragment: ScheduleFragment): ScheduleContract.View {
        return fragment
    }

    @Provides
    fun schedulePresenterProvide(
            view: ScheduleContract.View,
            repository: IScheduleRepository
    ): ScheduleContract.Presenter {
        // The binding is unscoped, so each call yields a new SchedulePresenter.
        return SchedulePresenter(view, repository)
    }

}
