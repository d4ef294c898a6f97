/*
 * Builds the presenter for ScheduleCustomActivity, the only module shown that needs several
 * repositories. Dagger resolves the View from the activity, fetches the modify, insert and Google
 * API repositories, and passes all four to ScheduleCustomPresenter.
 */
package tw.com.valrovio.di.activity.schedule.modify.custom

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.IGoogleApiRepository
import tw.com.valrovio.repository.interfac1.IScheduleInsertRepository
import tw.com.valrovio.repository.interfac1.IScheduleModifyRepository
import tw.com.valrovio.ui.schedule.custom.ScheduleCustomActivity
import tw.com.valrovio.ui.schedule.custom.ScheduleCustomContract
import tw.com.valrovio.ui.schedule.custom.ScheduleCustomPresenter

@Module
class CustomScheduleModifyPresenterModule {
    @Provides
    fun customScheduleModifyActivityProvider(activity: ScheduleCustomActivity): ScheduleCustomContract.View = activity

    @Provides
    fun customScheduleModifyPresenterProvider(view: ScheduleCustomContract.View,
                                              scheduleModifyRepository: IScheduleModifyRepository,
                                              scheduleInsertRepository: IScheduleInsertRepository,
                                              googleApiRepository: IGoogleApiRepository): ScheduleCustomContract.Presenter =
            ScheduleCustomPresenter(view, scheduleModifyRepository, scheduleInsertRepository, googleApiRepository)
}
