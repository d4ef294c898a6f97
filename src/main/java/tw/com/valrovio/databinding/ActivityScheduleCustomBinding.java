/*
 * Holds typed references to the views of the custom schedule screen layout, so callers use fields
 * instead of repeated id lookups. Either inflate overload turns the layout resource into a view
 * tree and hands it to bind. bind looks up every required child by id, in a fixed order, and
 * passes them with the root to the private constructor. If any lookup fails, no binding is created
 * and an exception names the first missing id. Once built, the binding holds no other state, and
 * its fields never change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.textfield.TextInputLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is non-null once an instance exists.
 */
public final class ActivityScheduleCustomBinding implements ViewBinding {
  /**
   * The same object as customScheduleRootLayout: bind casts the root view once for the constructor
   * argument and once for the local it passes as that field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final TextInputLayout addressError;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final ImageView autoCompleteCloseButton;

  @NonNull
  public final LinearLayout autoCompleteLayout;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final LinearLayout belowOfLocationLayout;

  @NonNull
  public final ImageView cleanAddressButton;

  @NonNull
  public final ImageView cleanLocationButton;

  /**
   * Not looked up by id; this is the root view itself, so it is never null once the cast in bind
   * succeeds.
   */
  @NonNull
  public final ConstraintLayout customScheduleRootLayout;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ConstraintLayout deleteLayout;

  @NonNull
  public final View deleteSeparationLine;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ConstraintLayout mapLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final EditText memo;

  @NonNull
  public final TextInputLayout memoError;

  @NonNull
  public final LinearLayout memoLayout;

  /**
   * Declared as a ConstraintLayout, so only ConstraintLayout and View methods are available
   * through this field.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText time;

  @NonNull
  public final TextInputLayout timeError;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeRequired;

  @NonNull
  public final TextInputLayout titleError;

  @NonNull
  public final LinearLayout titleInfo;

  @NonNull
  public final TextView titleRequired;

  @NonNull
  public final EditText titleText;

  /**
   * Stores each argument as given, with no checks; bind has already rejected null for every child
   * before calling here.
   */
  private ActivityScheduleCustomBinding(@NonNull ConstraintLayout rootView, @NonNull EditText address,
      @NonNull TextInputLayout addressError, @NonNull LinearLayout addressLayout,
      @NonNull ImageView autoCompleteCloseButton, @NonNull LinearLayout autoCompleteLayout,
      @NonNull ColaBar bar, @NonNull LinearLayout belowOfLocationLayout,
      @NonNull ImageView cleanAddressButton, @NonNull ImageView cleanLocationButton,
      @NonNull ConstraintLayout customScheduleRootLayout, @NonNull TextView delete,
      @NonNull ConstraintLayout deleteLayout, @NonNull View deleteSeparationLine,
      @NonNull ErrorView errorView, @NonNull ConstraintLayout mapLayout, @NonNull MapView mapView,
      @NonNull EditText memo, @NonNull TextInputLayout memoError, @NonNull LinearLayout memoLayout,
      @NonNull ConstraintLayout progressBar, @NonNull RecyclerView recyclerView,
      @NonNull EditText time, @NonNull TextInputLayout timeError, @NonNull LinearLayout timeLayout,
      @NonNull TextView timeRequired, @NonNull TextInputLayout titleError,
      @NonNull LinearLayout titleInfo, @NonNull TextView titleRequired, @NonNull EditText titleText) {
    this.rootView = rootView;
    this.address = address;
    this.addressError = addressError;
    this.addressLayout = addressLayout;
    this.autoCompleteCloseButton = autoCompleteCloseButton;
    this.autoCompleteLayout = autoCompleteLayout;
    this.bar = bar;
    this.belowOfLocationLayout = belowOfLocationLayout;
    this.cleanAddressButton = cleanAddressButton;
    this.cleanLocationButton = cleanLocationButton;
    this.customScheduleRootLayout = customScheduleRootLayout;
    this.delete = delete;
    this.deleteLayout = deleteLayout;
    this.deleteSeparationLine = deleteSeparationLine;
    this.errorView = errorView;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.memo = memo;
    this.memoError = memoError;
    this.memoLayout = memoLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.time = time;
    this.timeError = timeError;
    this.timeLayout = timeLayout;
    this.timeRequired = timeRequired;
    this.titleError = titleError;
    this.titleInfo = titleInfo;
    this.titleRequired = titleRequired;
    this.titleText = titleText;
  }

