/*
 * Dagger module for the time-modification screen. It exposes the activity as the View and builds
 * the presenter from that View and an IScheduleRepository.
 */
package tw.com.valrovio.di.activity.schedule.modify.time

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.IScheduleRepository
import tw.com.valrovio.ui.schedule.modify.ScheduleTimeModifyActivity
import tw.com.valrovio.ui.schedule.modify.ScheduleTimeModifyContract
import tw.com.valrovio.ui.schedule.modify.ScheduleTimeModifyPresenter

@Module
class ScheduleTimeModifyPresenterModule {
    @Provides
    fun scheduleTimeModifyActivityProvider(activity: ScheduleTimeModifyActivity): ScheduleTimeModifyContract.View = activity

    @Provides
    fun scheduleTimeModifyPresenterProvider(view: ScheduleTimeModifyContract.View,
                                            scheduleTimeModifyRepository: IScheduleRepository): ScheduleTimeModifyContract.Presenter =
            ScheduleTimeModifyPresenter(view, scheduleTimeModifyRepository)
}
