/*
 * Per-activity Dagger subcomponent for ScheduleBaseInformationActivity. It combines the presenter
 * module with RepositoryModule, and RepositoryModule is where IScheduleRepository is resolved.
 */
package tw.com.valrovio.di.activity.schedule.base

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.schedule.base.ScheduleBaseInformationActivity

@Subcomponent(modules = [ScheduleBaseInformationModule::class, RepositoryModule::class])
interface ScheduleBaseInformationSubComponent : AndroidInjector<ScheduleBaseInformationActivity> {
    /**
     * The activity passed to this builder becomes the instance that the View provider returns.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ScheduleBaseInformationActivity>()
}
