/*
 * Exposes the 23 views of a room item layout, rooted in a LinearLayout, as public final fields:
 * three spinners, four EditTexts with their TextInputLayouts, seven text views and five nested
 * LinearLayouts. inflate creates the view tree and passes its root to bind. bind resolves every id
 * in a fixed order and throws with the resource name of the first one absent. Otherwise it hands
 * all of them to the private constructor. Callers work with the widgets directly through the
 * fields, and the class keeps no other state.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tw.com.valrovio.R;

public final class ItemHotelOrderRoomBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot, whose return type is narrowed from View to
     * LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addRoomerLayout;

    @NonNull
    public final TextView bedTypeErrorTextView;

    @NonNull
    public final LinearLayout bedTypeLayout;

    @NonNull
    public final Spinner bedTypeSpinner;

    @NonNull
    public final TextView genderErrorTextView;

    @NonNull
    public final TextView memo;

    @NonNull
    public final TextView paxNote;

    @NonNull
    public final EditText phoneNumber;

    /**
     * The phone field and the three room-leader name fields each come as an EditText plus a
     * TextInputLayout with its own id. Both ids of every pair must exist in the layout, or bind
     * fails.
     */
    @NonNull
    public final TextInputLayout phoneNumberTextInputLayout;

    @NonNull
    public final EditText roomLeaderChineseName;

    @NonNull
    public final TextInputLayout roomLeaderChineseNameTextInputLayout;

    @NonNull
    public final EditText roomLeaderFirstName;

    @NonNull
    public final TextInputLayout roomLeaderFirstNameTextInputLayout;

    @NonNull
    public final Spinner roomLeaderGenderSpinner;

    @NonNull
    public final EditText roomLeaderLastName;

    @NonNull
    public final TextInputLayout roomLeaderLastNameTextInputLayout;

    @NonNull
    public final TextView roomNumber;

    @NonNull
    public final LinearLayout roomerLayout;

    @NonNull
    public final TextView roomerName;

    @NonNull
    public final TextView smokingTypeErrorTextView;

    @NonNull
    public final LinearLayout smokingTypeLayout;

    @NonNull
    public final Spinner smokingTypeSpinner;

    @NonNull
    public final LinearLayout specialInputLayout;

    /**
     * Takes the root and the 23 views in the same order that bind finds them. Many parameters
     * share a type: seven TextViews, four EditTexts, four TextInputLayouts and three Spinners.
     * Swapping two arguments of one type still compiles but binds fields to the wrong views.
     */
    private ItemHotelOrderRoomBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout addRoomerLayout, @NonNull TextView bedTypeErrorTextView,
            @NonNull LinearLayout bedTypeLayout, @NonNull Spinner bedTypeSpinner,
            @NonNull TextView genderErrorTextView, @NonNull TextView memo, @NonNull TextView paxNote,
            @NonNull EditText phoneNumber,
            @NonNull TextInputLayout phoneNumberTextInputLayout, @NonNull EditText roomLeaderChineseName,
            @NonNull TextInputLayout roomLeaderChineseNameTextInputLayout,
            @NonNull EditText roomLeaderFirstName,
            @NonNull TextInputLayout roomLeaderFirstNameTextInputLayout,
            @NonNull Spinner roomLeaderGenderSpinner, @NonNull EditText roomLeaderLastName,
            @NonNull TextInputLayout roomLeaderLastNameTextInputLayout, @NonNull TextView roomNumber,
            @NonNull LinearLayout roomerLayout, @NonNull TextView roomerName,
            @NonNull TextView smokingTypeErrorTextView, @NonNull LinearLayout smokingTypeLayout,
            @NonNull Spinner smokingTypeSpinner,
            @NonNull LinearLayout specialInputLayout) {
        this.rootView = rootView;
        this.addRoomerLayout = addRoomerLayout;
        this.bedTypeErrorTextView = bedTypeErrorTextView;
        this.bedTypeLayout = bedTypeLayout;
        this.bedTypeSpinner = bedTypeSpinner;
        this.genderErrorTextView = genderErrorTextView;
        this.memo = memo;
        this.paxNote = paxNote;
        this.phoneNumber = phoneNumber;
        this.phoneNumberTextInputLayout = phoneNumberTextInputLayout;
        this.roomLeaderChineseName = roomLeaderChineseName;
        this.roomLeaderChineseNameTextInputLayout = roomLeaderChineseNameTextInputLayout;
        this.roomLeaderFirstName = roomLeaderFirstName;
        this.roomLeaderFirstNameTextInputLayout = roomLeaderFirstNameTextInputLayout;
        this.roomLeaderGenderSpinner = roomLeaderGenderSpinner;
        this.roomLeaderLastName = roomLeaderLastName;
        this.roomLeaderLastNameTextInputLayout = roomLeaderLastNameTextInputLayout;
        this.roomNumber = roomNumber;
        this.roomerLayout = roomerLayout;
        this.roomerName = roomerName;
        this.smokingTypeErrorTextView = smokingTypeErrorTextView;
        this.smokingTypeLayout = smokingTypeLayout;
        this.smokingTypeSpinner = smokingTypeSpinner;
        this.specialInputLayout = specialInputLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root instance on every call; no view is inflated or looked up here.
        return rootView;
    }

    @NonNull
    public static ItemHotelOrderRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no layout params for the root, so layout_ attributes
        // on the root element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotelOrderRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that layout params can be built. Attaching stays false, so
        // root is the layout root itself. When attachToParent is true, parent must be non-null, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_hotel_order_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotelOrderRoomBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view, so a missing one can be reported by name.
        int id;
        // Lookups follow the constructor's parameter order and stop at the first null, so only one
        // id is ever reported. For example, with memo and roomNumber both missing, memo is named
        // because it comes earlier.
        missingId: {
            id = R.id.addRoomerLayout;
            // findChildViewById searches the subtrees of rootView's children but never rootView
            // itself. If an id occurs more than once, the match under the earliest child wins.
            LinearLayout addRoomerLayout = ViewBindings.findChildViewById(rootView, id);
            if (addRoomerLayout == null) {
                break missingId;
            }

            id = R.id.bedTypeErrorTextView;
            TextView bedTypeErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (bedTypeErrorTextView == null) {
                break missingId;
            }

            id = R.id.bedTypeLayout;
            LinearLayout bedTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (bedTypeLayout == null) {
                break missingId;
            }

            id = R.id.bedTypeSpinner;
            Spinner bedTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (bedTypeSpinner == null) {
                break missingId;
            }

            id = R.id.genderErrorTextView;
            TextView genderErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (genderErrorTextView == null) {
                break missingId;
            }

            id = R.id.memo;
            TextView memo = ViewBindings.findChildViewById(rootView, id);
            if (memo == null) {
                break missingId;
            }

            id = R.id.paxNote;
            TextView paxNote = ViewBindings.findChildViewById(rootView, id);
            if (paxNote == null) {
                break missingId;
            }

            id = R.id.phoneNumber;
            EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            id = R.id.phoneNumberTextInputLayout;
            // The declared type of the variable fixes the result type. If this id sat on the inner
            // EditText instead of the TextInputLayout, the assignment would throw
            // ClassCastException instead of being reported as missing.
            TextInputLayout phoneNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberTextInputLayout == null) {
                break missingId;
            }

            id = R.id.roomLeaderChineseName;
            EditText roomLeaderChineseName = ViewBindings.findChildViewById(rootView, id);
            if (roomLeaderChineseName == null) {
                break missingId;
            }

            id = R.id.roomLeaderChineseNameTextInputLayout;
            // This is the same pairing as the phone field: the EditText above and this layout are
            // two separate lookups, and either one missing stops the bind.
            TextInputLayout roomLeaderChineseNameTextInputLayout = ViewBindings
                    .findChildViewById(rootView, id);
            if (roomLeaderChineseNameTextInputLayout == null) {
                break missingId;
            }

            id = R.id.roomLeaderFirstName;
            EditText roomLeaderFirstName = ViewBindings.findChildViewById(rootView, id);
            if (roomLeaderFirstName == null) {
                break missingId;
            }

            id = R.id.roomLeaderFirstNameTextInputLayout;
            TextInputLayout roomLeaderFirstNameTextInputLayout = ViewBindings.findChildViewById(rootView,
                    id);
            if (roomLeaderFirstNameTextInputLayout == null) {
                break missingId;
            }

            id = R.id.roomLeaderGenderSpinner;
            // The gender spinner id here is roomLeaderGenderSpinner, not genderSpinner. So this
            // layout and the roomer layout use different gender spinner ids, while both use
            // genderErrorTextView.
            Spinner roomLeaderGenderSpinner = ViewBindings.findChildViewById(rootView, id);
            if (roomLeaderGenderSpinner == null) {
                break missingId;
            }

            id = R.id.roomLeaderLastName;
            EditText roomLeaderLastName = ViewBindings.findChildViewById(rootView, id);
            if (roomLeaderLastName == null) {
                break missingId;
            }

            id = R.id.roomLeaderLastNameTextInputLayout;
            TextInputLayout roomLeaderLastNameTextInputLayout = ViewBindings.findChildViewById(rootView,
                    id);
            if (roomLeaderLastNameTextInputLayout == null) {
                break missingId;
            }

            id = R.id.roomNumber;
            TextView roomNumber = ViewBindings.findChildViewById(rootView, id);
            if (roomNumber == null) {
                break missingId;
            }

            id = R.id.roomerLayout;
            LinearLayout roomerLayout = ViewBindings.findChildViewById(rootView, id);
            if (roomerLayout == null) {
                break missingId;
            }

            // R.id values are app-wide, so this is the same roomerName constant that the roomer
            // binding uses. Only the views below this rootView are searched.
            id = R.id.roomerName;
            TextView roomerName = ViewBindings.findChildViewById(rootView, id);
            if (roomerName == null) {
                break missingId;
            }

            id = R.id.smokingTypeErrorTextView;
            TextView smokingTypeErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (smokingTypeErrorTextView == null) {
                break missingId;
            }

            id = R.id.smokingTypeLayout;
            LinearLayout smokingTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (smokingTypeLayout == null) {
                break missingId;
            }

            id = R.id.smokingTypeSpinner;
            Spinner smokingTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (smokingTypeSpinner == null) {
                break missingId;
            }

            // specialInputLayout is the last lookup, so it is named only when all 22 views before
            // it were found.
            id = R.id.specialInputLayout;
            LinearLayout specialInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (specialInputLayout == null) {
                break missingId;
            }

            // Every view is non-null here, because each failed check leaves the block. The cast
            // throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemHotelOrderRoomBinding((LinearLayout) rootView, addRoomerLayout,
                    bedTypeErrorTextView, bedTypeLayout, bedTypeSpinner, genderErrorTextView,
                    memo, paxNote, phoneNumber, phoneNumberTextInputLayout, roomLeaderChineseName,
                    roomLeaderChineseNameTextInputLayout, roomLeaderFirstName,
                    roomLeaderFirstNameTextInputLayout, roomLeaderGenderSpinner, roomLeaderLastName,
                    roomLeaderLastNameTextInputLayout, roomNumber, roomerLayout, roomerName,
                    smokingTypeErrorTextView, smokingTypeLayout, smokingTypeSpinner,
                    specialInputLayout);
        }
        // getResourceName turns the numeric id into its full name for the message. For example, a
        // missing memo is reported as "tw.com.valrovio:id/memo".
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null: a layout that lacks any of these ids ends in this
        // NullPointerException, not in a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
