/*
 * Binds R.layout.custom_view_trip_domestic_search: a ConstraintLayout root and sixteen identified
 * views, made up of seven TextViews, eight LinearLayouts and one Button. The inflate overloads
 * create the tree and hand its root to bind. bind finds every ID below the root in a fixed order
 * and throws on the first absent one; only when all sixteen exist does it call the private
 * constructor. Instances hold no other state, so a caller that needs new views must inflate or
 * bind again.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTripDomesticSearchBinding implements ViewBinding {

    // 根节点：ConstraintLayout
    @NonNull
    private final ConstraintLayout rootView;

    // 这里是与 XML 布局中 id 对应的所有控件，以便在外部使用
    @NonNull
    public final TextView departure;
    /**
     * Several TextViews here have a LinearLayout companion whose name ends in ClickLayout, such as
     * departure and departureClickLayout. They are separate IDs and separate lookups, so each must
     * be present in the layout for bind to succeed.
     */
    @NonNull
    public final LinearLayout departureClickLayout;
    @NonNull
    public final TextView departureDate;
    @NonNull
    public final LinearLayout departureDateClickLayout;
    @NonNull
    public final TextView destination;
    @NonNull
    public final LinearLayout destinationClickLayout;
    @NonNull
    public final TextView domesticTab;
    @NonNull
    public final TextView hsrTab;
    @NonNull
    public final TextView hsrType;
    @NonNull
    public final LinearLayout hsrTypeClickLayout;
    @NonNull
    public final LinearLayout hsrTypeLayout;
    @NonNull
    public final LinearLayout inputLayout;
    /**
     * Declared as Button, so a view of any Button subclass under searchTrip also satisfies the
     * lookup.
     */
    @NonNull
    public final Button searchTrip;
    @NonNull
    public final LinearLayout tabLayout;
    @NonNull
    public final TextView travelDay;
    @NonNull
    public final LinearLayout travelDayClickLayout;

    /**
     * 这个私有构造函数用来创建 Binding 对象，并传入所有子 View 的引用
     */
    private CustomViewTripDomesticSearchBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView departure,
            @NonNull LinearLayout departureClickLayout,
            @NonNull TextView departureDate,
            @NonNull LinearLayout departureDateClickLayout,
            @NonNull TextView destination,
            @NonNull LinearLayout destinationClickLayout,
            @NonNull TextView domesticTab,
            @NonNull TextView hsrTab,
            @NonNull TextView hsrType,
            @NonNull LinearLayout hsrTypeClickLayout,
            @NonNull LinearLayout hsrTypeLayout,
            @NonNull LinearLayout inputLayout,
            @NonNull Button searchTrip,
            @NonNull LinearLayout tabLayout,
            @NonNull TextView travelDay,
            @NonNull LinearLayout travelDayClickLayout
    ) {
        // The sixteen arguments arrive in the same order that bind passes them. Runs of same-typed
        // parameters, such as the eight LinearLayouts, mean a misordered call would compile and
        // assign views to the wrong fields.
        this.rootView = rootView;
        this.departure = departure;
        this.departureClickLayout = departureClickLayout;
        this.departureDate = departureDate;
        this.departureDateClickLayout = departureDateClickLayout;
        this.destination = destination;
        this.destinationClickLayout = destinationClickLayout;
        this.domesticTab = domesticTab;
        this.hsrTab = hsrTab;
        this.hsrType = hsrType;
        this.hsrTypeClickLayout = hsrTypeClickLayout;
        this.hsrTypeLayout = hsrTypeLayout;
        this.inputLayout = inputLayout;
        this.searchTrip = searchTrip;
        this.tabLayout = tabLayout;
        this.travelDay = travelDay;
        this.travelDayClickLayout = travelDayClickLayout;
    }

    /**
     * 实现了 ViewBinding 接口的方法，用来返回当前 Binding 对象的根 View
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Covariant override of ViewBinding.getRoot, returning the root as ConstraintLayout so
        // callers need no cast.
        return rootView;
    }

    /**
     * 如果要在代码里创建这个自定义 View，就可以通过这里的 inflate 方法来进行布局加载和视图绑定
     */
    @NonNull
    public static CustomViewTripDomesticSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // 使用 inflate(inflater, null, false) 来加载布局
        return inflate(inflater, null, false);
    }

    /**
     * 带ViewGroup参数的inflate方法，可选择是否把View加载到该ViewGroup中
     */
    @NonNull
    public static CustomViewTripDomesticSearchBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // 1. 加载 XML布局生成对应View
        View root = inflater.inflate(R.layout.custom_view_trip_domestic_search, parent, false);

        // 2. 如果想将这个View 直接附着在 parent 上，根据参数进行处理
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null; otherwise addView throws
            // NullPointerException. The view was inflated with attachToRoot false, so root stays
            // the inflated view rather than parent. It is added as parent's last child before
            // binding, so a failing bind leaves it attached.
            parent.addView(root);
        }

        // 3. 使用 bind() 方法对这个 root View 进行控件绑定
        return bind(root);
    }

    /**
     * 内部关键方法，用来给已有的布局 root View 做视图绑定的操作。
     * 针对每一个 ID，都使用 ViewBindings.findChildViewById() 去查找子View，
     * 再将它们存放到 Binding 对象的成员中。
     */
    @NonNull
    public static CustomViewTripDomesticSearchBinding bind(@NonNull View view) {
        // 1. 使用 ViewBindings.findChildViewById() 查找所有需要的子View
        //    如果找不到对应的ID，则会抛出异常
        TextView departure = ViewBindings.findChildViewById(view, R.id.departure);
        // If view is not a ViewGroup, findChildViewById returns null for every ID, so bind fails
        // here at departure.
        if (departure == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.departure));
        }

        // Lookups follow alphabetical ID order, the same as the fields. When several IDs are
        // missing the exception reports only the first, so departure is named before
        // departureClickLayout.
        LinearLayout departureClickLayout = ViewBindings.findChildViewById(view, R.id.departureClickLayout);
        if (departureClickLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.departureClickLayout));
        }

        // findChildViewById is generic, so the result is cast to TextView at this assignment. A
        // view of an unrelated class under departureDate throws ClassCastException here rather
        // than reaching the null check.
        TextView departureDate = ViewBindings.findChildViewById(view, R.id.departureDate);
        if (departureDate == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.departureDate));
        }

        LinearLayout departureDateClickLayout = ViewBindings.findChildViewById(view, R.id.departureDateClickLayout);
        if (departureDateClickLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.departureDateClickLayout));
        }

        TextView destination = ViewBindings.findChildViewById(view, R.id.destination);
        if (destination == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.destination));
        }

        LinearLayout destinationClickLayout = ViewBindings.findChildViewById(view, R.id.destinationClickLayout);
        if (destinationClickLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.destinationClickLayout));
        }

        TextView domesticTab = ViewBindings.findChildViewById(view, R.id.domesticTab);
        if (domesticTab == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.domesticTab));
        }

        // Only descendants of view are searched, child by child, so view itself never matches. If
        // an ID such as hsrTab occurs twice, the copy under the earlier child is the one bound.
        TextView hsrTab = ViewBindings.findChildViewById(view, R.id.hsrTab);
        if (hsrTab == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.hsrTab));
        }

        TextView hsrType = ViewBindings.findChildViewById(view, R.id.hsrType);
        if (hsrType == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.hsrType));
        }

        LinearLayout hsrTypeClickLayout = ViewBindings.findChildViewById(view, R.id.hsrTypeClickLayout);
        if (hsrTypeClickLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.hsrTypeClickLayout));
        }

        LinearLayout hsrTypeLayout = ViewBindings.findChildViewById(view, R.id.hsrTypeLayout);
        if (hsrTypeLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.hsrTypeLayout));
        }

        // inputLayout is looked up from the root like every other ID, not from inside another
        // bound view, so its position in the tree does not matter to bind.
        LinearLayout inputLayout = ViewBindings.findChildViewById(view, R.id.inputLayout);
        if (inputLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.inputLayout));
        }

        // The Button cast happens at this assignment: a Button subclass passes, while a plain
        // TextView under this ID throws ClassCastException.
        Button searchTrip = ViewBindings.findChildViewById(view, R.id.searchTrip);
        if (searchTrip == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.searchTrip));
        }

        // getResourceName turns the numeric ID into its resource name, so the message tells which
        // view is absent instead of showing a bare integer.
        LinearLayout tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.tabLayout));
        }

        TextView travelDay = ViewBindings.findChildViewById(view, R.id.travelDay);
        if (travelDay == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.travelDay));
        }

        // This is the sixteenth and last lookup. After it the passed view is cast to
        // ConstraintLayout, so binding a view with another root type fails with ClassCastException
        // even when every ID is present.
        LinearLayout travelDayClickLayout = ViewBindings.findChildViewById(view, R.id.travelDayClickLayout);
        if (travelDayClickLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.travelDayClickLayout));
        }

        // 2. 将根View强转成 ConstraintLayout，返回构建好的 Binding 实例
        return new CustomViewTripDomesticSearchBinding(
                (ConstraintLayout) view,
                departure,
                departureClickLayout,
                departureDate,
                departureDateClickLayout,
                destination,
                destinationClickLayout,
                domesticTab,
                hsrTab,
                hsrType,
                hsrTypeClickLayout,
                hsrTypeLayout,
                inputLayout,
                searchTrip,
                tabLayout,
                travelDay,
                travelDayClickLayout
        );
    }
}
