// Stand-in for Fresco's com.facebook.imagepipeline.core.ImagePipelineConfig (not served by a registry here):
// only the builder members FrescoConfig calls; it carries the bitmap format SimpleDraweeView decodes with.
package com.facebook.imagepipeline.core;

import android.content.Context;
import android.graphics.Bitmap;

public class ImagePipelineConfig {
    private final Bitmap.Config mBitmapConfig;

    private ImagePipelineConfig(Builder builder) {
        mBitmapConfig = builder.mBitmapConfig;
    }

    public Bitmap.Config getBitmapConfig() {
        return mBitmapConfig;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored here, though Fresco's builder keeps it.
        return new Builder();
    }

    public static class Builder {
        private Bitmap.Config mBitmapConfig = Bitmap.Config.ARGB_8888;

        public Builder setBitmapsConfig(Bitmap.Config config) {
            mBitmapConfig = config;
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
