/*
 * Builds Fresco's image pipeline config with every builder default except the bitmap format;
 * RGB_565 has no alpha channel, so transparent images lose their transparency.
 */
package com.calsalio.frescosupport;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * Fresco图片管道的默认配置
 */
public class FrescoConfig {

    public static ImagePipelineConfig getImagePipelineConfig(Context context) {
        // RGB_565 比 ARGB_8888 省一半内存
        return ImagePipelineConfig.newBuilder(context)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
