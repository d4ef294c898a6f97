/*
 * Declares an enum of three constants, CHECK, REPEAT and REDUNDANCY, naming passenger dialog
 * modes.
 */
package tw.com.valrovio.ui.mp.booking.step2.recheck

enum class PassengerDialogMode {
    CHECK, REPEAT, REDUNDANCY
}
