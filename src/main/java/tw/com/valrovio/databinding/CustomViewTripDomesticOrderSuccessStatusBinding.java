/*
 * Binds R.layout.custom_view_trip_domestic_order_success_status, exposing note and title under a
 * ConstraintLayout root. The inflate overloads build the view and delegate to bind, which checks
 * note and then title before constructing.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTripDomesticOrderSuccessStatusBinding implements ViewBinding {
    // 根布局是 ConstraintLayout，因此使用 ConstraintLayout 作为根节点类型
    @NonNull
    private final ConstraintLayout rootView;

    // 下面是 XML 中带 id 的子 View
    @NonNull
    public final TextView note;

    /**
     * Both TextView fields come in through the constructor in the order note, title. Since they
     * share a type, swapping the arguments would compile and bind each field to the other view.
     */
    @NonNull
    public final TextView title;

    private CustomViewTripDomesticOrderSuccessStatusBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView note,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.note = note;
        this.title = title;
    }

    /**
     * Covariant override of ViewBinding.getRoot, returning the concrete ConstraintLayout.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // 返回根节点 ConstraintLayout
        return rootView;
    }

    /**
     * 常规的 inflate 方法：
     *  - LayoutInflater inflater：传入当前上下文的 LayoutInflater。
     *  - 另有一个带 ViewGroup 参数的重载方法，用于在代码中直接加载到某个容器里。
     */
    @NonNull
    public static CustomViewTripDomesticOrderSuccessStatusBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // 此时 parent = null, attachToParent = false
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomViewTripDomesticOrderSuccessStatusBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // 1. 通过 LayoutInflater 将 XML 布局加载生成 View
        View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_success_status, parent, false);

        // 2. 如果要将其直接附着在 parent 上，就这步附着
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent. The view is
            // appended as the last child, using parameters built from parent during inflation.
            parent.addView(root);
        }

        // 3. 使用我们定义好的 bind() 方法进行视图绑定
        return bind(root);
    }

    // 将同一份布局的绑定逻辑拆分出来，给其他方法调用
    @NonNull
    public static CustomViewTripDomesticOrderSuccessStatusBinding bind(@NonNull View rootView) {
        // 依据 XML 中 id 寻找子控件
        TextView note = ViewBindings.findChildViewById(rootView, R.id.note);
        if (note == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.note));
        }

        // The title ID may also appear in other layouts, but the search is limited to rootView's
        // descendants, so a title view elsewhere in the window is never picked up.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.title));
        }

        // 完成后返回 ViewBinding 实例（rootView 本身应是 ConstraintLayout）
        return new CustomViewTripDomesticOrderSuccessStatusBinding(
                (ConstraintLayout) rootView,
                note,
                title
        );
    }
}
