/*
 * Gives typed access to the product screen layout: one public final reference for each view with
 * an id, plus two bindable variables, a product and a view model, whose setters are abstract so
 * the subclass decides how a change marks views for refresh. The static inflate and bind factories
 * all target R.layout.fragment_product. The shorter overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads that take an explicit component. Callers
 * either inflate a new view tree or bind an existing one, and then set the variables.
 */
package tj.ura.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import tj.ura.application.R;
import tj.ura.application.model.ProductFull;
import tj.ura.application.ui.ProductViewModel;

/**
 * Every view field is final and set once in the constructor, so a binding always refers to the
 * views of the single tree it was built for.
 */
public abstract class FragmentProductBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final EditText inputQuantity;

  @NonNull
  public final ImageButton myImageButton;

  @NonNull
  public final TextView op;

  @NonNull
  public final TextView opisania;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout pickerColor;

  @NonNull
  public final TextView pickerColorTitle;

  @NonNull
  public final LinearLayout pickerColors;

  @NonNull
  public final LinearLayout pickerSize;

  @NonNull
  public final TextView pickerSizeTitle;

  @NonNull
  public final LinearLayout pickerSizes;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout propertiesLayout;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final HorizontalScrollView thumbs;

  @NonNull
  public final TextView txtArt;

  @NonNull
  public final MaterialButton txtAvailable;

  /**
   * Holds the product last passed to setProduct; it stays null until the subclass setter stores
   * one, and getProduct returns it as is.
   */
  @Bindable
  protected ProductFull mProduct;

  /**
   * Same pattern for the view model: the subclass writes it in setViewmodel, getViewmodel reads it
   * back, and it is null before the first call.
   */
  @Bindable
  protected ProductViewModel mViewmodel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields this binding
   * tracks. Each view argument is stored in its matching field, so the argument order must match
   * the field order or views end up under the wrong names.
   */
  protected FragmentProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAdd, ImageView btnNext, ImageView btnPrev, LinearLayout container,
      TextView detailsTitle, TextView discount, TextView discountAmount, ImageView imageView,
      ImageView imageView2, EditText inputQuantity, ImageButton myImageButton, TextView op,
      TextView opisania, ViewPager pager, LinearLayout pickerColor, TextView pickerColorTitle,
      LinearLayout pickerColors, LinearLayout pickerSize, TextView pickerSizeTitle,
      LinearLayout pickerSizes, LinearLayout priceLayout, TextView productName,
      ProgressBar progressBar, LinearLayout propertiesLayout, LinearLayout quantityLayout,
      NestedScrollView scrollView, HorizontalScrollView thumbs, TextView txtArt,
      MaterialButton txtAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.container = container;
    this.detailsTitle = detailsTitle;
    this.discount = discount;
    this.discountAmount = discountAmount;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.inputQuantity = inputQuantity;
    this.myImageButton = myImageButton;
    this.op = op;
    this.opisania = opisania;
    this.pager = pager;
    this.pickerColor = pickerColor;
    this.pickerColorTitle = pickerColorTitle;
    this.pickerColors = pickerColors;
    this.pickerSize = pickerSize;
    this.pickerSizeTitle = pickerSizeTitle;
    this.pickerSizes = pickerSizes;
    this.priceLayout = priceLayout;
    this.productName = productName;
    this.progressBar = progressBar;
    this.propertiesLayout = propertiesLayout;
    this.quantityLayout = quantityLayout;
    this.scrollView = scrollView;
    this.thumbs = thumbs;
    this.txtArt = txtArt;
    this.txtAvailable = txtAvailable;
  }

  /**
   * Abstract so the subclass can both store the value and mark the views that depend on the
   * product for the next rebind; null is accepted.
   */
  public abstract void setProduct(@Nullable ProductFull product);

  @Nullable
  public ProductFull getProduct() {
    return mProduct;
  }

  /**
   * Same contract as setProduct, for the view model.
   */
  public abstract void setViewmodel(@Nullable ProductViewModel viewmodel);

  @Nullable
  public ProductViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * When attachToRoot is true the new tree is added to root; when false, root only supplies layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both overloads that take a root end here with the fragment_product layout id, so this call
    // decides which layout those bindings are built from.
    return ViewDataBinding.<FragmentProductBinding>inflateInternal(inflater, R.layout.fragment_product, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the tree is inflated detached and without layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductBinding>inflateInternal(inflater, R.layout.fragment_product, null, false, component);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View view) {
    // Binds a view that is already inflated rather than creating one; the view must come from
    // fragment_product, because the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProductBinding)bind(component, view, R.layout.fragment_product);
  }
}
