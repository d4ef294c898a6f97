/*
 * Gives typed, final references to the twenty-eight required child views of the hotel detail
 * information layout, plus its ConstraintLayout root. Callers get an instance through inflate,
 * which builds the tree and passes its root to bind, or through bind on a tree built elsewhere.
 * bind looks up each child by id in a fixed order, from addOnIconLayout through star5, and builds
 * the binding only when none is absent; the first missing id ends the search and becomes an
 * exception. After construction the references never change, so a binding stays tied to one view
 * tree.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;

import tw.com.valrovio.R;

public final class FragmentHotelDetailInformationBinding implements ViewBinding {
    /**
     * Private and returned only by getRoot; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view found under this id must be a FlexboxLayout or a subclass, otherwise the typed
     * assignment in bind throws ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final FlexboxLayout addOnIconLayout;

    /**
     * The hotel notice binding also requires an id named content; each binding searches only the
     * tree it is given, so the two never meet.
     */
    @NonNull
    public final TextView content;

    @NonNull
    public final LinearLayout hotelDetail;

    @NonNull
    public final LinearLayout hotelIntroLinear;

    @NonNull
    public final TextView hotelName;

    /**
     * hotelNameShimmer and loadingText1Shimmer are ShimmerFrameLayout views and are bound and
     * checked like any other required child.
     */
    @NonNull
    public final ShimmerFrameLayout hotelNameShimmer;

    @NonNull
    public final TextView hotelNoteText;

    @NonNull
    public final LinearLayout hotelPromotionLinear;

    @NonNull
    public final LinearLayout hotelServiceLinear;

    @NonNull
    public final LinearLayout hotelSpecial;

    @NonNull
    public final LinearLayout hotelSpecialLinear;

    /**
     * Filled from the view whose id is layout, not layout_2; the constructor receives it as
     * layout2 and stores it here.
     */
    @NonNull
    public final ConstraintLayout layout_2;

    @NonNull
    public final TextView loadingText1;

    @NonNull
    public final ShimmerFrameLayout loadingText1Shimmer;

    @NonNull
    public final TextView loadingText2;

    /**
     * loadingWhiteView and separateLine are typed as plain View, so a view of any class under
     * those ids satisfies bind.
     */
    @NonNull
    public final View loadingWhiteView;

    @NonNull
    public final TextView memo;

    @NonNull
    public final HorizontalScrollView promotionScrollView;

    @NonNull
    public final LinearLayout ratingLayout;

    @NonNull
    public final TextView recommendation;

    @NonNull
    public final TextView score;

    @NonNull
    public final View separateLine;

    @NonNull
    public final LinearLayout serviceLayout;

    /**
     * The five star images are separate required fields; bind checks them in order star1 to star5,
     * so the exception names the lowest-numbered star that is missing.
     */
    @NonNull
    public final ImageView star1;

    @NonNull
    public final ImageView star2;

    @NonNull
    public final ImageView star3;

    @NonNull
    public final ImageView star4;

    @NonNull
    public final ImageView star5;

    /**
     * Private; its arguments arrive in the same order bind found them, and only bind calls it,
     * after every lookup has returned a view.
     */
    private FragmentHotelDetailInformationBinding(@NonNull ConstraintLayout rootView,
            @NonNull FlexboxLayout addOnIconLayout, @NonNull TextView content,
            @NonNull LinearLayout hotelDetail, @NonNull LinearLayout hotelIntroLinear,
            @NonNull TextView hotelName, @NonNull ShimmerFrameLayout hotelNameShimmer,
            @NonNull TextView hotelNoteText, @NonNull LinearLayout hotelPromotionLinear,
            @NonNull LinearLayout hotelServiceLinear, @NonNull LinearLayout hotelSpecial,
            @NonNull LinearLayout hotelSpecialLinear, @NonNull ConstraintLayout layout2,
            @NonNull TextView loadingText1, @NonNull ShimmerFrameLayout loadingText1Shimmer,
            @NonNull TextView loadingText2, @NonNull View loadingWhiteView, @NonNull TextView memo,
            @NonNull HorizontalScrollView promotionScrollView, @NonNull LinearLayout ratingLayout,
            @NonNull TextView recommendation, @NonNull TextView score,
            @NonNull View separateLine, @NonNull LinearLayout serviceLayout,
            @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
            @NonNull ImageView star4, @NonNull ImageView star5) {
        this.rootView = rootView;
        this.addOnIconLayout = addOnIconLayout;
        this.content = content;
        this.hotelDetail = hotelDetail;
        this.hotelIntroLinear = hotelIntroLinear;
        this.hotelName = hotelName;
        this.hotelNameShimmer = hotelNameShimmer;
        this.hotelNoteText = hotelNoteText;
        this.hotelPromotionLinear = hotelPromotionLinear;
        this.hotelServiceLinear = hotelServiceLinear;
        this.hotelSpecial = hotelSpecial;
        this.hotelSpecialLinear = hotelSpecialLinear;
        this.layout_2 = layout2;
        this.loadingText1 = loadingText1;
        this.loadingText1Shimmer = loadingText1Shimmer;
        this.loadingText2 = loadingText2;
        this.loadingWhiteView = loadingWhiteView;
        this.memo = memo;
        this.promotionScrollView = promotionScrollView;
        this.ratingLayout = ratingLayout;
        this.recommendation = recommendation;
        this.score = score;
        this.separateLine = separateLine;
        this.serviceLayout = serviceLayout;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }

    /**
     * Returns the root as ConstraintLayout so callers need no cast from View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach; the root then has no layout parameters from a
     * container until a caller adds it somewhere.
     */
    @NonNull
    public static FragmentHotelDetailInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHotelDetailInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends its layout parameters to the root, but attach stays false so the
        // inflater returns the layout's own root rather than the parent, which is what bind must
        // receive.
        View root = inflater.inflate(R.layout.fragment_hotel_detail_information, parent, false);
        // attachToParent true with a null parent ends in a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so when a view is missing the exception is thrown with the
        // root already added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentHotelDetailInformationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in declaration order; for a layout lacking both hotelName and star2, the
            // block exits at hotelName, so only that id is reported.
            id = R.id.addOnIconLayout;
            FlexboxLayout addOnIconLayout = ViewBindings.findChildViewById(rootView, id);
            if (addOnIconLayout == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.hotelDetail;
            LinearLayout hotelDetail = ViewBindings.findChildViewById(rootView, id);
            if (hotelDetail == null) {
                break missingId;
            }

            id = R.id.hotelIntroLinear;
            LinearLayout hotelIntroLinear = ViewBindings.findChildViewById(rootView, id);
            if (hotelIntroLinear == null) {
                break missingId;
            }

            id = R.id.hotelName;
            TextView hotelName = ViewBindings.findChildViewById(rootView, id);
            if (hotelName == null) {
                break missingId;
            }

            id = R.id.hotelNameShimmer;
            ShimmerFrameLayout hotelNameShimmer = ViewBindings.findChildViewById(rootView, id);
            if (hotelNameShimmer == null) {
                break missingId;
            }

            id = R.id.hotelNoteText;
            TextView hotelNoteText = ViewBindings.findChildViewById(rootView, id);
            if (hotelNoteText == null) {
                break missingId;
            }

            id = R.id.hotelPromotionLinear;
            LinearLayout hotelPromotionLinear = ViewBindings.findChildViewById(rootView, id);
            if (hotelPromotionLinear == null) {
                break missingId;
            }

            id = R.id.hotelServiceLinear;
            LinearLayout hotelServiceLinear = ViewBindings.findChildViewById(rootView, id);
            if (hotelServiceLinear == null) {
                break missingId;
            }

            id = R.id.hotelSpecial;
            LinearLayout hotelSpecial = ViewBindings.findChildViewById(rootView, id);
            if (hotelSpecial == null) {
                break missingId;
            }

            id = R.id.hotelSpecialLinear;
            LinearLayout hotelSpecialLinear = ViewBindings.findChildViewById(rootView, id);
            if (hotelSpecialLinear == null) {
                break missingId;
            }

            // Unlike the other steps, the id and the variable name differ here, so searching the
            // layout for layout_2 will not find the view this step binds.
            id = R.id.layout;
            ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.loadingText1;
            TextView loadingText1 = ViewBindings.findChildViewById(rootView, id);
            if (loadingText1 == null) {
                break missingId;
            }

            id = R.id.loadingText1Shimmer;
            ShimmerFrameLayout loadingText1Shimmer = ViewBindings.findChildViewById(rootView, id);
            if (loadingText1Shimmer == null) {
                break missingId;
            }

            id = R.id.loadingText2;
            TextView loadingText2 = ViewBindings.findChildViewById(rootView, id);
            if (loadingText2 == null) {
                break missingId;
            }

            id = R.id.loadingWhiteView;
            View loadingWhiteView = ViewBindings.findChildViewById(rootView, id);
            if (loadingWhiteView == null) {
                break missingId;
            }

            id = R.id.memo;
            TextView memo = ViewBindings.findChildViewById(rootView, id);
            if (memo == null) {
                break missingId;
            }

            id = R.id.promotionScrollView;
            HorizontalScrollView promotionScrollView = ViewBindings.findChildViewById(rootView, id);
            if (promotionScrollView == null) {
                break missingId;
            }

            id = R.id.ratingLayout;
            LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
            if (ratingLayout == null) {
                break missingId;
            }

            id = R.id.recommendation;
            TextView recommendation = ViewBindings.findChildViewById(rootView, id);
            if (recommendation == null) {
                break missingId;
            }

            id = R.id.score;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.separateLine;
            View separateLine = ViewBindings.findChildViewById(rootView, id);
            if (separateLine == null) {
                break missingId;
            }

            id = R.id.serviceLayout;
            LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
            if (serviceLayout == null) {
                break missingId;
            }

            id = R.id.star1;
            ImageView star1 = ViewBindings.findChildViewById(rootView, id);
            if (star1 == null) {
                break missingId;
            }

            id = R.id.star2;
            ImageView star2 = ViewBindings.findChildViewById(rootView, id);
            if (star2 == null) {
                break missingId;
            }

            id = R.id.star3;
            ImageView star3 = ViewBindings.findChildViewById(rootView, id);
            if (star3 == null) {
                break missingId;
            }

            id = R.id.star4;
            ImageView star4 = ViewBindings.findChildViewById(rootView, id);
            if (star4 == null) {
                break missingId;
            }

            id = R.id.star5;
            ImageView star5 = ViewBindings.findChildViewById(rootView, id);
            if (star5 == null) {
                break missingId;
            }

            // Reached only after all twenty-eight children are found; the root is cast, so a root
            // that is not a ConstraintLayout throws ClassCastException at this point.
            return new FragmentHotelDetailInformationBinding((ConstraintLayout) rootView,
                    addOnIconLayout, content, hotelDetail, hotelIntroLinear, hotelName,
                    hotelNameShimmer, hotelNoteText, hotelPromotionLinear, hotelServiceLinear,
                    hotelSpecial, hotelSpecialLinear, layout2, loadingText1, loadingText1Shimmer,
                    loadingText2, loadingWhiteView, memo, promotionScrollView, ratingLayout,
                    recommendation, score, separateLine, serviceLayout, star1, star2, star3, star4,
                    star5);
        }
        // The name comes from the id that failed, for example "tw.com.valrovio:id/star5", so the
        // message points at the exact view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception propagates out of bind and out of any inflate call, so a caller never
        // receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
