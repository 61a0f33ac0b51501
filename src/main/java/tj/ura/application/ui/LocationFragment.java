/*
 * Screen for choosing a city from a resource array and typing a street address, which are saved to
 * the private "user_data" preferences. On save with a non-empty address, it stores three keys and
 * shows the combined address in the activity's app bar. It then always navigates to the catalog,
 * so a blank address leaves the screen without saving anything.
 */
package tj.ura.application.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import tj.ura.application.R;

public class LocationFragment extends Fragment {
    private Spinner spinnerCity;
    private EditText etAddress;
    private Button btnSave;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location, container, false);

        spinnerCity = view.findViewById(R.id.spinnerCity);
        etAddress = view.findViewById(R.id.etAddress);
        btnSave = view.findViewById(R.id.btnSave);

        // Настройка Spinner
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                requireContext(),
                R.array.cities,
                android.R.layout.simple_spinner_item
        );
        // Uses the platform's standard dropdown row for the open list.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCity.setAdapter(adapter);

        // Private mode keeps the file readable only by this app.
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);

        // Обработчик нажатия кнопки сохранения
        btnSave.setOnClickListener(v -> {
            String city = spinnerCity.getSelectedItem().toString();
            // The address is trimmed, so input made only of spaces counts as empty.
            String address = etAddress.getText().toString().trim();

            if (!address.isEmpty()) {
                // Example: city "A" and address "Street 5" give "A, Street 5".
                String fullAddress = city + ", " + address;
                // Each key is written in its own edit, and each apply is asynchronous.
                sharedPreferences.edit().putString("full_address", fullAddress).apply(); // Сохраняем
                sharedPreferences.edit().putString("city", city).apply(); // Сохраняем
                sharedPreferences.edit().putString("adres", address).apply(); // Сохраняем
                ((MainActivity) requireActivity()).binding.appbar.adress.setText(fullAddress);
            }

            // Runs whether or not anything was saved.
            NavController navController = ((MainActivity) requireActivity()).navController;
            navController.navigate(R.id.CatalogFragment);
        });

        return view;
    }
}
