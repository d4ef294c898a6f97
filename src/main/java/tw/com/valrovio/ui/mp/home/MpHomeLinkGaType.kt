/*
 * Defines exactly two constants, T_BANNER at ordinal 0 and AD at ordinal 1.
 */
package tw.com.valrovio.ui.mp.home

enum class MpHomeLinkGaType {
    T_BANNER,
    AD
}
