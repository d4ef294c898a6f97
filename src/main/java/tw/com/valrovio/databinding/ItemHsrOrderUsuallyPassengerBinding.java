/*
 * Binds the passenger row layout item_hsr_order_usually_passenger. inflate builds the tree and
 * calls bind, which looks up five children by id in order and stores them in final public fields.
 * The first missing child stops binding with a NullPointerException naming its resource, so a
 * constructed binding never holds a null view.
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

public final class ItemHsrOrderUsuallyPassengerBinding implements ViewBinding {
  /**
   * bind casts the received root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chineseName;

  @NonNull
  public final TextView englishName;

  /**
   * Assigned from a lookup typed as LinearLayout, so the element under this id must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout passengerClickLayout;

  /**
   * Typed as ImageView, so the layout must use an ImageView or a subclass under this id.
   */
  @NonNull
  public final ImageView selectedView;

  /**
   * A plain View, so any view type under this id binds.
   */
  @NonNull
  public final View separationLine;

  /**
   * Private; instances come only from bind after all five lookups have succeeded.
   */
  private ItemHsrOrderUsuallyPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chineseName, @NonNull TextView englishName,
      @NonNull LinearLayout passengerClickLayout, @NonNull ImageView selectedView,
      @NonNull View separationLine) {
    this.rootView = rootView;
    this.chineseName = chineseName;
    this.englishName = englishName;
    this.passengerClickLayout = passengerClickLayout;
    this.selectedView = selectedView;
    this.separationLine = separationLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHsrOrderUsuallyPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHsrOrderUsuallyPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params here, and attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hsr_order_usually_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHsrOrderUsuallyPassengerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so the id left after a break is the missing one; with
    // englishName and selectedView both absent, the message names englishName.
    missingId: {
      id = R.id.chineseName;
      TextView chineseName = ViewBindings.findChildViewById(rootView, id);
      if (chineseName == null) {
        break missingId;
      }

      id = R.id.englishName;
      TextView englishName = ViewBindings.findChildViewById(rootView, id);
      if (englishName == null) {
        break missingId;
      }

      id = R.id.passengerClickLayout;
      LinearLayout passengerClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerClickLayout == null) {
        break missingId;
      }

      id = R.id.selectedView;
      ImageView selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.separationLine;
      View separationLine = ViewBindings.findChildViewById(rootView, id);
      if (separationLine == null) {
        break missingId;
      }

      // The root cast happens only after all five children are confirmed present.
      return new ItemHsrOrderUsuallyPassengerBinding((LinearLayout) rootView, chineseName,
          englishName, passengerClickLayout, selectedView, separationLine);
    }
    // Builds the exception text from the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
