/*
 * Puffs out two areas on the horizontal centre line, at x 0.35 and 0.65, with bulge distortions
 * that follow a neutral contrast filter at 1.0. The right bulge has a radius of 0.23 and the left
 * one 0.2, and both share one strength.
 */
package com.dalravik.stranger.camera.filter;

import android.graphics.PointF;

import com.dalravik.stranger.camera.R;

import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class FilterCheeks extends Filter {

	public static final String SKU = "cheeks";
	
	public FilterCheeks() {
		super(SKU, R.drawable.ic_filter_cheeks, true);
	}
    
    @Override
	public GPUImageFilter getFilter(float adjustPercent) {
        // Maximum strength is 0.4, e.g. adjustPercent 0.5 gives 0.2 for both bulges.
        float adjust = adjustPercent * 0.4f;
        GPUImageFilterGroup filter = new GPUImageFilterGroup();
		
		GPUImageContrastFilter contrast = new GPUImageContrastFilter(1.0f);
        filter.addFilter(contrast);

        GPUImageBulgeDistortionFilter bulgeDistort = new GPUImageBulgeDistortionFilter();
        bulgeDistort.setCenter(new PointF(0.35f, 0.5f));
        bulgeDistort.setRadius(0.2f);
        bulgeDistort.setScale(adjust);
        filter.addFilter(bulgeDistort);

        GPUImageBulgeDistortionFilter bulgeDistort2 = new GPUImageBulgeDistortionFilter();
        bulgeDistort2.setCenter(new PointF(0.65f, 0.5f));
        // Slightly wider than the left bulge's 0.2, so the two sides are not mirror images.
        bulgeDistort2.setRadius(0.23f);
        bulgeDistort2.setScale(adjust);
        filter.addFilter(bulgeDistort2);
		
		return filter;
	}


}
