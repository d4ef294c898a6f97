/*
 * Checks CommonValidate's rules: the ID and mobile formats are static calls, while the mobile
 * length and e-mail checks run on one shared instance.
 */
package tw.com.valrovio.util.Validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Member and order forms check ID numbers, mobile numbers and e-mail through these rules. */
@RunWith(RobolectricTestRunner::class)
class CommonValidateTest {

    /**
     * One instance serves the instance checks across all tests.
     */
    private val validate = CommonValidate()

    @Test
    fun idNumberIsOneLetterAndNineDigits() {
        assertTrue(CommonValidate.checkIDNumberFormat("A123456789"))
        // A digit in first place fails, even though the length is ten.
        assertFalse(CommonValidate.checkIDNumberFormat("1234567890"))
        // Nine characters fail, even with a leading letter.
        assertFalse(CommonValidate.checkIDNumberFormat("A12345678"))
    }

    @Test
    fun mobileIsTenDigitsStartingWith09() {
        assertTrue(CommonValidate.checkPhoneNumberFormat("0912345678"))
        // Ten digits fail unless they start with 09.
        assertFalse(CommonValidate.checkPhoneNumberFormat("0812345678"))
        // checkPhoneNumberLength answers "the length is wrong".
        assertFalse(validate.checkPhoneNumberLength("0912345678"))
        // Nine digits give true, because true means the length is wrong.
        assertTrue(validate.checkPhoneNumberLength("091234567"))
    }

    @Test
    fun emailMustBeAnAddressButMayBeLeftEmpty() {
        assertTrue(validate.checkEmail("member@example.com"))
        // An empty address passes.
        assertTrue(validate.checkEmail(""))
        // An address with nothing after @ fails.
        assertFalse(validate.checkEmail("member@"))
    }
}
