/*
 * Displays one image, loaded with Glide from the URL passed to getInstance, with a spinning
 * progress drawable as the placeholder until the image arrives.
 */
package tj.ura.application.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;

import tj.ura.application.R;

public class  PageFragment extends Fragment{
    private String imageSource;
    /**
     * Puts the source in the arguments bundle rather than only a field, so it is still there when
     * the system re-creates the fragment; onCreate reads it back.
     */
    public static PageFragment getInstance(String imageSource) {
        PageFragment pageFragment = new PageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("image_source", imageSource);
        pageFragment.setArguments(bundle);
        return pageFragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageSource = requireArguments().getString("image_source");
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_page, container, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = view.findViewById(R.id.image);
        // Stroke width and radius are given in pixels, so the spinner's size changes with screen
        // density; start() begins the animation before the drawable is shown.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(requireContext());
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();
        // GlideUrl rejects a null or empty string, so the value passed to getInstance must be a
        // real URL.
        GlideUrl url = new GlideUrl(imageSource);

        // Загрузка изображения
        Glide.with(imageView)
                .load(url)
                .placeholder(circularProgressDrawable) // Прогресс-анимация
                .into(imageView);
    }
}
