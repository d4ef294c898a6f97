/*
 * Binds the theme title item layout: bind looks up the theme text view by id and pairs it with the
 * LinearLayout root, and both inflate overloads end in that same bind call.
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

public final class ItemTourGroupThemeTitleThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView theme;

  private ItemTourGroupThemeTitleThemeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView theme) {
    this.rootView = rootView;
    this.theme = theme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourGroupThemeTitleThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupThemeTitleThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the item root. Attaching happens only
    // below and only if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tour_group_theme_title_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourGroupThemeTitleThemeBinding bind(@NonNull View rootView) {
    int id;
    // If the theme lookup returns null, break leaves this block and the code below throws, naming
    // the id through getResourceName.
    missingId: {
      id = R.id.theme;
      TextView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type getRoot returns. A layout with another root
      // type fails here.
      return new ItemTourGroupThemeTitleThemeBinding((LinearLayout) rootView, theme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
