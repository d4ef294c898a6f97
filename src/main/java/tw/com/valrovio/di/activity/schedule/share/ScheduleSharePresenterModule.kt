/*
 * Makes the schedule share screen injectable by Dagger: the injected ScheduleShareActivity serves
 * as its own contract View, and a presenter is built around that View.
 */
package tw.com.valrovio.di.activity.schedule.share

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.IScheduleRepository
import tw.com.valrovio.ui.schedule.share.ScheduleShareActivity
import tw.com.valrovio.ui.schedule.share.ScheduleShareContract
import tw.com.valrovio.ui.schedule.share.ScheduleSharePresenter

@Module
class ScheduleSharePresenterModule {
    @Provides
    fun scheduleShareActivityProvider(activity: ScheduleShareActivity): ScheduleShareContract.View = activity

    /**
     * Unscoped, so each injection request builds a new ScheduleSharePresenter, backed by whatever
     * IScheduleRepository the graph resolves.
     */
    @Provides
    fun scheduleSharePresenterProvider(view: ScheduleShareContract.View, repository: IScheduleRepository): ScheduleShareContract.Presenter = ScheduleSharePresenter(view, repository)
}
