/*
 * The two login states of a member: logged in or logged out.
 */
package tw.com.valrovio.ui.member

enum class LoginState {
    LOGIN, LOGOUT
}
