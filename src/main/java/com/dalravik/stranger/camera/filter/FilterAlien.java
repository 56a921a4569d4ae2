/*
 * Distorts the top of the image with nine equal bulges laid out in a three-by-three grid, at x
 * 0.125, 0.5 and 0.875 and y 0.125, 0.25 and 0.375. A contrast filter at 1.0 comes first and
 * leaves the colours unchanged. Every bulge has a radius of 0.39 and shares one strength derived
 * from adjustPercent. The group runs its filters in the order they were added, so each bulge warps
 * the previous one's output.
 */
package com.dalravik.stranger.camera.filter;

import android.graphics.PointF;

import com.dalravik.stranger.camera.R;

import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class FilterAlien extends Filter {

	/**
	 * The filter ID, and therefore its purchase key in Pref.
	 */
	public static final String SKU = "alien";
	
	public FilterAlien() {
		// true marks the strength as adjustable through adjustPercent.
		super(SKU, R.drawable.ic_filter_alien, true);
	}
    
    @Override
	public GPUImageFilter getFilter(float adjustPercent) {
		GPUImageFilterGroup filter = new GPUImageFilterGroup();
		
		GPUImageContrastFilter contrast = new GPUImageContrastFilter(1.0f);
        filter.addFilter(contrast);
        // Maximum strength is 0.24, e.g. adjustPercent 0.5 gives 0.12, shared by all nine bulges.
        float adjust = adjustPercent * 0.24f;

        // First column, x 0.125; the centres are in 0 to 1 image coordinates.
        GPUImageBulgeDistortionFilter bulgeDistort = new GPUImageBulgeDistortionFilter();
        // The rows sit at y 0.125, 0.25 and 0.375, only 0.125 apart.
        bulgeDistort.setCenter(new PointF(0.125f, 0.125f));
        // At 0.39 the radius is wider than both grid gaps (0.125 vertically, 0.375 horizontally),
        // so the nine areas overlap and their distortions compound.
        bulgeDistort.setRadius(0.39f);
        bulgeDistort.setScale(adjust);
        filter.addFilter(bulgeDistort);

        GPUImageBulgeDistortionFilter bulgeDistort2 = new GPUImageBulgeDistortionFilter();
        bulgeDistort2.setCenter(new PointF(0.125f, 0.25f));
        bulgeDistort2.setRadius(0.39f);
        bulgeDistort2.setScale(adjust);
        filter.addFilter(bulgeDistort2);

        GPUImageBulgeDistortionFilter bulgeDistort3 = new GPUImageBulgeDistortionFilter();
        bulgeDistort3.setCenter(new PointF(0.125f, 0.375f));
        bulgeDistort3.setRadius(0.39f);
        bulgeDistort3.setScale(adjust);
        filter.addFilter(bulgeDistort3);

        // Second column, on the centre line x 0.5.
        GPUImageBulgeDistortionFilter bulgeDistort4 = new GPUImageBulgeDistortionFilter();
        bulgeDistort4.setCenter(new PointF(0.5f, 0.125f));
        bulgeDistort4.setRadius(0.39f);
        bulgeDistort4.setScale(adjust);
        filter.addFilter(bulgeDistort4);

        GPUImageBulgeDistortionFilter bulgeDistort5 = new GPUImageBulgeDistortionFilter();
        bulgeDistort5.setCenter(new PointF(0.5f, 0.25f));
        bulgeDistort5.setRadius(0.39f);
        bulgeDistort5.setScale(adjust);
        filter.addFilter(bulgeDistort5);

        GPUImageBulgeDistortionFilter bulgeDistort6 = new GPUImageBulgeDistortionFilter();
        bulgeDistort6.setCenter(new PointF(0.5f, 0.375f));
        bulgeDistort6.setRadius(0.39f);
        bulgeDistort6.setScale(adjust);
        filter.addFilter(bulgeDistort6);

        // Third column, x 0.875, mirroring the first column about the centre.
        GPUImageBulgeDistortionFilter bulgeDistort7 = new GPUImageBulgeDistortionFilter();
        bulgeDistort7.setCenter(new PointF(0.875f, 0.125f));
        bulgeDistort7.setRadius(0.39f);
        bulgeDistort7.setScale(adjust);
        filter.addFilter(bulgeDistort7);

        GPUImageBulgeDistortionFilter bulgeDistort8 = new GPUImageBulgeDistortionFilter();
        bulgeDistort8.setCenter(new PointF(0.875f, 0.25f));
        bulgeDistort8.setRadius(0.39f);
        bulgeDistort8.setScale(adjust);
        filter.addFilter(bulgeDistort8);

        GPUImageBulgeDistortionFilter bulgeDistort9 = new GPUImageBulgeDistortionFilter();
        bulgeDistort9.setCenter(new PointF(0.875f, 0.375f));
        bulgeDistort9.setRadius(0.39f);
        bulgeDistort9.setScale(adjust);
        filter.addFilter(bulgeDistort9);
		
		return filter;
	}


}
