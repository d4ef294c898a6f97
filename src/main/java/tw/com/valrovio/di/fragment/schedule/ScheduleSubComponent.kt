/*
 * AndroidInjector subcomponent for ScheduleFragment. It takes its presenter from
 * SchedulePresenterModule and its repository from RepositoryModule.
 */
package tw.com.valrovio.di.fragment.schedule

import dagger.Subcomponent
import dagger.android.AndroidInjector

import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.schedule.ScheduleFragment

@Subcomponent(modules = [SchedulePresenterModule::class, RepositoryModule::class])
interface ScheduleSubComponent : AndroidInjector<ScheduleFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ScheduleFragment>()
}
