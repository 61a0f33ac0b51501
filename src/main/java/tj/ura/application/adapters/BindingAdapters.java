/*
 * Static data-binding adapters that fill images, labels and buttons from full-product,
 * plain-product and cart-item models when a layout sets one of the custom attributes. A full
 * product holds a list of offers, and most adapters search it for the offer whose id equals the
 * selected offer id, then write that offer's article number, price or availability. Cart adapters
 * first choose which model to read and several delegate to the general adapters, so cart rows
 * follow the same display rules. When an adapter's conditions fail it writes nothing, and the view
 * keeps whatever it showed before.
 */
package tj.ura.application.adapters;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import tj.ura.application.R;
import tj.ura.application.model.CartItem;
import tj.ura.application.model.Discount;
import tj.ura.application.model.Offer;
import tj.ura.application.model.Product;
import tj.ura.application.model.ProductFull;

public class BindingAdapters {

    @BindingAdapter("adapter")
    public static void bindRecyclerViewAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * A null url leaves the image untouched. Otherwise Glide shows a spinning placeholder until
     * the load finishes, then sets the result.
     */
    @BindingAdapter("android:src")
    public static void setImage(ImageView imageView, String url) {

        if (url != null) {
            // The drawable only animates once start() is called. Stroke width 5 and radius 30 set
            // the spinner's size.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(imageView.getContext());
            circularProgressDrawable.setStrokeWidth(5);
            circularProgressDrawable.setCenterRadius(30);
            circularProgressDrawable.start();
            GlideUrl glideUrl = new GlideUrl(url);
            Glide.with(imageView).load(glideUrl).placeholder(circularProgressDrawable).into(imageView);
        }
    }

    /**
     * The full product's middle photo is preferred over the plain product's. The cart item itself
     * must not be null, and an item holding neither model gets no image load.
     */
    @BindingAdapter("android:srcCart")
    public static void setImageCart(ImageView imageView, CartItem cartItem) {

        String url = null;
        if (cartItem.productFull != null){
            url = cartItem.productFull.photoMiddle;
        }else{
            if(cartItem.product != null){
                url = cartItem.product.photoMiddle;
            }
        }

        if (url != null) {
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(imageView.getContext());
            circularProgressDrawable.setStrokeWidth(5);
            circularProgressDrawable.setCenterRadius(30);
            circularProgressDrawable.start();
            GlideUrl glideUrl = new GlideUrl(url);
            Glide.with(imageView).load(glideUrl).placeholder(circularProgressDrawable).into(imageView);
        }
    }


    /**
     * The text is the art string resource followed by the selected offer's article number. If no
     * offer matches, the text is not changed; if several match, the last one wins. The offers list
     * is iterated without a null check, so it must be present.
     */
    @BindingAdapter("art")
    public static void setArt(TextView textView, ProductFull productFull){
        if(productFull != null){
            String artNo = "";
            for(Offer offer: productFull.offers){
                if(offer.offerId == productFull.offerSelectedId){
                    artNo = offer.artNo;
                    textView.setText(textView.getContext().getString(R.string.art) + artNo );
                }
            }
        }
    }

    /**
     * The plain product takes precedence here, the reverse of setImageCart and
     * setDiscountAmountCart, which read the full product first.
     */
    @BindingAdapter("artCart")
    public static void setArtCart(TextView textView, CartItem cartItem){
        if(cartItem.product != null){
            String artNo = cartItem.product.artNo;
            textView.setText(textView.getContext().getString(R.string.art) + artNo );
        }else{
            if(cartItem.productFull != null){
                    for(Offer offer : cartItem.productFull.offers){
                        if(offer.offerId == cartItem.productFull.offerSelectedId){
                            String artNo = offer.artNo;
                            textView.setText(textView.getContext().getString(R.string.art) + artNo );
                    }
                }
            }
        }
    }

