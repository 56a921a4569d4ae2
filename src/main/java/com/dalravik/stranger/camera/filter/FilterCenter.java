/*
 * Squeezes a small disc at the image centre with one pinch distortion, radius 0.2, placed after a
 * contrast filter at 1.0 that leaves colours as they are. The pinch strength is adjustPercent
 * scaled to a maximum of 0.75.
 */
package com.dalravik.stranger.camera.filter;

import android.graphics.PointF;

import com.dalvirio.surya.android.gpuimage.GPUImagePinchDistortionFilter;
import com.dalravik.stranger.camera.R;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class FilterCenter extends Filter {

	public static final String SKU = "center";
	
	public FilterCenter() {
		super(SKU, R.drawable.ic_filter_center, true);
	}
    
    @Override
	public GPUImageFilter getFilter(float adjustPercent) {
		GPUImageFilterGroup filter = new GPUImageFilterGroup();
		
		GPUImageContrastFilter contrast = new GPUImageContrastFilter(1.0f);
        filter.addFilter(contrast);
        // Maximum strength is 0.75, e.g. adjustPercent 0.4 gives 0.3.
        float adjust = adjustPercent * 0.75f;

        // Pinch filter from its own package, set up the same way as the bulge filters with a
        // centre, radius and scale.
        GPUImagePinchDistortionFilter pinchDistort = new GPUImagePinchDistortionFilter();
        pinchDistort.setCenter(new PointF(0.5f, 0.5f));
        pinchDistort.setRadius(0.2f);
        pinchDistort.setScale(adjust);
        filter.addFilter(pinchDistort);
		
		return filter;
	}

}
