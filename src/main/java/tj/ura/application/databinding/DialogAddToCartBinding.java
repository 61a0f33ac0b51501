/*
 * Declares the add-to-cart dialog's views and its cartItem variable; the generated subclass
 * implements setCartItem and fills the views from the item. The inflate and bind overloads differ
 * only in whether a parent and a component are passed. All of them end in ViewDataBinding's
 * inflateInternal or bind with R.layout.dialog_add_to_cart. The quantity buttons and the two
 * action buttons are plain fields, and the binding itself only writes the name, image, price and
 * quantity text.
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

import com.google.android.material.button.MaterialButton;

import tj.ura.application.R;
import tj.ura.application.model.CartItem;

/**
 * Base binding for R.layout.dialog_add_to_cart, with the variable cartItem.
 */
public abstract class DialogAddToCartBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final MaterialButton btnContinueShopping;

  @NonNull
  public final ImageView btnDecrease;

  @NonNull
  public final ImageView btnIncrease;

  @NonNull
  public final MaterialButton btnToCart;

  /**
   * Holds whatever setCartItem last stored, including null; getCartItem returns it unchanged.
   */
  @Bindable
  protected CartItem mCartItem;

  /**
   * The views arrive already found by the subclass, and this constructor only stores them.
   */
  protected DialogAddToCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, MaterialButton btnContinueShopping, ImageView btnDecrease,
      ImageView btnIncrease, MaterialButton btnToCart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.btnContinueShopping = btnContinueShopping;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.btnToCart = btnToCart;
  }

  /**
   * Abstract: the subclass stores the item and decides when the views are refreshed from it.
   */
  public abstract void setCartItem(@Nullable CartItem cartItem);

  @Nullable
  public CartItem getCartItem() {
    return mCartItem;
  }

  @NonNull
  public static DialogAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddToCartBinding>inflateInternal(inflater, R.layout.dialog_add_to_cart, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the dialog root is returned unattached.
    return ViewDataBinding.<DialogAddToCartBinding>inflateInternal(inflater, R.layout.dialog_add_to_cart, null, false, component);
  }

  @NonNull
  public static DialogAddToCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddToCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding created for R.layout.dialog_add_to_cart is this type.
    return (DialogAddToCartBinding)bind(component, view, R.layout.dialog_add_to_cart);
  }
}
