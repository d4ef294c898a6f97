/*
 * Binds the activity_guest layout: a LinearLayout root with a ColaBar, an ExchangeItemView and a
 * RecyclerView. inflate() builds the tree and passes it to bind(), which finds the three children
 * by ID in that order. All three must be present, or a NullPointerException names the missing one.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.member.order.detail.guest.ExchangeItemView;

public final class ActivityGuestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final ExchangeItemView exchangeItemView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityGuestBinding(@NonNull LinearLayout rootView, @NonNull ColaBar bar,
      @NonNull ExchangeItemView exchangeItemView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bar = bar;
    this.exchangeItemView = exchangeItemView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added to parent only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.exchangeItemView;
      // The ExchangeItemView type is enforced by the cast at this assignment; a different view
      // under exchangeItemView throws ClassCastException.
      ExchangeItemView exchangeItemView = ViewBindings.findChildViewById(rootView, id);
      if (exchangeItemView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast expects a LinearLayout.
      return new ActivityGuestBinding((LinearLayout) rootView, bar, exchangeItemView, recyclerView);
    }
    // id was set just before the failing lookup, so it names that view; for example, if
    // recyclerView is absent, the message ends with the recyclerView resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
