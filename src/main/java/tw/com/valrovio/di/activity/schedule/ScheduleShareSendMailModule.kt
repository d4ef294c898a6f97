/*
 * Wires the schedule-share mail screen for Dagger. The activity is exposed as the contract's View,
 * and the presenter is then built from that View plus the schedule share repository.
 */
package tw.com.valrovio.di.activity.schedule

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.IScheduleShareRepository
import tw.com.valrovio.ui.schedule.share.mail.ScheduleShareSendMailActivity
import tw.com.valrovio.ui.schedule.share.mail.ScheduleShareSendMailContract
import tw.com.valrovio.ui.schedule.share.mail.ScheduleShareSendMailPresenter

@Module
class ScheduleShareSendMailModule {
    @Provides
    fun scheduleShareSendMailActivityProvider(activity: ScheduleShareSendMailActivity): ScheduleShareSendMailContract.View = activity

    @Provides
    fun scheduleShareSendMailPresenterProvider(view: ScheduleShareSendMailContract.View,
                                               scheduleShareRepository: IScheduleShareRepository): ScheduleShareSendMailContract.Presenter =
            ScheduleShareSendMailPresenter(view, scheduleShareRepository)
}
