/*
 * Helpers for RxJava 2 chains on Android: bindLifecycle picks the event that ends a subscription
 * based on the component's type, and mainAsync runs a Single's work on the io scheduler and
 * delivers its result on the main thread.
 */
package tw.com.valrovio.util;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * The checks run in order, so the first matching type wins; any other object, null included,
     * fails every instanceof test and throws IllegalArgumentException.
     */
    public static <T> LifecycleTransformer<T> bindLifecycle(Object object) {
        if (object instanceof RxAppCompatActivity) {
            return ((RxAppCompatActivity) object).bindUntilEvent(ActivityEvent.DESTROY);
        }
        if (object instanceof RxDialogFragment) {
            // Fragments unbind at DESTROY_VIEW rather than DESTROY, so the subscription ends when
            // the fragment's view is torn down, even if the fragment itself lives on.
            return ((RxDialogFragment) object).bindUntilEvent(FragmentEvent.DESTROY_VIEW);
        }
        if (object instanceof RxFragment) {
            return ((RxFragment) object).bindUntilEvent(FragmentEvent.DESTROY_VIEW);
        }
        throw new IllegalArgumentException("not support this bind object");
    }

    public static <T> SingleTransformer<T, T> mainAsync() {
        return current -> current.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
