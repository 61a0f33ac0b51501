/*
 * Declares the order list view and the adapter variable for the order list fragment layout. It
 * supplies static inflate and bind methods that all route to R.layout.fragment_order_list.
 * Subclasses implement setAdapterOrder; getAdapterOrder returns mAdapterOrder as last stored, or
 * null.
 */
package tj.ura.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tj.ura.application.R;
import tj.ura.application.adapters.OrderListAdapter;

/**
 * Base binding for R.layout.fragment_order_list, with the variable adapterOrder.
 */
public abstract class FragmentOrderListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView orderList;

  /**
   * Typed as OrderListAdapter, unlike the catalog bindings, which hold a plain ListAdapter, so
   * setAdapterOrder accepts only that class.
   */
  @Bindable
  protected OrderListAdapter mAdapterOrder;

  protected FragmentOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView orderList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderList = orderList;
  }

  public abstract void setAdapterOrder(@Nullable OrderListAdapter adapterOrder);

  @Nullable
  public OrderListAdapter getAdapterOrder() {
    return mAdapterOrder;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overload that uses the default component; the deprecated four-argument form takes an
    // explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the returned root view to a parent.
    return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, null, false, component);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for the fragment_order_list layout id.
    return (FragmentOrderListBinding)bind(component, view, R.layout.fragment_order_list);
  }
}
