/*
 * Gives typed access to the tipsLayout container and title text of the
 * item_trip_domestic_order_select_transport_title layout, rooted at a LinearLayout. inflate builds
 * the tree and delegates to bind, which resolves both children by id and throws if either is
 * absent, so callers never see a partly filled binding.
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

public final class ItemTripDomesticOrderSelectTransportTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final TextView title;

  private ItemTripDomesticOrderSelectTransportTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tipsLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.tipsLayout = tipsLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripDomesticOrderSelectTransportTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripDomesticOrderSelectTransportTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on. The view is inflated detached, sized by parent's layout
    // params when parent is given, then added by hand; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_trip_domestic_order_select_transport_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripDomesticOrderSelectTransportTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tipsLayout is checked before title, and whichever lookup fails first leaves its id in id for
    // the error text after the block.
    missingId: {
      id = R.id.tipsLayout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTripDomesticOrderSelectTransportTitleBinding((LinearLayout) rootView,
          tipsLayout, title);
    }
    // getResourceName turns the int id into a readable name such as <package>:id/title, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
