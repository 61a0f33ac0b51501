/*
 * Concrete add-to-cart dialog binding. mapBindings finds nine views, five by tag and four buttons
 * by id. The constructor keeps the unnamed image view and two text views as private fields,
 * because only the binding writes them. setCartItem stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then copies the name and quantityText into text views and
 * hands the whole item to the image and price adapters. The dirty bits, guarded by the instance
 * lock, link the setter to the binding pass.
 */
package tj.ura.application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.ura.application.R;

public class DialogAddToCartBindingImpl extends DialogAddToCartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 0-4 are found by their tags, the rest by id.
    sViewsWithIds = new SparseIntArray();
    // The buttons are found by id in slots 5 to 8, so they carry no binding tag and the
    // constructor does not clear one on them.
    sViewsWithIds.put(R.id.btnDecrease, 5);
    sViewsWithIds.put(R.id.btnIncrease, 6);
    sViewsWithIds.put(R.id.btnToCart, 7);
    sViewsWithIds.put(R.id.btnContinueShopping, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  /**
   * Dirty bits: 0x1 cartItem set, 0x2 full rebind.
   */
  private long mDirtyFlags = -1L;

  public DialogAddToCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the array size, covering slots 0 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogAddToCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is not field order: slot 4 is amountText, slot 8 is the continue-shopping button,
    // slots 5 and 6 are decrease and increase, and slot 7 is the to-cart button.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[7]
        );
    // Clears the tags used to locate the tagged views; setRootTag then marks the root as belonging
    // to this binding.
    this.amountText.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Makes the first pass run even if setCartItem is never called.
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
    // Id 4 is the only variable accepted; any other id returns false.
    if (4 == variableId) {
      setCartItem((tj.ura.application.model.CartItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCartItem(@Nullable tj.ura.application.model.CartItem CartItem) {
    this.mCartItem = CartItem;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies under the same id 4 that setVariable accepts.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and reset under the lock mean a setter running during the pass sets a new bit
      // and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    tj.ura.application.model.CartItem cartItem = mCartItem;
    java.lang.String cartItemName = null;
    java.lang.String cartItemQuantityText = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves the name and quantity text null, but setImageCart and setPriceCart
      // still receive the null item itself.
      if (cartItem != null) {
        // read cartItem.name
        cartItemName = cartItem.name;
        // read cartItem.quantityText
        cartItemQuantityText = cartItem.quantityText;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, cartItemQuantityText);
      // These two adapters take the whole CartItem rather than a single field, so any field they
      // read is read inside them, not here.
      tj.ura.application.adapters.BindingAdapters.setImageCart(this.mboundView1, cartItem);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cartItemName);
      tj.ura.application.adapters.BindingAdapters.setPriceCart(this.mboundView3, cartItem);
    }
  }
}
