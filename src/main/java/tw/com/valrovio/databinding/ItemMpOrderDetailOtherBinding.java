/*
 * Holds typed references to the views of the item_mp_order_detail_other layout, so callers can
 * reach them without doing their own lookups. A caller gets an instance in one of two ways: it
 * inflates the layout through inflate, which passes the new view tree to bind, or it passes an
 * already inflated tree straight to bind. bind looks up 52 child views by resource id in a fixed
 * order and gives them, with the root cast to LinearLayout, to the private constructor, which
 * stores them in final fields. If any id has no matching view, bind throws rather than return a
 * partial object.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

/**
 * Implements ViewBinding, so getRoot must return the top view of the bound layout. The class only
 * stores references. It sets no text, listeners or visibility, so all behaviour for these views
 * lives in the code that holds the binding. Instances are immutable once built, because every
 * field is final and is assigned exactly once in the private constructor.
 */
public final class ItemMpOrderDetailOtherBinding implements ViewBinding {
    /**
     * The view that bind was given, cast to LinearLayout and returned by getRoot. It is private,
     * unlike the child views, so callers reach the top of the tree only through the interface
     * method. If bind receives a root that is not a LinearLayout, the cast in bind fails with
     * ClassCastException before this field is ever set.
     */
    private final LinearLayout rootView;

    /**
     * This field and the four after it are the views whose ids start with baggage. There are three
     * LinearLayouts, one ImageView and one TextView. Like every public field here, it is non-null
     * in any instance, because bind calls the constructor only after each lookup has returned a
     * view.
     */
    public final LinearLayout baggageContentLinearLayout;

    public final ImageView baggageExpandImageView;

    public final LinearLayout baggageExpandLayout;

    public final LinearLayout baggageLayout;

    /**
     * Declared as a TextView even though its name ends in Layout. bind assigns the lookup result
     * to this type, so the view with this id must really be a TextView. The same holds for
     * orderDetailTitleLayout and receiptTitleLayout. Changing the view type in the layout without
     * changing this field breaks bind with a ClassCastException.
     */
    public final TextView baggageTitleLayout;

    /**
     * A LinearLayout container. The five TextViews that follow share the customerService prefix
     * and are separate fields, so each can be filled on its own. The binding does not group them,
     * so code that hides the contact area has to act on this container, not on each text view.
     */
    public final LinearLayout contactUs;

    public final TextView customerServiceCompanyAddress;

    public final TextView customerServiceCompanyName;

    public final TextView customerServiceSalesName;

    public final TextView customerServiceSalesPhone;

    public final TextView customerServiceSalesRemark;

    /**
     * This field begins the orderDetail group: two LinearLayouts with Content and Expand in their
     * names, one ImageView, one outer LinearLayout and one TextView title. The binding keeps no
     * link between them beyond the shared prefix. Any pairing of an image with a layout is up to
     * the caller.
     */
    public final LinearLayout orderDetailContentLinearLayout;

    public final ImageView orderDetailExpandImageView;

    public final LinearLayout orderDetailExpandLayout;

    public final LinearLayout orderDetailLayout;

    public final TextView orderDetailTitleLayout;

    /**
     * This field begins the orderer group: an Expand layout, an ImageView and an info
     * LinearLayout, then four TextViews for name, other phone, phone and title. The ImageView here
     * is named ordererImageView, not with the Expand pattern used by most other groups, so code
     * that searches by that pattern will miss it.
     */
    public final LinearLayout ordererExpandLayout;

    public final ImageView ordererImageView;

    public final LinearLayout ordererInfoLayout;

    /**
     * The three orderer text fields below and this one are plain TextView references. Whatever
     * text they show is set by the caller after bind returns. A fresh binding shows only what the
     * layout XML declares.
     */
    public final TextView ordererName;

    public final TextView ordererOtherPhone;

    public final TextView ordererPhone;

    public final TextView ordererTitle;

    /**
     * paidTitle is a TextView that stands apart from the priceInfo fields by prefix, even though
     * it sits next to them in this list. Fields are in alphabetical order of their ids, not in
     * their on-screen order.
     */
    public final TextView paidTitle;

