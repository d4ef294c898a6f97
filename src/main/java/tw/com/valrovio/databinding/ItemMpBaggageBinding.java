/*
 * Wraps the item_mp_baggage layout so callers reach its root LinearLayout and six TextViews
 * through fields rather than repeated lookups. Both inflate overloads end in bind, which finds
 * each child by id and calls the private constructor only after all six are found, so every public
 * field of a returned binding is non-null and never reassigned.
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

public final class ItemMpBaggageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inboundBaggageDetail;

  @NonNull
  public final TextView inboundBaggagePrice;

  @NonNull
  public final TextView outboundBaggageDetail;

  @NonNull
  public final TextView outboundBaggagePrice;

  @NonNull
  public final TextView paxName;

  @NonNull
  public final TextView totalPrice;

  private ItemMpBaggageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inboundBaggageDetail, @NonNull TextView inboundBaggagePrice,
      @NonNull TextView outboundBaggageDetail, @NonNull TextView outboundBaggagePrice,
      @NonNull TextView paxName, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.inboundBaggageDetail = inboundBaggageDetail;
    this.inboundBaggagePrice = inboundBaggagePrice;
    this.outboundBaggageDetail = outboundBaggageDetail;
    this.outboundBaggagePrice = outboundBaggagePrice;
    this.paxName = paxName;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpBaggageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root
    // element's own layout attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent without
    // attaching; the addView below then attaches with those params. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_mp_baggage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpBaggageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block past the return, with id still holding the id
    // that failed. If inboundBaggageDetail is found but inboundBaggagePrice is not, the exception
    // names inboundBaggagePrice and the later lookups never run.
    missingId: {
      id = R.id.inboundBaggageDetail;
      TextView inboundBaggageDetail = ViewBindings.findChildViewById(rootView, id);
      if (inboundBaggageDetail == null) {
        break missingId;
      }

      id = R.id.inboundBaggagePrice;
      TextView inboundBaggagePrice = ViewBindings.findChildViewById(rootView, id);
      if (inboundBaggagePrice == null) {
        break missingId;
      }

      id = R.id.outboundBaggageDetail;
      TextView outboundBaggageDetail = ViewBindings.findChildViewById(rootView, id);
      if (outboundBaggageDetail == null) {
        break missingId;
      }

      id = R.id.outboundBaggagePrice;
      TextView outboundBaggagePrice = ViewBindings.findChildViewById(rootView, id);
      if (outboundBaggagePrice == null) {
        break missingId;
      }

      id = R.id.paxName;
      TextView paxName = ViewBindings.findChildViewById(rootView, id);
      if (paxName == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new ItemMpBaggageBinding((LinearLayout) rootView, inboundBaggageDetail,
          inboundBaggagePrice, outboundBaggageDetail, outboundBaggagePrice, paxName, totalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
