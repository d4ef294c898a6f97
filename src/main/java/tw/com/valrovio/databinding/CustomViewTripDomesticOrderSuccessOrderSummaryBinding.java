/*
 * Gives typed access to the views of
 * R.layout.custom_view_trip_domestic_order_success_order_summary. Both inflate overloads end in
 * bind. bind finds detailLayout and tourName below the root and throws if either is absent;
 * otherwise it stores them with the root in a new instance. Each instance holds the views of the
 * one tree it was built from, and getRoot returns that tree's root.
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
import tw.com.valrovio.ui.trip.domestic.order.common.TripDomesticOrderSectionLayout;

public final class CustomViewTripDomesticOrderSuccessOrderSummaryBinding implements ViewBinding {
    // 根视图就是原XML的根节点 TripDomesticOrderSectionLayout
    private final TripDomesticOrderSectionLayout rootView;

    // 子节点中需要通过ID引用的部分
    @NonNull
    public final LinearLayout detailLayout;  // 对应 XML中的 android:id="@+id/detailLayout"
    /**
     * Like detailLayout, this is set only by the private constructor, and bind calls that
     * constructor only after every lookup succeeds, so the field is never null on an existing
     * instance.
     */
    @NonNull
    public final TextView tourName;         // 对应 XML中的 android:id="@+id/tourName"

    private CustomViewTripDomesticOrderSuccessOrderSummaryBinding(
            @NonNull TripDomesticOrderSectionLayout rootView,
            @NonNull LinearLayout detailLayout,
            @NonNull TextView tourName) {
        this.rootView = rootView;
        this.detailLayout = detailLayout;
        this.tourName = tourName;
    }

    @NonNull
    @Override
    public TripDomesticOrderSectionLayout getRoot() {
        return rootView;
    }

    /** 提供两个inflate方法 */
    @NonNull
    public static CustomViewTripDomesticOrderSuccessOrderSummaryBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomViewTripDomesticOrderSuccessOrderSummaryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching, because inflate with true would return
        // parent rather than the new view that bind needs; parent still shapes the root's layout
        // parameters.
        View root = inflater.inflate(
                R.layout.custom_view_trip_domestic_order_success_order_summary,
                parent,
                false);
        // True needs a non-null parent; inflate(inflater, null, true) would reach addView on null
        // and throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 根据传入的布局视图，查找并绑定其中的子Id控件
     */
    @NonNull
    public static CustomViewTripDomesticOrderSuccessOrderSummaryBinding bind(@NonNull View rootView) {
        // 1. 查找子Id元素
        LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, R.id.detailLayout);
        if (detailLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.detailLayout));
        }

        TextView tourName = ViewBindings.findChildViewById(rootView, R.id.tourName);
        // This is checked second, so when both IDs are absent the message names detailLayout.
        // After this the root is cast, which throws ClassCastException for a view that is not a
        // TripDomesticOrderSectionLayout.
        if (tourName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tourName));
        }

        // 2. 返回该布局对应的ViewBinding实例
        return new CustomViewTripDomesticOrderSuccessOrderSummaryBinding(
                (TripDomesticOrderSectionLayout) rootView,
                detailLayout,
                tourName
        );
    }
}
