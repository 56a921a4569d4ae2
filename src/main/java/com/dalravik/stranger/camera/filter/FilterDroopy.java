/*
 * Applies three bulge distortions with a negative scale after a neutral contrast filter at 1.0.
 * The negative scale reverses the bulge's direction. The centres are (0.5, 0.7), (0.3, 0.75) and
 * (0.7, 0.25), all with a radius of 0.22 and sharing one strength.
 */
package com.dalravik.stranger.camera.filter;

import android.graphics.PointF;

import com.dalravik.stranger.camera.R;

import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class FilterDroopy extends Filter {

	public static final String SKU = "droopy";
	
	public FilterDroopy() {
		super(SKU, R.drawable.ic_filter_droopy, true);
	}
    
    @Override
	public GPUImageFilter getFilter(float adjustPercent) {
		GPUImageFilterGroup filter = new GPUImageFilterGroup();
		
		GPUImageContrastFilter contrast = new GPUImageContrastFilter(1.0f);
        filter.addFilter(contrast);
        // The sign is negative: adjustPercent 1.0 gives -0.24 and 0.5 gives -0.12.
        float adjust = adjustPercent * -0.24f;

        GPUImageBulgeDistortionFilter bulgeDistort = new GPUImageBulgeDistortionFilter();
        bulgeDistort.setCenter(new PointF(0.5f, 0.7f));
        bulgeDistort.setRadius(0.22f);
        bulgeDistort.setScale(adjust);
        filter.addFilter(bulgeDistort);

        GPUImageBulgeDistortionFilter bulgeDistort2 = new GPUImageBulgeDistortionFilter();
        // Lower left, close below and to the left of the first centre, so with radius 0.22 their
        // areas overlap.
        bulgeDistort2.setCenter(new PointF(0.3f, 0.75f));
        bulgeDistort2.setRadius(0.22f);
        bulgeDistort2.setScale(adjust);
        filter.addFilter(bulgeDistort2);

        GPUImageBulgeDistortionFilter bulgeDistort3 = new GPUImageBulgeDistortionFilter();
        // Upper right, not a mirror of the second centre, so the warp is not symmetric.
        bulgeDistort3.setCenter(new PointF(0.7f, 0.25f));
        bulgeDistort3.setRadius(0.22f);
        bulgeDistort3.setScale(adjust);
        filter.addFilter(bulgeDistort3);
		
		return filter;
	}


}
