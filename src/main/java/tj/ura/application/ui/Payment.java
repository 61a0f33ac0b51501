/*
 * Shows what one order costs and opens the chosen provider's payment page for it. onCreateView
 * reads the order number from the arguments, disables paying and asks the API for the order. The
 * callback, which RetrofitClient delivers on the main thread, fills in the cost and enables the
 * button. The click handler builds the page address from the billing host, the chosen provider,
 * the order number and the formatted sum.
 */
package tj.ura.application.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tj.ura.application.R;
import tj.ura.application.model.api.OrderResponse;
import tj.ura.application.network.RetrofitClient;

/**
 * Pays one order, whose number comes as the "message" argument: shows its cost and opens the
 * chosen provider's payment page for this order and sum. The payment host comes from the
 * "billing.url" system property.
 */
public class Payment extends Fragment {
    private static final String BILLING_URL = System.getProperty("billing.url", "https://pay.example/");

    private TextView paymentCostText;
    private Button payButton;
    private String orderNumber;
    private String sum;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment2, container, false);
        paymentCostText = view.findViewById(R.id.paymentCostText);
        payButton = view.findViewById(R.id.payButton);
        RadioButton payDc = view.findViewById(R.id.payDc);
        // requireArguments throws if the fragment was created without arguments.
        orderNumber = requireArguments().getString("message");

        // The pay button waits for the cost, which the payment page needs.
        payButton.setEnabled(false);
        RetrofitClient.getApiService().getOrderDetails(orderNumber, "YOUR_API_TOKEN")
                .enqueue(new Callback<OrderResponse>() {
                    @Override
                    public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                        // The answer can arrive after the view is gone, when the fields point at
                        // dropped views, so nothing is updated then.
                        if (getView() == null) {
                            return;
                        }
                        if (response.body() != null && response.body().obj != null) {
                            // "0.##" drops trailing zeros, e.g. 200.0 gives "200" and 150.5 gives
                            // "150.5"; the same text goes on screen and into the page address.
                            sum = new DecimalFormat("0.##").format(response.body().obj.sum);
                            paymentCostText.setText("Заказ № " + orderNumber + ": " + sum + " смн.");
                            payButton.setEnabled(true);
                        } else {
                            // A missing body or order leaves the button disabled, so no page opens
                            // without a sum.
                            paymentCostText.setText("Заказ № " + orderNumber + " не найден");
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderResponse> call, Throwable t) {
                        if (getView() != null) {
                            paymentCostText.setText("Ошибка запроса");
                        }
                    }
                });

        payButton.setOnClickListener(v -> {
            // Unless payDc is checked, the second provider path is used.
            String provider = payDc.isChecked() ? "dc" : "alif";
            // E.g. order 15 with sum "200" and payDc checked gives BILLING_URL followed by
            // "dc?order=15&sum=200".
            Uri page = Uri.parse(BILLING_URL + provider + "?order=" + orderNumber + "&sum=" + sum);
            startActivity(new Intent(Intent.ACTION_VIEW, page));
        });
        return view;
    }
}
