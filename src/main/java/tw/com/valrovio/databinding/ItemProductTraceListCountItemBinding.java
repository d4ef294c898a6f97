/*
 * Binds a small LinearLayout row holding a single TextView, listNumbers. Inflation and binding
 * follow the same path as the other row bindings: inflate, then bind, which fails with a
 * NullPointerException naming the id when the child is absent.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemProductTraceListCountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listNumbers;

  /**
   * Only bind calls this, after the text view has been found.
   */
  private ItemProductTraceListCountItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listNumbers) {
    this.rootView = rootView;
    this.listNumbers = listNumbers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTraceListCountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the root is added through
   * parent.addView after detached inflation.
   */
  @NonNull
  public static ItemProductTraceListCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_trace_list_count_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself is never matched against the id; only views beneath it are searched.
   */
  @NonNull
  public static ItemProductTraceListCountItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means listNumbers was absent, so the message names
    // that id.
    missingId: {
      id = R.id.listNumbers;
      TextView listNumbers = ViewBindings.findChildViewById(rootView, id);
      if (listNumbers == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ItemProductTraceListCountItemBinding((LinearLayout) rootView, listNumbers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
