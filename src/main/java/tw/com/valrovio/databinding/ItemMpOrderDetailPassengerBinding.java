/*
 * Gives typed access to the LinearLayout root and four TextViews of the
 * item_mp_order_detail_passenger layout. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id in a fixed order and throws NullPointerException naming the
 * first id it cannot find. Only bind creates instances, and every field is set once there.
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

public final class ItemMpOrderDetailPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chineseName;

  @NonNull
  public final TextView englishName;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView type;

  private ItemMpOrderDetailPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chineseName, @NonNull TextView englishName, @NonNull TextView sex,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.chineseName = chineseName;
    this.englishName = englishName;
    this.sex = sex;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpOrderDetailPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so layout_ attributes on
    // the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpOrderDetailPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root rather than the parent;
    // the parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_mp_order_detail_passenger, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpOrderDetailPassengerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in `id`.
    int id;
    missingId: {
      id = R.id.chineseName;
      // The type is checked on assignment, so a view with this id that is not a TextView throws
      // ClassCastException instead of reaching the null check.
      TextView chineseName = ViewBindings.findChildViewById(rootView, id);
      if (chineseName == null) {
        break missingId;
      }

      id = R.id.englishName;
      TextView englishName = ViewBindings.findChildViewById(rootView, id);
      if (englishName == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before a root of the wrong type.
      return new ItemMpOrderDetailPassengerBinding((LinearLayout) rootView, chineseName,
          englishName, sex, type);
    }
    // Names only the first missing view in lookup order. For example, "tw.com.valrovio:id/sex"
    // once chineseName and englishName were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
