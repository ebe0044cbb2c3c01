/*
 * Stand-in name: Universal Image Loader's ImageLoader under the short name that the app calls.
 * Each member hands on to the real library.
 */
package b.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    /** The one loader. */
    public static d_2 g() {
        return INSTANCE;
    }

    /** Starts the loader with this configuration. */
    public void h(e_2 config) {
        ImageLoader.getInstance().init(config.configuration);
    }

    /** Shows the image at uri ("drawable://<id>", a file or a URL) in imageView. */
    public void c(String uri, ImageView imageView) {
        ImageLoader.getInstance().displayImage(uri, imageView);
    }
}
