package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The binding adapters that the generated bindings call.
 */
public class BindingAdapters {
    /** Shows the image at url, or placeholder while it loads and when there is none. */
    public static void setImageUrl(ImageView view, String url, Drawable placeholder) {
        // A null or empty url skips Glide and shows the placeholder directly.
        if (url == null || url.isEmpty()) {
            view.setImageDrawable(placeholder);
            return;
        }
        Glide.with(view).load(url).placeholder(placeholder).into(view);
    }
}
