/*
 * Dialog that takes a phone number and places a one-click order for a single cart item through the
 * activity's CartViewModel. The item and the view model come from the constructor, or after
 * re-creation from a saved Gson string and from the activity. The window has no title, a
 * transparent background and a width of 95% of the screen, set in onStart. The order button either
 * places the order and closes the dialog, or shows a toast when the number is missing.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import java.util.Objects;

import tj.ura.application.R;
import tj.ura.application.data.LocalData;
import tj.ura.application.databinding.DialogBuyOneClickBinding;
import tj.ura.application.model.CartItem;

public class DialogBuyOneClick extends DialogFragment
{
    private DialogBuyOneClickBinding binding;
    private CartViewModel cartViewModel;
    /**
     * The item to order; after a restore it is a Gson-built copy rather than the caller's object.
     */
    private CartItem cartItem;


    public DialogBuyOneClick(CartItem cartItem, CartViewModel cartViewModel) {
        this.cartItem = cartItem;
        this.cartViewModel = cartViewModel;
    }

    /** For the system, which re-creates the dialog after a rotation or a restore. */
    public DialogBuyOneClick() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A re-created dialog takes its item back from the saved state and the cart from the
        // activity.
        if (savedInstanceState != null) {
            // Both fields are rebuilt only when there is a saved state; the view model comes from
            // the activity scope.
            cartItem = new Gson().fromJson(savedInstanceState.getString("cartItem"), CartItem.class);
            cartViewModel = new ViewModelProvider(requireActivity()).get(CartViewModel.class);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved as JSON so that the constructor-free re-creation path can restore the item.
        outState.putString("cartItem", new Gson().toJson(cartItem));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the content is set, so it happens before the view is returned.
        Objects.requireNonNull(requireDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(requireDialog().getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DialogBuyOneClickBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Uses the full screen width from the system metrics; for example, 720 px gives a 684 px
        // dialog.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        Rect bounds = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        float percentage = 0.95f;
        float dialogWindowWidth = bounds.width() * percentage;
        Objects.requireNonNull(requireDialog().getWindow()).setLayout((int)dialogWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnOrder.setOnClickListener(v -> {
            String phone = binding.inputPhone.getText().toString();
            // Empty input and the bare "+992" prefix are rejected; any other text is sent as
            // typed, with no format check.
            if (!phone.isEmpty() && !phone.equals("+992")) {
                // LocalData.customerId is read at the moment of the tap, and the dialog closes
                // without waiting for the order result.
                cartViewModel.makeOrderOneClick(phone, LocalData.customerId, cartItem);
                this.dismiss(); // Закрыть диалог
            }
            else {
                Toast.makeText(requireContext(), getString(R.string.no_phone), Toast.LENGTH_SHORT).show();
            }

        });


    }
}