  /**
   * Returns the cast root, so callers can pass it straight to setContentView or add it to a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params declared on the root element in the layout file
   * are not resolved against a container.
   */
  @NonNull
  public static ActivityScheduleCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets LayoutInflater build layout params for the root from that parent; when
   * attachToParent is true the parent must be non-null or addView fails.
   */
  @NonNull
  public static ActivityScheduleCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done separately below, so the view returned is
    // always the layout's own root and can be handed to bind.
    View root = inflater.inflate(R.layout.activity_schedule_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleCustomBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the throw after the block, while id still
    // holds the identifier that failed; a successful run returns from inside and never reaches the
    // throw.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found
      // rather than the last one found.
      id = R.id.address;
      // ViewBindings.findChildViewById returns null when no matching view exists under the root;
      // the declared type is inferred from the local variable, so a view of another class under
      // this id fails with ClassCastException rather than null.
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressError;
      TextInputLayout addressError = ViewBindings.findChildViewById(rootView, id);
      if (addressError == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.autoCompleteCloseButton;
      ImageView autoCompleteCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteCloseButton == null) {
        break missingId;
      }

      id = R.id.autoCompleteLayout;
      LinearLayout autoCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteLayout == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.belowOfLocationLayout;
      LinearLayout belowOfLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowOfLocationLayout == null) {
        break missingId;
      }

      id = R.id.cleanAddressButton;
      ImageView cleanAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (cleanAddressButton == null) {
        break missingId;
      }

      id = R.id.cleanLocationButton;
      ImageView cleanLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (cleanLocationButton == null) {
        break missingId;
      }

      // The root is taken as is instead of being searched for; if the inflated root is not a
      // ConstraintLayout this cast throws ClassCastException before any binding exists.
      ConstraintLayout customScheduleRootLayout = (ConstraintLayout) rootView;

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.deleteSeparationLine;
      View deleteSeparationLine = ViewBindings.findChildViewById(rootView, id);
      if (deleteSeparationLine == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      ConstraintLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      // A MapView found here is only referenced; this class does not forward any lifecycle calls
      // to it, so the map's lifecycle calls are left to the caller.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.memo;
      EditText memo = ViewBindings.findChildViewById(rootView, id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.memoError;
      TextInputLayout memoError = ViewBindings.findChildViewById(rootView, id);
      if (memoError == null) {
        break missingId;
      }

      id = R.id.memoLayout;
      LinearLayout memoLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.time;
      EditText time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeError;
      TextInputLayout timeError = ViewBindings.findChildViewById(rootView, id);
      if (timeError == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeRequired;
      TextView timeRequired = ViewBindings.findChildViewById(rootView, id);
      if (timeRequired == null) {
        break missingId;
      }

      id = R.id.titleError;
      TextInputLayout titleError = ViewBindings.findChildViewById(rootView, id);
      if (titleError == null) {
        break missingId;
      }

      id = R.id.titleInfo;
      LinearLayout titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.titleRequired;
      TextView titleRequired = ViewBindings.findChildViewById(rootView, id);
      if (titleRequired == null) {
        break missingId;
      }

      id = R.id.titleText;
      // Last lookup: reaching the return below means every required view was found, in the same
      // order as the constructor's parameters.
      EditText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, since several
      // parameters share a type and a swap would still compile.
      return new ActivityScheduleCustomBinding((ConstraintLayout) rootView, address, addressError,
          addressLayout, autoCompleteCloseButton, autoCompleteLayout, bar, belowOfLocationLayout,
          cleanAddressButton, cleanLocationButton, customScheduleRootLayout, delete, deleteLayout,
          deleteSeparationLine, errorView, mapLayout, mapView, memo, memoError, memoLayout,
          progressBar, recyclerView, time, timeError, timeLayout, timeRequired, titleError,
          titleInfo, titleRequired, titleText);
    }
    // getResourceName gives the package-qualified form, such as a package name, then ":id/", then
    // the entry name; for a missing mapView the message ends in "id/mapView", which points at the
    // layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a message is thrown, rather than a null binding returned, so a
    // layout that lacks a required view fails at bind time instead of later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
