/*
 * Gives typed access to the appbar layout's views, whose root is a LinearLayout. bind checks the
 * six required children in a fixed order and builds the binding only when all are present; the
 * first missing one stops the search and is reported by its resource name. inflate only reads the
 * layout and passes its root to bind, so both paths run the same checks. ActivityMainBinding
 * reaches this class from its own bind, passing the view carrying the appbar id as the root.
 */
package tj.ura.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tj.ura.application.R;

/**
 * View binding for the appbar layout: the menu, location and search buttons, the saved address and
 * the row of category chips.
 */
public final class AppbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adress;

  @NonNull
  public final LinearLayout categoriesContainer;

  @NonNull
  public final HorizontalScrollView categoriesScrollView;

  @NonNull
  public final ImageView locationbtn;

  @NonNull
  public final ImageView menuBtn;

  @NonNull
  public final ImageView searchBtn;

  /**
   * Only bind creates instances, so the null checks there are what make every field non-null.
   */
  private AppbarBinding(@NonNull LinearLayout rootView, @NonNull TextView adress,
      @NonNull LinearLayout categoriesContainer, @NonNull HorizontalScrollView categoriesScrollView,
      @NonNull ImageView locationbtn, @NonNull ImageView menuBtn, @NonNull ImageView searchBtn) {
    this.rootView = rootView;
    this.adress = adress;
    this.categoriesContainer = categoriesContainer;
    this.categoriesScrollView = categoriesScrollView;
    this.locationbtn = locationbtn;
    this.menuBtn = menuBtn;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the LinearLayout itself; parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarBinding bind(@NonNull View rootView) {
    // Tracks the id currently being searched so that the exception below can name it.
    int id;
    missingId: {
      // Lookups run in this order. If two views are missing, for example adress and searchBtn,
      // only the first one checked (adress) is reported.
      id = R.id.adress;
      TextView adress = ViewBindings.findChildViewById(rootView, id);
      if (adress == null) {
        break missingId;
      }

      id = R.id.categoriesContainer;
      LinearLayout categoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesContainer == null) {
        break missingId;
      }

      id = R.id.categoriesScrollView;
      HorizontalScrollView categoriesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesScrollView == null) {
        break missingId;
      }

      id = R.id.locationbtn;
      ImageView locationbtn = ViewBindings.findChildViewById(rootView, id);
      if (locationbtn == null) {
        break missingId;
      }

      id = R.id.menuBtn;
      ImageView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new AppbarBinding((LinearLayout) rootView, adress, categoriesContainer,
          categoriesScrollView, locationbtn, menuBtn, searchBtn);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
