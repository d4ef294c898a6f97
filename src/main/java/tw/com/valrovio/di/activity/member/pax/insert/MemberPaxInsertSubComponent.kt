/*
 * A subcomponent that injects MemberPaxInsertActivity, pulling presenter bindings from
 * MemberPaxInsertPresenterModule and repository bindings from RepositoryModule.
 */
package tw.com.valrovio.di.activity.member.pax.insert

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.member.pax.insert.MemberPaxInsertActivity

@Subcomponent(
    modules = [
        MemberPaxInsertPresenterModule::class,
        RepositoryModule::class
    ]
)
interface MemberPaxInsertSubComponent: AndroidInjector<MemberPaxInsertActivity> {

    /**
     * The builder seeds the activity instance, which the View provider returns unchanged.
     */
    @Subcomponent.Builder abstract class Builder: AndroidInjector.Builder<MemberPaxInsertActivity>()
}
