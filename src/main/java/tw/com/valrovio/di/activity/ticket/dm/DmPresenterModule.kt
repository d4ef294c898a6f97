/*
 * Wires the DmActivity screen: the activity is bound as DmContract.View, and a DmPresenter is
 * built from it and an IDmRepository.
 */
package tw.com.valrovio.di.activity.ticket.dm

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.IDmRepository
import tw.com.valrovio.ui.dm.DmActivity
import tw.com.valrovio.ui.dm.DmContract
import tw.com.valrovio.ui.dm.DmPresenter

@Module
class DmPresenterModule {
    @Provides
    fun dmActivityProvider(activity: DmActivity): DmContract.View = activity

    /**
     * Unscoped, so each injection gets a fresh presenter.
     */
    @Provides
    fun dmPresenterProvider(view: DmContract.View, repository: IDmRepository): DmContract.Presenter = DmPresenter(view, repository)
}
