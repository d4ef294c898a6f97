/*
 * Subcomponent that injects ScheduleDetailActivity. It uses the detail presenter module, and
 * RepositoryModule supplies the presenter's schedule repository.
 */
package tw.com.valrovio.di.activity.schedule.detail

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.schedule.detail.ScheduleDetailActivity

@Subcomponent(modules = [ScheduleDetailPresenterModule::class, RepositoryModule::class])
interface ScheduleDetailSubcomponent : AndroidInjector<ScheduleDetailActivity> {
    /**
     * The seeded activity instance is what satisfies the View provider's parameter.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ScheduleDetailActivity>()
}
