package tw.com.valrovio.util

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec

object Des3 {
    /**
     * Development key (base64 of 24 bytes). The stand-in backend holds the same key
     * (stubs/server StubServer.DEV_KEY) and decrypts the api-token request's access_Secret with it.
     */
    private const val secretKey = "1ES4OveHftjdzsRATRR17PeKEOYCHGdX"
    private const val encoding = "utf-8"

    fun encode(plainText: String): String {
        val secretKeyBytes = Base64.decode(secretKey, Base64.DEFAULT)
        val desKeySpec = DESedeKeySpec(secretKeyBytes)
        val secretKeyFactory = SecretKeyFactory.getInstance("DESede")
        val key = secretKeyFactory.generateSecret(desKeySpec)
        val cipher = Cipher.getInstance("desede/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val plainTextBytes = plainText.toByteArray(charset(encoding))
        val buf = cipher.doFinal(plainTextBytes)
        return Base64.encodeToString(buf, Base64.DEFAULT)
    }
}
