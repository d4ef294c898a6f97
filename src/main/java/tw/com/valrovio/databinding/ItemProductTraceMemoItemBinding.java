/*
 * Binds a LinearLayout row whose one child, traceMemo, is a TextView kept as a final field.
 * Callers inflate through either overload or bind an existing view; both paths end in bind, which
 * either returns a complete binding or throws NullPointerException naming the missing id.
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

public final class ItemProductTraceMemoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView traceMemo;

  /**
   * Reached only from bind, once the memo view is known to exist.
   */
  private ItemProductTraceMemoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView traceMemo) {
    this.rootView = rootView;
    this.traceMemo = traceMemo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTraceMemoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root itself only if asked; a true flag with a null
   * parent fails at addView.
   */
  @NonNull
  public static ItemProductTraceMemoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_trace_memo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout with a traceMemo view somewhere below it.
   */
  @NonNull
  public static ItemProductTraceMemoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.traceMemo;
      TextView traceMemo = ViewBindings.findChildViewById(rootView, id);
      if (traceMemo == null) {
        break missingId;
      }

      return new ItemProductTraceMemoItemBinding((LinearLayout) rootView, traceMemo);
    }
    // id still holds R.id.traceMemo here, the only id this method tries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
