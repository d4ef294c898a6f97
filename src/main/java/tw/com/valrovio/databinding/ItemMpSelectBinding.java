/*
 * Binds a ConstraintLayout-rooted tree from R.layout.item_mp_select that holds four children found
 * by id. The inflate overloads create the tree and delegate to bind, which resolves clickLayout,
 * line, name and tick in that order. The first one not found is reported by name in a
 * NullPointerException, and no binding is created.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemMpSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clickLayout;

  /**
   * Typed as plain View, so any view class with this id is accepted; only the other three children
   * are checked against a specific class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView tick;

  private ItemMpSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clickLayout, @NonNull View line, @NonNull TextView name,
      @NonNull ImageView tick) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.line = line;
    this.name = name;
    this.tick = tick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mp_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpSelectBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the throw below reports the view that was not found.
    int id;
    // Each null result breaks out to the error path. For example, with clickLayout and line
    // present but name missing, id is R.id.name at the break and tick is never looked up.
    missingId: {
      id = R.id.clickLayout;
      ConstraintLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four lookups succeed and throws a
      // ClassCastException for any other root type.
      return new ItemMpSelectBinding((ConstraintLayout) rootView, clickLayout, line, name, tick);
    }
    // getResourceName turns the id into text of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
