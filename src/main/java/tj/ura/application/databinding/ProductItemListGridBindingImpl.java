/*
 * Implements the product grid item binding with two dirty bits. setProduct sets 0x1 and
 * invalidateAll sets 0x2, and executeBindings does its work whenever either bit is present (mask
 * 0x3). The constructor casts the ten mapped views into place, clears their tags, then calls
 * invalidateAll so the first rebind fills every view. executeBindings reads the current product
 * once and derives the name, middle photo, discount and prepared price. It then pushes these
 * through the app's binding adapters and TextViewBindingAdapter.
 */
package tj.ura.application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tj.ura.application.R;
import tj.ura.application.model.Discount;
import tj.ura.application.model.Product;

public class ProductItemListGridBindingImpl extends ProductItemListGridBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only productCard and priceLayout are located by id, in slots 8 and 9. Slots 1 to 7 hold
        // exactly the views that executeBindings writes to.
        sViewsWithIds.put(R.id.productCard, 8);
        sViewsWithIds.put(R.id.priceLayout, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    private long mDirtyFlags = -1L;

    public ProductItemListGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 is the root ConstraintLayout, slots 1 to 7 are the bound views, and
        // slots 8 and 9 are the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProductItemListGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            );
        // Clears each bound view's tag once mapBindings has used it, so the tags do not stay on
        // the views.
        this.btnAddToCart.setTag(null);
        this.categoryIcon.setTag(null);
        this.categoryName.setTag(null);
        this.discount.setTag(null);
        this.discountAmount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable accepted, and it is the same id that setProduct reports
        // through notifyPropertyChanged. Any other id returns false and changes nothing.
        if (6 == variableId) {
            // A value that is not a Product makes this cast throw ClassCastException; null passes
            // through.
            setProduct((Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable Product Product) {
        // Null is accepted. executeBindings then passes null strings to the text views and hides
        // both discount views.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 6 and then schedules a rebind. requestRebind coalesces
        // requests, so several setProduct calls before the next frame bind only once.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setProduct that arrives during the pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productDeliveryDateAsString = null;
        java.lang.String product = null;
        Discount productDiscount = null;
        java.lang.String productCategoryIcon = null;
        float discountPercent = 0f;
        tj.ura.application.model.Product productProduct = this.mProduct;
        boolean productNewProductDiscountPercent0 = false;
        int productNewProductDiscountPercentViewVISIBLEViewGONE = 0;

        // Example: a discount with percent 15 gives 15f > 0f, so both discount views become
        // VISIBLE. A null discount, a percent of 0 or a negative percent gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null product every value stays null, so the percent becomes 0 and both
                // discount views are set to GONE.
                if (productProduct != null) {
                    // read product.photoMiddle
                    productDeliveryDateAsString = productProduct.photoMiddle;
                    // read product.name
                    product = productProduct.name;
                    // read product.getDiscount()
                    productDiscount = productProduct.getDiscount();
                    // read product.getPreparedPrice()
                    productCategoryIcon = productProduct.getPreparedPrice();
                }

                // read product.getDiscount().percent
                discountPercent = ((productDiscount != null) ? productDiscount.getPercent() : 0);
                // read product.getDiscount().percent > 0
                productNewProductDiscountPercent0 = (discountPercent) > (0f);
            if((dirtyFlags & 0x3L) != 0) {
                if(productNewProductDiscountPercent0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read product.getDiscount().percent > 0 ? View.VISIBLE : View.GONE
                productNewProductDiscountPercentViewVISIBLEViewGONE = ((productNewProductDiscountPercent0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            tj.ura.application.binding.DateBindingAdapter.setDeliveryDate(this.btnAddToCart, product);
            // categoryIcon receives the product's photoMiddle through setImage.
            tj.ura.application.adapters.BindingAdapters.setImage(this.categoryIcon, productDeliveryDateAsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, product);
            tj.ura.application.adapters.BindingAdapters.setDiscount(this.discount, productDiscount);
            // Both discount views share one visibility value, so discountAmount is shown exactly
            // when discount is.
            this.discount.setVisibility(productNewProductDiscountPercentViewVISIBLEViewGONE);
            this.discountAmount.setVisibility(productNewProductDiscountPercentViewVISIBLEViewGONE);
            // setDiscountAmount and setOldPrice take the whole product, null included, rather than
            // a single field.
            tj.ura.application.adapters.BindingAdapters.setDiscountAmount(this.discountAmount, productProduct);
            tj.ura.application.adapters.BindingAdapters.setOldPrice(this.mboundView4, productProduct);
            // mboundView5 receives the product's prepared price string unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, productCategoryIcon);
        }
    }
}
