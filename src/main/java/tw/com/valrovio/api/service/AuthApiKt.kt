/*
 * Holds the host prefixes that service annotations interpolate into their paths. Because the file
 * is named AuthApiKt, JvmName makes the facade class AuthApiKt rather than the default
 * AuthApiKtKt.
 */
@file:JvmName("AuthApiKt")

package tw.com.valrovio.api.service

const val AUTH_URL = "https://auth-api.travel.example"
const val MODULE_URL = "https://portal-api.travel.example"
const val TICKET_URL = "https://ticket-api.travel.example"
