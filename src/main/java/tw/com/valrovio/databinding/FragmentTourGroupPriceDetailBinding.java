/*
 * Binds the fragment_tour_group_price_detail layout, rooted in a LinearLayout, to fourteen typed
 * references. These are LinearLayout containers, TextView remarks, Title headers and two plain
 * View separators. The inflate overloads produce the tree and hand its root to bind. bind resolves
 * each id in alphabetical order of the field names and passes the results, with the root, to the
 * private constructor. Because each field is final and non-null, a binding always refers to a
 * complete tree, and a missing id stops construction with an exception naming that id.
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
import tw.com.valrovio.ui.common.Title;

public final class FragmentTourGroupPriceDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cabinPriceListLayout;

    @NonNull
    public final LinearLayout everyOneLayout;

    @NonNull
    public final LinearLayout everyOneListLayout;

    @NonNull
    public final TextView everyOneRemark;

    @NonNull
    public final Title everyOneTitle;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final LinearLayout infoListLayout;

    @NonNull
    public final Title infoTitle;

    /**
     * Typed only as View, so only general View members, such as visibility, are reachable through
     * it. The same holds for separateLine2.
     */
    @NonNull
    public final View separateLine1;

    @NonNull
    public final View separateLine2;

    @NonNull
    public final LinearLayout tourPriceLayout;

    @NonNull
    public final LinearLayout tourPriceListLayout;

    @NonNull
    public final TextView tourPriceRemark;

    @NonNull
    public final Title tourPriceTitle;

    /**
     * Private, so bind is the only way to get an instance, and every argument has passed its null
     * check first.
     */
    private FragmentTourGroupPriceDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout cabinPriceListLayout, @NonNull LinearLayout everyOneLayout,
            @NonNull LinearLayout everyOneListLayout, @NonNull TextView everyOneRemark,
            @NonNull Title everyOneTitle, @NonNull LinearLayout infoLayout,
            @NonNull LinearLayout infoListLayout, @NonNull Title infoTitle,
            @NonNull View separateLine1, @NonNull View separateLine2,
            @NonNull LinearLayout tourPriceLayout, @NonNull LinearLayout tourPriceListLayout,
            @NonNull TextView tourPriceRemark, @NonNull Title tourPriceTitle) {
        this.rootView = rootView;
        this.cabinPriceListLayout = cabinPriceListLayout;
        this.everyOneLayout = everyOneLayout;
        this.everyOneListLayout = everyOneListLayout;
        this.everyOneRemark = everyOneRemark;
        this.everyOneTitle = everyOneTitle;
        this.infoLayout = infoLayout;
        this.infoListLayout = infoListLayout;
        this.infoTitle = infoTitle;
        this.separateLine1 = separateLine1;
        this.separateLine2 = separateLine2;
        this.tourPriceLayout = tourPriceLayout;
        this.tourPriceListLayout = tourPriceListLayout;
        this.tourPriceRemark = tourPriceRemark;
        this.tourPriceTitle = tourPriceTitle;
    }

    /**
     * Returns the LinearLayout handed to bind, which contains every referenced view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout_ attributes on the layout's root element are ignored and
     * the root is returned unattached.
     */
    @NonNull
    public static FragmentTourGroupPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTourGroupPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so it returns the root, and a non-null parent still
        // supplies its layout parameters. When attachToParent is true, a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_tour_group_price_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout; the final cast throws ClassCastException for any other
     * type.
     */
    @NonNull
    public static FragmentTourGroupPriceDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run alphabetically, and the first failure leaves the block with id set to that
        // view's id. For example, if both infoTitle and tourPriceTitle are absent, infoTitle is
        // checked first, so only R.id.infoTitle is reported. After that is fixed, rebinding would
        // report tourPriceTitle.
        missingId: {
            id = R.id.cabinPriceListLayout;
            LinearLayout cabinPriceListLayout = ViewBindings.findChildViewById(rootView, id);
            if (cabinPriceListLayout == null) {
                break missingId;
            }

            id = R.id.everyOneLayout;
            LinearLayout everyOneLayout = ViewBindings.findChildViewById(rootView, id);
            if (everyOneLayout == null) {
                break missingId;
            }

            id = R.id.everyOneListLayout;
            LinearLayout everyOneListLayout = ViewBindings.findChildViewById(rootView, id);
            if (everyOneListLayout == null) {
                break missingId;
            }

            id = R.id.everyOneRemark;
            TextView everyOneRemark = ViewBindings.findChildViewById(rootView, id);
            if (everyOneRemark == null) {
                break missingId;
            }

            id = R.id.everyOneTitle;
            Title everyOneTitle = ViewBindings.findChildViewById(rootView, id);
            if (everyOneTitle == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.infoListLayout;
            LinearLayout infoListLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoListLayout == null) {
                break missingId;
            }

            id = R.id.infoTitle;
            Title infoTitle = ViewBindings.findChildViewById(rootView, id);
            if (infoTitle == null) {
                break missingId;
            }

            id = R.id.separateLine1;
            View separateLine1 = ViewBindings.findChildViewById(rootView, id);
            if (separateLine1 == null) {
                break missingId;
            }

            id = R.id.separateLine2;
            View separateLine2 = ViewBindings.findChildViewById(rootView, id);
            if (separateLine2 == null) {
                break missingId;
            }

            id = R.id.tourPriceLayout;
            LinearLayout tourPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (tourPriceLayout == null) {
                break missingId;
            }

            id = R.id.tourPriceListLayout;
            LinearLayout tourPriceListLayout = ViewBindings.findChildViewById(rootView, id);
            if (tourPriceListLayout == null) {
                break missingId;
            }

            id = R.id.tourPriceRemark;
            TextView tourPriceRemark = ViewBindings.findChildViewById(rootView, id);
            if (tourPriceRemark == null) {
                break missingId;
            }

            id = R.id.tourPriceTitle;
            Title tourPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tourPriceTitle == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups returned non-null views.
            return new FragmentTourGroupPriceDetailBinding((LinearLayout) rootView,
                    cabinPriceListLayout, everyOneLayout, everyOneListLayout, everyOneRemark,
                    everyOneTitle, infoLayout, infoListLayout, infoTitle, separateLine1,
                    separateLine2, tourPriceLayout, tourPriceListLayout, tourPriceRemark,
                    tourPriceTitle);
        }
        // Turns the remaining id into its package:id/name form, so the message shows which
        // required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
