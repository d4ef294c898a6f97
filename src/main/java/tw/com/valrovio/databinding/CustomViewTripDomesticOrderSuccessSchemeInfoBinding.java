/*
 * Binds R.layout.custom_view_trip_domestic_order_success_scheme_info by finding schemeLayout below
 * a TripDomesticOrderSectionLayout root; inflate creates the view, and bind checks the one ID and
 * builds the instance.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.trip.domestic.order.common.TripDomesticOrderSectionLayout;

/**
 * Binding 类用于对应 R.layout.custom_view_trip_domestic_order_success_scheme_info
 *
 * 根View：TripDomesticOrderSectionLayout
 * 唯一子View（LinearLayout）ID：@+id/schemeLayout
 */
public final class CustomViewTripDomesticOrderSuccessSchemeInfoBinding implements ViewBinding {

    // 1. 对应 XML 中的根节点 TripDomesticOrderSectionLayout
    @NonNull
    private final TripDomesticOrderSectionLayout rootView;

    // 2. 对应 XML 中的 android:id="@+id/schemeLayout"
    @NonNull
    public final LinearLayout schemeLayout;

    // 3. 将上面两个字段一起传递给新的 Binding 对象
    private CustomViewTripDomesticOrderSuccessSchemeInfoBinding(@NonNull TripDomesticOrderSectionLayout rootView,
                                                                @NonNull LinearLayout schemeLayout) {
        this.rootView = rootView;
        this.schemeLayout = schemeLayout;
    }

    /**
     * 4. ViewBinding 接口要求实现的方法，用于返回当前绑定对象对应的根View
     */
    @NonNull
    @Override
    public TripDomesticOrderSectionLayout getRoot() {
        // Narrowed return type of ViewBinding.getRoot, so callers need no cast.
        return rootView;
    }

    /**
     * 5. 不指定父容器的 inflate(LayoutInflater) 方法
     */
    @NonNull
    public static CustomViewTripDomesticOrderSuccessSchemeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves no container to derive layout parameters from, so the root
        // element's layout_* attributes are ignored and the result is not attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * 6. 带ViewGroup的inflate方法，可选择是否附着到父容器
     */
    @NonNull
    public static CustomViewTripDomesticOrderSuccessSchemeInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // 1. 将布局膨胀出对应的View
        View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_success_scheme_info, parent, false);
        // Attaching after inflating keeps root as the inflated view, whereas inflate with
        // attachToRoot true would have returned parent. When the flag is true a non-null parent is
        // required; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        // 2. 使用bind()方法，生成具体的ViewBinding实例
        return bind(root);
    }

    /**
     * 7. 解析子View并生成 Binding 实例
     */
    @NonNull
    public static CustomViewTripDomesticOrderSuccessSchemeInfoBinding bind(@NonNull View view) {
        // 1. 查找子View
        LinearLayout schemeLayout = ViewBindings.findChildViewById(view, R.id.schemeLayout);
        // findChildViewById returns null when view is not a ViewGroup or when no descendant has
        // this ID, and either case ends here with an exception naming schemeLayout's resource. The
        // later cast throws ClassCastException for a root of another type.
        if (schemeLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.schemeLayout)
            );
        }

        // 2. 将根节点和子View赋值给Binding实例
        return new CustomViewTripDomesticOrderSuccessSchemeInfoBinding((TripDomesticOrderSectionLayout) view, schemeLayout);
    }
}
