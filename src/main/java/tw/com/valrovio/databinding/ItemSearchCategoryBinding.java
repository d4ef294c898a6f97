/*
 * Gives typed access to the three named views of the item_search_category layout. inflate builds
 * the tree, and bind looks up addOnIcon, cateGoryName and star in that order, throwing on the
 * first one missing. Otherwise the private constructor stores them with the root LinearLayout,
 * which getRoot returns.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemSearchCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addOnIcon;

  @NonNull
  public final TextView cateGoryName;

  @NonNull
  public final ImageView star;

  private ItemSearchCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView addOnIcon,
      @NonNull TextView cateGoryName, @NonNull ImageView star) {
    this.rootView = rootView;
    this.addOnIcon = addOnIcon;
    this.cateGoryName = cateGoryName;
    this.star = star;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because addView is called on it. The
   * view is inflated detached and then added, after which bind may still throw.
   */
  @NonNull
  public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the cast at the constructor call to succeed. A missing
   * star, for example, leaves id at R.id.star, and the exception names it.
   */
  @NonNull
  public static ItemSearchCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.addOnIcon;
      ImageView addOnIcon = ViewBindings.findChildViewById(rootView, id);
      if (addOnIcon == null) {
        break missingId;
      }

      id = R.id.cateGoryName;
      TextView cateGoryName = ViewBindings.findChildViewById(rootView, id);
      if (cateGoryName == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      return new ItemSearchCategoryBinding((LinearLayout) rootView, addOnIcon, cateGoryName, star);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
