package tw.com.valrovio.api.response

/**
 * Sent back when the invitation mails went out; it is passed on to the screen as the sign of
 * success, and no field of it is read yet.
 */
class TogetherPassengersMailSuccessMessage
