/*
 * Abstract binding for the messenger_layout layout, which has no bound variables, so it only
 * exposes the close image and two text views for code to wire up. The inflate methods inflate that
 * layout and return its binding, and bind wraps an already inflated view; the overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones.
 */
package tj.ura.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.ura.application.R;

/**
 * Base binding for R.layout.messenger_layout, which has no variables.
 */
public abstract class MessengerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView telegram;

  @NonNull
  public final TextView whatsapp;

  /**
   * The subclass hands in the views it found in the layout; the fields are final, so they stay the
   * same views for this binding's life.
   */
  protected MessengerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TextView telegram, TextView whatsapp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.telegram = telegram;
    this.whatsapp = whatsapp;
  }

  @NonNull
  public static MessengerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessengerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent only supplies layout params unless attachToRoot is true.
    return ViewDataBinding.<MessengerLayoutBinding>inflateInternal(inflater, R.layout.messenger_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MessengerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessengerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root is returned detached.
    return ViewDataBinding.<MessengerLayoutBinding>inflateInternal(inflater, R.layout.messenger_layout, null, false, component);
  }

  @NonNull
  public static MessengerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessengerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from messenger_layout.
    return (MessengerLayoutBinding)bind(component, view, R.layout.messenger_layout);
  }
}
