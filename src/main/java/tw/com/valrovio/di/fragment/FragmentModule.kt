/*
 * Registers six fragment subcomponent builders in a Dagger multibound map keyed by fragment class.
 * A DispatchingAndroidInjector can then look up the matching AndroidInjector.Factory when a
 * fragment asks to be injected. Each @Binds method only aliases a Builder to the factory type and
 * has no body of its own. The @FragmentKey annotation, not the method name, decides which fragment
 * an entry serves, and a fragment class with no entry gets no factory from this map.
 */
package tw.com.valrovio.di.fragment

import androidx.fragment.app.Fragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.android.support.FragmentKey
import dagger.multibindings.IntoMap

import tw.com.valrovio.di.activity.member.promo.MemberPromoFragmentSubComponent
import tw.com.valrovio.di.fragment.allPlace.AllPlaceSubComponent
import tw.com.valrovio.di.fragment.member.MemberSubComponent
import tw.com.valrovio.di.fragment.notification.NotificationSubComponent
import tw.com.valrovio.di.fragment.popularCity.PopularCitySubComponent
import tw.com.valrovio.di.fragment.schedule.ScheduleSubComponent
import tw.com.valrovio.ui.member.MemberFragment
import tw.com.valrovio.ui.member.promo.MemberPromoFragment
import tw.com.valrovio.ui.notification.NotificationFragment
import tw.com.valrovio.ui.schedule.ScheduleFragment
import tw.com.valrovio.ui.ticket.city.all.TicketAllPlaceFragment
import tw.com.valrovio.ui.ticket.city.popular.TicketPopularCityFragment

@Module
abstract class FragmentModule {
    /**
     * Binding a Builder here type-checks because AndroidInjector.Builder implements
     * AndroidInjector.Factory. Dagger rejects the graph at compile time if two entries carry the
     * same key class.
     */
    @Binds
    @IntoMap
    @FragmentKey(TicketAllPlaceFragment::class)
    internal abstract fun bindAllPlaceFragment(builder: AllPlaceSubComponent.Builder): AndroidInjector.Factory<out Fragment>

    @Binds
    @IntoMap
    @FragmentKey(MemberFragment::class)
    internal abstract fun bindMemberFragment(builder: MemberSubComponent.Builder):
        AndroidInjector.Factory<out Fragment>

    @Binds
    @IntoMap
    @FragmentKey(MemberPromoFragment::class)
    internal abstract fun bindMemberPromoFragment(builder: MemberPromoFragmentSubComponent.Builder):
        AndroidInjector.Factory<out Fragment>

    @Binds
    @IntoMap
    @FragmentKey(NotificationFragment::class)
    internal abstract fun bindNotificationFragment(builder: NotificationSubComponent.Builder):
        AndroidInjector.Factory<out Fragment>

    /**
     * Lookup goes by the exact fragment class, so a subclass of TicketPopularCityFragment would
     * need its own entry.
     */
    @Binds
    @IntoMap
    @FragmentKey(TicketPopularCityFragment::class)
    internal abstract fun bindPopularCityFragment(builder: PopularCitySubComponent.Builder):
        AndroidInjector.Factory<out Fragment>

    @Binds
    @IntoMap
    @FragmentKey(ScheduleFragment::class)
    internal abstract fun bindScheduleFragment(builder: ScheduleSubComponent.Builder):
        AndroidInjector.Factory<out Fragment>
}
