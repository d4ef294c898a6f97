/*
 * Holds direct references to the five text views of the custom_view_cola_coin_overview layout,
 * whose root is a LinearLayout. Both inflate methods end in bind, and a caller with an existing
 * view tree can call bind directly. bind looks up each child by resource id in a fixed order and
 * builds the object only when every lookup succeeds, so every instance has all its fields set.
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

public final class CustomViewColaCoinOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableCount;

  @NonNull
  public final TextView expirationTimeNote;

  @NonNull
  public final TextView expiringSoonNote;

  @NonNull
  public final TextView pendingEffect;

  @NonNull
  public final TextView pendingEffectCoinCount;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned a view.
   */
  private CustomViewColaCoinOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableCount, @NonNull TextView expirationTimeNote,
      @NonNull TextView expiringSoonNote, @NonNull TextView pendingEffect,
      @NonNull TextView pendingEffectCoinCount) {
    this.rootView = rootView;
    this.availableCount = availableCount;
    this.expirationTimeNote = expirationTimeNote;
    this.expiringSoonNote = expiringSoonNote;
    this.pendingEffect = pendingEffect;
    this.pendingEffectCoinCount = pendingEffectCoinCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewColaCoinOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not resolved against any
    // container, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewColaCoinOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout params and the call returns the
    // inflated root rather than the parent. Attaching happens separately just below. When
    // attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_view_cola_coin_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewColaCoinOverviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that failed. For example, if expiringSoonNote is absent, the first two
    // lookups succeed, id is set to R.id.expiringSoonNote, the break fires, and the message ends
    // in that view's full resource name.
    missingId: {
      id = R.id.availableCount;
      TextView availableCount = ViewBindings.findChildViewById(rootView, id);
      if (availableCount == null) {
        break missingId;
      }

      id = R.id.expirationTimeNote;
      TextView expirationTimeNote = ViewBindings.findChildViewById(rootView, id);
      if (expirationTimeNote == null) {
        break missingId;
      }

      id = R.id.expiringSoonNote;
      TextView expiringSoonNote = ViewBindings.findChildViewById(rootView, id);
      if (expiringSoonNote == null) {
        break missingId;
      }

      id = R.id.pendingEffect;
      TextView pendingEffect = ViewBindings.findChildViewById(rootView, id);
      if (pendingEffect == null) {
        break missingId;
      }

      id = R.id.pendingEffectCoinCount;
      TextView pendingEffectCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (pendingEffectCoinCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new CustomViewColaCoinOverviewBinding((LinearLayout) rootView, availableCount,
          expirationTimeNote, expiringSoonNote, pendingEffect, pendingEffectCoinCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
