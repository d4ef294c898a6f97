/*
 * Wraps the custom_view_bar_search layout in an object that holds direct, typed references to its
 * views. The static inflate methods build the view tree and pass its root to bind, which looks up
 * each required child by id and builds the binding only if every one is found. The root is a
 * LinearLayout and also fills the searchView field, so getRoot() and searchView are the same
 * object. If a child is missing, bind throws a NullPointerException that names that id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewBarSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barClean;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView noneTypeModeText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout searchView;

  private CustomViewBarSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView barClean,
      @NonNull LinearLayout bgLayout, @NonNull EditText inputText,
      @NonNull TextView noneTypeModeText, @NonNull ImageView searchIcon,
      @NonNull LinearLayout searchView) {
    this.rootView = rootView;
    this.barClean = barClean;
    this.bgLayout = bgLayout;
    this.inputText = inputText;
    this.noneTypeModeText = noneTypeModeText;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewBarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewBarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the parent only supplies layout params
    // here and the next step does the attaching. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.custom_view_bar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewBarSearchBinding bind(@NonNull View rootView) {
    // id always holds the id that was looked up last, so after a break the message below names the
    // view that was missing. Lookups stop at the first miss, so only one id is ever reported.
    int id;
    missingId: {
      id = R.id.barClean;
      ImageView barClean = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (barClean == null) {
        break missingId;
      }

      id = R.id.bgLayout;
      LinearLayout bgLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.noneTypeModeText;
      TextView noneTypeModeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noneTypeModeText == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // searchView needs no lookup because it is the root view itself. A root of another type
      // throws ClassCastException at this cast.
      LinearLayout searchView = (LinearLayout) rootView;

      return new CustomViewBarSearchBinding((LinearLayout) rootView, barClean, bgLayout, inputText,
          noneTypeModeText, searchIcon, searchView);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry. For
    // example, if the inputText lookup failed, the message ends in id/inputText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
