/*
 * Produces an animated diagonal gradient brush and a box that fills a shape with it. A float moves
 * linearly from -2000 to 2000 over durationMillis and repeats, and the brush is rebuilt from its
 * current value.
 */
package tw.com.valrovio.ui.common.compose.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import tw.com.valrovio.theme.ColaColor

@Composable
fun rememberShimmerBrush(
  baseColor: Color = ColaColor.Gray400,
  highlightColor: Color = ColaColor.Gray300,
  durationMillis: Int = 1400,
): Brush {
  val transition = rememberInfiniteTransition(label = "shimmer")
  // With the 1400ms default, the offset moves 4000 units per cycle, which is about 2.86 per
  // millisecond at constant speed.
  val translate by transition.animateFloat(
    initialValue = -2000f,
    targetValue = 2000f,
    animationSpec = infiniteRepeatable(
      animation = tween(durationMillis, easing = LinearEasing),
    ),
    label = "shimmerTranslate",
  )

  // The gradient runs at 45 degrees from (translate-600, 0) to (translate, 600). For example, at
  // translate 0 the highlight sits at (-300, 300), and base colors on both ends blend into the box
  // edges.
  return Brush.linearGradient(
    colors = listOf(baseColor, highlightColor, baseColor),
    start = Offset(translate - 600f, 0f),
    end = Offset(translate, 600f),
  )
}

@Composable
fun ShimmerBox(
  brush: Brush,
  modifier: Modifier = Modifier,
  shape: Shape = RoundedCornerShape(8.dp),
) {
  // The offsets are in each box's own drawing space, so the highlight band sits at the same local
  // position in every box that shares this brush.
  Box(modifier = modifier.background(brush, shape))
}
