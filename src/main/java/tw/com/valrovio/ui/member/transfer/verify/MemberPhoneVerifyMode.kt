/*
 * Three named phone verification modes, with no attached data.
 */
package tw.com.valrovio.ui.member.transfer.verify

enum class MemberPhoneVerifyMode {
    LOGIN,
    MODIFY,
    REGISTER,
}
