/*
 * Sets a MaterialButton's text to a delivery date three days ahead, in the same "До dd MMMM"
 * Russian form as the TextView adapter. It then puts a white-tinted cart icon at the button's
 * start. If loading or styling the icon throws, the text is rewritten with a cart emoji in front
 * instead.
 */
package tj.ura.application.binding;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import tj.ura.application.R;

public class MaterialButtonBindingAdapter {

    public static void setDeliveryWithWhiteCart(MaterialButton button, Object dummy) {
        if (button == null || button.getContext() == null) return;

        // Добавляем 3 дня к текущей дате
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 3);
        Date deliveryDate = calendar.getTime();

        // Форматируем дату
        SimpleDateFormat format = new SimpleDateFormat("dd MMMM", new Locale("ru"));
        String formattedDate = format.format(deliveryDate);

        String text = String.format("До %s", formattedDate);
        // The text is set before the icon work, so the button shows its date even if the try block
        // fails.
        button.setText(text);

        try {
            // Пробуем загрузить иконку корзины
            Drawable drawable = ContextCompat.getDrawable(button.getContext(), R.drawable.ic_cart);

            if (drawable != null) {
                // Меняем цвет иконки на белый
                DrawableCompat.setTint(drawable, ContextCompat.getColor(button.getContext(), android.R.color.white));
                // SRC_IN keeps the icon's shape but paints every visible pixel with the tint, so
                // the whole icon turns white.
                DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);

                button.setIcon(drawable);
                button.setIconSize(dpToPx(button.getContext(), 18));
                button.setIconPadding(dpToPx(button.getContext(), 4));
                button.setIconGravity(MaterialButton.ICON_GRAVITY_START);
            }
        } catch (Exception e) {
            // Any exception from loading or styling the icon ends up here. An icon already
            // attached by setIcon stays on the button while the text gains the emoji prefix.
            e.printStackTrace();
            // Если не работает, используем Unicode
            button.setText(String.format("🛒 До %s", formattedDate));
        }
    }

    private static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // The cast truncates: 18 dp at density 2.625 is 47.25, giving 47 px.
        return (int) (dp * density);
    }
}
