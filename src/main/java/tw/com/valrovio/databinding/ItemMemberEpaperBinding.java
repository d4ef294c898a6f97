/*
 * Exposes the views of one item layout as typed final fields: a card, four text views (date,
 * description, introduction, type), a divider and a ComposeView for a subscription switch. Both
 * inflate overloads end in bind, which looks up every child by ID and builds the object only when
 * all seven exist. Otherwise bind throws a NullPointerException naming the first missing ID. The
 * binding holds only these references, and filling the views is left to the caller.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tw.com.valrovio.R;

/**
 * Binding for item_member_epaper: cardView, date, description, divider, introduction, subscriptionSwitch, type.
 */
public final class ItemMemberEpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final ComposeView subscriptionSwitch;

  @NonNull
  public final TextView type;

  private ItemMemberEpaperBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView, @NonNull TextView date, @NonNull TextView description, @NonNull View divider, @NonNull TextView introduction, @NonNull ComposeView subscriptionSwitch, @NonNull TextView type) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.date = date;
    this.description = description;
    this.divider = divider;
    this.introduction = introduction;
    this.subscriptionSwitch = subscriptionSwitch;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberEpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberEpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, so the return value is the new layout root and not
    // parent. Passing parent still gives the root layout params that fit it. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_member_epaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberEpaperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing ID in it. For example,
      // with cardView present and date missing, control jumps past the block with id equal to
      // R.id.date.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.introduction;
      TextView introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.subscriptionSwitch;
      ComposeView subscriptionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSwitch == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemMemberEpaperBinding((LinearLayout) rootView, cardView, date, description, divider, introduction, subscriptionSwitch, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
