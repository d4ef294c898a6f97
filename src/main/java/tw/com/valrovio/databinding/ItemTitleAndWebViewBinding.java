/*
 * Binds the item_title_and_web_view layout: a LinearLayout root holding the project's Title view
 * and a WebView. The inflate overloads create the tree and pass it to bind. bind finds both
 * children by id or throws, naming the first missing one. The binding's fields are final, so they
 * always point into that one tree.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.Title;

public final class ItemTitleAndWebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Title title;

    @NonNull
    public final WebView webView;

    private ItemTitleAndWebViewBinding(@NonNull LinearLayout rootView, @NonNull Title title,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.title = title;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTitleAndWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTitleAndWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params. The addView below does the attaching,
        // so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_title_and_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTitleAndWebViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each id is recorded before its lookup, so after a break the exception names the view
        // that was absent. The title is checked before the web view.
        missingId: {
            id = R.id.title;
            // The generic lookup result is assigned to Title. A view with this id of another class
            // fails here with ClassCastException.
            Title title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Both lookups succeeded. The root must be a LinearLayout for this cast to pass.
            return new ItemTitleAndWebViewBinding((LinearLayout) rootView, title, webView);
        }
        // Converts the recorded id to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
