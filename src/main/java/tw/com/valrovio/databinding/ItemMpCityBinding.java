/*
 * Binds the item_mp_city layout, whose LinearLayout root holds one required TextView found by id.
 * bind looks that TextView up, then stores the root view twice: once as the private field behind
 * getRoot and once as the public rootLayout field.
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

public final class ItemMpCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * The very same object as rootView and getRoot(). It is not looked up by id but taken from the
   * cast root inside bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ItemMpCityBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.name = name;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mp_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpCityBinding bind(@NonNull View rootView) {
    int id = R.id.name;
    TextView name = ViewBindings.findChildViewById(rootView, id);
    // Only one lookup, so the missing-id error is thrown right here instead of after a labeled
    // block.
    if (name == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout, after the name lookup has
    // already passed.
    LinearLayout rootLayout = (LinearLayout) rootView;

    return new ItemMpCityBinding((LinearLayout) rootView, name, rootLayout);
  }
}
