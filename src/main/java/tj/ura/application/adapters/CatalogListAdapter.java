/*
 * Shows a mixed grid of categories and products from catalog entries. getItemViewType chooses the
 * category layout (type 0) or the product layout (type 1), onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder sets the model and routes card and add-to-cart clicks to
 * the listener. An entry with neither a category nor a product gets the category layout and is
 * bound invisible, so it still takes a grid cell.
 */
package tj.ura.application.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import tj.ura.application.R;
import tj.ura.application.databinding.CategoryItemListGridBinding;
import tj.ura.application.databinding.ProductItemListGridBinding;
import tj.ura.application.model.CatalogItem;
import tj.ura.application.model.Category;
import tj.ura.application.model.Product;

public class CatalogListAdapter extends ListAdapter<CatalogItem, RecyclerView.ViewHolder> {

    private final OnItemClickListener listener;

    public interface OnItemClickListener{
        void onCategoryClick(Category category);
        void onProductClick(Product product);
        void onAddClick(Product product);
    }


    public CatalogListAdapter(@NonNull OnItemClickListener listener) {
        super(new DiffCallback());
        this.listener = listener;
    }

    /**
     * An entry with a category is type 0 even if it also has a product; an entry with neither is
     * type 0; only an entry with a product and no category is type 1.
     */
    @Override
    public int getItemViewType(int position) {
        if(getItem(position).category != null){
            return 0;
        }else {
            if(getItem(position).category == null && getItem(position).product == null){
                return 0;
            }else {
                return 1;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 0 inflates the product layout.
        if(viewType == 0){
            CategoryItemListGridBinding categoryItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.category_item_list_grid, parent, false);
            return new CategoryViewHolder(categoryItemBinding);
        }else{
            ProductItemListGridBinding productItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.product_item_list_grid, parent, false);
            return new ProductViewHolder(productItemBinding);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        var catalogItem = getItem(position);
        // The holder's class is checked rather than the view type, so each branch casts only to
        // the matching holder.
        if(holder instanceof CategoryViewHolder) {
            if (catalogItem.category != null) {
                // Visibility is reset on every bind because a recycled holder may have been hidden
                // for a blank entry.
                holder.itemView.setVisibility(View.VISIBLE);
                ((CategoryViewHolder) holder).categoryItemBinding.setCategory(catalogItem.category);
                // The click listener is replaced on every bind, so a recycled card reports the
                // entry it now shows and not an earlier one.
                holder.itemView.findViewById(R.id.categoryCard).setOnClickListener(view -> {
                    listener.onCategoryClick(catalogItem.category);
                });
            } else {
                holder.itemView.setVisibility(View.INVISIBLE);
            }
        }
        if(holder instanceof ProductViewHolder){
            if (catalogItem.product != null) {
                holder.itemView.setVisibility(View.VISIBLE);
                ((ProductViewHolder) holder).productItemBinding.setProduct(catalogItem.product);
                holder.itemView.findViewById(R.id.productCard).setOnClickListener(view -> listener.onProductClick(catalogItem.product));
                // The add-to-cart button has its own listener, calling onAddClick with the same
                // product the card reports.
                holder.itemView.findViewById(R.id.btnAddToCart).setOnClickListener(view-> listener.onAddClick(catalogItem.product));
            } else {
                holder.itemView.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Identity is judged by id. The contents are the same only while the entry keeps the same
     * category and product, so a category or product that arrives anew is rebound.
     */
    static class DiffCallback extends DiffUtil.ItemCallback<CatalogItem> {
        @Override
        public boolean areItemsTheSame(@NonNull CatalogItem oldItem, @NonNull CatalogItem newItem) {
                return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull CatalogItem oldItem, @NonNull CatalogItem newItem) {
            // Category and product are compared by reference, so a new object with equal fields
            // still counts as changed.
            return  oldItem.id == newItem.id && oldItem.category == newItem.category && oldItem.product == newItem.product;
        }
    }

    public static class CategoryViewHolder extends  RecyclerView.ViewHolder{
        private final CategoryItemListGridBinding categoryItemBinding;
        public CategoryViewHolder(CategoryItemListGridBinding categoryItemBinding) {
            super(categoryItemBinding.getRoot());
            this.categoryItemBinding = categoryItemBinding;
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
