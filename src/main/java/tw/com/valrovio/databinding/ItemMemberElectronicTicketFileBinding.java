/*
 * Binds item_member_electronic_ticket_file, a file entry made of a LinearLayout container, an
 * ImageView and a file name TextView, to typed final fields. inflate builds the tree and passes it
 * to bind. bind checks fileItemLayout, fileImage and fileName in that order and builds the binding
 * only when all three exist. Otherwise it throws naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tw.com.valrovio.R;

/**
 * Binding for item_member_electronic_ticket_file: fileItemLayout, fileImage, fileName.
 */
public final class ItemMemberElectronicTicketFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a LinearLayout in the layout, since bind assigns the found view to this type and a
   * mismatch throws ClassCastException.
   */
  @NonNull
  public final LinearLayout fileItemLayout;

  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final TextView fileName;

  /**
   * Called only from bind, after every lookup succeeded, so none of the four fields is null.
   */
  private ItemMemberElectronicTicketFileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fileItemLayout, @NonNull ImageView fileImage, @NonNull TextView fileName) {
    this.rootView = rootView;
    this.fileItemLayout = fileItemLayout;
    this.fileImage = fileImage;
    this.fileName = fileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberElectronicTicketFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberElectronicTicketFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root suitable layout params without adding
    // it; the add is done below so bind sees the root itself.
    View root = inflater.inflate(R.layout.item_member_electronic_ticket_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberElectronicTicketFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Order matters for the error: the first of the three lookups to return null ends the block
      // and is the one named.
      id = R.id.fileItemLayout;
      LinearLayout fileItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileItemLayout == null) {
        break missingId;
      }

      id = R.id.fileImage;
      ImageView fileImage = ViewBindings.findChildViewById(rootView, id);
      if (fileImage == null) {
        break missingId;
      }

      // Worked case: if fileItemLayout and fileImage are found but fileName is not, id equals
      // R.id.fileName and the exception names fileName.
      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemMemberElectronicTicketFileBinding((LinearLayout) rootView, fileItemLayout, fileImage, fileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
