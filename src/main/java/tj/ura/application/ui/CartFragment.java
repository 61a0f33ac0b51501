/*
 * Shows the cart and places orders, checking the customer's phone with a one-time SMS code.
 * onViewCreated reads stored preferences, then observes the activity-scoped CartViewModel's cart
 * list. Each emission refreshes the adapter and the total, and installs the order button's click
 * handler again. Without a stored customer id, the handler sends a code, asks for it in a dialog,
 * derives an id from the phone, stores the id and orders. With a stored id, it decodes the phone
 * from the id and orders directly, unless the phone field was edited, in which case it verifies
 * again.
 */
package tj.ura.application.ui;

import static android.content.ContentValues.TAG;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import tj.ura.application.R;
import tj.ura.application.adapters.CartItemsAdapter;
import tj.ura.application.databinding.FragmentCartBinding;
import tj.ura.application.model.CartItem;
import tj.ura.application.model.Offer;

public class CartFragment extends Fragment implements CartItemsAdapter.OnItemClickListener {
    /**
     * Number of recently sent codes kept in lastCodes; a code stays acceptable until ten more
     * codes have been sent.
     */
    private static final int CODE_HISTORY_SIZE = 10;
    private FragmentCartBinding binding;
    private CartViewModel cartViewModel;
    private CartItemsAdapter adapter;
    private SharedPreferences sharedPreferences;
    private SharedPreferences userData;
    TextView totalText;
    /**
     * Phone rebuilt from the stored customer id; it starts as '+' and the decoded digits are
     * appended after it.
     */
    private String savedPhone="+";
    /**
     * Ring buffer of 'phone code' strings for the first-time flow. The dialog accepts an entered
     * code if it matches any entry for the same phone, so an older code still works after a
     * resend. Slots stay null until first written.
     */
    private final String[] lastCodes = new String[CODE_HISTORY_SIZE];
    /**
     * Next slot of lastCodes to overwrite; it wraps to 0 after the last slot.
     */
    private int codeIndex = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because onViewCreated and the click handlers reach all
        // views through it. The view lifecycle owner lets bound LiveData expressions update the
        // layout.
        binding = FragmentCartBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The promised date is three days from now; Calendar.add rolls over month ends, so the
        // 30th of a 31-day month becomes the 2nd of the next month.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 3);


        // 'dd MMMM' with the Russian locale gives a two-digit day and the full Russian month name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM", new Locale("ru"));
        String formattedDate = dateFormat.format(calendar.getTime());


        String buttonText = "Оформить и получить до " + formattedDate;


        binding.btnMakeOrder.setText(buttonText);

        // Two separate preference files: my_prefs holds the derived customer id under saved_text,
        // and user_data supplies the address fields read in this method.
        sharedPreferences =requireContext().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        userData =requireContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        String savedAddress = userData.getString("full_address", "");
        // An empty full_address switches both the label and the button to the 'set address'
        // wording; otherwise the stored address is shown and the button offers to change it.
        if(savedAddress.isEmpty()){
        binding.locationtxt.setText("Укажите адрес: ");
        binding.btnlocation.setText("Указать");}
        else{
            binding.locationtxt.setText("Ваш адрес: " + savedAddress);
            binding.btnlocation.setText("Изменить");

        }
        // 'нет данных' is the default returned when no customer id is stored, and it later marks a
        // first-time customer. The value is read once per view creation. An id stored by a click
        // handler below reaches this branch only when the view is created again.
        String savedText=sharedPreferences.getString("saved_text","нет данных");
        // Scoped to the activity, so the same cart state is shared with other fragments of that
        // activity and outlives this fragment's view.
        cartViewModel = new ViewModelProvider(requireActivity()).get(CartViewModel.class);
        adapter = new CartItemsAdapter(this);


        binding.setAdapterCart(adapter);
        binding.setViewModel(cartViewModel);

        binding.btnlocation.setOnClickListener((v)-> Navigation.findNavController(v).navigate(R.id.LocationFragment));

