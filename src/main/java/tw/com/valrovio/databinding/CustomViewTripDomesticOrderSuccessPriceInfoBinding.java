/*
 * Collects fourteen views of R.layout.custom_view_trip_domestic_order_success_price_info into
 * public final fields behind a TripDomesticOrderSectionLayout root. Data flows one way: inflate
 * builds the tree, then bind finds each ID among the root's descendants and stops at the first one
 * missing. Only when all fourteen are found does the private constructor run. The class holds no
 * other state and does no layout work; callers read the fields and change the views themselves.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.trip.domestic.order.common.TripDomesticOrderSectionLayout;

public final class CustomViewTripDomesticOrderSuccessPriceInfoBinding implements ViewBinding {

    // 根视图对应 XML的根节点 <TripDomesticOrderSectionLayout>
    @NonNull
    private final TripDomesticOrderSectionLayout rootView;

    // 下面这些字段对应 XML中各个控件的 android:id
    @NonNull
    public final TextView colaCoinDiscount;

    /**
     * Every field here is assigned once in the constructor. Because bind throws before
     * construction when any lookup fails, an existing instance has no null field.
     */
    @NonNull
    public final ConstraintLayout colaCoinDiscountLayout;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final TextView paidAmount;

    @NonNull
    public final TextView paidAmountLabel;

    /**
     * Declared as ImageView, so the view found under paidCollapseIcon must be an ImageView or a
     * subclass of it; otherwise bind fails with ClassCastException.
     */
    @NonNull
    public final ImageView paidCollapseIcon;

    @NonNull
    public final LinearLayout paidDetailLayout;

    @NonNull
    public final LinearLayout paidLayout;

    @NonNull
    public final ConstraintLayout paidTitleLayout;

    @NonNull
    public final TextView promoDiscount;

    @NonNull
    public final ConstraintLayout promoDiscountLayout;

    @NonNull
    public final TextView totalPrice;

    @NonNull
    public final TextView unpaidAmount;

    @NonNull
    public final ConstraintLayout unpaidLayout;

    /**
     * Private, so instances come only from bind. Several parameters share a type; for example,
     * colaCoinDiscount, paidAmount and paidAmountLabel are all TextView. A reordered argument list
     * would therefore compile and bind the wrong view to a field, so keep this order matched with
     * the call at the end of bind.
     */
    private CustomViewTripDomesticOrderSuccessPriceInfoBinding(
            @NonNull TripDomesticOrderSectionLayout rootView,
            @NonNull TextView colaCoinDiscount,
            @NonNull ConstraintLayout colaCoinDiscountLayout,
            @NonNull LinearLayout detailLayout,
            @NonNull TextView paidAmount,
            @NonNull TextView paidAmountLabel,
            @NonNull ImageView paidCollapseIcon,
            @NonNull LinearLayout paidDetailLayout,
            @NonNull LinearLayout paidLayout,
            @NonNull ConstraintLayout paidTitleLayout,
            @NonNull TextView promoDiscount,
            @NonNull ConstraintLayout promoDiscountLayout,
            @NonNull TextView totalPrice,
            @NonNull TextView unpaidAmount,
            @NonNull ConstraintLayout unpaidLayout
    ) {
        this.rootView = rootView;
        this.colaCoinDiscount = colaCoinDiscount;
        this.colaCoinDiscountLayout = colaCoinDiscountLayout;
        this.detailLayout = detailLayout;
        this.paidAmount = paidAmount;
        this.paidAmountLabel = paidAmountLabel;
        this.paidCollapseIcon = paidCollapseIcon;
        this.paidDetailLayout = paidDetailLayout;
        this.paidLayout = paidLayout;
        this.paidTitleLayout = paidTitleLayout;
        this.promoDiscount = promoDiscount;
        this.promoDiscountLayout = promoDiscountLayout;
        this.totalPrice = totalPrice;
        this.unpaidAmount = unpaidAmount;
        this.unpaidLayout = unpaidLayout;
    }

    /**
     * 提供对根视图的访问，用于在代码中获取当前Binding对应的根View
     */
    @NonNull
    @Override
    public TripDomesticOrderSectionLayout getRoot() {
        // Covariant override of ViewBinding.getRoot, so callers get TripDomesticOrderSectionLayout
        // without casting.
        return rootView;
    }

    /**
     * 不指定父容器的inflate方法
     */
    @NonNull
    public static CustomViewTripDomesticOrderSuccessPriceInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no container supplies layout parameters and
        // nothing is attached, so the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Example: inflate(inflater, container, true) builds the tree with container's layout
     * parameters, appends it as container's last child, then binds it. With false, the tree is
     * bound but left unattached.
     */
    @NonNull
    public static CustomViewTripDomesticOrderSuccessPriceInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent,
            boolean attachToParent) {
        // 1. 使用LayoutInflater将布局膨胀出来
        View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_success_price_info,
                parent, false);

        // Attaching happens here rather than through inflate's attachToRoot flag, because with
        // that flag inflate returns parent instead of the inflated view. A true flag with a null
        // parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // 2. 使用bind()方法进行视图绑定
        return bind(root);
    }

    /**
     * 根据传入的根视图，查找布局中的子视图，生成对应的ViewBinding对象
     */
    @NonNull
    public static CustomViewTripDomesticOrderSuccessPriceInfoBinding bind(@NonNull View view) {
        // 1. 通过它的 ID 找到布局中各子视图
        TextView colaCoinDiscount = ViewBindings.findChildViewById(view, R.id.colaCoinDiscount);
        // The fourteen lookups run in alphabetical order of their IDs, which matches the field
        // order. Only the first absent ID is reported, and the IDs after it are not checked.
        if (colaCoinDiscount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.colaCoinDiscount));
        }

        // findChildViewById is generic, so its result is cast to ConstraintLayout at this
        // assignment. A view of another class under this ID throws ClassCastException here, before
        // the null check.
        ConstraintLayout colaCoinDiscountLayout = ViewBindings.findChildViewById(view, R.id.colaCoinDiscountLayout);
        if (colaCoinDiscountLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.colaCoinDiscountLayout));
        }

        // Only descendants are searched, child by child, so the root itself never matches. If an
        // ID occurs twice, the copy under the earlier child is the one bound.
        LinearLayout detailLayout = ViewBindings.findChildViewById(view, R.id.detailLayout);
        if (detailLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.detailLayout));
        }

        TextView paidAmount = ViewBindings.findChildViewById(view, R.id.paidAmount);
        if (paidAmount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.paidAmount));
        }

        TextView paidAmountLabel = ViewBindings.findChildViewById(view, R.id.paidAmountLabel);
        if (paidAmountLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.paidAmountLabel));
        }

        ImageView paidCollapseIcon = ViewBindings.findChildViewById(view, R.id.paidCollapseIcon);
        if (paidCollapseIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.paidCollapseIcon));
        }

        LinearLayout paidDetailLayout = ViewBindings.findChildViewById(view, R.id.paidDetailLayout);
        if (paidDetailLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.paidDetailLayout));
        }

        LinearLayout paidLayout = ViewBindings.findChildViewById(view, R.id.paidLayout);
        if (paidLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.paidLayout));
        }

        ConstraintLayout paidTitleLayout = ViewBindings.findChildViewById(view, R.id.paidTitleLayout);
        if (paidTitleLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.paidTitleLayout));
        }

        // promoDiscount and promoDiscountLayout are separate lookups from the root, so each must
        // carry its own ID; finding one says nothing about the other.
        TextView promoDiscount = ViewBindings.findChildViewById(view, R.id.promoDiscount);
        if (promoDiscount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.promoDiscount));
        }

        ConstraintLayout promoDiscountLayout = ViewBindings.findChildViewById(view, R.id.promoDiscountLayout);
        if (promoDiscountLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.promoDiscountLayout));
        }

        TextView totalPrice = ViewBindings.findChildViewById(view, R.id.totalPrice);
        if (totalPrice == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.totalPrice));
        }

        TextView unpaidAmount = ViewBindings.findChildViewById(view, R.id.unpaidAmount);
        if (unpaidAmount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.unpaidAmount));
        }

        // This is the last lookup. Once it succeeds the root view is cast to
        // TripDomesticOrderSectionLayout, which throws ClassCastException if bind was given a view
        // of another type.
        ConstraintLayout unpaidLayout = ViewBindings.findChildViewById(view, R.id.unpaidLayout);
        if (unpaidLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.unpaidLayout));
        }

        // 2. 最后将根视图（转为TripDomesticOrderSectionLayout）和收集到的子视图封装回ViewBinding类
        return new CustomViewTripDomesticOrderSuccessPriceInfoBinding(
                (TripDomesticOrderSectionLayout) view,
                colaCoinDiscount,
                colaCoinDiscountLayout,
                detailLayout,
                paidAmount,
                paidAmountLabel,
                paidCollapseIcon,
                paidDetailLayout,
                paidLayout,
                paidTitleLayout,
                promoDiscount,
                promoDiscountLayout,
                totalPrice,
                unpaidAmount,
                unpaidLayout
        );
    }
}
