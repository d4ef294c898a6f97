/*
 * Stand-in for com.android.support:appcompat-v7's AppCompatActivity, which is not served here
 * and which rxlifecycle-components' RxAppCompatActivity extends: it is androidx's
 * AppCompatActivity under the old name, so an RxAppCompatActivity is a real AppCompatActivity.
 */
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