        // Runs on every cart change while the view is alive. Each run registers the order button's
        // handler again; setOnClickListener replaces the previous handler, so only the one built
        // in the latest run is active.
        cartViewModel.cartItems.observe(getViewLifecycleOwner(), (ArrayList<CartItem> cartItems) -> {
            adapter.submitList(cartItems);
            // The total is stored in overall on the view model, which was handed to the binding
            // above.
            String cartAll = getStringOverall(cartItems);
            cartViewModel.overall.setValue(cartAll);


            // First-time customer: the order button is wired only while the cart has items, and an
            // empty cart shows the empty-state view instead.
            if ("нет данных".equals(savedText)) {
                if(!cartItems.isEmpty()){

                    binding.cartEmpty.setVisibility(View.GONE);
                    binding.cartInfo.setVisibility(View.VISIBLE);
                binding.btnMakeOrder.setOnClickListener((v) -> {
                    String phone = binding.inputPhone.getText().toString();
                   totalText = view.findViewById(R.id.txt_id2);
                    // '0 смн.' is exactly what getStringOverall returns for a zero sum, so an
                    // empty cart, or one whose items all price to zero, is refused here.
                    if(totalText.getText().toString().equals("0 смн.")){
                        Toast.makeText(getContext(), "Ваша корзина пуста!", Toast.LENGTH_SHORT).show();
                    }else {
                        // A valid number is '+992' followed by nine more characters, 13 in all,
                        // e.g. '+992123456789'. The fixed slicing in the id derivation below
                        // depends on this length.
                        if (!phone.isEmpty()&&!phone.equals("+992")&&phone.length() == 13) {
                                SecureRandom random = new SecureRandom();
                                // nextInt(9000) gives 0..8999, so the code always has four digits,
                                // 1000..9999.
                                int currentCode = random.nextInt(9000) + 1000;
                                // The code is recorded with its phone before it is sent, so the
                                // dialog can check it even while the request is still in flight.
                                lastCodes[codeIndex] = phone + " " + currentCode;
                                // Wraps 9 back to 0, so the eleventh code overwrites the first.
                                codeIndex = (codeIndex + 1) % lastCodes.length;
                                String smsCode = Integer.toString(currentCode);

                                // Network I/O may not run on the Android main thread, so the SMS
                                // request runs on a plain background thread; the dialog below
                                // opens without waiting for it.
                                new Thread(() -> {
                                    String apiId = "YOUR_API_ID";
                                    // The gateway base can be overridden by the sms.gateway.url
                                    // system property; the code, API id and target phone are
                                    // appended as query parameters.
                                    String url = System.getProperty("sms.gateway.url", "https://sms.example/") + "test.aspx?msg=" + smsCode + "&api_id=" + apiId + "&to=" + phone;

                                    try {
                                        URL obj = new URL(url);
                                        HttpURLConnection con = (HttpURLConnection) obj.openConnection();
                                        con.setRequestMethod("GET");

                                        // getInputStream sends the GET and waits for the reply;
                                        // try-with-resources closes the reader after the body is
                                        // read to the end.
                                        try (BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
                                        String inputLine;
                                        StringBuilder response = new StringBuilder();
                                        while ((inputLine = in.readLine()) != null) {
                                            response.append(inputLine);
                                        }
                                        }

                                    } catch (Exception e) {
                                        // Any failure, including a 4xx/5xx reply that makes
                                        // getInputStream throw, is logged. The toast is posted to
                                        // the view's UI thread because a Toast cannot be shown
                                        // from this worker thread.
                                        Log.e(TAG, "Request failed", e);
                                        view.post(() -> Toast.makeText(view.getContext(), "Не удалось отправить код", Toast.LENGTH_SHORT).show());
                                    }
                                }).start();


                                // The code entry field uses the phone keypad, which offers digits.
                                final EditText input = new EditText(getContext());
                                input.setInputType(InputType.TYPE_CLASS_PHONE);
                                input.requestFocus();

                                new AlertDialog.Builder(getContext())
                                        .setTitle("Введите код")
                                        .setMessage("Пожалуйста, введите код из смс:")
                                        .setView(input)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The text is trimmed before the checks, so input of
                                                // only spaces counts as empty and gets the 'enter
                                                // the code' message.
                                                String enteredCode = input.getText().toString().trim();
                                                boolean validCode = false;
                                                // Accepts any of the last ten codes sent to this
                                                // exact phone; entries for other phones and null
                                                // slots never match.
                                                for (String code : lastCodes) {
                                                    if (code != null && code.equals(phone + " " + enteredCode)) {
                                                        validCode = true;
                                                        break;
                                                    }
                                                }
                                                if (validCode) {
                                                    if (!phone.isEmpty()) {
                                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                                        // Phone digits shifted and hex-encoded into dash-separated segments
                                                        String customerId = "";
                                                        // For a 13-character phone the id has five segments:
                                                        // characters 5..12 shifted by 2; characters 9..12
                                                        // shifted by 1, then by 3, then by 4; and characters
                                                        // 1..12 shifted by 5. Each digit becomes one hex
                                                        // character. For '+992123456789' this gives
                                                        // '456789ab-789a-9abc-abcd-ee76789abcde', 36
                                                        // characters, with the last segment starting at
                                                        // index 24.
                                                        for (int i = 5; i < phone.length(); i++) {
                                                            char character = phone.charAt(i);
                                                            // getNumericValue maps '0'..'9' to 0..9, so with
                                                            // shifts of 1 to 5 each value lies in 1..14 and
                                                            // toHexString yields a single character.
                                                            int value = Character.getNumericValue(character);
                                                            customerId += Integer.toHexString(value + 2);
                                                        }
                                                        customerId += "-";
                                                        for (int i = 9; i < phone.length(); i++) {
                                                            char character = phone.charAt(i);
                                                            int value = Character.getNumericValue(character);
                                                            customerId += Integer.toHexString(value + 1);
                                                        }
                                                        customerId += "-";
                                                        for (int i = 9; i < phone.length(); i++) {
                                                            char character = phone.charAt(i);
                                                            int value = Character.getNumericValue(character);
                                                            customerId += Integer.toHexString(value + 3);
                                                        }
                                                        customerId += "-";
                                                        for (int i = 9; i < phone.length(); i++) {
                                                            char character = phone.charAt(i);
                                                            int value = Character.getNumericValue(character);
                                                            customerId += Integer.toHexString(value + 4);
                                                        }
                                                        customerId += "-";
                                                        // The last segment must stay last and start at index
                                                        // 24, because the returning-customer branch decodes
                                                        // the phone from there by subtracting 5 from each
                                                        // hex digit.
                                                        for (int i = 1; i < phone.length(); i++) {
                                                            char character = phone.charAt(i);
                                                            int value = Character.getNumericValue(character);
                                                            customerId += Integer.toHexString(value + 5);
                                                        }
                                                        // Storing the id under saved_text sends later views
                                                        // into the returning-customer branch; 'save' is set
                                                        // to '1' alongside it.
                                                        editor.putString("saved_text", customerId);
                                                        editor.putString("save", "1");
                                                        editor.apply();
                                                        // The order address comes from the adres and city
                                                        // keys of user_data, not from the full_address shown
                                                        // on screen.
                                                        String address = userData.getString("adres", "");
                                                        String city = userData.getString("city", "");
                                                        cartViewModel.makeOrder(phone, customerId, address, city);
                                                        try {
                                                            // Waits one second after handing the order to the
                                                            // view model, then moves to the orders screen. An
                                                            // interrupt only prints the stack trace, and
                                                            // navigation still happens.
                                                            Thread.sleep(1000);
                                                        } catch (InterruptedException e) {
                                                            e.printStackTrace();
                                                        }
                                                        // Navigates from the order button view captured by
                                                        // the outer lambda, not from the dialog.
                                                        Navigation.findNavController(v).navigate(R.id.my_orders);
                                                    }

                                                }
                                                else if (enteredCode.isEmpty()) {
                                                    Toast.makeText(getContext(), "Введите код", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(getContext(), "Неверно ввели код", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        })
                                        .show();
                        } else {
                            // Any phone that is not 13 characters long ends here.
                            Toast.makeText(requireContext(), getString(R.string.no_phone), Toast.LENGTH_SHORT).show();
                        }
                    }
                });}else{
                    // With no items, the empty-state view replaces the cart details.
                    binding.cartEmpty.setVisibility(View.VISIBLE);
                    binding.cartInfo.setVisibility(View.GONE);

                }
            } else {
                // The last segment of the saved text holds the phone digits after '+', each shifted by 5 in hex
                String phoneDigits = "";
                savedPhone = "+"; // each update of the cart rebuilds the phone, rather than appending to it
                // Takes everything from index 24 on, the last id segment. For the 36-character
                // example id this is 'ee76789abcde', which the next loop decodes to
                // '992123456789'.
                for(int i=24;i<savedText.length();i++){
                    phoneDigits+=savedText.charAt(i);
                }
                for (int i = 0; i < phoneDigits.length(); i++) {
                    char character = phoneDigits.charAt(i);
                    // Character.digit with radix 16 maps 'e' to 14, and 14 - 5 = 9; the int result
                    // is appended as decimal text.
                    int value = Character.digit(character, 16);
                    savedPhone += value - 5;
                }
                // Pre-fills the phone field, so pressing the button without editing leaves the
                // field equal to savedPhone.
                binding.inputPhone.setText(savedPhone);

                binding.btnMakeOrder.setOnClickListener((v)->{
                    String phone = binding.inputPhone.getText().toString();
                    totalText = view.findViewById(R.id.txt_id2);
                    if(totalText.getText().toString().equals("0 смн.")){
                        Toast.makeText(getContext(), "Ваша корзина пуста!", Toast.LENGTH_SHORT).show();
                    }else{
                    // An unchanged phone orders at once with the stored id and no SMS check; an
                    // edited phone must be verified by SMS first.
                    if(savedPhone.equals(phone)){
                        String address = userData.getString("adres", "");
                        String city = userData.getString("city", "");
                        // savedText is the id read when the view was created, and it is passed
                        // unchanged as the customer id.
                        cartViewModel.makeOrder(savedPhone,savedText,address,city);
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Navigation.findNavController(v).navigate(R.id.my_orders);
                    }
                    else if (!phone.isEmpty()&&!phone.equals("+992")&&phone.length()==13) {


                            SecureRandom random = new SecureRandom();
                            // This flow keeps only this one code in the closure and does not use
                            // lastCodes, so each dialog accepts only the code sent by its own
                            // click.
                            int code = random.nextInt(9000) + 1000;
                            String smsCode = Integer.toString(code);






                            new Thread(() -> {
                                String apiId = "YOUR_API_ID";
                                String url = System.getProperty("sms.gateway.url", "https://sms.example/") + "test.aspx?msg=" + smsCode + "&api_id=" + apiId + "&to=" + phone;


                                try {
                                    URL obj = new URL(url);
                                    HttpURLConnection con = (HttpURLConnection) obj.openConnection();
                                    con.setRequestMethod("GET");

                                    try (BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
                                    String inputLine;
                                    StringBuilder response = new StringBuilder();
                                    while ((inputLine = in.readLine()) != null) {
                                        response.append(inputLine);
                                    }
                                    }

                                } catch (Exception e) {
                                    Log.e(TAG, "Request failed", e);
                                    view.post(() -> Toast.makeText(view.getContext(), "Не удалось отправить код", Toast.LENGTH_SHORT).show());
                                }
                            }).start();
                            final EditText input = new EditText(getContext());
                            input.setInputType(InputType.TYPE_CLASS_PHONE);
                            input.requestFocus();
                            new AlertDialog.Builder(getContext())
                                    .setTitle("Введите код")
                                    .setMessage("Пожалуйста, введите код из смс:")
                                    .setView(input)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            String enteredCode = input.getText().toString();
                                            // The comparison uses the trimmed text but the empty
                                            // check uses the raw text, so input of only spaces is
                                            // reported as a wrong code rather than a missing one.
                                            if (!enteredCode.isEmpty() && enteredCode.trim().equals(smsCode)) {

                                                // The cart total is checked again at confirmation
                                                // time, not only when the button was pressed.
                                                totalText = view.findViewById(R.id.txt_id2);
                                                if(totalText.getText().toString().equals("0 смн.")){
                                                    Toast.makeText(getContext(), "Ваша корзина пуста!", Toast.LENGTH_SHORT).show();
                                                }else{

                                                if (!phone.isEmpty()) {
                                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                                    // Phone digits shifted and hex-encoded into dash-separated segments
                                                    String customerId = "";
                                                    // Same five-segment derivation as in the first-time
                                                    // flow, so a newly verified phone yields an id that
                                                    // the decode branch turns back into that phone.
                                                    for (int i = 5; i < phone.length(); i++) {
                                                        char character = phone.charAt(i);
                                                        int value = Character.getNumericValue(character);
                                                        customerId += Integer.toHexString(value + 2);
                                                    }
                                                    customerId += "-";
                                                    for (int i = 9; i < phone.length(); i++) {
                                                        char character = phone.charAt(i);
                                                        int value = Character.getNumericValue(character);
                                                        customerId += Integer.toHexString(value + 1);
                                                    }
                                                    customerId += "-";
                                                    for (int i = 9; i < phone.length(); i++) {
                                                        char character = phone.charAt(i);
                                                        int value = Character.getNumericValue(character);
                                                        customerId += Integer.toHexString(value + 3);
                                                    }
                                                    customerId += "-";
                                                    for (int i = 9; i < phone.length(); i++) {
                                                        char character = phone.charAt(i);
                                                        int value = Character.getNumericValue(character);
                                                        customerId += Integer.toHexString(value + 4);
                                                    }
                                                    customerId += "-";
                                                    for (int i = 1; i < phone.length(); i++) {
                                                        char character = phone.charAt(i);
                                                        int value = Character.getNumericValue(character);
                                                        customerId += Integer.toHexString(value + 5);
                                                    }
                                                    // The field keeps the verified phone; savedPhone and
                                                    // the captured savedText keep their old values until
                                                    // the view is created again.
                                                    binding.inputPhone.setText(phone);
                                                    editor.remove("saved_text");
                                                    // Replaces the stored id with the one for the new
                                                    // phone, which later views decode instead of the old
                                                    // number.
                                                    editor.putString("saved_text", customerId);
                                                    editor.apply();
                                                    String address = userData.getString("adres", "");
                                                    String city = userData.getString("city", "");
                                                    cartViewModel.makeOrder(phone, customerId, address, city);
                                                    try {
                                                        Thread.sleep(1000);
                                                    } catch (InterruptedException e) {
                                                        e.printStackTrace();
                                                    }
                                                    Navigation.findNavController(v).navigate(R.id.my_orders);
                                                } }
                                            }
                                            else if (!enteredCode.isEmpty() && !enteredCode.trim().equals(smsCode)) {
                                                // Non-empty input that does not match the code after
                                                // trimming.
                                                Toast.makeText(getContext(), "Неверно ввели код", Toast.LENGTH_SHORT).show();
                                            } else if (enteredCode.isEmpty()) {
                                                Toast.makeText(getContext(), "Введите код", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    })
                                    .show();

                    } else {
                        Toast.makeText(requireContext(),getString(R.string.no_phone), Toast.LENGTH_SHORT).show();
                    }}
                });
            }
        });
        // Asks the repository to load the cart; the results reach the observer registered above.
        cartViewModel.getCartItems();
    }

