/*
 * Binds the item_member_reset_verification_search_type layout, a ConstraintLayout root holding a
 * RadioGroup and a searchType TextView. inflate builds the tree, and bind finds both children by
 * id, throwing with the resource name of the first one absent.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemMemberResetVerificationSearchTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the group itself; its radio buttons are not bound as fields.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView searchType;

  private ItemMemberResetVerificationSearchTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull TextView searchType) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.searchType = searchType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberResetVerificationSearchTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberResetVerificationSearchTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent is honoured below by addView, so a null parent is
    // acceptable only when it is false.
    View root = inflater.inflate(R.layout.item_member_reset_verification_search_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberResetVerificationSearchTypeBinding bind(@NonNull View rootView) {
    int id;
    // radioGroup is looked up first, so if it is missing, searchType is never searched and the
    // message names radioGroup.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.searchType;
      TextView searchType = ViewBindings.findChildViewById(rootView, id);
      if (searchType == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ItemMemberResetVerificationSearchTypeBinding((ConstraintLayout) rootView,
          radioGroup, searchType);
    }
    // Only reached through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
