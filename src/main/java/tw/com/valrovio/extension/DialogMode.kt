package tw.com.valrovio.extension

/**
 * Chooses the buttons and the re-show behaviour used by showDialog.
 */
enum class DialogMode {
    /**
     * Update button only; cancelling shows the dialog again.
     */
    FORCE_UPDATE,

    /**
     * Update and dismiss buttons.
     */
    SUGGESTION_UPDATE,

    /**
     * Shown again whenever it is confirmed or cancelled.
     */
    SYSTEM_MAINTAIN,

    /**
     * Confirm button only.
     */
    NORMAL
}
