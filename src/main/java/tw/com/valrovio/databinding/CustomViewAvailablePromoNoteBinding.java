/*
 * Binds the custom_view_available_promo_note layout, whose root is a single TextView. bind
 * performs no lookup: it casts the root and stores it as both rootView and promoNote, so the two
 * references always name one view.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.valrovio.R;

public final class CustomViewAvailablePromoNoteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView promoNote;

  private CustomViewAvailablePromoNoteBinding(@NonNull TextView rootView,
      @NonNull TextView promoNote) {
    this.rootView = rootView;
    this.promoNote = promoNote;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewAvailablePromoNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewAvailablePromoNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_available_promo_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewAvailablePromoNoteBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding
    // holding nulls instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with a ClassCastException.
    TextView promoNote = (TextView) rootView;

    return new CustomViewAvailablePromoNoteBinding((TextView) rootView, promoNote);
  }
}
