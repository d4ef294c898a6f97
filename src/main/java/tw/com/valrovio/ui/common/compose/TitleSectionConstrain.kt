/*
 * Supplies a reusable ConstraintLayout constraint block that places an element directly below a
 * given title reference, stretched between the parent's start and end and bounded by the parent's
 * bottom.
 */
package tw.com.valrovio.ui.common.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Implementing the function type lets an instance be passed wherever a ConstrainScope lambda is
 * expected.
 */
class TitleSectionConstrain(private val titleRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.top.linkTo(titleRef.bottom)
        constraint.bottom.linkTo(constraint.parent.bottom)
        constraint.start.linkTo(constraint.parent.start)
        constraint.end.linkTo(constraint.parent.end)
        // Wraps content but still honors the start and end links, so it can shrink rather than
        // overflow the parent.
        constraint.width = Dimension.preferredWrapContent
    }
}
