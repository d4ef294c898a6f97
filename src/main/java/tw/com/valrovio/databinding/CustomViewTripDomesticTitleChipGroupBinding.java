/*
 * Binds R.layout.custom_view_trip_domestic_title_chip_group, which holds a Material Components
 * ChipGroup and a TextView under a LinearLayout root. Both inflate overloads create the tree and
 * defer to bind, which validates chipGroup and then title before building the instance.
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

import com.google.android.material.chip.ChipGroup;

import tw.com.valrovio.R;

public final class CustomViewTripDomesticTitleChipGroupBinding implements ViewBinding {
    // 根View，这个布局的根节点是 LinearLayout，因此返回 LinearLayout 类型
    @NonNull
    private final LinearLayout rootView;

    // XML布局中带有android:id的控件，将会变成 Binding 中的字段
    @NonNull
    public final ChipGroup chipGroup;

    /**
     * title and chipGroup are fixed once per instance, so working with a freshly inflated layout
     * requires creating a new binding.
     */
    @NonNull
    public final TextView title;

    // 构造函数：在inflate和bind时，会将控件实例通过构造函数传进来
    private CustomViewTripDomesticTitleChipGroupBinding(
            @NonNull LinearLayout rootView,
            @NonNull ChipGroup chipGroup,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.title = title;
    }

    // 对应 ViewBinding 规范要求实现的方法：返回该Binding对应的根View对象
    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Covariant override of ViewBinding.getRoot that returns the LinearLayout itself.
        return rootView;
    }

    // inflate() 方法：用于根据布局id来创建View，并进行视图绑定或返回Binding对象
    @NonNull
    public static CustomViewTripDomesticTitleChipGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // 等同于调用下面的 inflate(inflater, null, false)
        return inflate(inflater, null, false);
    }


    /**
     * Example: inflate(inflater, container, false) builds the tree with layout parameters from
     * container but leaves it detached. inflate(inflater) does the same with no container, so the
     * root's layout_* attributes are dropped.
     */
    @NonNull
    public static CustomViewTripDomesticTitleChipGroupBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // 使用 LayoutInflater 创建真正的View
        // custom_view_trip_domestic_title_chip_group 即对应布局文件名
        View root = inflater.inflate(R.layout.custom_view_trip_domestic_title_chip_group, parent, false);
        // True with a null parent throws NullPointerException at addView. True with a parent
        // appends the view as its last child and then binds it.
        if (attachToParent) {
            parent.addView(root);
        }
        // 调用 bind() 进行视图绑定
        return bind(root);
    }

    // 静态方法，只需把已有的View传递进来，自动创建并返回对应的 Binding 对象
    @NonNull
    public static CustomViewTripDomesticTitleChipGroupBinding bind(@NonNull View rootView) {
        // 依据id，查找子View
        // 如果没有找到则直接抛出异常
        ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, R.id.chipGroup);
        if (chipGroup == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(R.id.chipGroup)
            );
        }

        // The title ID is searched only under rootView, so a title view in another layout on
        // screen cannot be returned. When both IDs are missing, the message names chipGroup
        // because it is checked first. The root is then cast to LinearLayout, which throws
        // ClassCastException for any other type.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(R.id.title)
            );
        }

        // 将根布局和上面找到的 View 赋值到 Binding 中，并返回
        return new CustomViewTripDomesticTitleChipGroupBinding((LinearLayout) rootView, chipGroup, title);
    }
}