    /**
     * The passenger group has an expand ImageView, an expand LinearLayout, a container
     * LinearLayout and a title TextView, in that order.
     */
    public final ImageView passengerExpandImageView;

    public final LinearLayout passengerExpandLayout;

    public final LinearLayout passengerLinearLayout;

    public final TextView passengerTitle;

    /**
     * This field and the next nine form the priceInfo group. There are three TextViews for the
     * not-yet-paid, paid and price values, and two sub-groups, Paid and PriceDetail. Each
     * sub-group has an ImageView, an Expand LinearLayout and a LinearLayout, declared in the same
     * order.
     */
    public final TextView priceInfoNotYetPay;

    public final TextView priceInfoPaid;

    public final ImageView priceInfoPaidExpandImageView;

    public final LinearLayout priceInfoPaidExpandLayout;

    public final LinearLayout priceInfoPaidLinearLayout;

    /**
     * The priceInfoPrice TextView comes between the two sub-groups only because of alphabetical
     * ordering. It is not part of either one.
     */
    public final TextView priceInfoPrice;

    public final ImageView priceInfoPriceDetailExpandImageView;

    public final LinearLayout priceInfoPriceDetailExpandLayout;

    public final LinearLayout priceInfoPriceDetailLinearLayout;

    /**
     * priceTitle and promoRemark are standalone TextViews that sit between the price and receipt
     * groups.
     */
    public final TextView priceTitle;

    public final TextView promoRemark;

    /**
     * The receipt group has the most fields, nine in all: TextViews for address, company number,
     * name and title, a separate title TextView whose name ends in Layout, an expand LinearLayout,
     * an ImageView, an info LinearLayout and an outer LinearLayout.
     */
    public final TextView receiptAddress;

    public final TextView receiptCompNo;

    public final LinearLayout receiptExpandLayout;

    public final ImageView receiptImageView;

    public final LinearLayout receiptInfoLayout;

    public final LinearLayout receiptLayout;

    public final TextView receiptName;

    public final TextView receiptTitle;

    /**
     * Another TextView whose name ends in Layout. It is separate from receiptTitle, so both ids
     * must exist in the layout for bind to succeed.
     */
    public final TextView receiptTitleLayout;

    /**
     * The last group has a container LinearLayout, an expand ImageView, an expand LinearLayout and
     * a title TextView. ruleTitle is the final lookup in bind, so a layout missing every id is
     * still reported by its first id, baggageContentLinearLayout, not by this one.
     */
    public final LinearLayout ruleContentLinearLayout;

    public final ImageView ruleExpandImageView;

    public final LinearLayout ruleExpandLayout;

    public final TextView ruleTitle;

