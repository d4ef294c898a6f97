/*
 * A subcomponent that injects MemberModifyDataActivity by joining the presenter module with
 * RepositoryModule, so the presenter's repository argument has a source in this graph.
 */
package tw.com.valrovio.di.activity.member.modify

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.member.modify.MemberModifyDataActivity

@Subcomponent(
    modules = [
        MemberModifyDataPresenterModule::class,
        RepositoryModule::class
    ]
)
interface MemberModifyDataSubComponent: AndroidInjector<MemberModifyDataActivity> {

    /**
     * This dagger.android builder seeds the activity instance, and that instance is what the View
     * provider hands back.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<MemberModifyDataActivity>()
}
