/*
 * Stand-in name: Universal Image Loader's configuration (ImageLoaderConfiguration) under the short
 * name that the app calls. Each member hands on to the real library.
 */
package b.b.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class e_2 {
    final ImageLoaderConfiguration configuration;

    e_2(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class b_2 {
        private final ImageLoaderConfiguration.Builder builder;

        public b_2(Context context) {
            builder = new ImageLoaderConfiguration.Builder(context);
        }

        /** Options used when a display call gives none. */
        public b_2 u(c_2 options) {
            builder.defaultDisplayImageOptions(options.options);
            return this;
        }

        public b_2 x(int memoryCacheBytes) {
            builder.memoryCacheSize(memoryCacheBytes);
            return this;
        }

        public b_2 v(int diskCacheBytes) {
            builder.diskCacheSize(diskCacheBytes);
            return this;
        }

        public b_2 y(int threadPoolSize) {
            builder.threadPoolSize(threadPoolSize);
            return this;
        }

        /** Keeps one size of each image in the memory cache. */
        public b_2 z() {
            builder.denyCacheImageMultipleSizesInMemory();
            return this;
        }

        public e_2 t() {
            return new e_2(builder.build());
        }
    }
}
