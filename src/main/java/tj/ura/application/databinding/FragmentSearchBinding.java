/*
 * Gives typed access to the search screen layout: final references to the catalog container, the
 * result list, the empty-state views, a progress bar and a result text. It also holds one bindable
 * list adapter, whose setter the subclass implements. The factory methods inflate or bind
 * R.layout.fragment_search, and the shorter overloads fill in DataBindingUtil's default component.
 */
package tj.ura.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import tj.ura.application.R;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout catalog;

  @NonNull
  public final RecyclerView catalogList;

  @NonNull
  public final ImageView noProductsIcon;

  @NonNull
  public final ConstraintLayout noProductsLayout;

  @NonNull
  public final TextView noProductsText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView searchResult;

  /**
   * Holds the adapter last passed to setAdapterCatalog, and is null until one is set.
   */
  @Bindable
  protected ListAdapter mAdapterCatalog;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; the views are stored in the order given and
   * never reassigned.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout catalog, RecyclerView catalogList, ImageView noProductsIcon,
      ConstraintLayout noProductsLayout, TextView noProductsText, ProgressBar progress,
      TextView searchResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalog = catalog;
    this.catalogList = catalogList;
    this.noProductsIcon = noProductsIcon;
    this.noProductsLayout = noProductsLayout;
    this.noProductsText = noProductsText;
    this.progress = progress;
    this.searchResult = searchResult;
  }

  /**
   * The subclass stores the adapter and marks the list for rebinding; null is accepted.
   */
  public abstract void setAdapterCatalog(@Nullable ListAdapter adapterCatalog);

  @Nullable
  public ListAdapter getAdapterCatalog() {
    return mAdapterCatalog;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both overloads that take a root end here with the fragment_search layout id.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so no layout parameters from a parent apply.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_search tree for the cast to this type to hold.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
