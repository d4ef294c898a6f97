/*
 * Assembles one AppColorScheme from AppColor tokens and publishes it to Compose through
 * LocalAppColorScheme. The scheme nests the surface, text, border, icon and background roles into
 * per-group holders. Each holder is built with named arguments, so swapping one token is a
 * one-argument edit that cannot shift other fields. Composables normally reach the scheme through
 * AppTheme.colorScheme, which reads this local. AppTheme() provides DefaultAppColorScheme
 * explicitly, and with no provider at all the local's factory returns that same object. The
 * JvmName annotation makes Java callers see these top-level vals on a class named
 * AppColorSchemeKt, not on a name derived from the file.
 */
@file:JvmName("AppColorSchemeKt")

package tw.com.valrovio.core.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Each role (surface, text, border, icon, background) is split by palette group and then by state.
 * One AppColor token may serve several roles; Purple900 is the brandPrimary dark for surface,
 * text, border and icon alike, so changing a token here moves all of them. Groups do not share a
 * fixed set of states: surface marketGreen has only subtle, while neutral adds exSubtle and white. Use
 * only the fields a group declares. Being a top-level val, the scheme is built once and shared by
 * every composition that reads it without an override.
 */
val DefaultAppColorScheme = AppColorScheme(
    surface = SurfaceColors(
        brandPrimary = SurfaceBrandPrimary(
            dark = AppColor.Purple900,
            base = AppColor.Purple800,
            mid = AppColor.Purple600,
            subtle = AppColor.Purple300,
            exSubtle = AppColor.Purple200,
        ),
        brandSecondary = SurfaceBrandSecondary(
            base = AppColor.Blue700,
            mid = AppColor.Blue500,
            subtle = AppColor.Blue200,
            exSubtle = AppColor.Blue100,
        ),
        marketOrange = SurfaceMarketOrange(
            dark = AppColor.Orange900,
            base = AppColor.Orange600,
            mid = AppColor.Orange400,
            subtle = AppColor.Orange200,
            exSubtle = AppColor.Orange100,
        ),
        marketGreen = SurfaceMarketGreen(
            subtle = AppColor.Green100,
        ),
        marketYellow = SurfaceMarketYellow(
            mid = AppColor.Yellow100,
        ),
        neutral = SurfaceNeutral(
            dark = AppColor.Gray800,
            base = AppColor.Gray600,
            mid = AppColor.Gray400,
            subtle = AppColor.Gray200,
            exSubtle = AppColor.Gray100,
            white = AppColor.White,
        ),
        opacity = SurfaceOpacity(
            gray = SurfaceOpacityGray(
                dark = AppColor.Gray90Alpha,
                base = AppColor.Gray70Alpha,
                mid = AppColor.Gray50Alpha,
                subtle = AppColor.Gray10Alpha,
            ),
            white = SurfaceOpacityWhite(
                base = AppColor.White30Alpha,
            ),
        ),
        state = SurfaceState(
            error = AppColor.Red100,
            success = AppColor.Green300,
            disabled = AppColor.Gray400,
        ),
    ),
    text = TextColors(
        brandPrimary = TextBrandPrimary(
            dark = AppColor.Purple900,
            base = AppColor.Purple800,
            mid = AppColor.Purple700,
            subtle = AppColor.Purple600,
        ),
        brandSecondary = TextBrandSecondary(
            dark = AppColor.Blue900,
            base = AppColor.Blue700,
            mid = AppColor.Blue600,
            subtle = AppColor.Blue500,
        ),
        marketOrange = TextMarketOrange(
            dark = AppColor.Orange900,
            base = AppColor.Orange700,
            mid = AppColor.Orange600,
            subtle = AppColor.Orange400,
            exSubtle = AppColor.Orange300,
        ),
        marketGreen = TextMarketGreen(
            dark = AppColor.Green400,
            base = AppColor.Green300,
        ),
        marketYellow = TextMarketYellow(
            dark = AppColor.Yellow300,
        ),
        neutral = TextNeutral(
            bodyBase = AppColor.Gray900,
            bodyMid = AppColor.Gray800,
            bodyLight = AppColor.Gray700,
            subtitle = AppColor.Gray600,
            caption = AppColor.Gray500,
            white = AppColor.White,
        ),
        state = TextState(
            error = AppColor.Red300,
            success = AppColor.Green300,
            disabled = AppColor.Gray500,
            disabledLight = AppColor.Gray300,
            disabledWhite = AppColor.White,
        ),
    ),
    border = BorderColors(
        brandPrimary = BorderBrandPrimary(
            dark = AppColor.Purple900,
            base = AppColor.Purple800,
            mid = AppColor.Purple600,
            subtle = AppColor.Purple400,
            exSubtle = AppColor.Purple100,
        ),
        brandSecondary = BorderBrandSecondary(
            dark = AppColor.Blue900,
            base = AppColor.Blue700,
            mid = AppColor.Blue600,
            subtle = AppColor.Blue500,
        ),
        marketOrange = BorderMarketOrange(
            dark = AppColor.Orange700,
            base = AppColor.Orange600,
            mid = AppColor.Orange400,
            subtle = AppColor.Orange300,
        ),
        marketGreen = BorderMarketGreen(
            base = AppColor.Green300,
            mid = AppColor.Green200,
        ),
        neutral = BorderNeutral(
            dark = AppColor.Gray900,
            base = AppColor.Gray700,
            mid = AppColor.Gray600,
            subtle = AppColor.Gray400,
            exSubtle = AppColor.Gray300,
            white = AppColor.White,
        ),
        state = BorderState(
            error = AppColor.Red300,
            success = AppColor.Green300,
            disabled = AppColor.Gray500,
        ),
    ),
    icon = IconColors(
        brandPrimary = IconBrandPrimary(
            dark = AppColor.Purple900,
            base = AppColor.Purple800,
            mid = AppColor.Purple600,
            subtle = AppColor.Purple400,
        ),
        brandSecondary = IconBrandSecondary(
            dark = AppColor.Blue900,
            base = AppColor.Blue700,
            mid = AppColor.Blue500,
            subtle = AppColor.Blue300,
        ),
        marketOrange = IconMarketOrange(
            dark = AppColor.Orange900,
            base = AppColor.Orange700,
            mid = AppColor.Orange500,
            subtle = AppColor.Orange300,
        ),
        marketGreen = IconMarketGreen(
            dark = AppColor.Green400,
            base = AppColor.Green300,
        ),
        marketYellow = IconMarketYellow(
            dark = AppColor.Yellow300,
            base = AppColor.Yellow200,
        ),
        neutral = IconNeutral(
            dark = AppColor.Gray900,
            base = AppColor.Gray700,
            mid = AppColor.Gray500,
            subtle = AppColor.Gray400,
            exSubtle = AppColor.Gray300,
            white = AppColor.White,
        ),
        state = IconState(
            error = AppColor.Red300,
            success = AppColor.Green300,
            disabled = AppColor.Gray500,
        ),
    ),
    background = BackgroundColors(
        page = BackgroundPage(
            purple = AppColor.Purple100,
            gray = AppColor.Gray100,
            white = AppColor.White,
        ),
    ),
)

/**
 * Because this local is static, its reads are not tracked one by one: providing a different scheme
 * recomposes everything inside that provider's content, which suits a value normally set once at
 * the root. The factory lambda runs only for reads with no provider above them, so a preview or
 * test that reads AppTheme.colorScheme outside AppTheme still gets DefaultAppColorScheme. To
 * restyle a subtree, wrap it in CompositionLocalProvider(LocalAppColorScheme provides
 * otherScheme). Readers inside it then see otherScheme, until an inner AppTheme() call provides
 * the default again.
 */
val LocalAppColorScheme = staticCompositionLocalOf { DefaultAppColorScheme }
