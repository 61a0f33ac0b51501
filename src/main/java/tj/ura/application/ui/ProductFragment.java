/*
 * Shows one product and turns its choices into cart lines. onViewCreated takes the productId
 * argument, gets a ProductViewModel for this fragment and the activity's CartViewModel, and
 * observes the product and its properties. Each published product redraws the photo pager with its
 * thumbnails, the colour and size pickers and the description. A picker tap asks the view model
 * for the product again, and the new value redraws the screen through the same observer. The add
 * and one-click buttons build a CartItem from the product currently held and hand it to a dialog.
 */
package tj.ura.application.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import tj.ura.application.R;
import tj.ura.application.adapters.BindingAdapters;
import tj.ura.application.adapters.ViewPagerAdapter;
import tj.ura.application.databinding.FragmentProductBinding;
import tj.ura.application.databinding.ItemDetailsBinding;
import tj.ura.application.model.CartItem;
import tj.ura.application.model.Colors;
import tj.ura.application.model.Offer;
import tj.ura.application.model.Photo;
import tj.ura.application.model.ProductDetails;
import tj.ura.application.model.ProductFull;
import tj.ura.application.model.ProductProperty;
import tj.ura.application.model.SizeColorPicker;
import tj.ura.application.model.Sizes;

/**
 * One product, chosen by the productId argument: photos, prices, colour and size pickers, quantity,
 * delivery estimate, description and properties, adding to the cart and ordering in one click.
 */
public class ProductFragment extends Fragment {

    private FragmentProductBinding binding;
    private ProductViewModel productViewModel;
    private CartViewModel cartViewModel;
    private int productId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProductBinding.inflate(inflater, container, false);
        // The view's lifecycle, not the fragment's, so layout bindings stop with the view.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        productId = requireArguments().getInt("productId");
        productViewModel = new ViewModelProvider(this).get(ProductViewModel.class);
        // Scoped to the activity, so the cart is shared with the other screens and with the
        // dialogs opened here.
        cartViewModel = new ViewModelProvider(requireActivity()).get(CartViewModel.class);
        binding.setViewmodel(productViewModel);

        // Shown until the product arrives.
        binding.progressBar.setVisibility(View.VISIBLE);
        // Runs on each publication, including after every colour or size choice; a null value is
        // skipped and leaves the progress bar up.
        productViewModel.product.observe(getViewLifecycleOwner(), product -> {
            if (product != null) {
                binding.setProduct(product);
                binding.progressBar.setVisibility(View.GONE);
                showPhotos(product.photos);
                showPickers(product.sizeColorPicker);
                // An empty description hides its heading just as a null one does; the text is
                // still set.
                boolean hasDescription = product.description != null && !product.description.isEmpty();
                binding.op.setVisibility(hasDescription ? View.VISIBLE : View.GONE);
                binding.opisania.setText(product.description);
            }
        });
        productViewModel.details.observe(getViewLifecycleOwner(), this::showProperties);

