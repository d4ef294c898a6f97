/*
 * Binds the item_mp_fare_rule_content layout, whose ConstraintLayout root holds a circle
 * ImageView, a content TextView and two plain Views, emptyLine and separateLine. Callers either
 * inflate it, optionally adding it to a parent, or bind a view that is already inflated; both
 * paths run the same four lookups in bind. Every field is final and set once in the private
 * constructor, so a binding keeps the views found at bind time.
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

public final class ItemMpFareRuleContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final TextView content;

  /**
   * emptyLine and separateLine are typed as View, so only View methods such as setVisibility can
   * be called on them without a cast.
   */
  @NonNull
  public final View emptyLine;

  @NonNull
  public final View separateLine;

  private ItemMpFareRuleContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView circle, @NonNull TextView content, @NonNull View emptyLine,
      @NonNull View separateLine) {
    this.rootView = rootView;
    this.circle = circle;
    this.content = content;
    this.emptyLine = emptyLine;
    this.separateLine = separateLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpFareRuleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpFareRuleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mp_fare_rule_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpFareRuleContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Children are checked in the order circle, content, emptyLine, separateLine, so a layout
    // lacking both emptyLine and separateLine reports emptyLine, the first one reached.
    missingId: {
      id = R.id.circle;
      ImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.emptyLine;
      View emptyLine = ViewBindings.findChildViewById(rootView, id);
      if (emptyLine == null) {
        break missingId;
      }

      id = R.id.separateLine;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      return new ItemMpFareRuleContentBinding((ConstraintLayout) rootView, circle, content,
          emptyLine, separateLine);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
