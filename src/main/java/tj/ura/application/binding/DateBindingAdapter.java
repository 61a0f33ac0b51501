/*
 * Sets a TextView's text to a delivery date three days after the current date, written as "До"
 * followed by the day and the full Russian month name. It can also put a 20 dp cart icon at the
 * start of the text. setDeliveryDate is the same call with the icon turned on, and dpToPx converts
 * sizes from dp to pixels.
 */
package tj.ura.application.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import tj.ura.application.R;

public class DateBindingAdapter {

    public static void setDeliveryDateWithIcon(TextView textView, String dummy, boolean showIcon) {
        if (textView == null) return;

        // Добавляем 3 дня к текущей дате
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 3);
        Date deliveryDate = calendar.getTime();

        // Форматируем дату
        SimpleDateFormat format = new SimpleDateFormat("dd MMMM", new Locale("ru"));
        String formattedDate = format.format(deliveryDate);

        String text = String.format("До %s", formattedDate);

        if (showIcon && textView.getContext() != null) {
            // Пробуем получить иконку
            Drawable drawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.ic_cart2);

            if (drawable != null) {
                // Устанавливаем размеры иконки
                int iconSize = dpToPx(textView.getContext(), 20);
                // setCompoundDrawables draws each drawable at its own bounds, so the bounds must
                // be set first. Without them the icon would have empty bounds and not show.
                drawable.setBounds(0, 0, iconSize, iconSize);

                // Устанавливаем иконку
                textView.setCompoundDrawables(drawable, null, null, null);
                textView.setCompoundDrawablePadding(dpToPx(textView.getContext(), 8));
            }
        } else {
            // When showIcon is false or there is no context, any start icon left from an earlier
            // bind is cleared. A null drawable leaves the existing icons as they are.
            textView.setCompoundDrawables(null, null, null, null);
        }

        textView.setText(text);
    }

    public static void setDeliveryDate(TextView textView, String dummy) {
        setDeliveryDateWithIcon(textView, dummy, true);
    }

    private static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // The cast truncates toward zero: 20 dp at density 2.625 is 52.5, giving 52 px.
        return (int) (dp * density);
    }
}
