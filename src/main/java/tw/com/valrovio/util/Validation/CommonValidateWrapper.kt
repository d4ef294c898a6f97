/*
 * Injectable singleton that exposes only the login check of a privately held CommonValidate.
 */
package tw.com.valrovio.util.Validation

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommonValidateWrapper @Inject constructor() {
    private val validator = CommonValidate()

    fun checkLogin(): Boolean {
        return validator.checkLogin()
    }
}
