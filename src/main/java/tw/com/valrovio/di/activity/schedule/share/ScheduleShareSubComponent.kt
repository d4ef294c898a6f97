/*
 * Declares the per-activity Dagger graph that injects ScheduleShareActivity, joining the presenter
 * bindings with RepositoryModule.
 */
package tw.com.valrovio.di.activity.schedule.share

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.schedule.share.ScheduleShareActivity

@Subcomponent(modules = [(ScheduleSharePresenterModule::class), (RepositoryModule::class)])
interface ScheduleShareSubComponent : AndroidInjector<ScheduleShareActivity> {
    /**
     * The AndroidInjector builder takes the activity instance, which the View provider then
     * returns.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ScheduleShareActivity>()
}
