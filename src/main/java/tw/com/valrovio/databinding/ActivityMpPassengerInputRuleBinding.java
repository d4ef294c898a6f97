/*
 * Inflates or wraps the activity_mp_passenger_input_rule layout and holds non-null references to
 * nine of its views plus its LinearLayout root. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each view by id in a fixed order and calls the private constructor
 * only when all are present. A missing view throws a NullPointerException naming its id, so no
 * instance ever holds a partial set of references.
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
import androidx.viewpager.widget.ViewPager;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityMpPassengerInputRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView close;

  @NonNull
  public final View leftBottomLine;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final View rightBottomLine;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMpPassengerInputRuleBinding(@NonNull LinearLayout rootView, @NonNull ColaBar bar,
      @NonNull TextView close, @NonNull View leftBottomLine, @NonNull LinearLayout leftLayout,
      @NonNull TextView leftTitle, @NonNull View rightBottomLine, @NonNull LinearLayout rightLayout,
      @NonNull TextView rightTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bar = bar;
    this.close = close;
    this.leftBottomLine = leftBottomLine;
    this.leftLayout = leftLayout;
    this.leftTitle = leftTitle;
    this.rightBottomLine = rightBottomLine;
    this.rightLayout = rightLayout;
    this.rightTitle = rightTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpPassengerInputRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpPassengerInputRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent, and addView
    // does the attaching. Passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_mp_passenger_input_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpPassengerInputRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id still naming that view, so only the first missing one in
    // this order is reported. If close is absent, bar passes, id ends as R.id.close, and the
    // message ends in id/close.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.leftBottomLine;
      View leftBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomLine == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.leftTitle;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.rightBottomLine;
      View rightBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomLine == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rightTitle;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This cast runs only after all nine lookups succeed, and it throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityMpPassengerInputRuleBinding((LinearLayout) rootView, bar, close,
          leftBottomLine, leftLayout, leftTitle, rightBottomLine, rightLayout, rightTitle,
          viewPager);
    }
    // getResourceName yields the package:type/entry form of the id. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
