/*
 * Dagger subcomponent that injects ScheduleCustomActivity. RepositoryModule is included to provide
 * the modify, insert and Google API repositories.
 */
package tw.com.valrovio.di.activity.schedule.modify.custom

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.schedule.custom.ScheduleCustomActivity

@Subcomponent(modules = [CustomScheduleModifyPresenterModule::class, RepositoryModule::class])
interface CustomScheduleModifySubComponent : AndroidInjector<ScheduleCustomActivity> {
    /**
     * The activity seeded here is the instance returned as the contract's View.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ScheduleCustomActivity>()
}
