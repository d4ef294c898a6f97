package tw.com.valrovio.ui.member.reset.password

/**
 * The three fields of the reset form, named by the server's Field_Name of an error.
 */
enum class FieldType {
    CONFIRM_CODE,
    PASSWORD,
    CONFIRM_PASSWORD
}
