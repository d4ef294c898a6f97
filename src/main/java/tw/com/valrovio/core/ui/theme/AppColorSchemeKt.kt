@file:JvmName("AppColorSchemeKt")

package tw.com.valrovio.core.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Each role (surface, text, border, icon, background) is split by palette group and then by state.
 * One AppColor token may serve several roles; purple900 is the brandPrimary default for surface,
 * text, border and icon alike, so changing a token here moves all of them. Groups do not share a
 * fixed set of states: surface marketGreen has only enabled, while neutral adds deep and pure. Use
 * only the fields a group declares. Being a top-level val, the scheme is built once and shared by
 * every composition that reads it without an override.
 */
val DefaultAppColorScheme = AppColorScheme(
    surface = SurfaceColors(
        brandPrimary = SurfaceBrandPrimary(
            default = AppColor.purple900,
            pressed = AppColor.purple800,
            disabled = AppColor.purple600,
            border = AppColor.purple300,
            enabled = AppColor.purple200,
        ),
        brandSecondary = SurfaceBrandSecondary(
            default = AppColor.blue700,
            pressed = AppColor.blue500,
            disabled = AppColor.blue200,
            enabled = AppColor.blue100,
        ),
        marketOrange = SurfaceMarketOrange(
            default = AppColor.orange900,
            pressed = AppColor.orange600,
            disabled = AppColor.orange400,
            border = AppColor.orange200,
            enabled = AppColor.orange100,
        ),
        marketGreen = SurfaceMarketGreen(
            enabled = AppColor.green100,
        ),
        marketYellow = SurfaceMarketYellow(
            enabled = AppColor.yellow100,
        ),
        neutral = SurfaceNeutral(
            default = AppColor.gray800,
            pressed = AppColor.gray600,
            disabled = AppColor.gray400,
            border = AppColor.gray200,
            deep = AppColor.gray100,
            pure = AppColor.white,
        ),
        opacity = SurfaceOpacity(
            gray = SurfaceOpacityGray(
                default = AppColor.gray90Alpha,
                pressed = AppColor.gray70Alpha,
                disabled = AppColor.gray50Alpha,
                border = AppColor.gray10Alpha,
            ),
            white = SurfaceOpacityWhite(
                enabled = AppColor.white30Alpha,
            ),
        ),
        state = SurfaceState(
            default = AppColor.red100,
            pressed = AppColor.green300,
            disabled = AppColor.gray400,
        ),
    ),
    text = TextColors(
        brandPrimary = TextBrandPrimary(
            default = AppColor.purple900,
            pressed = AppColor.purple800,
            disabled = AppColor.purple700,
            link = AppColor.purple600,
        ),
        brandSecondary = TextBrandSecondary(
            default = AppColor.blue900,
            pressed = AppColor.blue700,
            disabled = AppColor.blue600,
            link = AppColor.blue500,
        ),
        marketOrange = TextMarketOrange(
            default = AppColor.orange900,
            pressed = AppColor.orange700,
            disabled = AppColor.orange600,
            link = AppColor.orange400,
            secondary = AppColor.orange300,
        ),
        marketGreen = TextMarketGreen(
            enabled = AppColor.green400,
            disabled = AppColor.green300,
        ),
        marketYellow = TextMarketYellow(
            disabled = AppColor.yellow300,
        ),
        neutral = TextNeutral(
            default = AppColor.gray900,
            pressed = AppColor.gray800,
            disabled = AppColor.gray700,
            link = AppColor.gray600,
            secondary = AppColor.gray500,
            pure = AppColor.white,
        ),
        state = TextState(
            default = AppColor.red300,
            info = AppColor.green300,
            primary = AppColor.gray500,
            disabledPrimary = AppColor.gray300,
            disabledSecondary = AppColor.white,
        ),
    ),
    border = BorderColors(
        brandPrimary = BorderBrandPrimary(
            default = AppColor.purple900,
            pressed = AppColor.purple800,
            disabled = AppColor.purple600,
            link = AppColor.purple400,
            enabled = AppColor.purple100,
        ),
        brandSecondary = BorderBrandSecondary(
            default = AppColor.blue900,
            pressed = AppColor.blue700,
            disabled = AppColor.blue600,
            focused = AppColor.blue500,
        ),
        marketOrange = BorderMarketOrange(
            default = AppColor.orange700,
            pressed = AppColor.orange600,
            disabled = AppColor.orange400,
            link = AppColor.orange300,
        ),
        marketGreen = BorderMarketGreen(
            default = AppColor.green300,
            secondary = AppColor.green200,
        ),
        neutral = BorderNeutral(
            default = AppColor.gray900,
            pressed = AppColor.gray700,
            disabled = AppColor.gray600,
            link = AppColor.gray400,
            gray300 = AppColor.gray300,
            pure = AppColor.white,
        ),
        state = BorderState(
            default = AppColor.red300,
            info = AppColor.green300,
            primary = AppColor.gray500,
        ),
    ),
    icon = IconColors(
        brandPrimary = IconBrandPrimary(
            default = AppColor.purple900,
            pressed = AppColor.purple800,
            disabled = AppColor.purple600,
            link = AppColor.purple400,
        ),
        brandSecondary = IconBrandSecondary(
            default = AppColor.blue900,
            pressed = AppColor.blue700,
            disabled = AppColor.blue500,
            link = AppColor.blue300,
        ),
        marketOrange = IconMarketOrange(
            default = AppColor.orange900,
            pressed = AppColor.orange700,
            disabled = AppColor.orange500,
            link = AppColor.orange300,
        ),
        marketGreen = IconMarketGreen(
            enabled = AppColor.green400,
            disabled = AppColor.green300,
        ),
        marketYellow = IconMarketYellow(
            disabled = AppColor.yellow300,
            secondary = AppColor.yellow200,
        ),
        neutral = IconNeutral(
            default = AppColor.gray900,
            pressed = AppColor.gray700,
            disabled = AppColor.gray500,
            link = AppColor.gray400,
            gray300 = AppColor.gray300,
            pure = AppColor.white,
        ),
        state = IconState(
            default = AppColor.red300,
            info = AppColor.green300,
            primary = AppColor.gray500,
        ),
    ),
    background = BackgroundColors(
        page = BackgroundPage(
            purple = AppColor.purple100,
            gray = AppColor.gray100,
            white = AppColor.white,
        ),
    ),
)

/**
 * A static local recomposes the whole subtree below a provider when its value changes, rather than
 * only the readers. That suits a scheme that is set once. The fallback lambda means reads with no
 * provider above still get DefaultAppColorScheme rather than failing. AppTheme supplies the same
 * value explicitly.
 */
val LocalAppColorScheme = staticCompositionLocalOf { DefaultAppColorScheme }
