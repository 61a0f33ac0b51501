/*
 * Declares the four views of the category fragment layout and the adapter variable, and offers
 * static inflate and bind entry points. The protected constructor takes the views in a fixed order
 * that the subclass fills from its mapped slots. setAdapterCatalog is left to the subclass, while
 * getAdapterCatalog just returns mAdapterCatalog.
 */
package tj.ura.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import tj.ura.application.R;

/**
 * Base binding for R.layout.fragment_category, with the variable adapterCatalog.
 */
public abstract class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView catalogList;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageButton myImageButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Null until the subclass setter stores an adapter.
   */
  @Bindable
  protected ListAdapter mAdapterCatalog;

  /**
   * Views arrive already found and cast by the subclass; the local field count is passed straight
   * to ViewDataBinding.
   */
  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView catalogList, TextView categoryName, ImageButton myImageButton,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogList = catalogList;
    this.categoryName = categoryName;
    this.myImageButton = myImageButton;
    this.progressBar = progressBar;
  }

  public abstract void setAdapterCatalog(@Nullable ListAdapter adapterCatalog);

  @Nullable
  public ListAdapter getAdapterCatalog() {
    return mAdapterCatalog;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form below, both inflating
    // R.layout.fragment_category with the given component.
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back unattached.
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, component);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
  }
}
