/*
 * Stand-in for the support library's DialogFragment (com.android.support:support-fragment,
 * brought by appcompat-v7), which is not served here and which rxlifecycle-components'
 * RxDialogFragment extends: it is androidx's DialogFragment under the old name.
 */
package android.support.v4.app;

public class DialogFragment extends androidx.fragment.app.DialogFragment {
}
