/*
 * Binds the custom_view_mp_search layout to typed, final fields: the root LinearLayout plus eight
 * required children, among them a RecyclerView, an AppCompatCheckBox, and several TextViews and
 * LinearLayouts. Both inflate overloads funnel into bind, which looks up every child by id in a
 * fixed order and throws a NullPointerException naming the first one absent. The private
 * constructor is the only place the fields are set, so a binding keeps pointing at the same views
 * for as long as it lives.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewMpSearchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given view to LinearLayout, so a tree whose root
   * is another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addDestination;

  @NonNull
  public final TextView cabin;

  @NonNull
  public final LinearLayout cabinLayout;

  @NonNull
  public final AppCompatCheckBox directFlightCheckBox;

  @NonNull
  public final TextView passengerCount;

  @NonNull
  public final LinearLayout passengerCountLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView search;

  private CustomViewMpSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addDestination, @NonNull TextView cabin,
      @NonNull LinearLayout cabinLayout, @NonNull AppCompatCheckBox directFlightCheckBox,
      @NonNull TextView passengerCount, @NonNull LinearLayout passengerCountLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView search) {
    this.rootView = rootView;
    this.addDestination = addDestination;
    this.cabin = cabin;
    this.cabinLayout = cabinLayout;
    this.directFlightCheckBox = directFlightCheckBox;
    this.passengerCount = passengerCount;
    this.passengerCountLayout = passengerCountLayout;
    this.recyclerView = recyclerView;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMpSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent to build LayoutParams from, and
    // the caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMpSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build LayoutParams for the
    // root from the parent's type, yet still return this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.custom_view_mp_search, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMpSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names exactly the child that
    // was missing.
    int id;
    missingId: {
      // Lookups run in this order, and the first null stops the rest. For example, if cabin is
      // absent, id still holds R.id.cabin at the break, and the message ends in that id's resource
      // name in package:type/entry form.
      id = R.id.addDestination;
      LinearLayout addDestination = ViewBindings.findChildViewById(rootView, id);
      if (addDestination == null) {
        break missingId;
      }

      id = R.id.cabin;
      TextView cabin = ViewBindings.findChildViewById(rootView, id);
      if (cabin == null) {
        break missingId;
      }

      id = R.id.cabinLayout;
      LinearLayout cabinLayout = ViewBindings.findChildViewById(rootView, id);
      if (cabinLayout == null) {
        break missingId;
      }

      id = R.id.directFlightCheckBox;
      AppCompatCheckBox directFlightCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (directFlightCheckBox == null) {
        break missingId;
      }

      id = R.id.passengerCount;
      TextView passengerCount = ViewBindings.findChildViewById(rootView, id);
      if (passengerCount == null) {
        break missingId;
      }

      id = R.id.passengerCountLayout;
      LinearLayout passengerCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new CustomViewMpSearchBinding((LinearLayout) rootView, addDestination, cabin,
          cabinLayout, directFlightCheckBox, passengerCount, passengerCountLayout, recyclerView,
          search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
