/*
 * Dialog that reports whether an order went through. It picks one of two string resources from the
 * result flag of the OrderResponse it was given. The response survives re-creation as a Gson
 * string in the saved state. The window has no title, a transparent background and 95% of the
 * screen width, and the OK button only dismisses the dialog.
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

import com.google.gson.Gson;

import java.util.Objects;

import tj.ura.application.R;
import tj.ura.application.databinding.DialogOrderResponseBinding;
import tj.ura.application.model.api.OrderResponse;

public class DialogOrderResponse extends DialogFragment
{
    /**
     * Set by the constructor, or restored in onCreate after the system re-creates the dialog.
     */
    private OrderResponse orderResponse;
    private DialogOrderResponseBinding binding;

    public DialogOrderResponse(OrderResponse orderResponse)
    {

        this.orderResponse = orderResponse;
    }

    /** For the system, which re-creates the dialog after a rotation or a restore. */
    public DialogOrderResponse() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A re-created dialog takes the answer back from the saved state.
        if (savedInstanceState != null) {
            // Restored only when a saved state exists; on the first creation the constructor has
            // already set it.
            orderResponse = new Gson().fromJson(savedInstanceState.getString("orderResponse"), OrderResponse.class);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Serialized whole, so the result flag is still there after a rotation.
        outState.putString("orderResponse", new Gson().toJson(orderResponse));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested before the content is set, which the window requires.
        Objects.requireNonNull(requireDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(requireDialog().getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DialogOrderResponseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full-screen metrics are used, so the width follows the screen rather than the parent
        // window.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        Rect bounds = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        float percentage = 0.95f;
        float dialogWindowWidth = bounds.width() * percentage;
        Objects.requireNonNull(requireDialog().getWindow()).setLayout((int)dialogWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A true result shows the success text and false shows the failure text.
        if (orderResponse.result)
            binding.orderResponseText.setText(getString(R.string.order_response_ok));
        else
            binding.orderResponseText.setText(getString(R.string.order_response_fail));

        // Closing is the only action; nothing else happens on OK.
        binding.btnOk.setOnClickListener(v -> {
            this.dismiss(); // Закрыть диалог
        });
    }

}
