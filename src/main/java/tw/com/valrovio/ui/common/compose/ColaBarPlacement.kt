/*
 * Runs the placement step for a constraint layout. When called with a placement scope, it hands
 * the measurer the stored measurables and their already measured placeables, so measuring must
 * finish before this runs.
 */
package tw.com.valrovio.ui.common.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class ColaBarPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Any, Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.performLayout(
            placementScope,
            measurables,
            placeableMap,
        )
    }
}
