/*
 * Pulls the product layout's views into a 33-slot array, keeps a bitmask of what changed, and on
 * each rebind pushes product and view-model values into those views. Setters and LiveData
 * callbacks only set bits and request a rebind; executeBindings later takes a snapshot of the bits
 * and updates just the views those bits cover. Quantity is two-way: the view model's quantity
 * LiveData fills the EditText, and edits flow back through an inverse listener. The two image
 * views route clicks through numbered callbacks to the view model's decreaseQuantity and
 * increaseQuantity.
 */
package tj.ura.application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import tj.ura.application.R;

public class FragmentProductBindingImpl extends FragmentProductBinding implements tj.ura.application.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots 12 to 32 of the bindings array for views reached only by id. Slots 0
    // to 11 hold the bound views, whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 12);
    sViewsWithIds.put(R.id.progressBar, 13);
    sViewsWithIds.put(R.id.myImageButton, 14);
    sViewsWithIds.put(R.id.pager, 15);
    sViewsWithIds.put(R.id.btnPrev, 16);
    sViewsWithIds.put(R.id.btnNext, 17);
    sViewsWithIds.put(R.id.thumbs, 18);
    sViewsWithIds.put(R.id.container, 19);
    sViewsWithIds.put(R.id.pickerColor, 20);
    sViewsWithIds.put(R.id.pickerColorTitle, 21);
    sViewsWithIds.put(R.id.pickerColors, 22);
    sViewsWithIds.put(R.id.pickerSize, 23);
    sViewsWithIds.put(R.id.pickerSizeTitle, 24);
    sViewsWithIds.put(R.id.pickerSizes, 25);
    sViewsWithIds.put(R.id.priceLayout, 26);
    sViewsWithIds.put(R.id.quantityLayout, 27);
    sViewsWithIds.put(R.id.op, 28);
    sViewsWithIds.put(R.id.opisania, 29);
    sViewsWithIds.put(R.id.detailsTitle, 30);
    sViewsWithIds.put(R.id.propertiesLayout, 31);
    sViewsWithIds.put(R.id.btnAdd, 32);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * mboundView5, 6 and 8 are bound text views without public fields, so they are kept privately;
   * each number matches its slot in the bindings array.
   */
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  @NonNull
  private final android.widget.TextView mboundView8;

  private InverseBindingListener inputQuantityandroidTextAttrChanged = new InverseBindingListener() {
    // Runs when the EditText text changes and copies the current text into viewmodel.quantity. It
    // does nothing while the view model or its quantity is null, so edits made before setViewmodel
    // are not stored.
    @Override
    public void onChange() {
      // Inverse of viewmodel.quantity.getValue()
      //         is viewmodel.quantity.setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputQuantity);
      // localize variables for thread safety
      // viewmodel
      tj.ura.application.ui.ProductViewModel viewmodel = mViewmodel;
      // viewmodel != null
      boolean viewmodelJavaLangObjectNull = false;
      // viewmodel.quantity
      androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelQuantity = null;
      // viewmodel.quantity != null
      boolean viewmodelQuantityJavaLangObjectNull = false;
      // viewmodel.quantity.setValue((java.lang.String) callbackArg_0)
      java.lang.String viewmodelQuantitySetValueCallbackArg0 = null;



      viewmodelQuantitySetValueCallbackArg0 = callbackArg_0;

      // viewmodel != null
      viewmodelJavaLangObjectNull = (viewmodel) != (null);
      if (viewmodelJavaLangObjectNull) {


        viewmodelQuantity = viewmodel.quantity;

        viewmodelQuantityJavaLangObjectNull = (viewmodelQuantity) != (null);
        if (viewmodelQuantityJavaLangObjectNull) {




          viewmodelQuantity.setValue(((java.lang.String) (viewmodelQuantitySetValueCallbackArg0)));
        }
      }
    }
  };
  /**
   * Bit meanings: 0x1 quantity LiveData changed, 0x2 delivery LiveData changed, 0x4 product set,
   * 0x8 view model set, 0x10 full invalidation. The start value of -1 marks everything dirty, but
   * the constructor replaces it at once with 0x10.
   */
  private long mDirtyFlags = -1L;
  // OnClickListener
  private final android.view.View.OnClickListener mCallback2;
  /**
   * Both click listeners carry an id (1 or 2) and call back into _internalCallbackOnClick, which
   * picks the view-model action by that id.
   */
  private final android.view.View.OnClickListener mCallback1;

  public FragmentProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root tree and fills an array of 33 entries, one for each bound or
    // id-mapped view; the private constructor then casts these into fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }
  private FragmentProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the local field count: slot 0 observes viewmodel.quantity and slot 1 observes
    // viewmodel.delivery, matching onFieldChange and the updateLiveDataRegistration calls.
    super(bindingComponent, root, 2
        , (com.google.android.material.button.MaterialButton) bindings[32]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.EditText) bindings[10]
        , (android.widget.ImageButton) bindings[14]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (androidx.viewpager.widget.ViewPager) bindings[15]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ProgressBar) bindings[13]
        , (android.widget.LinearLayout) bindings[31]
        , (android.widget.LinearLayout) bindings[27]
        , (androidx.core.widget.NestedScrollView) bindings[12]
        , (android.widget.HorizontalScrollView) bindings[18]
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        );
    // Clears the tags on the bound views once they have been mapped into fields.
    this.discount.setTag(null);
    this.discountAmount.setTag(null);
    this.imageView.setTag(null);
    this.imageView2.setTag(null);
    this.inputQuantity.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.productName.setTag(null);
    this.txtArt.setTag(null);
    this.txtAvailable.setTag(null);
    // Stores this binding on the root view so a later lookup or bind on the same view can find it.
    setRootTag(root);
    // listeners
    mCallback2 = new tj.ura.application.generated.callback.OnClickListener(this, 2);
    // Created once here and reused; executeBindings attaches them only on a full invalidation.
    mCallback1 = new tj.ura.application.generated.callback.OnClickListener(this, 1);
    // Schedules the first full bind; until it runs, hasPendingBindings reports true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x10 lies inside every mask executeBindings checks, so this bit
        // alone refreshes every view and also reattaches the click listeners and the text watcher.
        mDirtyFlags = 0x10L;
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
    // Ids 6 and 9 are the ids this binding passes to notifyPropertyChanged for product and view
    // model. Any other id leaves state untouched and returns false.
    if (6 == variableId) {
      setProduct((tj.ura.application.model.ProductFull) variable);
    }
    else if (9 == variableId) {
      setViewmodel((tj.ura.application.ui.ProductViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setProduct(@Nullable tj.ura.application.model.ProductFull Product) {
    this.mProduct = Product;
    synchronized(this) {
        // Bit 0x4 falls only in mask 0x14, so a new product refreshes the discount, price, name,
        // txtArt and txtAvailable views but not quantity or delivery.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  public void setViewmodel(@Nullable tj.ura.application.ui.ProductViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
        // Bit 0x8 is in masks 0x1b, 0x19 and 0x1a, so a new view model re-reads quantity and
        // delivery and re-registers their observers; the product views are untouched.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 for quantity, 1 for
    // delivery. Any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelQuantity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewmodelDelivery((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelQuantity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelQuantity, int fieldId) {
    // Only fieldId 0, a change of the whole LiveData value, marks bit 0x1. Returning true tells
    // the base class a rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelDelivery(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelDelivery, int fieldId) {
    // Same rule for delivery, marking bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot and clears it under the lock, so changes that arrive while views are
      // updated set fresh bits and trigger another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String productName = null;
    tj.ura.application.model.ProductFull product = mProduct;
    java.lang.String viewmodelQuantityGetValue = null;
    boolean productDiscountPercentInt0 = false;
    int productDiscountPercentInt0ViewVISIBLEViewGONE = 0;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelQuantity = null;
    tj.ura.application.model.Discount productDiscount = null;
    java.lang.String viewmodelDeliveryGetValue = null;
    tj.ura.application.ui.ProductViewModel viewmodel = mViewmodel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelDelivery = null;

    // Runs on a product change or a full invalidation (0x14). Example: after setProduct alone the
    // flags are 0x4, and 0x4 & 0x14 = 0x4, so this block runs while the 0x19 and 0x1a blocks do
    // not.
    if ((dirtyFlags & 0x14L) != 0) {



        // A null product or null discount counts as a percent of 0, which hides the discount and
        // discountAmount views. A percent of 15 gives VISIBLE; a percent of 0 or no discount gives
        // GONE.
        if (product != null) {
          // read product.name
          productName = product.name;
          // read product.discount
          productDiscount = product.discount;
        }


        // read product.discount.percent > 0
        productDiscountPercentInt0 = ((productDiscount != null) ? (productDiscount.getPercent()) : (0)) > (0.0d);
      if((dirtyFlags & 0x14L) != 0) {
        if(productDiscountPercentInt0) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
        // product.discount.percent > 0 ? View.VISIBLE : View.GONE
        productDiscountPercentInt0ViewVISIBLEViewGONE = ((productDiscountPercentInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x1bL) != 0) {


        if ((dirtyFlags & 0x19L) != 0) {

                // With no view model the reference stays null, so slot 0 observes nothing and the
                // quantity text is set to null.
                if (viewmodel != null) {
                    // read viewmodel.quantity
                    viewmodelQuantity = viewmodel.quantity;
                }
                // Points slot 0 at the current quantity LiveData so its later changes reach
                // onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewmodelQuantity);


                if (viewmodelQuantity != null) {
                    // read viewmodel.quantity.getValue()
                    viewmodelQuantityGetValue = viewmodelQuantity.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.delivery
                    viewmodelDelivery = viewmodel.delivery;
                }
                // Slot 1 tracks delivery the same way and feeds onChangeViewmodelDelivery.
                updateLiveDataRegistration(1, viewmodelDelivery);


                if (viewmodelDelivery != null) {
                    // read viewmodel.delivery.getValue()
                    viewmodelDeliveryGetValue = viewmodelDelivery.getValue();
                }
        }
    }
    // Product views are filled through BindingAdapters; each adapter gets the product or discount
    // read above, and either may be null.
    if ((dirtyFlags & 0x14L) != 0) {

      tj.ura.application.adapters.BindingAdapters.setDiscount(this.discount, productDiscount);
      this.discount.setVisibility(productDiscountPercentInt0ViewVISIBLEViewGONE);
      tj.ura.application.adapters.BindingAdapters.setDiscountAmount(this.discountAmount, product);
      this.discountAmount.setVisibility(productDiscountPercentInt0ViewVISIBLEViewGONE);
      tj.ura.application.adapters.BindingAdapters.setPrice(this.mboundView5, product);
      tj.ura.application.adapters.BindingAdapters.setOldPrice(this.mboundView8, product);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, productName);
      tj.ura.application.adapters.BindingAdapters.setArt(this.txtArt, product);
      tj.ura.application.adapters.BindingAdapters.setAvailable(this.txtAvailable, product);
    }
    // The click listeners and the text watcher are set only on a full invalidation, because they
    // depend on no variable.
    if ((dirtyFlags & 0x10L) != 0) {

      this.imageView.setOnClickListener(mCallback1);
      this.imageView2.setOnClickListener(mCallback2);
      // Hooks the inverse listener to text edits so that typing writes back into
      // viewmodel.quantity; the other three callbacks are null.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputQuantity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputQuantityandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // Quantity text is pushed into the EditText when the quantity, the view model or everything
      // is invalidated (mask 0x19).
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputQuantity, viewmodelQuantityGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // mboundView6 shows the delivery value and is refreshed under mask 0x1a.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewmodelDeliveryGetValue);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the id each listener got in the constructor: 2 comes from imageView2 and
    // increases the quantity, 1 comes from imageView and decreases it. With no view model, a click
    // does nothing.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        tj.ura.application.ui.ProductViewModel viewmodel = mViewmodel;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




          viewmodel.increaseQuantity();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        tj.ura.application.ui.ProductViewModel viewmodel = mViewmodel;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




          viewmodel.decreaseQuantity();
        }
        break;
      }
    }
  }
}
