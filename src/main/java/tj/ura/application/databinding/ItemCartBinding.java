/*
 * Declares the named views and the cartItem variable of the cart row layout, with static inflate
 * and bind methods that all use R.layout.item_cart. Only the amount text and three button images
 * are exposed as fields; the other bound views stay private to the subclass. setCartItem is left
 * to the subclass, and getCartItem returns the last stored item, or null.
 */
package tj.ura.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.ura.application.R;
import tj.ura.application.model.CartItem;

/**
 * Base binding for R.layout.item_cart, with the variable cartItem.
 */
public abstract class ItemCartBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  /**
   * btnDecrease, btnIncrease and btnTrash are found by id and get no bound values; of these public
   * views only amountText is written during binding.
   */
  @NonNull
  public final ImageView btnDecrease;

  @NonNull
  public final ImageView btnIncrease;

  @NonNull
  public final ImageView btnTrash;

  @Bindable
  protected CartItem mCartItem;

  /**
   * The subclass passes the views from mapped slots 7, 11, 12 and 10, in that order.
   */
  protected ItemCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, ImageView btnDecrease, ImageView btnIncrease, ImageView btnTrash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.btnTrash = btnTrash;
  }

  public abstract void setCartItem(@Nullable CartItem cartItem);

  @Nullable
  public CartItem getCartItem() {
    return mCartItem;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCartBinding>inflateInternal(inflater, R.layout.item_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the row unattached.
    return ViewDataBinding.<ItemCartBinding>inflateInternal(inflater, R.layout.item_cart, null, false, component);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for the item_cart layout id.
    return (ItemCartBinding)bind(component, view, R.layout.item_cart);
  }
}
