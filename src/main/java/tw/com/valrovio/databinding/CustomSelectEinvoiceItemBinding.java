/*
 * Binds four views of the custom_select_einvoice_item layout to final fields under a
 * ConstraintLayout root: an image, the invoiceItem text, the invoiceItemInfo container and
 * separateLine. inflate produces the root and hands it to bind. bind checks the four children in
 * order and builds the object only if all of them exist.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomSelectEinvoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView invoiceItem;

  @NonNull
  public final LinearLayout invoiceItemInfo;

  /**
   * Typed as plain View, so bind accepts a view of any class that carries this id.
   */
  @NonNull
  public final View separateLine;

  private CustomSelectEinvoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView invoiceItem,
      @NonNull LinearLayout invoiceItemInfo, @NonNull View separateLine) {
    this.rootView = rootView;
    this.image = image;
    this.invoiceItem = invoiceItem;
    this.invoiceItemInfo = invoiceItemInfo;
    this.separateLine = separateLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSelectEinvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true. The inflater is always told not to attach,
   * and addView does the attaching instead.
   */
  @NonNull
  public static CustomSelectEinvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_select_einvoice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the children of rootView, not rootView itself, in the order image,
   * invoiceItem, invoiceItemInfo, separateLine.
   */
  @NonNull
  public static CustomSelectEinvoiceItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.invoiceItem;
      TextView invoiceItem = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItem == null) {
        break missingId;
      }

      id = R.id.invoiceItemInfo;
      LinearLayout invoiceItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemInfo == null) {
        break missingId;
      }

      id = R.id.separateLine;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CustomSelectEinvoiceItemBinding((ConstraintLayout) rootView, image, invoiceItem,
          invoiceItemInfo, separateLine);
    }
    // id still holds whichever lookup failed first. For example, it holds R.id.image when the
    // image is absent, since the image is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
