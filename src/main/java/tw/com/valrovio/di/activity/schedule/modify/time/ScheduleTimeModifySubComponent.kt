/*
 * Per-activity subcomponent that injects ScheduleTimeModifyActivity. It uses the time presenter
 * module, and RepositoryModule supplies the schedule repository.
 */
package tw.com.valrovio.di.activity.schedule.modify.time

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.schedule.modify.ScheduleTimeModifyActivity

@Subcomponent(modules = [ScheduleTimeModifyPresenterModule::class, RepositoryModule::class])
interface ScheduleTimeModifySubComponent : AndroidInjector<ScheduleTimeModifyActivity> {
    /**
     * The activity seeded through this builder feeds the View provider.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ScheduleTimeModifyActivity>()
}
