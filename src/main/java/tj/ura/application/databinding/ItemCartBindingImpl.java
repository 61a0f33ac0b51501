/*
 * Fills one cart row from a CartItem. The name and quantity text go straight into text views,
 * while the other views are handed to BindingAdapters methods together with the whole item.
 * Thirteen view slots are mapped, ten by binding tag and three buttons by id. setCartItem sets
 * dirty bit 0x1 and requests a rebind, and the constructor forces bit 0x2. executeBindings
 * rewrites every bound view whenever either bit is set.
 */
package tj.ura.application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.ura.application.R;

public class ItemCartBindingImpl extends ItemCartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 0-9 are found by their tags, the rest by id.
    sViewsWithIds = new SparseIntArray();
    // Slots 10 to 12 hold the three buttons; slot 7 is amountText, which is why there is no
    // mboundView7 field.
    sViewsWithIds.put(R.id.btnTrash, 10);
    sViewsWithIds.put(R.id.btnDecrease, 11);
    sViewsWithIds.put(R.id.btnIncrease, 12);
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
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  @NonNull
  private final android.widget.TextView mboundView8;
  @NonNull
  private final android.widget.TextView mboundView9;
  /**
   * Dirty bits: 0x1 cartItem set, 0x2 full rebind.
   */
  private long mDirtyFlags = -1L;

  public ItemCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ItemCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the base constructor (amountText, btnDecrease, btnIncrease, btnTrash), so
    // slots 11, 12 and 10 are not in index order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[10]
        );
    // Only the ten tag-found views, slots 0 to 9, have their binding tags cleared.
    this.amountText.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x2, so the first pass binds even with no item yet.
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
      // Copying and clearing under the lock keeps an item set during binding from being lost; its
      // bit stays for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null item the name and quantity text stay null and the quantity stays 0, so those
    // texts are cleared and setPriceOrder receives 0 with a null item.
    tj.ura.application.model.CartItem cartItem = mCartItem;
    java.lang.String cartItemName = null;
    java.lang.String cartItemQuantityText = null;
    int cartItemQuantity = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      if (cartItem != null) {
        // read cartItem.name
        cartItemName = cartItem.name;
        // read cartItem.quantityText
        cartItemQuantityText = cartItem.quantityText;
        // read cartItem.quantity
        cartItemQuantity = cartItem.quantity;
      }
    }
    // Both checks use mask 0x3, so an item change or a full rebind refreshes all nine views
    // together; after setCartItem the flags are 0x1, 0x1 & 0x3 is 1, and every line below runs.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, cartItemQuantityText);
      tj.ura.application.adapters.BindingAdapters.setImageCart(this.mboundView1, cartItem);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cartItemName);
      tj.ura.application.adapters.BindingAdapters.setArtCart(this.mboundView3, cartItem);
      tj.ura.application.adapters.BindingAdapters.setPriceCart(this.mboundView4, cartItem);
      tj.ura.application.adapters.BindingAdapters.setOldPriceCart(this.mboundView5, cartItem);
      tj.ura.application.adapters.BindingAdapters.setDiscountAmountCart(this.mboundView6, cartItem);
      // setPriceOrder gets the quantity read above as its own argument, alongside the same item.
      tj.ura.application.adapters.BindingAdapters.setPriceOrder(this.mboundView8, cartItemQuantity, cartItem);
      tj.ura.application.adapters.BindingAdapters.setCartItemCost(this.mboundView9, cartItem);
    }
  }
}