    /**
     * Gives an image a 2 dp black outline with 8 dp rounded corners and a transparent fill, plus 4
     * dp padding so the content sits inside the stroke.
     */
    private void addBorderToImageView(ImageView imageView) {
        GradientDrawable drawable = new GradientDrawable();

        drawable.setStroke(
                dpToPx(2),
                ContextCompat.getColor(requireContext(), R.color.black)
        );
        drawable.setCornerRadius(dpToPx(8));
        drawable.setColor(Color.TRANSPARENT);
        imageView.setBackground(drawable);
        int padding = dpToPx(4);
        imageView.setPadding(padding, padding, padding, padding);
    }

    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // The cast truncates: at density 2.75, 2 dp gives 5.5, which becomes 5 px.
        return (int) (dp * density);
    }

    /**
     * Sums each item's unit price times quantity as an int. A full product uses the price of the
     * offer whose id equals offerSelectedId; otherwise the plain product's discounted price is
     * used, and items with neither add nothing. Example: items of 3 × 50 and 1 × 20 give '170
     * смн.'; an empty list gives '0 смн.'.
     */
    private static String getStringOverall(ArrayList<CartItem> cartItems) {
        int cartAll = 0;
        for (CartItem cartItem : cartItems) {
            if (cartItem.productFull != null) {
                // If no offer matches the selected id, the item adds 0; if several offers match,
                // each one adds.
                for (Offer offer : cartItem.productFull.offers) {
                    if (offer.offerId == cartItem.productFull.offerSelectedId)
                        cartAll += offer.price * cartItem.quantity;
                }
            } else if (cartItem.product != null)
                cartAll += cartItem.product.priceWithDiscount * cartItem.quantity;
        }
        return cartAll + " смн.";
    }

    @Override
    public void decreaseQuantity(CartItem cartItem, int position) {
        // The repository changes first, and then the row at position is redrawn.
        cartViewModel.decreaseItem(cartItem);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void increaseQuantity(CartItem cartItem, int position) {
        cartViewModel.increaseItem(cartItem);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void deleteItem(CartItem cartItem, int position) {
        // notifyItemRemoved animates the row away; position must be the one the adapter passed in
        // for this item.
        cartViewModel.deleteItem(cartItem);
        adapter.notifyItemRemoved(position);
    }
}
