/*
 * Fetches the customer's orders from the store API when the view is created and shows each one as
 * a line of text in a ListView. The customer id comes from shared preferences and is posted in a
 * JSON body through a Volley queue. The response handler rebuilds itemList, refreshes the adapter
 * and sets a click listener that sends unpaid orders to the payment screen. The queue is cancelled
 * and stopped when the view is destroyed.
 */
package tj.ura.application.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tj.ura.application.R;

public class my_orders extends Fragment {
    ListView listView;
    ArrayList<String> itemList;
    ArrayAdapter<String> adapter;
    private SharedPreferences sharedPreferences;

    private RequestQueue requestQueue;



    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_orders, container, false);

        listView = view.findViewById(R.id.listView);
        itemList = new ArrayList<>();
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, itemList);
        listView.setAdapter(adapter);

        sendPostRequest();


        return view;
    }

    private void sendPostRequest() {
        sharedPreferences = requireContext().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        // When no id has been saved, the default text is sent as CustomerId unchanged.
        String customerId = sharedPreferences.getString("saved_text", "нет данных");
        // The base address can be overridden by the store.api.url system property; the endpoint
        // path and key are appended to it.
        String url = System.getProperty("store.api.url", "https://store.example/api/") + "order/getlist?apikey=API_KEY_PLACEHOLDER";

        // Создание JSON-объекта
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Создание POST-запроса
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, response -> {
            try {

                JSONArray dataArray = response.getJSONObject("obj").getJSONArray("DataItems");


                // Clearing first keeps a repeated response from duplicating entries.
                itemList.clear(); // Очищаем перед добавлением новых элементов
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject item = dataArray.getJSONObject(i);
                    String number = item.getString("Number");
                    // getInt truncates a fractional sum, so 150.75 becomes 150.
                    int sum = item.getInt("Sum");
                    String date = item.getString("Date");
                    boolean isPaid = item.getBoolean("IsPaid");

                    JSONObject status = item.getJSONObject("Status");
                    String statusName = status.getString("Name");

                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());

                    // A date that does not match the pattern throws, and the outer catch then
                    // shows the loading error toast.
                    Date parsedDate = inputFormat.parse(date); // Используем inputFormat
                    Calendar dateWithOffset = Calendar.getInstance();
                    dateWithOffset.setTime(parsedDate);
                    // The server time is shifted forward two hours before display, so 22:30
                    // becomes 00:30 of the next day.
                    dateWithOffset.add(Calendar.HOUR_OF_DAY, 2);
                    date = outputFormat.format(dateWithOffset.getTime());
                    // Because + binds tighter than ?:, the pay label is appended only for unpaid
                    // orders, giving a third line like "❌ Не оплачено | 💳 Оплатить".
                    String displayText = "№ " + number + " | " + sum + " смн\n"
                            + "Статус: " + statusName + "\n" + "Дата: " + date + "\n" + (isPaid ? "✅ Оплачено" : "❌ Не оплачено" + " | " +"💳 Оплатить");
                    itemList.add(displayText);
                }

                adapter.notifyDataSetChanged();
                // The listener is set after each successful response and reads itemList at click
                // time, so positions match the current rows.
                listView.setOnItemClickListener((parent, itemView, position, id) -> {
                    String clickedItem = itemList.get(position); // Получаем строку по позиции

                    // Paid rows have no action; the unpaid marker text is what selects the payment
                    // path.
                    if (clickedItem.contains("❌ Не оплачено")) {
                        // Извлекаем цифры номера заказа из начала строки
                        String orderNumber = "";
                        // "№ " takes indexes 0 and 1, so the number starts at index 2 and runs
                        // up to " | ". Non-digits are skipped: "№ 123 | ..." yields "123".
                        for (int i = 2; i < clickedItem.indexOf(" | ") ; i++) {
                            char ch = clickedItem.charAt(i);
                            if (ch >= '0' && ch <= '9'){
                                orderNumber = orderNumber + ch;
                            }
                        }
                        NavController navController = Navigation.findNavController(itemView);
                        Bundle bundle = new Bundle();
                        bundle.putString("message", orderNumber);
                        // The payment screen receives only the digits of the order number, under
                        // the key message.
                        navController.navigate(R.id.Payment, bundle);
                    }
                });


            } catch (Exception e) {
                Toast.makeText(requireContext(), "Ошибка загрузки заказов", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            Toast.makeText(requireContext(), "Ошибка запроса", Toast.LENGTH_SHORT).show();
        });

        // Отправка запроса
        requestQueue = Volley.newRequestQueue(requireContext());
        requestQueue.add(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The answer of a screen that is gone is dropped, and the queue's threads end with it.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
    }



}