    /**
     * Private, so bind is the only way to build an instance, and bind calls this only after all 52
     * lookups succeed. Arguments are positional and many share a type; for example, 24 are
     * TextView. Swapping two same-typed arguments in the call in bind still compiles but binds one
     * field to the wrong view. When a field is added or removed, the parameter list, the
     * assignments and the call in bind must all change together.
     */
    private ItemMpOrderDetailOtherBinding(LinearLayout rootView, LinearLayout baggageContentLinearLayout,
                                          ImageView baggageExpandImageView, LinearLayout baggageExpandLayout, LinearLayout baggageLayout,
                                          TextView baggageTitleLayout, LinearLayout contactUs, TextView customerServiceCompanyAddress,
                                          TextView customerServiceCompanyName, TextView customerServiceSalesName,
                                          TextView customerServiceSalesPhone, TextView customerServiceSalesRemark,
                                          LinearLayout orderDetailContentLinearLayout, ImageView orderDetailExpandImageView,
                                          LinearLayout orderDetailExpandLayout, LinearLayout orderDetailLayout,
                                          TextView orderDetailTitleLayout, LinearLayout ordererExpandLayout, ImageView ordererImageView,
                                          LinearLayout ordererInfoLayout, TextView ordererName, TextView ordererOtherPhone,
                                          TextView ordererPhone, TextView ordererTitle, TextView paidTitle,
                                          ImageView passengerExpandImageView, LinearLayout passengerExpandLayout,
                                          LinearLayout passengerLinearLayout, TextView passengerTitle, TextView priceInfoNotYetPay,
                                          TextView priceInfoPaid, ImageView priceInfoPaidExpandImageView,
                                          LinearLayout priceInfoPaidExpandLayout, LinearLayout priceInfoPaidLinearLayout,
                                          TextView priceInfoPrice, ImageView priceInfoPriceDetailExpandImageView,
                                          LinearLayout priceInfoPriceDetailExpandLayout,
                                          LinearLayout priceInfoPriceDetailLinearLayout, TextView priceTitle,
                                          TextView promoRemark, TextView receiptAddress, TextView receiptCompNo,
                                          LinearLayout receiptExpandLayout, ImageView receiptImageView,
                                          LinearLayout receiptInfoLayout, LinearLayout receiptLayout, TextView receiptName,
                                          TextView receiptTitle, TextView receiptTitleLayout,
                                          LinearLayout ruleContentLinearLayout, ImageView ruleExpandImageView,
                                          LinearLayout ruleExpandLayout, TextView ruleTitle) {
        // The root is kept so getRoot can return the tree that the child views were found in.
        this.rootView = rootView;
        // Each assignment copies one parameter to the field of the same name. No checks are done
        // here, because bind has already rejected null views.
        this.baggageContentLinearLayout = baggageContentLinearLayout;
        this.baggageExpandImageView = baggageExpandImageView;
        this.baggageExpandLayout = baggageExpandLayout;
        this.baggageLayout = baggageLayout;
        this.baggageTitleLayout = baggageTitleLayout;
        this.contactUs = contactUs;
        this.customerServiceCompanyAddress = customerServiceCompanyAddress;
        this.customerServiceCompanyName = customerServiceCompanyName;
        this.customerServiceSalesName = customerServiceSalesName;
        this.customerServiceSalesPhone = customerServiceSalesPhone;
        this.customerServiceSalesRemark = customerServiceSalesRemark;
        this.orderDetailContentLinearLayout = orderDetailContentLinearLayout;
        this.orderDetailExpandImageView = orderDetailExpandImageView;
        this.orderDetailExpandLayout = orderDetailExpandLayout;
        this.orderDetailLayout = orderDetailLayout;
        this.orderDetailTitleLayout = orderDetailTitleLayout;
        this.ordererExpandLayout = ordererExpandLayout;
        this.ordererImageView = ordererImageView;
        this.ordererInfoLayout = ordererInfoLayout;
        this.ordererName = ordererName;
        this.ordererOtherPhone = ordererOtherPhone;
        this.ordererPhone = ordererPhone;
        this.ordererTitle = ordererTitle;
        this.paidTitle = paidTitle;
        this.passengerExpandImageView = passengerExpandImageView;
        this.passengerExpandLayout = passengerExpandLayout;
        this.passengerLinearLayout = passengerLinearLayout;
        this.passengerTitle = passengerTitle;
        this.priceInfoNotYetPay = priceInfoNotYetPay;
        this.priceInfoPaid = priceInfoPaid;
        this.priceInfoPaidExpandImageView = priceInfoPaidExpandImageView;
        this.priceInfoPaidExpandLayout = priceInfoPaidExpandLayout;
        this.priceInfoPaidLinearLayout = priceInfoPaidLinearLayout;
        this.priceInfoPrice = priceInfoPrice;
        this.priceInfoPriceDetailExpandImageView = priceInfoPriceDetailExpandImageView;
        this.priceInfoPriceDetailExpandLayout = priceInfoPriceDetailExpandLayout;
        this.priceInfoPriceDetailLinearLayout = priceInfoPriceDetailLinearLayout;
        this.priceTitle = priceTitle;
        this.promoRemark = promoRemark;
        this.receiptAddress = receiptAddress;
        this.receiptCompNo = receiptCompNo;
        this.receiptExpandLayout = receiptExpandLayout;
        this.receiptImageView = receiptImageView;
        this.receiptInfoLayout = receiptInfoLayout;
        this.receiptLayout = receiptLayout;
        this.receiptName = receiptName;
        this.receiptTitle = receiptTitle;
        this.receiptTitleLayout = receiptTitleLayout;
        this.ruleContentLinearLayout = ruleContentLinearLayout;
        this.ruleExpandImageView = ruleExpandImageView;
        this.ruleExpandLayout = ruleExpandLayout;
        this.ruleTitle = ruleTitle;
    }

