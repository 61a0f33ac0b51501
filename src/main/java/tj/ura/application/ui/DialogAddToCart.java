/*
 * Dialog shown after a product is added to the cart; it is bound to that cart item and lets the
 * user change its quantity, keep shopping or open the cart. The caller passes the item and the
 * activity's CartViewModel. After re-creation, the item comes back from a Gson string in the saved
 * state and the view model is fetched from the activity again. The window is drawn without a title
 * on a transparent background and widened in onStart to 95% of the screen width. The quantity
 * buttons change the item in place, tell the view model and rebind the layout.
 */
package tj.ura.application.ui;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;

import com.google.gson.Gson;

import java.util.Objects;

import tj.ura.application.R;
import tj.ura.application.databinding.DialogAddToCartBinding;
import tj.ura.application.model.CartItem;

public class DialogAddToCart extends DialogFragment
{
    private DialogAddToCartBinding binding;
    private CartViewModel cartViewModel;
    /**
     * When passed in by the caller, this is the same object that was added to the cart; after a
     * restore it is a new object built by Gson.
     */
    private CartItem cartItem;


    public DialogAddToCart(CartItem cartItem, CartViewModel cartViewModel) {
        this.cartItem = cartItem;
        this.cartViewModel = cartViewModel;
    }

    /** For the system, which re-creates the dialog after a rotation or a restore. */
    public DialogAddToCart() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A re-created dialog takes its item back from the saved state and the cart from the
        // activity.
        if (savedInstanceState != null) {
            // Both fields are rebuilt only when a saved state exists; on the first creation they
            // come from the constructor.
            cartItem = new Gson().fromJson(savedInstanceState.getString("cartItem"), CartItem.class);
            cartViewModel = new ViewModelProvider(requireActivity()).get(CartViewModel.class);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The whole item is serialized so that a re-created dialog can rebuild it without the
        // caller's constructor.
        outState.putString("cartItem", new Gson().toJson(cartItem));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must run before the window's content is set, which is why it runs here,
        // before the view is returned.
        Objects.requireNonNull(requireDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(requireDialog().getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DialogAddToCartBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // System display metrics give the full screen size, not this window's size; for example, a
        // 1080 px wide screen gives a 1026 px dialog.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        Rect bounds = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        float percentage = 0.95f;
        float dialogWindowWidth = bounds.width() * percentage;
        Objects.requireNonNull(requireDialog().getWindow()).setLayout((int)dialogWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Привязка данных
        binding.setCartItem(cartItem);

        binding.btnContinueShopping.setOnClickListener(v -> {
               this.dismiss(); // Закрыть диалог
        });

        binding.btnToCart.setOnClickListener(v -> {
            // The dialog is dismissed before the cart screen is opened through the activity's
            // NavController.
            this.dismiss();
            NavController navController = ((MainActivity) requireActivity()).navController;
            navController.navigate(R.id.CartFragment);
        });

        // Обработчик уменьшения количества товара
        binding.btnDecrease.setOnClickListener(v -> {
            // The lower bound is 1, so at quantity 1 the decrease button does nothing; the
            // increase button has no upper bound.
            if (cartItem.quantity > 1) { // Проверка, чтобы количество не стало меньше 1
                cartItem.quantity--; // Уменьшаем количество
                cartItem.quantityText = String.valueOf(cartItem.quantity); // Обновляем текст
                // The view model receives the same instance after its quantity has already been
                // changed.
                cartViewModel.decreaseItem(cartItem); // Обновляем в ViewModel
                binding.setCartItem(cartItem); // Обновляем привязку
                // Applies the rebind at once instead of on the next frame.
                binding.executePendingBindings(); // Выполняем все обновления
            }
        });

        // Обработчик увеличения количества товара
        binding.btnIncrease.setOnClickListener(v -> {
            cartItem.quantity++; // Увеличиваем количество
            cartItem.quantityText= String.valueOf(cartItem.quantity); // Обновляем текст
            cartViewModel.increaseItem(cartItem); // Обновляем в ViewModel
            binding.setCartItem(cartItem); // Обновляем привязку
            binding.executePendingBindings(); // Выполняем все обновления
        });
    }
}
