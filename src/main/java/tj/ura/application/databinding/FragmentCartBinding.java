/*
 * Declares the cart screen's views and its two variables, the cart adapter and the cart view
 * model, and leaves their setters to the generated subclass. The exposed views include the
 * empty-cart block, the cart info block, the item list, the phone input, and the location button
 * and text. All of these are fields for code outside the binding to use. The inflate and bind
 * overloads each end in ViewDataBinding.inflateInternal or bind with R.layout.fragment_cart. The
 * shorter overloads supply DataBindingUtil's default component.
 */
package tj.ura.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import tj.ura.application.R;
import tj.ura.application.adapters.CartItemsAdapter;
import tj.ura.application.ui.CartViewModel;

/**
 * Base binding for R.layout.fragment_cart, with the variables adapterCart and viewModel.
 */
public abstract class FragmentCartBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnMakeOrder;

  @NonNull
  public final MaterialButton btnlocation;

  @NonNull
  public final LinearLayout cartEmpty;

  @NonNull
  public final LinearLayout cartInfo;

  @NonNull
  public final RecyclerView cartItemsList;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final TextView locationtxt;

  @NonNull
  public final TextView txtId2;

  /**
   * Stored by the subclass's setAdapterCart; it stays null until set, and getAdapterCart returns
   * it as stored.
   */
  @Bindable
  protected CartItemsAdapter mAdapterCart;

  /**
   * Stored by the subclass's setViewModel; it stays null until set, and getViewModel returns it as
   * stored.
   */
  @Bindable
  protected CartViewModel mViewModel;

  /**
   * Callers must pass the views in this parameter order. Swapping two of the same type, such as
   * cartEmpty and cartInfo, would still compile but would bind the wrong view to each field.
   */
  protected FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnMakeOrder, MaterialButton btnlocation, LinearLayout cartEmpty,
      LinearLayout cartInfo, RecyclerView cartItemsList, EditText inputPhone, TextView locationtxt,
      TextView txtId2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMakeOrder = btnMakeOrder;
    this.btnlocation = btnlocation;
    this.cartEmpty = cartEmpty;
    this.cartInfo = cartInfo;
    this.cartItemsList = cartItemsList;
    this.inputPhone = inputPhone;
    this.locationtxt = locationtxt;
    this.txtId2 = txtId2;
  }

  /**
   * Abstract: the subclass decides how the adapter reaches the views, and this class only keeps
   * the field.
   */
  public abstract void setAdapterCart(@Nullable CartItemsAdapter adapterCart);

  @Nullable
  public CartItemsAdapter getAdapterCart() {
    return mAdapterCart;
  }

  /**
   * Abstract, like setAdapterCart: the subclass handles the view model and this class only keeps
   * the field.
   */
  public abstract void setViewModel(@Nullable CartViewModel viewModel);

  @Nullable
  public CartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; component is handed on to the
    // created binding.
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root is returned unattached.
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, null, false, component);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding created for R.layout.fragment_cart is this type.
    return (FragmentCartBinding)bind(component, view, R.layout.fragment_cart);
  }
}
