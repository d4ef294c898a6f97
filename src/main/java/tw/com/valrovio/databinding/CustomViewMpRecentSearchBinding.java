/*
 * Exposes three repeated rows of the custom_view_mp_recent_search layout, each a LinearLayout with
 * type, location, date and count TextViews, suffixed 1 to 3. bind resolves all fifteen children in
 * a fixed order: row 1 first, and within each row the container, then type, location, date and
 * count. It stops at the first id that is missing. inflate only creates the view tree and
 * delegates to bind.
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

public final class CustomViewMpRecentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container of the first row; its four TextViews follow as type1 to count1. The second and third
   * rows repeat the same shape with suffixes 2 and 3.
   */
  @NonNull
  public final LinearLayout recentSearch1;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView location1;

  @NonNull
  public final TextView date1;

  @NonNull
  public final TextView count1;

  @NonNull
  public final LinearLayout recentSearch2;

  @NonNull
  public final TextView type2;

  @NonNull
  public final TextView location2;

  @NonNull
  public final TextView date2;

  @NonNull
  public final TextView count2;

  @NonNull
  public final LinearLayout recentSearch3;

  @NonNull
  public final TextView type3;

  @NonNull
  public final TextView location3;

  @NonNull
  public final TextView date3;

  @NonNull
  public final TextView count3;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the argument order
   * matches the field order, row by row.
   */
  private CustomViewMpRecentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recentSearch1, @NonNull TextView type1, @NonNull TextView location1,
      @NonNull TextView date1, @NonNull TextView count1, @NonNull LinearLayout recentSearch2,
      @NonNull TextView type2, @NonNull TextView location2, @NonNull TextView date2,
      @NonNull TextView count2, @NonNull LinearLayout recentSearch3, @NonNull TextView type3,
      @NonNull TextView location3, @NonNull TextView date3, @NonNull TextView count3) {
    this.rootView = rootView;
    this.recentSearch1 = recentSearch1;
    this.type1 = type1;
    this.location1 = location1;
    this.date1 = date1;
    this.count1 = count1;
    this.recentSearch2 = recentSearch2;
    this.type2 = type2;
    this.location2 = location2;
    this.date2 = date2;
    this.count2 = count2;
    this.recentSearch3 = recentSearch3;
    this.type3 = type3;
    this.location3 = location3;
    this.date3 = date3;
    this.count3 = count3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMpRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMpRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the flag decides attachment via addView, which
    // throws NullPointerException if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.custom_view_mp_recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMpRecentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block replaces fifteen separate throw sites: each failed lookup breaks out with
    // id still set to that view's id.
    missingId: {
      id = R.id.recentSearch1;
      // findChildViewById searches only below the root and returns null for a root that is not a
      // ViewGroup; assigning the result to a LinearLayout throws ClassCastException if a view of
      // another type carries this id.
      LinearLayout recentSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (recentSearch1 == null) {
        break missingId;
      }

      id = R.id.type1;
      TextView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.location1;
      TextView location1 = ViewBindings.findChildViewById(rootView, id);
      if (location1 == null) {
        break missingId;
      }

      id = R.id.date1;
      TextView date1 = ViewBindings.findChildViewById(rootView, id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.count1;
      TextView count1 = ViewBindings.findChildViewById(rootView, id);
      if (count1 == null) {
        break missingId;
      }

      id = R.id.recentSearch2;
      LinearLayout recentSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (recentSearch2 == null) {
        break missingId;
      }

      id = R.id.type2;
      TextView type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.location2;
      TextView location2 = ViewBindings.findChildViewById(rootView, id);
      if (location2 == null) {
        break missingId;
      }

      id = R.id.date2;
      TextView date2 = ViewBindings.findChildViewById(rootView, id);
      if (date2 == null) {
        break missingId;
      }

      id = R.id.count2;
      TextView count2 = ViewBindings.findChildViewById(rootView, id);
      if (count2 == null) {
        break missingId;
      }

      id = R.id.recentSearch3;
      LinearLayout recentSearch3 = ViewBindings.findChildViewById(rootView, id);
      if (recentSearch3 == null) {
        break missingId;
      }

      id = R.id.type3;
      TextView type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.location3;
      TextView location3 = ViewBindings.findChildViewById(rootView, id);
      if (location3 == null) {
        break missingId;
      }

      id = R.id.date3;
      TextView date3 = ViewBindings.findChildViewById(rootView, id);
      if (date3 == null) {
        break missingId;
      }

      id = R.id.count3;
      TextView count3 = ViewBindings.findChildViewById(rootView, id);
      if (count3 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the root cast fails with
      // ClassCastException unless the inflated root is a LinearLayout.
      return new CustomViewMpRecentSearchBinding((LinearLayout) rootView, recentSearch1, type1,
          location1, date1, count1, recentSearch2, type2, location2, date2, count2, recentSearch3,
          type3, location3, date3, count3);
    }
    // Only the first missing id in lookup order is reported: if both date2 and count3 are absent,
    // the message names date2, as package:id/date2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