    /**
     * Satisfies ViewBinding with a narrower return type. Callers that hold this class get a
     * LinearLayout without a cast, and callers that hold the interface still get a View.
     */
    @Override
    public LinearLayout getRoot() {
        // Returns the same object on every call. It does not look the view up again or inflate
        // anything.
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching, which suits cases where the caller adds the view
     * to a hierarchy later. With a null parent, LayoutInflater has no container to build layout
     * parameters from, so the root's own layout attributes are not turned into LayoutParams until
     * the view is added somewhere.
     */
    public static ItemMpOrderDetailOtherBinding inflate(LayoutInflater inflater) {
        // Passes null and false. That keeps the three-argument version from calling addView on a
        // null parent, because the attach branch is skipped when the flag is false.
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout parameters for the inflated root, and attachToParent decides whether
     * the root is added to it. When attachToParent is true, parent must be non-null, because the
     * code calls parent.addView with no null check. When it is false, parent may be null, as in
     * the one-argument overload.
     */
    public static ItemMpOrderDetailOtherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot set to false, even when the caller asks to attach.
        // With false, LayoutInflater returns the inflated root itself, not the parent, so the next
        // steps can pass the layout root to bind. Had the attach been done here with true, the
        // returned view would be parent, and bind would search the wrong tree and cast the parent
        // to LinearLayout.
        View root = inflater.inflate(R.layout.item_mp_order_detail_other, parent, false);
        // The attach happens here, after inflation and before binding. So when attachToParent is
        // true, the view is already in parent even if bind then throws for a missing id.
        if (attachToParent)
            parent.addView(root);
        // Hands the new tree to bind, so inflate and bind share one lookup path and fail the same
        // way on a layout that lacks an id.
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a LinearLayout and that contains all 52 ids with the
     * expected view types. It looks each id up once, in alphabetical order of id name, and stops
     * at the first one that finds nothing. For example, if a layout lacks both ordererPhone and
     * ruleTitle, the error names only ordererPhone, because that lookup comes first and ruleTitle
     * is never searched for.
     */
    public static ItemMpOrderDetailOtherBinding bind(View rootView) {
        // id is reused for every lookup, and the fall-through at the end depends on this. Each
        // step writes the next id before searching for it, so when a search returns null, id still
        // holds the value that failed and the code after the nested blocks can name it.
        int id = R.id.baggageContentLinearLayout;
        // findChildViewById is generic in its return type, so the assignment to a LinearLayout
        // variable is what sets the view type. If the view with this id is of some other class,
        // the cast fails with ClassCastException, not with the missing-view error below.
        LinearLayout baggageContentLinearLayout = ViewBindings.findChildViewById(rootView, id);
        // Each check guards the rest of the chain. A null result skips every later lookup and
        // leaves the method through the closing braces to the throw at the end, so no binding is
        // ever built with a null field.
        if (baggageContentLinearLayout != null) {
            id = R.id.baggageExpandImageView;
            ImageView baggageExpandImageView = ViewBindings.findChildViewById(rootView, id);
            if (baggageExpandImageView != null) {
                id = R.id.baggageExpandLayout;
                LinearLayout baggageExpandLayout = ViewBindings.findChildViewById(rootView, id);
                if (baggageExpandLayout != null) {
                    id = R.id.baggageLayout;
                    LinearLayout baggageLayout = ViewBindings.findChildViewById(rootView, id);
                    if (baggageLayout != null) {
                        id = R.id.baggageTitleLayout;
                        // The local variable's type matches the field, so a TextView is expected
                        // here despite the Layout suffix in the id name.
                        TextView baggageTitleLayout = ViewBindings.findChildViewById(rootView, id);
                        if (baggageTitleLayout != null) {
                            id = R.id.contactUs;
                            // contactUs is looked up like any other id. There is no special case
                            // for it, so it is required as well.
                            LinearLayout contactUs = ViewBindings.findChildViewById(rootView, id);
                            if (contactUs != null) {
                                id = R.id.customerServiceCompanyAddress;
                                TextView customerServiceCompanyAddress = ViewBindings.findChildViewById(rootView, id);
                                if (customerServiceCompanyAddress != null) {
                                    id = R.id.customerServiceCompanyName;
                                    TextView customerServiceCompanyName = ViewBindings.findChildViewById(rootView, id);
                                    if (customerServiceCompanyName != null) {
                                        id = R.id.customerServiceSalesName;
                                        TextView customerServiceSalesName = ViewBindings.findChildViewById(rootView, id);
                                        if (customerServiceSalesName != null) {
                                            id = R.id.customerServiceSalesPhone;
                                            TextView customerServiceSalesPhone = ViewBindings.findChildViewById(rootView, id);
                                            if (customerServiceSalesPhone != null) {
                                                id = R.id.customerServiceSalesRemark;
                                                TextView customerServiceSalesRemark = ViewBindings.findChildViewById(rootView, id);
                                                if (customerServiceSalesRemark != null) {
                                                    id = R.id.orderDetailContentLinearLayout;
                                                    LinearLayout orderDetailContentLinearLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (orderDetailContentLinearLayout != null) {
                                                        id = R.id.orderDetailExpandImageView;
                                                        ImageView orderDetailExpandImageView = ViewBindings.findChildViewById(rootView, id);
                                                        if (orderDetailExpandImageView != null) {
                                                            id = R.id.orderDetailExpandLayout;
                                                            LinearLayout orderDetailExpandLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (orderDetailExpandLayout != null) {
                                                                id = R.id.orderDetailLayout;
                                                                LinearLayout orderDetailLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (orderDetailLayout != null) {
                                                                    id = R.id.orderDetailTitleLayout;
                                                                    // A second TextView with a Layout suffix. As with
                                                                    // baggageTitleLayout, the declared type, not the
                                                                    // name, decides what the layout must provide.
                                                                    TextView orderDetailTitleLayout = ViewBindings.findChildViewById(rootView, id);
                                                                    if (orderDetailTitleLayout != null) {
                                                                        id = R.id.ordererExpandLayout;
                                                                        LinearLayout ordererExpandLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (ordererExpandLayout != null) {
                                                                            id = R.id.ordererImageView;
                                                                            ImageView ordererImageView = ViewBindings.findChildViewById(rootView, id);
                                                                            if (ordererImageView != null) {
                                                                                id = R.id.ordererInfoLayout;
                                                                                LinearLayout ordererInfoLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                if (ordererInfoLayout != null) {
                                                                                    id = R.id.ordererName;
                                                                                    TextView ordererName = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (ordererName != null) {
                                                                                        id = R.id.ordererOtherPhone;
                                                                                        TextView ordererOtherPhone = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (ordererOtherPhone != null) {
                                                                                            id = R.id.ordererPhone;
                                                                                            TextView ordererPhone = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (ordererPhone != null) {
                                                                                                id = R.id.ordererTitle;
                                                                                                TextView ordererTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (ordererTitle != null) {
                                                                                                    id = R.id.paidTitle;
                                                                                                    // paidTitle comes after the orderer ids and before
                                                                                                    // the passenger ids because the sequence is
                                                                                                    // alphabetical by id name. Inserting a new id means
                                                                                                    // putting its lookup in that order and adding the
                                                                                                    // matching argument in the same position in the
                                                                                                    // constructor call.
                                                                                                    TextView paidTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (paidTitle != null) {
                                                                                                        id = R.id.passengerExpandImageView;
                                                                                                        ImageView passengerExpandImageView = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (passengerExpandImageView != null) {
                                                                                                            id = R.id.passengerExpandLayout;
                                                                                                            LinearLayout passengerExpandLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (passengerExpandLayout != null) {
                                                                                                                id = R.id.passengerLinearLayout;
                                                                                                                LinearLayout passengerLinearLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (passengerLinearLayout != null) {
                                                                                                                    id = R.id.passengerTitle;
                                                                                                                    TextView passengerTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (passengerTitle != null) {
                                                                                                                        id = R.id.priceInfoNotYetPay;
                                                                                                                        // The three priceInfo text views are searched before
                                                                                                                        // the priceInfo image and layout views only because
                                                                                                                        // of their names. Their order has no effect on the
                                                                                                                        // result, since a success needs every lookup to
                                                                                                                        // pass.
                                                                                                                        TextView priceInfoNotYetPay = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (priceInfoNotYetPay != null) {
                                                                                                                            id = R.id.priceInfoPaid;
                                                                                                                            TextView priceInfoPaid = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (priceInfoPaid != null) {
                                                                                                                                id = R.id.priceInfoPaidExpandImageView;
                                                                                                                                ImageView priceInfoPaidExpandImageView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (priceInfoPaidExpandImageView != null) {
                                                                                                                                    id = R.id.priceInfoPaidExpandLayout;
                                                                                                                                    LinearLayout priceInfoPaidExpandLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (priceInfoPaidExpandLayout != null) {
                                                                                                                                        id = R.id.priceInfoPaidLinearLayout;
                                                                                                                                        LinearLayout priceInfoPaidLinearLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (priceInfoPaidLinearLayout != null) {
                                                                                                                                            id = R.id.priceInfoPrice;
                                                                                                                                            TextView priceInfoPrice = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (priceInfoPrice != null) {
                                                                                                                                                id = R.id.priceInfoPriceDetailExpandImageView;
                                                                                                                                                // Each ImageView lookup is checked the same way as
                                                                                                                                                // the layouts. A layout that omits only this image
                                                                                                                                                // still makes bind throw, naming
                                                                                                                                                // priceInfoPriceDetailExpandImageView.
                                                                                                                                                ImageView priceInfoPriceDetailExpandImageView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (priceInfoPriceDetailExpandImageView != null) {
                                                                                                                                                    id = R.id.priceInfoPriceDetailExpandLayout;
                                                                                                                                                    LinearLayout priceInfoPriceDetailExpandLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (priceInfoPriceDetailExpandLayout != null) {
                                                                                                                                                        id = R.id.priceInfoPriceDetailLinearLayout;
                                                                                                                                                        LinearLayout priceInfoPriceDetailLinearLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (priceInfoPriceDetailLinearLayout != null) {
                                                                                                                                                            id = R.id.priceTitle;
                                                                                                                                                            TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (priceTitle != null) {
                                                                                                                                                                id = R.id.promoRemark;
                                                                                                                                                                TextView promoRemark = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (promoRemark != null) {
                                                                                                                                                                    id = R.id.receiptAddress;
                                                                                                                                                                    TextView receiptAddress = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (receiptAddress != null) {
                                                                                                                                                                        id = R.id.receiptCompNo;
                                                                                                                                                                        TextView receiptCompNo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (receiptCompNo != null) {
                                                                                                                                                                            id = R.id.receiptExpandLayout;
                                                                                                                                                                            LinearLayout receiptExpandLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (receiptExpandLayout != null) {
                                                                                                                                                                                id = R.id.receiptImageView;
                                                                                                                                                                                // receiptImageView keeps to the same rule as the
                                                                                                                                                                                // other image fields: it must exist, even though its
                                                                                                                                                                                // name lacks the Expand pattern.
                                                                                                                                                                                ImageView receiptImageView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (receiptImageView != null) {
                                                                                                                                                                                    id = R.id.receiptInfoLayout;
                                                                                                                                                                                    LinearLayout receiptInfoLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (receiptInfoLayout != null) {
                                                                                                                                                                                        id = R.id.receiptLayout;
                                                                                                                                                                                        LinearLayout receiptLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (receiptLayout != null) {
                                                                                                                                                                                            id = R.id.receiptName;
                                                                                                                                                                                            TextView receiptName = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (receiptName != null) {
                                                                                                                                                                                                id = R.id.receiptTitle;
                                                                                                                                                                                                TextView receiptTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (receiptTitle != null) {
                                                                                                                                                                                                    id = R.id.receiptTitleLayout;
                                                                                                                                                                                                    // The third TextView with a Layout suffix.
                                                                                                                                                                                                    // receiptTitle, searched just before it, is a
                                                                                                                                                                                                    // different id, and both must be present.
                                                                                                                                                                                                    TextView receiptTitleLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (receiptTitleLayout != null) {
                                                                                                                                                                                                        id = R.id.ruleContentLinearLayout;
                                                                                                                                                                                                        LinearLayout ruleContentLinearLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (ruleContentLinearLayout != null) {
                                                                                                                                                                                                            id = R.id.ruleExpandImageView;
                                                                                                                                                                                                            ImageView ruleExpandImageView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (ruleExpandImageView != null) {
                                                                                                                                                                                                                id = R.id.ruleExpandLayout;
                                                                                                                                                                                                                LinearLayout ruleExpandLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (ruleExpandLayout != null) {
                                                                                                                                                                                                                    id = R.id.ruleTitle;
                                                                                                                                                                                                                    // The 52nd and final lookup. Only when it also
                                                                                                                                                                                                                    // returns a view does the method build and return a
                                                                                                                                                                                                                    // binding.
                                                                                                                                                                                                                    TextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    // Reaching this check means all 51 earlier lookups
                                                                                                                                                                                                                    // passed. The cast of rootView to LinearLayout
                                                                                                                                                                                                                    // happens inside the constructor call, so a tree
                                                                                                                                                                                                                    // whose root is another ViewGroup holding all the
                                                                                                                                                                                                                    // ids fails here with ClassCastException, after
                                                                                                                                                                                                                    // every lookup has already succeeded.
                                                                                                                                                                                                                    if (ruleTitle != null)
                                                                                                                                                                                                                        return new ItemMpOrderDetailOtherBinding((LinearLayout)rootView, baggageContentLinearLayout, baggageExpandImageView, baggageExpandLayout, baggageLayout, baggageTitleLayout, contactUs, customerServiceCompanyAddress, customerServiceCompanyName, customerServiceSalesName, customerServiceSalesPhone, customerServiceSalesRemark, orderDetailContentLinearLayout, orderDetailExpandImageView, orderDetailExpandLayout, orderDetailLayout, orderDetailTitleLayout, ordererExpandLayout, ordererImageView, ordererInfoLayout, ordererName, ordererOtherPhone, ordererPhone, ordererTitle, paidTitle, passengerExpandImageView, passengerExpandLayout, passengerLinearLayout, passengerTitle, priceInfoNotYetPay, priceInfoPaid, priceInfoPaidExpandImageView, priceInfoPaidExpandLayout, priceInfoPaidLinearLayout, priceInfoPrice, priceInfoPriceDetailExpandImageView, priceInfoPriceDetailExpandLayout, priceInfoPriceDetailLinearLayout, priceTitle, promoRemark, receiptAddress, receiptCompNo, receiptExpandLayout, receiptImageView, receiptInfoLayout, receiptLayout, receiptName, receiptTitle, receiptTitleLayout, ruleContentLinearLayout, ruleExpandImageView, ruleExpandLayout, ruleTitle);
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because the one success path returns inside
        // the innermost block. id still holds the failed lookup's value, and getResourceName turns
        // it into the full resource name for the message. For example, if the first lookup fails,
        // the message names the baggageContentLinearLayout id.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException carrying the resource name, not by
        // returning null. Callers therefore never receive a binding with some fields missing. Code
        // that binds optional trees must catch this exception or check for the ids before calling
        // bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
