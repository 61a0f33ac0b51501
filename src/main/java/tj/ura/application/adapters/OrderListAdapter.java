/*
 * A ListAdapter for order objects in which every row inflates the product grid layout, whatever
 * the view type. New lists are diffed by the Id field alone. The click listener is required at
 * construction and held for the adapter's lifetime.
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
import tj.ura.application.databinding.ProductItemListGridBinding;
import tj.ura.application.model.Category;
import tj.ura.application.model.OrderObject;
import tj.ura.application.model.Product;

public class OrderListAdapter extends ListAdapter<OrderObject, RecyclerView.ViewHolder> {

    private final OnItemClickListener listener;

    public interface OnItemClickListener{
        void onCategoryClick(Category category);
        void onProductClick(Product product);
        void onAddClick(Product product);
    }


    /**
     * The diff callback compares order objects by Id when a new list is submitted.
     */
    public OrderListAdapter(@NonNull OnItemClickListener listener) {
        super(new DiffCallback());
        this.listener = listener;
    }

    /**
     * There is one view type, so every row is built from product_item_list_grid and wrapped in a
     * ProductViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ProductItemListGridBinding productItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.product_item_list_grid, parent, false);
            return new ProductViewHolder(productItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }


    /**
     * Both checks compare only Id, so two entries with the same Id count as the same row with the
     * same contents, and a change to any other field does not rebind it.
     */
    static class DiffCallback extends DiffUtil.ItemCallback<OrderObject> {
        @Override
        public boolean areItemsTheSame(@NonNull OrderObject oldItem, @NonNull OrderObject newItem) {
            return oldItem.Id == newItem.Id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull OrderObject oldItem, @NonNull OrderObject newItem) {
            return  oldItem.Id == newItem.Id;
        }
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder{
        private final ProductItemListGridBinding productItemBinding;
        public ProductViewHolder(ProductItemListGridBinding productItemBinding) {
            super(productItemBinding.getRoot());
            this.productItemBinding = productItemBinding;
        }
    }
}
