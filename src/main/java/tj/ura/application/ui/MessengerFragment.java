/*
 * Shows a bottom sheet with WhatsApp, Telegram and close buttons and forwards the first two clicks
 * to an OnItemClick listener, which MainActivity implements. The listener comes from the
 * constructor or, when the system re-creates the sheet through the empty constructor, from the
 * hosting context in onAttach.
 */
package tj.ura.application.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import tj.ura.application.databinding.MessengerLayoutBinding;

public class MessengerFragment extends BottomSheetDialogFragment {
    private MessengerLayoutBinding binding;

    /**
     * Set through the constructor, or to the host when the system re-creates the sheet, and called
     * on every click.
     */
    private OnItemClick onItemClick;

    public MessengerFragment(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /** For the system, which re-creates the sheet after a rotation or a restore. */
    public MessengerFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fills the listener only when the constructor left it unset; a host that does not
        // implement OnItemClick makes this cast throw ClassCastException.
        if (onItemClick == null) {
            onItemClick = (OnItemClick) context;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is kept so that onViewCreated can reach the three buttons.
        binding = MessengerLayoutBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.whatsapp.setOnClickListener(v -> {
            onItemClick.onWhatsApp();
        });
        binding.telegram.setOnClickListener(v -> {
            onItemClick.onTelegram();
        });

        binding.btnClose.setOnClickListener(v -> {
            dismiss();
        });

    }

    /**
     * Package-private, so only classes in this package, such as MainActivity, can implement it.
     */
    interface OnItemClick{
        void onWhatsApp();
        void onTelegram();
    }
}
