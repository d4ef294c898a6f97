/*
 * Dagger module for the schedule detail screen. It returns the detail activity as the contract's
 * View and constructs the presenter from that View and IScheduleRepository.
 */
package tw.com.valrovio.di.activity.schedule.detail

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.IScheduleRepository
import tw.com.valrovio.ui.schedule.detail.ScheduleDetailActivity
import tw.com.valrovio.ui.schedule.detail.ScheduleDetailContract
import tw.com.valrovio.ui.schedule.detail.ScheduleDetailPresenter

@Module
class ScheduleDetailPresenterModule {
    @Provides
    fun scheduleDetailActivityProvider(activity: ScheduleDetailActivity): ScheduleDetailContract.View = activity

    @Provides
    fun scheduleDetailPresenterProvider(view: ScheduleDetailContract.View,
                                        scheduleRepository: IScheduleRepository): ScheduleDetailContract.Presenter =
            ScheduleDetailPresenter(view, scheduleRepository)
}