        // ViewPager keeps the index within its pages, so these taps do nothing at the first or
        // last photo.
        binding.btnPrev.setOnClickListener(v -> binding.pager.setCurrentItem(binding.pager.getCurrentItem() - 1));
        binding.btnNext.setOnClickListener(v -> binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1));
        // Keeps the thumbnail frame in step with swipes as well as with arrow and thumbnail taps.
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markThumb(position);
            }
        });

        binding.btnAdd.setOnClickListener(v -> {
            CartItem cartItem = cartItem();
            // Null until the product arrives, so taps before then do nothing.
            if (cartItem != null) {
                // As on the list screens, the line goes into the cart before the dialog opens.
                cartViewModel.addToCart(cartItem);
                new DialogAddToCart(cartItem, cartViewModel).show(getParentFragmentManager(), "addToCart");
            }
        });
        binding.myImageButton.setOnClickListener(v -> {
            CartItem cartItem = cartItem();
            if (cartItem != null) {
                // Unlike adding, this puts nothing into the cart; the dialog gets the line and the
                // cart view model.
                new DialogBuyOneClick(cartItem, cartViewModel).show(getParentFragmentManager(), "buyOneClick");
            }
        });

        // The view model outlives the view, so a recreated view shows what it already holds.
        if (productViewModel.product.getValue() == null) {
            // Null colour and size leave the choice of offer to the repository.
            productViewModel.getProduct(productId, null, null);
            productViewModel.getProductDetails(productId);
        }
    }

    /**
     * A cart line for the product as shown, with the selected offer's article and price and the
     * chosen quantity; null until the product has arrived.
     */
    private CartItem cartItem() {
        ProductFull product = productViewModel.product.getValue();
        if (product == null) {
            return null;
        }
        CartItem cartItem = new CartItem();
        // The line keeps the full product and no list product.
        cartItem.id = product.productId;
        cartItem.productFull = product;
        cartItem.product = null;
        cartItem.name = product.name;
        cartItem.discount = product.discount;
        // getQuantity turns text that is not a number, or is below 1, into 1, e.g. "0" or "x"
        // gives 1.
        cartItem.quantity = productViewModel.getQuantity();
        cartItem.quantityText = String.valueOf(cartItem.quantity);
        // Article and price come from the offer whose id matches the selected one; with no match
        // they keep their defaults, and with several matches the last wins.
        for (Offer offer : product.offers) {
            if (offer.offerId == product.offerSelectedId) {
                cartItem.artNo = offer.artNo;
                cartItem.price = offer.price;
            }
        }
        return cartItem;
    }

    private void showPhotos(List<Photo> photos) {
        List<String> images = new ArrayList<>();
        if (photos != null) {
            for (Photo photo : photos) {
                // The pager shows middle-size images and the thumbnails use small ones from the
                // same list, so page i and thumbnail i are the same photo.
                images.add(photo.middleSrc);
            }
        }
        // A new adapter per publication, so a colour or size change replaces the pages.
        binding.pager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), images));
        // Old thumbnails are removed because this runs again for every new product.
        binding.container.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < images.size(); i++) {
            View thumb = inflater.inflate(R.layout.item_image, binding.container, false);
            BindingAdapters.setImage(thumb.findViewById(R.id.img_thumb), photos.get(i).smallSrc);
            int position = i;
            thumb.setOnClickListener(v -> binding.pager.setCurrentItem(position));
            binding.container.addView(thumb);
        }
        // Frames the current page's thumbnail at once, since no page change is reported for the
        // page already shown.
        markThumb(binding.pager.getCurrentItem());
    }

    /** Frames the thumbnail of the photo on show. */
    private void markThumb(int position) {
        for (int i = 0; i < binding.container.getChildCount(); i++) {
            // Child i is the thumbnail for page i; 0 removes the frame from all the others.
            binding.container.getChildAt(i).setBackgroundResource(i == position ? R.drawable.selected_back : 0);
        }
    }

    /**
     * A colour or size choice reloads the product for that colour or size, keeping the other
     * choice. A picker with no entries is hidden.
     */
    private void showPickers(SizeColorPicker picker) {
        // A null picker or null lists count as empty, so both pickers are shown or hidden and
        // cleared in every case before drawing.
        List<Colors> colors = picker != null && picker.colors != null ? picker.colors : new ArrayList<>();
        List<Sizes> sizes = picker != null && picker.sizes != null ? picker.sizes : new ArrayList<>();
        binding.pickerColor.setVisibility(colors.isEmpty() ? View.GONE : View.VISIBLE);
        binding.pickerSize.setVisibility(sizes.isEmpty() ? View.GONE : View.VISIBLE);
        binding.pickerColors.removeAllViews();
        binding.pickerSizes.removeAllViews();
        // Titles and entries need the picker itself; without one, both rows are already hidden.
        if (picker == null) {
            return;
        }
        binding.pickerColorTitle.setText(picker.colorsHeader);
        binding.pickerSizeTitle.setText(picker.sizesHeader);
        LayoutInflater inflater = getLayoutInflater();
        for (Colors color : colors) {
            View item = inflater.inflate(R.layout.item_color, binding.pickerColors, false);
            ImageView swatch = item.findViewById(R.id.imgProduct);
            // The code must be text Color.parseColor accepts, such as "#FF0000"; anything else
            // throws here.
            swatch.setBackgroundColor(Color.parseColor(color.code));
            item.setContentDescription(color.name);
            if (picker.selectedColorId != null && picker.selectedColorId == color.id) {
                item.setBackgroundResource(R.drawable.selected_back);
            }
            // Keeps the current size: with size 2 selected, tapping colour 5 calls
            // getProduct(productId, 5, 2). The ids come from the picker this row was drawn from.
            item.setOnClickListener(v -> productViewModel.getProduct(productId, color.id, picker.selectedSizeId));
            binding.pickerColors.addView(item);
        }
        for (Sizes size : sizes) {
            View item = inflater.inflate(R.layout.item_size, binding.pickerSizes, false);
            ((TextView) item.findViewById(R.id.sizeName)).setText(size.name);
            if (picker.selectedSizeId != null && picker.selectedSizeId == size.id) {
                item.setBackgroundResource(R.drawable.selected_back);
            }
            // Likewise keeps the selected colour while changing the size.
            item.setOnClickListener(v -> productViewModel.getProduct(productId, picker.selectedColorId, size.id));
            binding.pickerSizes.addView(item);
        }
    }

    /** One item_details row per property; without properties the section is hidden. */
    private void showProperties(ProductDetails details) {
        // Cleared on every publication, so rows never pile up across reloads.
        binding.propertiesLayout.removeAllViews();
        boolean hasProperties = details != null && details.properties != null && !details.properties.isEmpty();
        binding.detailsTitle.setVisibility(hasProperties ? View.VISIBLE : View.GONE);
        if (!hasProperties) {
            return;
        }
        for (ProductProperty property : details.properties) {
            // Not attached on inflate; the parent gives layout params and addView below adds the
            // row.
            ItemDetailsBinding row = ItemDetailsBinding.inflate(getLayoutInflater(), binding.propertiesLayout, false);
            row.setProperty(property);
            binding.propertiesLayout.addView(row.getRoot());
        }
    }
}
