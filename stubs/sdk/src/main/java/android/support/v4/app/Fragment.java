/*
 * Stand-in for the support library's Fragment (com.android.support:support-fragment, brought by
 * appcompat-v7), which is not served here and which rxlifecycle-components' RxFragment extends:
 * it is androidx's Fragment under the old name.
 */
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
