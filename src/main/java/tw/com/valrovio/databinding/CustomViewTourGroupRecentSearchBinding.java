/*
 * Binds the custom_view_tour_group_recent_search layout to typed fields: a LinearLayout root with
 * a title row, a clear text view, and two parallel sets of views suffixed 1 and 2. Each set is a
 * CardView plus date, location, type and onlyCanJoin text views. inflate builds the tree and
 * passes it to bind. bind resolves all thirteen child ids in alphabetical order of field name and
 * throws on the first one it cannot find, so an instance exists only when every listed view is
 * present in the tree.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTourGroupRecentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView date1;

  @NonNull
  public final TextView date2;

  /**
   * history1 and history2 are CardView instances. Every numbered field is found by searching from
   * the root, so nothing in this class checks that date1, location1, type1 or onlyCanJoin1
   * actually sits inside history1, or likewise for the 2 set.
   */
  @NonNull
  public final CardView history1;

  @NonNull
  public final CardView history2;

  @NonNull
  public final TextView location1;

  @NonNull
  public final TextView location2;

  @NonNull
  public final TextView onlyCanJoin1;

  @NonNull
  public final TextView onlyCanJoin2;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  private CustomViewTourGroupRecentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clear, @NonNull TextView date1, @NonNull TextView date2,
      @NonNull CardView history1, @NonNull CardView history2, @NonNull TextView location1,
      @NonNull TextView location2, @NonNull TextView onlyCanJoin1, @NonNull TextView onlyCanJoin2,
      @NonNull TextView title, @NonNull RelativeLayout titleLayout, @NonNull TextView type1,
      @NonNull TextView type2) {
    this.rootView = rootView;
    this.clear = clear;
    this.date1 = date1;
    this.date2 = date2;
    this.history1 = history1;
    this.history2 = history2;
    this.location1 = location1;
    this.location2 = location2;
    this.onlyCanJoin1 = onlyCanJoin1;
    this.onlyCanJoin2 = onlyCanJoin2;
    this.title = title;
    this.titleLayout = titleLayout;
    this.type1 = type1;
    this.type2 = type2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so parent only lends layout parameters. The addView below performs the
    // attachment and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_tour_group_recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupRecentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break leaves id pointing at the view that failed. All
    // later lookups are then skipped.
    missingId: {
      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.date1;
      TextView date1 = ViewBindings.findChildViewById(rootView, id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.date2;
      TextView date2 = ViewBindings.findChildViewById(rootView, id);
      if (date2 == null) {
        break missingId;
      }

      id = R.id.history1;
      CardView history1 = ViewBindings.findChildViewById(rootView, id);
      if (history1 == null) {
        break missingId;
      }

      id = R.id.history2;
      CardView history2 = ViewBindings.findChildViewById(rootView, id);
      if (history2 == null) {
        break missingId;
      }

      id = R.id.location1;
      TextView location1 = ViewBindings.findChildViewById(rootView, id);
      if (location1 == null) {
        break missingId;
      }

      id = R.id.location2;
      TextView location2 = ViewBindings.findChildViewById(rootView, id);
      if (location2 == null) {
        break missingId;
      }

      id = R.id.onlyCanJoin1;
      TextView onlyCanJoin1 = ViewBindings.findChildViewById(rootView, id);
      if (onlyCanJoin1 == null) {
        break missingId;
      }

      id = R.id.onlyCanJoin2;
      TextView onlyCanJoin2 = ViewBindings.findChildViewById(rootView, id);
      if (onlyCanJoin2 == null) {
        break missingId;
      }

      // title and titleLayout are separate ids, and either one missing stops binding. For example,
      // a layout lacking titleLayout throws with a message ending in id/titleLayout.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.type1;
      TextView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      TextView type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order. The root cast to LinearLayout throws
      // ClassCastException if the tree's root is some other view type.
      return new CustomViewTourGroupRecentSearchBinding((LinearLayout) rootView, clear, date1,
          date2, history1, history2, location1, location2, onlyCanJoin1, onlyCanJoin2, title,
          titleLayout, type1, type2);
    }
    // getResourceName expands the stored id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
