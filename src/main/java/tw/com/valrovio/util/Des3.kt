package tw.com.valrovio.util

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec

object Des3 {
    private const val secretKey = "YOUR_BASE64_3DES_KEY"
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
