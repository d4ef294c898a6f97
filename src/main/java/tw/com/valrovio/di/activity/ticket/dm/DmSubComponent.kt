/*
 * Per-activity Dagger graph that injects DmActivity, pairing DmPresenterModule with
 * RepositoryModule.
 */
package tw.com.valrovio.di.activity.ticket.dm

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.dm.DmActivity

@Subcomponent(modules = [(DmPresenterModule::class), (RepositoryModule::class)])
interface DmSubComponent : AndroidInjector<DmActivity> {
    /**
     * The builder receives the activity instance.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<DmActivity>()
}
