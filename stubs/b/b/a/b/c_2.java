/*
 * Stand-in name: Universal Image Loader's display options (DisplayImageOptions) under the short
 * name that the app calls. Each member hands on to the real library.
 */
package b.b.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class c_2 {
    final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static class b_2 {
        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        /** Drawable shown while the image loads. */
        public b_2 z(int drawableId) {
            builder.showImageOnLoading(drawableId);
            return this;
        }

        /** Drawable shown for an empty URI. */
        public b_2 B(int drawableId) {
            builder.showImageForEmptyUri(drawableId);
            return this;
        }

        /** Drawable shown when loading fails. */
        public b_2 D(int drawableId) {
            builder.showImageOnFail(drawableId);
            return this;
        }

        public b_2 u(boolean cacheInMemory) {
            builder.cacheInMemory(cacheInMemory);
            return this;
        }

        public b_2 w(boolean cacheOnDisk) {
            builder.cacheOnDisk(cacheOnDisk);
            return this;
        }

        public b_2 v(boolean considerExifParams) {
            builder.considerExifParams(considerExifParams);
            return this;
        }

        public c_2 t() {
            return new c_2(builder.build());
        }
    }
}
