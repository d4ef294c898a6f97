/*
 * Defines the app's fixed palette as ARGB constants: nine-step purple, blue, orange and gray
 * ramps, shorter green, red and yellow sets, and a few translucent overlays.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The suppression lets the palette keep capitalized property names.
 */
@Suppress("ktlint:standard:property-naming")
object AppColor {
    /**
     * In the purple, blue, orange and gray ramps, 900 is the darkest step and 100 the lightest,
     * close to white.
     */
    val Purple900 = Color(0xFF84329B)
    val Purple800 = Color(0xFF9A56D3)
    val Purple700 = Color(0xFFAD6EE4)
    val Purple600 = Color(0xFFBE88F1)
    val Purple500 = Color(0xFFCEA3FA)
    val Purple400 = Color(0xFFD4C2FF)
    val Purple300 = Color(0xFFEBE3FF)
    val Purple200 = Color(0xFFF1F1F8)
    val Purple100 = Color(0xFFF8F8FA)

    val Blue900 = Color(0xFF027BB0)
    val Blue800 = Color(0xFF008EC8)
    val Blue700 = Color(0xFF00A3E0)
    val Blue600 = Color(0xFF50BBF4)
    val Blue500 = Color(0xFF91CBF4)
    val Blue400 = Color(0xFFA6D6F5)
    val Blue300 = Color(0xFFC1E2F7)
    val Blue200 = Color(0xFFD2EDF9)
    val Blue100 = Color(0xFFF3FCFF)

    val Orange900 = Color(0xFFFC4C02)
    val Orange800 = Color(0xFFFF5D1A)
    val Orange700 = Color(0xFFFF6F00)
    val Orange600 = Color(0xFFFF8212)
    val Orange500 = Color(0xFFFF944E)
    val Orange400 = Color(0xFFFFAF86)
    val Orange300 = Color(0xFFFFBA9E)
    val Orange200 = Color(0xFFFFCEBA)
    val Orange100 = Color(0xFFFFF3E9)

    val Gray900 = Color(0xFF333333)
    val Gray800 = Color(0xFF666666)
    val Gray700 = Color(0xFF9B9B9B)
    val Gray600 = Color(0xFFB2B2B2)
    val Gray500 = Color(0xFFC3C3C3)
    val Gray400 = Color(0xFFD6D6D6)
    val Gray300 = Color(0xFFE4E4E4)
    val Gray200 = Color(0xFFF2F2F2)
    val Gray100 = Color(0xFFF8F8F8)

    val Green400 = Color(0xFF37A50F)
    val Green300 = Color(0xFF31B700)
    val Green200 = Color(0xFFBBE5AC)
    val Green100 = Color(0xFFEEFAF0)

    val Red300 = Color(0xFFD6001C)
    val Red200 = Color(0xFFFFE8EE)
    val Red100 = Color(0xFFFFF5F7)

    val Yellow300 = Color(0xFFB17626)
    val Yellow200 = Color(0xFFFFC600)
    val Yellow100 = Color(0xFFFCF5D1)

    val White = Color(0xFFFFFFFF)
    val Black = Color(0xFF000000)
    /**
     * Zero alpha makes this fully see-through whatever the color bytes hold.
     */
    val Transparent = Color(0x00000000)
    /**
     * Color(Long) reads the top byte as alpha, so 0xE5 is 229 of 255, about 90 percent opacity
     * over the Gray900 value 333333.
     */
    val Gray90Alpha = Color(0xE5333333)
    val Gray70Alpha = Color(0xB2333333)
    val Gray50Alpha = Color(0x80333333)
    /**
     * 0x1A is 26 of 255, roughly 10 percent opacity.
     */
    val Gray10Alpha = Color(0x1A333333)
    /**
     * 0x4D is 77 of 255, about 30 percent opaque white.
     */
    val White30Alpha = Color(0x4DFFFFFF)
}
