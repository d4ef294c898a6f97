/*
 * Binds a product row of a keyword list with ten child views: a clickable container, a title,
 * content, a price, departure dates, two 'more' texts, a tour image, a trace image and a divider.
 * inflate creates the row and passes its top view to bind. bind resolves the ten ids one after
 * another in a fixed order, and the first absent one aborts the search with a NullPointerException
 * naming it. Only when all ten are found is the top view cast to LinearLayout and the binding
 * built. The fields are final, so a binding always refers to the views it was built with.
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

public final class ItemTourGroupKeywordListProductContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the top view, so it is a different object from rootView, even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final TextView departureDates;

  /**
   * Plain View, so only View-level operations apply without a cast.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tourContent;

  @NonNull
  public final ImageView tourImage;

  @NonNull
  public final TextView tourTitle;

  /**
   * An ImageView like tourImage; the two are told apart only by their ids.
   */
  @NonNull
  public final ImageView trace;

  /**
   * Takes the ten views in the same order bind looks them up and stores them as given, with no
   * checks, since bind has already ruled out null.
   */
  private ItemTourGroupKeywordListProductContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickLayout, @NonNull TextView departureDates,
      @NonNull View dividerLine, @NonNull TextView more, @NonNull TextView moreText,
      @NonNull TextView price, @NonNull TextView tourContent, @NonNull ImageView tourImage,
      @NonNull TextView tourTitle, @NonNull ImageView trace) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.departureDates = departureDates;
    this.dividerLine = dividerLine;
    this.more = more;
    this.moreText = moreText;
    this.price = price;
    this.tourContent = tourContent;
    this.tourImage = tourImage;
    this.tourTitle = tourTitle;
    this.trace = trace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourGroupKeywordListProductContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupKeywordListProductContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only shapes the root's layout params here; adding the root to it
    // happens below and only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_tour_group_keyword_list_product_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourGroupKeywordListProductContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Worked case: if the first five lookups succeed and price is missing, id is R.id.price when
    // the break jumps past the return. That name then appears in the exception, and the last four
    // lookups never run.
    missingId: {
      id = R.id.clickLayout;
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.departureDates;
      TextView departureDates = ViewBindings.findChildViewById(rootView, id);
      if (departureDates == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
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

      id = R.id.tourContent;
      TextView tourContent = ViewBindings.findChildViewById(rootView, id);
      if (tourContent == null) {
        break missingId;
      }

      id = R.id.tourImage;
      ImageView tourImage = ViewBindings.findChildViewById(rootView, id);
      if (tourImage == null) {
        break missingId;
      }

      id = R.id.tourTitle;
      TextView tourTitle = ViewBindings.findChildViewById(rootView, id);
      if (tourTitle == null) {
        break missingId;
      }

      id = R.id.trace;
      ImageView trace = ViewBindings.findChildViewById(rootView, id);
      if (trace == null) {
        break missingId;
      }

      // The root cast comes last, so a top element that is not a LinearLayout fails with
      // ClassCastException only after all ten ids resolved.
      return new ItemTourGroupKeywordListProductContentBinding((LinearLayout) rootView, clickLayout,
          departureDates, dividerLine, more, moreText, price, tourContent, tourImage, tourTitle,
          trace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
