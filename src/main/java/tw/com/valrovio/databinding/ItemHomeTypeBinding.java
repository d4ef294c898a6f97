/*
 * Exposes the six child views of the item_home_type layout under a ConstraintLayout root: a
 * CardView, a plain View, a TextView and an ImageView, plus two ShimmerFrameLayouts from the
 * Facebook shimmer library. inflate builds the tree and hands it to bind. bind checks each child
 * in a fixed order and stops at the first absent one, so the error names only one ID even if
 * several are missing. Every field is final and non-null once the private constructor has run.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tw.com.valrovio.R;

public final class ItemHomeTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as plain View, so a view of any class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View typeBottomColor;

  @NonNull
  public final TextView typeName;

  /**
   * typeNameShimmer and typePicShimmer are separate ShimmerFrameLayouts, one beside the name and
   * one beside the picture, and each must be present for bind to succeed.
   */
  @NonNull
  public final ShimmerFrameLayout typeNameShimmer;

  @NonNull
  public final ImageView typePic;

  @NonNull
  public final ShimmerFrameLayout typePicShimmer;

  private ItemHomeTypeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CardView cardView, @NonNull final View typeBottomColor,
      @NonNull final TextView typeName, @NonNull final ShimmerFrameLayout typeNameShimmer,
      @NonNull final ImageView typePic, @NonNull final ShimmerFrameLayout typePicShimmer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.typeBottomColor = typeBottomColor;
    this.typeName = typeName;
    this.typeNameShimmer = typeNameShimmer;
    this.typePic = typePic;
    this.typePicShimmer = typePicShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTypeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTypeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_home_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemHomeTypeBinding.bind(root);
  }

  @NonNull
  public static ItemHomeTypeBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // Six lookups run in field order. Worked case: if typeName and typePic are both absent,
      // cardView and typeBottomColor are found, id is set to R.id.typeName and the last three
      // lookups never run.
      final CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
      if (cardView == null) {
        id = R.id.cardView;
        break missingId;
      }
      final View typeBottomColor = ViewBindings.findChildViewById(rootView, R.id.typeBottomColor);
      if (typeBottomColor == null) {
        id = R.id.typeBottomColor;
        break missingId;
      }
      final TextView typeName = ViewBindings.findChildViewById(rootView, R.id.typeName);
      if (typeName == null) {
        id = R.id.typeName;
        break missingId;
      }
      // findChildViewById is generic, so the assignment casts to ShimmerFrameLayout. A view of
      // another class under this ID fails with ClassCastException, not the missing-view message.
      final ShimmerFrameLayout typeNameShimmer = ViewBindings.findChildViewById(rootView, R.id.typeNameShimmer);
      if (typeNameShimmer == null) {
        id = R.id.typeNameShimmer;
        break missingId;
      }
      final ImageView typePic = ViewBindings.findChildViewById(rootView, R.id.typePic);
      if (typePic == null) {
        id = R.id.typePic;
        break missingId;
      }
      final ShimmerFrameLayout typePicShimmer = ViewBindings.findChildViewById(rootView, R.id.typePicShimmer);
      if (typePicShimmer == null) {
        id = R.id.typePicShimmer;
        break missingId;
      }
      // The root is cast to ConstraintLayout; another root type throws ClassCastException.
      return new ItemHomeTypeBinding((ConstraintLayout) rootView, cardView, typeBottomColor,
          typeName, typeNameShimmer, typePic, typePicShimmer);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
