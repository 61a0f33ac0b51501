/*
 * Binds the cart fragment layout to two variables, a cart adapter and a view model, and pushes
 * their values into the views on each rebind. Both setters and the observed overall LiveData OR a
 * bit into mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits
 * under the object lock and updates only the views whose masks match. The constructor maps nine
 * view slots, hands them to the base class, clears binding tags and forces a first full rebind, so
 * the views are filled before any variable is set.
 */
package tj.ura.application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.ura.application.R;

public class FragmentCartBindingImpl extends FragmentCartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 0-2 are found by their tags, the rest by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cartEmpty, 3);
    sViewsWithIds.put(R.id.cartInfo, 4);
    sViewsWithIds.put(R.id.locationtxt, 5);
    sViewsWithIds.put(R.id.btnlocation, 6);
    sViewsWithIds.put(R.id.inputPhone, 7);
    sViewsWithIds.put(R.id.btnMakeOrder, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Dirty bits: 0x1 viewModel.overall value, 0x2 adapterCart, 0x4 viewModel, 0x8 full rebind.
   */
  private long mDirtyFlags = -1L;

  public FragmentCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The constructor reads index 8 (btnMakeOrder), so the array must hold at least nine slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.EditText) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    this.cartItemsList.setTag(null);
    this.txtId2.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting value with only the full-rebind bit, which is in both masks,
    // so the first pass binds the list and the text even while both variables are still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    // Unknown ids return false so the caller can tell the variable does not belong here; a value
    // of the wrong type for id 1 or 8 fails the cast instead.
    if (1 == variableId) {
      setAdapterCart((tj.ura.application.adapters.CartItemsAdapter) variable);
    }
    else if (8 == variableId) {
      setViewModel((tj.ura.application.ui.CartViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAdapterCart(@Nullable tj.ura.application.adapters.CartItemsAdapter AdapterCart) {
    this.mAdapterCart = AdapterCart;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  public void setViewModel(@Nullable tj.ura.application.ui.CartViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelOverall((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelOverall(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOverall, int fieldId) {
    // Only fieldId 0 marks the text dirty; a true result makes the base class schedule a rebind,
    // and false leaves the views as they are.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a setter that runs during binding sets fresh
      // bits for another pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    tj.ura.application.adapters.CartItemsAdapter adapterCart = mAdapterCart;
    tj.ura.application.ui.CartViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOverall = null;
    java.lang.String viewModelOverallGetValue = null;

    // Mask 0xd covers the overall value, viewModel and full rebind; after only setAdapterCart the
    // flags are 0x2, 0x2 & 0xd is 0, and this block and the setText below are skipped.
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        // read viewModel.overall
        viewModelOverall = viewModel.overall;
      }
      // Slot 0 follows the current overall LiveData, so its later values arrive through
      // onChangeViewModelOverall.
      updateLiveDataRegistration(0, viewModelOverall);
      if (viewModelOverall != null) {
        viewModelOverallGetValue = viewModelOverall.getValue();
      }
    }
    // Mask 0xa covers adapterCart and full rebind, so a LiveData change alone (0x1) never rebinds
    // the list adapter.
    if ((dirtyFlags & 0xaL) != 0) {
      tj.ura.application.adapters.BindingAdapters.bindRecyclerViewAdapter(this.cartItemsList, adapterCart);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtId2, viewModelOverallGetValue);
    }
  }
}
