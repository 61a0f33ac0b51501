/*
 * Abstract binding for the product_item_list_grid layout. It holds the seven views that outside
 * code can use, keeps the bound Product in mProduct, and leaves setProduct to the subclass, which
 * records the change and schedules a rebind. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.product_item_list_grid.
 * The variants that take no component pass DataBindingUtil.getDefaultComponent().
 */
package tj.ura.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tj.ura.application.R;
import tj.ura.application.model.Product;

public abstract class ProductItemListGridBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAddToCart;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final CardView productCard;

  /**
   * Only setProduct in the implementation writes this field, and getProduct returns it as is, so
   * it is null until a product is set.
   */
  @Bindable
  protected Product mProduct;

  /**
   * The views arrive already cast from the mapped array, in the order the implementation's
   * constructor reads its slots.
   */
  protected ProductItemListGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAddToCart, ImageView categoryIcon, TextView categoryName, TextView discount,
      TextView discountAmount, LinearLayout priceLayout, CardView productCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToCart = btnAddToCart;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
    this.discount = discount;
    this.discountAmount = discountAmount;
    this.priceLayout = priceLayout;
    this.productCard = productCard;
  }

  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  @NonNull
  public static ProductItemListGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemListGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot are passed through unchanged to the library inflater together with the
    // fixed layout id.
    return ViewDataBinding.<ProductItemListGridBinding>inflateInternal(inflater, R.layout.product_item_list_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ProductItemListGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemListGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ProductItemListGridBinding>inflateInternal(inflater, R.layout.product_item_list_grid, null, false, component);
  }

  @NonNull
  public static ProductItemListGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemListGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from product_item_list_grid, because bind
    // looks up the binding by that layout id.
    return (ProductItemListGridBinding)bind(component, view, R.layout.product_item_list_grid);
  }
}
