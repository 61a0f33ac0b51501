/*
 * Shows cart items as item_cart rows and lets ListAdapter diff new lists by id and quantity.
 * Binding sets the item on the row and wires the trash, increase and decrease buttons to the
 * listener, which receives the bound item and the row's position at click time.
 */
package tj.ura.application.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import tj.ura.application.R;
import tj.ura.application.databinding.ItemCartBinding;
import tj.ura.application.model.CartItem;

/**
 * Cart rows. The trash and +/- buttons pass the item and the row's position at click time to the listener.
 */
public class CartItemsAdapter extends ListAdapter<CartItem, CartItemsAdapter.CartItemViewHolder> {

    private final OnItemClickListener listener;

    public interface OnItemClickListener{
        void deleteItem(CartItem cartItem, int position);
        void increaseQuantity(CartItem cartItem, int position);
        void decreaseQuantity(CartItem cartItem,int position);
    }

    /**
     * The diff callback given to ListAdapter decides which rows are rebound when a new list is
     * submitted.
     */
    public CartItemsAdapter(@NonNull OnItemClickListener listener) {
        super(new CartItemsAdapter.DiffCallback());
        this.listener = listener;
    }

    @NonNull
    @Override
    public CartItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCartBinding itemCartBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_cart, parent ,false);
        return new CartItemsAdapter.CartItemViewHolder(itemCartBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CartItemViewHolder holder, int position) {
        var cartItem = getItem(position);
        holder.itemCartBinding.setCartItem(cartItem);
        // Runs the pending bindings at once so the row shows the new item before it is laid out,
        // instead of on the next frame.
        holder.itemCartBinding.executePendingBindings();
        // getBindingAdapterPosition is read inside each click, so it reflects moves since binding;
        // it returns RecyclerView.NO_POSITION while the row is being removed, which the listener
        // has to accept. The item is the one captured at bind time.
        holder.itemCartBinding.btnTrash .setOnClickListener(view-> listener.deleteItem(cartItem, holder.getBindingAdapterPosition()));
        holder.itemCartBinding.btnDecrease .setOnClickListener(view-> listener.decreaseQuantity(cartItem, holder.getBindingAdapterPosition()));
        holder.itemCartBinding.btnIncrease .setOnClickListener(view-> listener.increaseQuantity(cartItem, holder.getBindingAdapterPosition()));

    }

    /**
     * Two entries are the same row when their ids match, and their contents the same when the
     * quantity matches too.
     */
    static class DiffCallback extends DiffUtil.ItemCallback<CartItem> {
        @Override
        public boolean areItemsTheSame(@NonNull CartItem oldItem, @NonNull CartItem newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull CartItem oldItem, @NonNull CartItem newItem) {
            // Only id and quantity are compared, so a change in any other field with the same id
            // and quantity does not rebind the row.
            return oldItem.id == newItem.id && oldItem.quantity == newItem.quantity;
        }
    }





    public static class CartItemViewHolder extends RecyclerView.ViewHolder{
        private final ItemCartBinding itemCartBinding;
        public CartItemViewHolder(ItemCartBinding itemCartBinding) {
            super(itemCartBinding.getRoot());
            this.itemCartBinding = itemCartBinding;
        }
    }
}
