/*
 * Turns Android layout resource ids and root-view tags into data-binding objects for fourteen
 * layouts, and turns binding variable ids back into names. getDataBinder first maps the resource
 * id to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's
 * tag string before it builds the matching BindingImpl class. getLayoutId goes the other way, from
 * tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup, which mirrors BR. All tables are filled in static initializers and are only read
 * afterwards.
 */
package tj.ura.application;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tj.ura.application.databinding.CategoryItemListGridBindingImpl;
import tj.ura.application.databinding.DialogAddToCartBindingImpl;
import tj.ura.application.databinding.DialogBuyOneClickBindingImpl;
import tj.ura.application.databinding.DialogOrderResponseBindingImpl;
import tj.ura.application.databinding.FragmentCartBindingImpl;
import tj.ura.application.databinding.FragmentCatalogBindingImpl;
import tj.ura.application.databinding.FragmentCategoryBindingImpl;
import tj.ura.application.databinding.FragmentOrderListBindingImpl;
import tj.ura.application.databinding.FragmentProductBindingImpl;
import tj.ura.application.databinding.FragmentSearchBindingImpl;
import tj.ura.application.databinding.ItemCartBindingImpl;
import tj.ura.application.databinding.ItemDetailsBindingImpl;
import tj.ura.application.databinding.MessengerLayoutBindingImpl;
import tj.ura.application.databinding.ProductItemListGridBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 14 and never use 0, because SparseIntArray.get returns 0
   * for an absent key, so 0 has to mean "layout not handled here".
   */
  private static final int LAYOUT_CATEGORYITEMLISTGRID = 1;

  private static final int LAYOUT_DIALOGADDTOCART = 2;

  private static final int LAYOUT_DIALOGBUYONECLICK = 3;

  private static final int LAYOUT_DIALOGORDERRESPONSE = 4;

  private static final int LAYOUT_FRAGMENTCART = 5;

  private static final int LAYOUT_FRAGMENTCATALOG = 6;

  private static final int LAYOUT_FRAGMENTCATEGORY = 7;

  private static final int LAYOUT_FRAGMENTORDERLIST = 8;

  private static final int LAYOUT_FRAGMENTPRODUCT = 9;

  private static final int LAYOUT_FRAGMENTSEARCH = 10;

  private static final int LAYOUT_ITEMCART = 11;

  private static final int LAYOUT_ITEMDETAILS = 12;

  private static final int LAYOUT_MESSENGERLAYOUT = 13;

  private static final int LAYOUT_PRODUCTITEMLISTGRID = 14;

  /**
   * Keys are R.layout resource ids, for example fragment_cart = 2131492922, and values are the
   * local constants 1 to 14; the initial capacity of 14 matches the number of entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each handled layout is registered exactly once; a layout left out of this block makes
    // getDataBinder return null for it even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.ura.application.R.layout.category_item_list_grid, LAYOUT_CATEGORYITEMLISTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.ura.application.R.layout.dialog_add_to_cart, LAYOUT_DIALOGADDTOCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.ura.application.R.layout.dialog_buy_one_click, LAYOUT_DIALOGBUYONECLICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.ura.application.R.layout.dialog_order_response, LAYOUT_DIALOGORDERRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.ura.application.R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.ura.application.R.layout.fragment_catalog, LAYOUT_FRAGMENTCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.ura.application.R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.ura.application.R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.ura.application.R.layout.fragment_product, LAYOUT_FRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.ura.application.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.ura.application.R.layout.item_cart, LAYOUT_ITEMCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.ura.application.R.layout.item_details, LAYOUT_ITEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.ura.application.R.layout.messenger_layout, LAYOUT_MESSENGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.ura.application.R.layout.product_item_list_grid, LAYOUT_PRODUCTITEMLISTGRID);
  }

  /**
   * Resolves a single root view: for example R.layout.fragment_cart maps to 5, the tag must equal
   * "layout/fragment_cart_0", and a FragmentCartBindingImpl is returned. A missing tag throws
   * RuntimeException, a mismatched tag throws IllegalArgumentException naming the tag received,
   * and an unknown layout id returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout id is absent from the table, so no tag check is done and the
    // method falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so every known layout with an untagged root fails
      // here with the same message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CATEGORYITEMLISTGRID: {
          // Calling equals on the string literal lets a tag of any type be compared without a
          // cast; only this exact string builds the binding, and anything else reaches the throw.
          if ("layout/category_item_list_grid_0".equals(tag)) {
            return new CategoryItemListGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_item_list_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDTOCART: {
          if ("layout/dialog_add_to_cart_0".equals(tag)) {
            return new DialogAddToCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_to_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUYONECLICK: {
          if ("layout/dialog_buy_one_click_0".equals(tag)) {
            return new DialogBuyOneClickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_one_click is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERRESPONSE: {
          if ("layout/dialog_order_response_0".equals(tag)) {
            return new DialogOrderResponseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_response is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCART: {
          if ("layout/fragment_cart_0".equals(tag)) {
            return new FragmentCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATALOG: {
          if ("layout/fragment_catalog_0".equals(tag)) {
            return new FragmentCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new FragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCT: {
          if ("layout/fragment_product_0".equals(tag)) {
            return new FragmentProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCART: {
          if ("layout/item_cart_0".equals(tag)) {
            return new ItemCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILS: {
          if ("layout/item_details_0".equals(tag)) {
            return new ItemDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSENGERLAYOUT: {
          if ("layout/messenger_layout_0".equals(tag)) {
            return new MessengerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for messenger_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTITEMLISTGRID: {
          if ("layout/product_item_list_grid_0".equals(tag)) {
            return new ProductItemListGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_item_list_grid is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts that are not registered, such as R.layout.activity_main, and also if a
    // local constant had no matching case.
    return null;
  }

  /**
   * Every path returns null. For a null or empty array it returns at once; for a registered layout
   * it first requires views[0] to carry a non-null tag and throws RuntimeException otherwise.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from tag to resource id: "layout/item_cart_0" gives R.layout.item_cart
   * (2131492935). A null tag or an unknown tag both give 0, so callers cannot tell those two cases
   * apart.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is unboxed only after the null check, which avoids a NullPointerException
    // for tags that are not in the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for an absent key, so ids outside 0 to 9 give null; for example 8
   * gives "viewModel" and 9 gives "viewmodel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list holding a fresh androidx base adapters mapper on each call; that
   * mapper is consulted alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the table in a nested class means it is built when InnerBrLookup is first referenced,
   * not when the outer class loads. Its ids must stay equal to the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapterCart");
      sKeys.put(2, "adapterCatalog");
      sKeys.put(3, "adapterOrder");
      sKeys.put(4, "cartItem");
      sKeys.put(5, "category");
      sKeys.put(6, "product");
      sKeys.put(7, "property");
      sKeys.put(8, "viewModel");
      sKeys.put(9, "viewmodel");
    }
  }

  /**
   * The keys are the same tag strings that getDataBinder compares against, and the values are the
   * R.layout ids used as keys of INTERNAL_LAYOUT_ID_LOOKUP. Adding a layout therefore needs four
   * matching edits: a local constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case and an
   * entry here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/category_item_list_grid_0", tj.ura.application.R.layout.category_item_list_grid);
      sKeys.put("layout/dialog_add_to_cart_0", tj.ura.application.R.layout.dialog_add_to_cart);
      sKeys.put("layout/dialog_buy_one_click_0", tj.ura.application.R.layout.dialog_buy_one_click);
      sKeys.put("layout/dialog_order_response_0", tj.ura.application.R.layout.dialog_order_response);
      sKeys.put("layout/fragment_cart_0", tj.ura.application.R.layout.fragment_cart);
      sKeys.put("layout/fragment_catalog_0", tj.ura.application.R.layout.fragment_catalog);
      sKeys.put("layout/fragment_category_0", tj.ura.application.R.layout.fragment_category);
      sKeys.put("layout/fragment_order_list_0", tj.ura.application.R.layout.fragment_order_list);
      sKeys.put("layout/fragment_product_0", tj.ura.application.R.layout.fragment_product);
      sKeys.put("layout/fragment_search_0", tj.ura.application.R.layout.fragment_search);
      sKeys.put("layout/item_cart_0", tj.ura.application.R.layout.item_cart);
      sKeys.put("layout/item_details_0", tj.ura.application.R.layout.item_details);
      sKeys.put("layout/messenger_layout_0", tj.ura.application.R.layout.messenger_layout);
      sKeys.put("layout/product_item_list_grid_0", tj.ura.application.R.layout.product_item_list_grid);
    }
  }
}
