// Stand-in for Fresco's com.facebook.drawee.backends.pipeline.Fresco (not served by a registry here):
// initialize() keeps the pipeline config that SimpleDraweeView reads.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class Fresco {
    private static ImagePipelineConfig sConfig;

    public static void initialize(Context context) {
        initialize(context, ImagePipelineConfig.newBuilder(context).build());
    }

    public static void initialize(Context context, ImagePipelineConfig config) {
        // Only the config is kept here; Fresco itself also builds its image pipeline.
        sConfig = config;
    }

    public static ImagePipelineConfig getConfig() {
        return sConfig;
    }
}
