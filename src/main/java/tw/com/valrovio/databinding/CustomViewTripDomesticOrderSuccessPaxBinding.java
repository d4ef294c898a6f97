/*
 * Wraps R.layout.custom_view_trip_domestic_order_success_pax, whose root must be a LinearLayout,
 * with fields for infoLayout, paxTitle and remark. The inflate overloads create the tree and
 * delegate to bind. bind is the single place that checks the three IDs and calls the private
 * constructor.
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

public final class CustomViewTripDomesticOrderSuccessPaxBinding implements ViewBinding {

    // 根布局是 LinearLayout，同时用 @NonNull 标记
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout infoLayout;  // 对应 XML中的 android:id="@+id/infoLayout"

    @NonNull
    public final TextView paxTitle;        // 对应 XML中的 android:id="@+id/paxTitle"

    /**
     * All three child fields are filled once by the constructor and cannot be reassigned, so a
     * caller keeps the same view references for the whole life of the instance.
     */
    @NonNull
    public final TextView remark;          // 对应 XML中的 android:id="@+id/remark"

    /**
     * paxTitle and remark are both TextView, so swapping them in a call would still compile; bind
     * passes them in declaration order.
     */
    private CustomViewTripDomesticOrderSuccessPaxBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout infoLayout,
            @NonNull TextView paxTitle,
            @NonNull TextView remark) {
        this.rootView = rootView;
        this.infoLayout = infoLayout;
        this.paxTitle = paxTitle;
        this.remark = remark;
    }

    /**
     * 重写 ViewBinding 接口，用于返回当前Binding对象持有的根View
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 方式1：不指定父容器的inflate
     */
    @NonNull
    public static CustomViewTripDomesticOrderSuccessPaxBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no container to build layout parameters from, so
        // the layout_* attributes of the root element are dropped.
        return inflate(inflater, null, false);
    }

    /**
     * 方式2：在代码中通过LayoutInflater和ViewGroup手动inflate并绑定
     */
    @NonNull
    public static CustomViewTripDomesticOrderSuccessPaxBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_success_pax,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a lookup fails the new view is already a child of parent
        // and stays there while the exception propagates.
        return bind(root);
    }

    /**
     * 方式3：使用已创建的 View 对其进行绑定，生成 ViewBinding 实例
     */
    @NonNull
    public static CustomViewTripDomesticOrderSuccessPaxBinding bind(@NonNull View rootView) {
        // 1. 查找子Id元素
        LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, R.id.infoLayout);
        // Lookups run in the order infoLayout, paxTitle, remark, and the first missing one decides
        // the exception. getResourceName turns its numeric ID into a readable resource name for
        // the message.
        if (infoLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(R.id.infoLayout)
            );
        }

        TextView paxTitle = ViewBindings.findChildViewById(rootView, R.id.paxTitle);
        if (paxTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(R.id.paxTitle)
            );
        }

        TextView remark = ViewBindings.findChildViewById(rootView, R.id.remark);
        if (remark == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(R.id.remark)
            );
        }

        // 2. 返回实例，根节点转换为LinearLayout
        return new CustomViewTripDomesticOrderSuccessPaxBinding(
                (LinearLayout) rootView,
                infoLayout,
                paxTitle,
                remark
        );
    }
}
