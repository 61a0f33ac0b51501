package tj.ura.application.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import tj.ura.application.data.ProductRepository;
import tj.ura.application.model.ProductDetails;
import tj.ura.application.model.ProductFull;

/**
 * Holds one product screen: the product, its properties and delivery estimate from the repository,
 * and the quantity, which fragment_product binds two-way as text.
 */
public class ProductViewModel extends ViewModel {
    private final ProductRepository productRepository = new ProductRepository();
    public LiveData<ProductFull> product = productRepository.product;
    public LiveData<ProductDetails> details = productRepository.details;
    public MutableLiveData<String> delivery = productRepository.delivery;
    public MutableLiveData<String> quantity = new MutableLiveData<>("1");

    /**
     * colorId and sizeId may be null; either one picks another offer of the product.
     */
    public void getProduct(int productId, Integer colorId, Integer sizeId) {
        productRepository.getProduct(productId, colorId, sizeId);
    }

    public void getProductDetails(int productId) {
        productRepository.getProductDetails(productId);
    }

    /**
     * The quantity as a number. Text that is not a number, or is below 1, counts as 1.
     */
    public int getQuantity() {
        try {
            return Math.max(1, Integer.parseInt(quantity.getValue().trim()));
        } catch (RuntimeException e) {
            return 1;
        }
    }

    public void increaseQuantity() {
        quantity.setValue(String.valueOf(getQuantity() + 1));
    }

    /**
     * Never goes below 1.
     */
    public void decreaseQuantity() {
        quantity.setValue(String.valueOf(Math.max(1, getQuantity() - 1)));
    }
}
