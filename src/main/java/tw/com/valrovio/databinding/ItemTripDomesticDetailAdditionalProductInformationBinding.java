/*
 * Binds a block of extra product information, a title view and a WebView, under a LinearLayout
 * root. inflate creates the tree from the layout resource and passes it to bind. bind looks up the
 * title first and then the WebView, and throws on the first one missing instead of returning a
 * partial holder.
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
import tw.com.valrovio.ui.common.TitlePrimaryLineView;

public final class ItemTripDomesticDetailAdditionalProductInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the app's own TitlePrimaryLineView; the assignment in bind throws ClassCastException if
   * the view with this ID is of another class.
   */
  @NonNull
  public final TitlePrimaryLineView title;

  /**
   * The WebView found by ID in the row; bind hands it over without changing it.
   */
  @NonNull
  public final WebView webView;

  private ItemTripDomesticDetailAdditionalProductInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TitlePrimaryLineView title, @NonNull WebView webView) {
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
  public static ItemTripDomesticDetailAdditionalProductInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripDomesticDetailAdditionalProductInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root still gets the parent's layout parameters; it is
    // attached afterwards only when requested.
    View root = inflater.inflate(R.layout.item_trip_domestic_detail_additional_product_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripDomesticDetailAdditionalProductInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Two lookups, title then webView; if both are missing, the thrown message names title,
    // because the block exits at the first failure.
    missingId: {
      id = R.id.title;
      TitlePrimaryLineView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new ItemTripDomesticDetailAdditionalProductInformationBinding((LinearLayout) rootView,
          title, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
