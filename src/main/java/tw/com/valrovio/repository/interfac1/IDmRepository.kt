/*
 * Declares one suspending query that returns a DmResponse selected by a mode string.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.api.response.DmResponse

interface IDmRepository {
    suspend fun getDmResponse(mode: String): DmResponse
}
