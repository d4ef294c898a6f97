/*
 * Binds the theme product item layout. inflate creates the views, and bind resolves ten children
 * by id, checking each for null. The results are handed with the LinearLayout root to a private
 * constructor that stores them in final fields. A layout that lacks any of those ids makes bind
 * throw instead of returning a partly filled binding.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

import tw.com.valrovio.R;

public final class ItemTourGroupThemeProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView departureDates;

  @NonNull
  public final ImageView favoriteClickButton;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final FlexboxLayout markListLayout;

  /**
   * This field and separateLine are typed as plain View, so bind accepts any view class at these
   * ids. Callers can use only methods that every View has.
   */
  @NonNull
  public final View markSeparateView;

  @NonNull
  public final LinearLayout moreClickLayout;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView price;

  @NonNull
  public final View separateLine;

  @NonNull
  public final TextView title;

  /**
   * The order must match the argument list in bind. markSeparateView and separateLine are both
   * View, and several fields are TextView, so a swap would compile but mix up the views.
   */
  private ItemTourGroupThemeProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView departureDates, @NonNull ImageView favoriteClickButton,
      @NonNull ShapeableImageView imageView, @NonNull FlexboxLayout markListLayout,
      @NonNull View markSeparateView, @NonNull LinearLayout moreClickLayout,
      @NonNull TextView moreText, @NonNull TextView price, @NonNull View separateLine,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.departureDates = departureDates;
    this.favoriteClickButton = favoriteClickButton;
    this.imageView = imageView;
    this.markListLayout = markListLayout;
    this.markSeparateView = markSeparateView;
    this.moreClickLayout = moreClickLayout;
    this.moreText = moreText;
    this.price = price;
    this.separateLine = separateLine;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourGroupThemeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupThemeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so the returned view is the item root. parent only shapes
    // its layout params here.
    View root = inflater.inflate(R.layout.item_tour_group_theme_product, parent, false);
    // If this is true, parent has to be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourGroupThemeProductBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it identifies the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.departureDates;
      TextView departureDates = ViewBindings.findChildViewById(rootView, id);
      if (departureDates == null) {
        break missingId;
      }

      id = R.id.favoriteClickButton;
      ImageView favoriteClickButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteClickButton == null) {
        break missingId;
      }

      // The generic lookup returns whatever type the receiving variable needs. If the view at this
      // id is not a ShapeableImageView, the assignment fails with ClassCastException rather than
      // returning null.
      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.markListLayout;
      FlexboxLayout markListLayout = ViewBindings.findChildViewById(rootView, id);
      if (markListLayout == null) {
        break missingId;
      }

      id = R.id.markSeparateView;
      View markSeparateView = ViewBindings.findChildViewById(rootView, id);
      if (markSeparateView == null) {
        break missingId;
      }

      id = R.id.moreClickLayout;
      LinearLayout moreClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreClickLayout == null) {
        break missingId;
      }

      id = R.id.moreText;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.separateLine;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all ten lookups return non-null. The root is cast to
      // LinearLayout, which is the type getRoot promises.
      return new ItemTourGroupThemeProductBinding((LinearLayout) rootView, departureDates,
          favoriteClickButton, imageView, markListLayout, markSeparateView, moreClickLayout,
          moreText, price, separateLine, title);
    }
    // getResourceName converts the failing numeric id into its resource name so that the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
