/*
 * Subcomponent that injects TicketCityActivity without its own modules, so it relies on bindings
 * from its parent component.
 */
package tw.com.valrovio.di.activity.city

import dagger.Subcomponent
import dagger.android.AndroidInjector

import tw.com.valrovio.ui.ticket.city.TicketCityActivity

@Subcomponent
interface CitySubComponent: AndroidInjector<TicketCityActivity> {
    @Subcomponent.Builder
    abstract class Builder:AndroidInjector.Builder<TicketCityActivity>()
}
