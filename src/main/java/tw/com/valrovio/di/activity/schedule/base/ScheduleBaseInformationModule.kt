/*
 * Provides the schedule base information screen's presenter. The screen's activity acts as the
 * contract's View, and the presenter reads and writes through IScheduleRepository.
 */
package tw.com.valrovio.di.activity.schedule.base

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.IScheduleRepository
import tw.com.valrovio.ui.schedule.base.ScheduleBaseInformationActivity
import tw.com.valrovio.ui.schedule.base.ScheduleBaseInformationContract
import tw.com.valrovio.ui.schedule.base.ScheduleBaseInformationPresenter

@Module
class ScheduleBaseInformationModule {
    @Provides
    fun scheduleBaseInformationActivityProvider(activity: ScheduleBaseInformationActivity): ScheduleBaseInformationContract.View = activity

    @Provides
    fun scheduleBaseInformationPresenterProvider(view: ScheduleBaseInformationContract.View,
                                                 scheduleRepository: IScheduleRepository): ScheduleBaseInformationContract.Presenter =
            ScheduleBaseInformationPresenter(view, scheduleRepository)
}
