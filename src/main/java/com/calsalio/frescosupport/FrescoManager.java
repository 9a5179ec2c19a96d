/*
 * Lazily creates one shared manager that starts Fresco with either a pipeline config passed by the
 * caller or the one FrescoConfig builds. getInstance must run before init, because init reads the
 * context that getInstance stores.
 */
package com.calsalio.frescosupport;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class FrescoManager {
	private static FrescoManager instance;
	private static Context mContext;

	private FrescoManager() {
		
	}

	public static FrescoManager getInstance(Context context) {
		if (null == instance) {
			synchronized (FrescoManager.class) {
				if (null == instance) {
					// Only the first caller's context is kept; later getInstance calls ignore
					// their argument.
					mContext=context;
					instance=new FrescoManager();
				}
			}
		}
		
		return instance;
	}

	public void init() {
		init(null);
	}

	public void init(ImagePipelineConfig config) {
		Fresco.initialize(mContext.getApplicationContext(), config == null ? FrescoConfig
				.getImagePipelineConfig(mContext.getApplicationContext()) : config);
	}
}
