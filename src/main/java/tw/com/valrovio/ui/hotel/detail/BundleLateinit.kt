package tw.com.valrovio.ui.hotel.detail

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate for the price a screen is opened with (an intent-bundle extra): like lateinit, reading
 * it before it was set throws instead of giving a made-up price.
 */
class BundleLateinit : ReadWriteProperty<Any?, Double> {
    private var value: Double? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Double =
        value ?: throw UninitializedPropertyAccessException("property ${property.name} has not been initialized")

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Double) {
        this.value = value
    }
}