    /**
     * The button shows the selected offer's availability text, and its background takes one fixed
     * color when the offer is available and another when it is not.
     */
    @BindingAdapter("available")
    public static void setAvailable(MaterialButton button, ProductFull productFull){
        if(productFull != null){
            for(Offer offer: productFull.offers){
                if(offer.offerId == productFull.offerSelectedId){
                    String availableText = offer.availableText;
                    button.setText(availableText);
                    if(offer.isAvailable){
                        button.setBackgroundColor(Color.parseColor("#AFDF3F"));
                    }else{
                        button.setBackgroundColor(Color.parseColor("#FF0000"));
                    }
                }
            }
        }
    }

    @BindingAdapter("price")
    public static void setPrice(TextView textView, ProductFull productFull){
        if(productFull != null){
            String price = "";
            for(Offer offer: productFull.offers){
                if(offer.offerId == productFull.offerSelectedId){
                    price = offer.preparedPrice;
                    textView.setText(price);
                }
            }
        }
    }

    /**
     * Same precedence as setArtCart: the plain product's prepared price first, otherwise the
     * selected offer's prepared price.
     */
    @BindingAdapter("priceCart")
    public static void setPriceCart(TextView textView, CartItem cartItem){
        if(cartItem.product != null){
                String price = cartItem.product.preparedPrice;
                textView.setText(price);
        }else{
            if(cartItem.productFull != null){
                for(Offer offer : cartItem.productFull.offers){
                    if(offer.offerId == cartItem.productFull.offerSelectedId){
                        String price = offer.preparedPrice;
                        textView.setText(price);
                    }
                }
            }
        }
    }

    @BindingAdapter("discount")
    public static void setDiscount(TextView textView, Discount discount){
        // Only a positive percent-type discount produces text; a percent of 15 gives "Скидка 15%".
        // getType() is called without a null check, so it must not return null.
        if(discount != null && discount.getType().equals("Percent") && discount.getPercent() > 0){
            textView.setText("Скидка " + discount.getPercent() + "%");
        }
    }

    /**
     * Takes Object so one attribute serves both models; any other type writes nothing.
     */
    @BindingAdapter("discountAmount")
    public static void setDiscountAmount(TextView textView, Object object){
        if(object instanceof Product){
            Product product = (Product) object;
            if(product.name != null){
                if (product.getDiscount().getType().equals("Percent") && product.getDiscount().getPercent() > 0) {
                    // For example, price 100 and priceWithDiscount 85 with a 15 percent discount
                    // give "выгода 15 смн. или 15%".
                    var saving = product.getPrice() - product.getPriceWithDiscount();
                    textView.setText("выгода "+saving + " смн." + " или " + product.getDiscount().getPercent() + "%");
                }
            }
        }
        if (object instanceof ProductFull){
            ProductFull productFull = (ProductFull) object;
            if( productFull.name != null && productFull.discount.getType().equals("Percent")  && productFull.discount.getPercent() > 0){
                // The saving comes from the first offer's oldPrice minus price, not from the
                // selected offer, so the offers list must have at least one entry and the discount
                // must not be null.
                var saving = productFull.offers.get(0).oldPrice - productFull.offers.get(0).price;
                textView.setText("выгода "+saving + " смн." + " или " + productFull.discount.getPercent() + "%");
            }
        }
    }

    @BindingAdapter("discountAmountCart")
    public static void setDiscountAmountCart(TextView textView, CartItem cartItem){
        // The full product is read first here, as in setImageCart.
        if(cartItem.productFull != null){
            setDiscountAmount(textView, cartItem.productFull);
        }else {
            if(cartItem.product != null){
                setDiscountAmount(textView, cartItem.product);
            }
        }
    }



