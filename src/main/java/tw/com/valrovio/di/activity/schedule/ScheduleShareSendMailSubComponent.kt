/*
 * Dagger subcomponent that injects ScheduleShareSendMailActivity. RepositoryModule must be able to
 * supply IScheduleShareRepository, which the presenter provider requires.
 */
package tw.com.valrovio.di.activity.schedule

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.schedule.share.mail.ScheduleShareSendMailActivity

@Subcomponent(modules = [ScheduleShareSendMailModule::class, RepositoryModule::class])
interface ScheduleShareSendMailSubComponent : AndroidInjector<ScheduleShareSendMailActivity> {
    /**
     * The activity seeded through this builder is what the View provider receives.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ScheduleShareSendMailActivity>()
}
