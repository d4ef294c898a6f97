/*
 * Binds the custom_view_cola_coins_select_item layout: a LinearLayout root containing a
 * ConstraintLayout with a title, a remark, an image positioned against a Guideline, and a
 * separator view. Both inflate methods delegate to bind, which finds the six children by id in a
 * fixed order. Only when all six are present does bind construct the binding, so no field of a
 * returned instance is null. The first absent id causes an exception naming it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewColaCoinsSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper that is never drawn, but the lookup still requires it
   * to exist under this id.
   */
  @NonNull
  public final Guideline imageGuideline;

  @NonNull
  public final TextView remark;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final ConstraintLayout selectLayout;

  @NonNull
  public final TextView selectTitle;

  /**
   * Typed as a plain View, so any view class declared with this id passes the lookup.
   */
  @NonNull
  public final View separateLine;

  /**
   * Private, and called only from bind once all six lookups have succeeded.
   */
  private CustomViewColaCoinsSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline imageGuideline, @NonNull TextView remark,
      @NonNull ImageView selectImage, @NonNull ConstraintLayout selectLayout,
      @NonNull TextView selectTitle, @NonNull View separateLine) {
    this.rootView = rootView;
    this.imageGuideline = imageGuideline;
    this.remark = remark;
    this.selectImage = selectImage;
    this.selectLayout = selectLayout;
    this.selectTitle = selectTitle;
    this.separateLine = separateLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewColaCoinsSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewColaCoinsSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the layout params here. When attachToParent is true the parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.custom_view_cola_coins_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewColaCoinsSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id assigned before each check, so a break reports that exact view. For
    // example, if selectTitle is absent, four views are found, id becomes R.id.selectTitle, and
    // the exception names it.
    missingId: {
      id = R.id.imageGuideline;
      Guideline imageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageGuideline == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.selectImage;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      ConstraintLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.selectTitle;
      TextView selectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTitle == null) {
        break missingId;
      }

      id = R.id.separateLine;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown.
      return new CustomViewColaCoinsSelectItemBinding((LinearLayout) rootView, imageGuideline,
          remark, selectImage, selectLayout, selectTitle, separateLine);
    }
    // getResourceName gives the package:type/entry form of the failing id, and the fixed prefix is
    // prepended before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
