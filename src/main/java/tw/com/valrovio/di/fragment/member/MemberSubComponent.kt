/*
 * Dagger-Android injector for MemberFragment. The builder binds the fragment instance,
 * MemberPresenterModule turns it into the presenter, and RepositoryModule supplies the repository.
 */
package tw.com.valrovio.di.fragment.member

import dagger.Subcomponent
import dagger.android.AndroidInjector

import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.member.MemberFragment

@Subcomponent(modules = [MemberPresenterModule::class, RepositoryModule::class])
interface MemberSubComponent : AndroidInjector<MemberFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<MemberFragment>()
}
