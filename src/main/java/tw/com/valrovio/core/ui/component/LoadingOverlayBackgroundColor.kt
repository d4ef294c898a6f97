package tw.com.valrovio.core.ui.component

/**
 * What [LoadingOverlay] lays over the screen: WHITE hides the content while it loads, TRANSPARENT
 * keeps it visible (a refresh) while still blocking touches.
 */
enum class LoadingOverlayBackgroundColor {
    WHITE,
    TRANSPARENT
}
