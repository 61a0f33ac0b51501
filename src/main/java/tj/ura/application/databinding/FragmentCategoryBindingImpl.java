/*
 * Concrete binding for the category layout: five view slots are mapped, two by binding tag and
 * three by id, and only the list takes part in binding. setAdapterCatalog sets dirty bit 0x1 and
 * requests a rebind. executeBindings then passes the adapter to
 * BindingAdapters.bindRecyclerViewAdapter when either that bit or the full-rebind bit 0x2 is set.
 * Nothing is observed, so onFieldChange returns false.
 */
package tj.ura.application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.ura.application.R;

public class FragmentCategoryBindingImpl extends FragmentCategoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 0-1 are found by their tags, the rest by id.
    sViewsWithIds = new SparseIntArray();
    // Indexes 2 to 4 match the casts in the constructor; categoryName, myImageButton and
    // progressBar only get references here, never bound values.
    sViewsWithIds.put(R.id.categoryName, 2);
    sViewsWithIds.put(R.id.myImageButton, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Dirty bits: 0x1 adapterCatalog set, 0x2 full rebind.
   */
  private long mDirtyFlags = -1L;

  public FragmentCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, indexes 0 to 4; the highest id-mapped index, 4, sets the minimum size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.ProgressBar) bindings[4]
        );
    // Only the tag-found views, slots 0 and 1, have their binding tags cleared.
    this.catalogList.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to the full-rebind bit, so the first pass binds the list even with a null
    // adapter, passing null to the binding adapter.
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
    if (2 == variableId) {
      setAdapterCatalog((androidx.recyclerview.widget.ListAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAdapterCatalog(@Nullable androidx.recyclerview.widget.ListAdapter AdapterCatalog) {
    // The field is stored before the bit is set, so the rebind that follows reads the new adapter.
    this.mAdapterCatalog = AdapterCatalog;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.recyclerview.widget.ListAdapter adapterCatalog = mAdapterCatalog;
    // 0x3 means the adapter was set or a full rebind was requested.
    if ((dirtyFlags & 0x3L) != 0) {
      tj.ura.application.adapters.BindingAdapters.bindRecyclerViewAdapter(this.catalogList, adapterCatalog);
    }
  }
}