    /**
     * The old price is shown struck through only when it differs from the current price and the
     * discount has a positive amount or percent. INVISIBLE rather than GONE keeps the label's
     * space in the layout.
     */
    @BindingAdapter("oldPrice")
    public static void setOldPrice(TextView textView, Object object){
        if(object instanceof Product){
            Product product = (Product) object;
            if(product.name != null){
                // equals is called on the prepared old price, so for a plain product it must not
                // be null; the full-product branch uses Objects.equals and tolerates nulls.
                if(!product.getPreparedOldPrice().equals(product.getPreparedPrice()) && (product.getDiscount().getAmount() > 0 || product.getDiscount().getPercent() > 0)){
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(product.getPreparedOldPrice());
                    // Strikethrough is added to the existing paint flags, as in the ProductFull
                    // branch below.
                    textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }else{
                    textView.setVisibility(View.INVISIBLE);
                }
            }
        }
        if (object instanceof ProductFull){
             ProductFull productFull = (ProductFull) object;
            if(productFull.name != null){
                if(productFull.offers != null && !productFull.offers.isEmpty() && productFull.offers.get(0) != null && productFull.discount != null) {
                    var oldPrice = productFull.offers.get(0).preparedOldPrice;
                    var price = productFull.offers.get(0).preparedPrice;
                    boolean existDiscount = productFull.discount.getAmount() > 0 || productFull.discount.getPercent() > 0;
                    // Objects.equals treats two null prices as equal, so that case hides the
                    // label.
                    if (Objects.equals(oldPrice, price) || !existDiscount) {
                        textView.setVisibility(View.INVISIBLE);
                    } else {
                        textView.setVisibility(View.VISIBLE);
                        // The old price can still be null here: a null old price with a non-null
                        // price is unequal and, with a discount, reaches this branch, which then
                        // shows an empty string.
                        textView.setText(oldPrice != null ? oldPrice : "");
                        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }else {
                    textView.setVisibility(View.INVISIBLE);
                }
            }else {
                // Unlike the plain-product branch, a full product with no name explicitly hides
                // the label.
                textView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @BindingAdapter("oldPriceCart")
    public static void setOldPriceCart(TextView textView, CartItem cartItem){
        if(cartItem.productFull != null){
           setOldPrice(textView,cartItem.productFull);
        }else {
            if(cartItem.product != null){
                setOldPrice(textView,cartItem.product);
            }
        }
    }

    /**
     * Both attributes must be set on the view for this adapter to run. For a full product, offer
     * price 50 and quantity 3 give "x 3 = 150 смн.".
     */
    @BindingAdapter({"quantity", "priceOrder"})
    public static void setPriceOrder(TextView textView, int quantity, CartItem cartItem){
        if(cartItem.productFull != null){
            for(Offer offer : cartItem.productFull.offers){
                if(offer.offerId == cartItem.productFull.offerSelectedId){
                    int realPrice = offer.price;
                    textView.setText("x " + quantity + " = " + realPrice * quantity + " смн." );
                }
            }
        }else{
          if(cartItem.product != null){
              // A positive discounted price is used when present, otherwise the list price; with
              // price 40, priceWithDiscount 0 and quantity 2 the text is "x 2 = 80 смн.".
              textView.setText(cartItem.product.priceWithDiscount > 0 ? "x " + quantity + " = " + cartItem.product.priceWithDiscount * quantity + " смн." :
                      "x " + quantity + " = " + cartItem.product.price * quantity + " смн." );
          }
        }
    }

    /**
     * The cost is the unit price times the cart item's own quantity field, not a bound quantity as
     * in setPriceOrder.
     */
    @BindingAdapter("cartItemCost")
    public static void setCartItemCost(TextView textView, CartItem cartItem){
        if(cartItem.productFull != null){
            for(Offer offer : cartItem.productFull.offers){
                if(offer.offerId == cartItem.productFull.offerSelectedId){
                    int realPrice = offer.price;
                    textView.setText(realPrice * cartItem.quantity + " смн." );
                }
            }
        }

        // This check is not chained with else, so when both models are set, this write replaces
        // the full-product text.
        if(cartItem.product != null){
            textView.setText(cartItem.product.priceWithDiscount > 0 ? cartItem.quantity * cartItem.product.priceWithDiscount + " смн." :
                    cartItem.quantity * cartItem.product.price + " смн.");
        }
    }

}
