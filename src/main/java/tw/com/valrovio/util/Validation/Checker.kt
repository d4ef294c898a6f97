/*
 * Reports whether values are non-null, either by reflection over a model's public properties or
 * directly over vararg arguments.
 */
package tw.com.valrovio.util.Validation

import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties

object Checker {
    fun <T: Any> isAllNonNull(model: T): Boolean {
        for (param in model::class.memberProperties) {
            @Suppress("UNCHECKED_CAST")
            val property = param as? KProperty1<T, *> ?: return false
            if (property.visibility == KVisibility.PUBLIC) {
                val value = property.get(model)
                if (value == null) return false
                // Data-class values are checked recursively; other non-null values pass without
                // inspection.
                if (value::class.isData) {
                    if (!isAllNonNull(value)) return false
                }
            }
        }
        return true
    }

    fun isAllNonNull(vararg objs: Any?): Boolean {
        for (obj in objs) if (obj == null) return false
        return true
    }
}
