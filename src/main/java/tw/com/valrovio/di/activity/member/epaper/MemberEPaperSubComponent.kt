/*
 * Subcomponent that injects MemberEPaperActivity, pulling in RepositoryModule next to the
 * presenter module for repository bindings.
 */
package tw.com.valrovio.di.activity.member.epaper

import dagger.Subcomponent
import dagger.android.AndroidInjector

import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.member.epaper.MemberEPaperActivity

@Subcomponent(modules = [MemberEPaperPresenterModule::class,RepositoryModule::class])
interface MemberEPaperSubComponent:AndroidInjector<MemberEPaperActivity> {
    /**
     * The activity seeded by the builder feeds the view provider.
     */
    @Subcomponent.Builder
    abstract class Builder:AndroidInjector.Builder<MemberEPaperActivity>()
}
