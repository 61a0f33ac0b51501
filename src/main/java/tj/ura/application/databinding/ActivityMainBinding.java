/*
 * Wraps the activity_main view tree in typed fields. inflate reads the layout without attaching
 * it, adds it to the parent if asked, and hands the root to bind. bind looks up each required
 * child by id and throws as soon as one is missing. The two included layouts, appbar and
 * searchview, are bound through their own bind methods, so their inner views are reached as
 * appbar.x and searchview.x. The root view itself fills both getRoot() and drawerLayout, since
 * bind casts rootView to DrawerLayout for each.
 */
package tj.ura.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import tj.ura.application.R;

/**
 * View binding for activity_main. The root is the DrawerLayout; appbar and searchview are included
 * layouts with their own bindings.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppbarBinding appbar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final SearchviewBinding searchview;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppbarBinding appbar,
      @NonNull BottomNavigationView bottomNavigation, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView, @NonNull SearchviewBinding searchview) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomNavigation = bottomNavigation;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.searchview = searchview;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without attaching, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout's own root rather
    // than parent. parent is still passed so the root gets layout params from it, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the id being looked up at each step, so after a break it names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this block to the throw below, so reaching the return means
    // every required view was found.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      AppbarBinding binding_appbar = AppbarBinding.bind(appbar);

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // There is no lookup here because the DrawerLayout is the root view itself. The cast throws
      // ClassCastException if bind is handed a view of another type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.searchview;
      View searchview = ViewBindings.findChildViewById(rootView, id);
      if (searchview == null) {
        break missingId;
      }
      SearchviewBinding binding_searchview = SearchviewBinding.bind(searchview);

      return new ActivityMainBinding((DrawerLayout) rootView, binding_appbar, bottomNavigation,
          drawerLayout, navView, binding_searchview);
    }
    // Example: if nav_view is absent, id is R.id.nav_view at the break, and the message ends with
    // that id's full resource name in the package:id/nav_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
