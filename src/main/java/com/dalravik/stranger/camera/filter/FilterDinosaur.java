/*
 * Swells two areas at x 0.4 and 0.6 on the centre line, plus a wider one above them at (0.5, 0.3),
 * each with a bulge after a neutral contrast filter at 1.0. The upper bulge has its own, weaker
 * scale, so its strength moves in step with the lower pair but stays smaller.
 */
package com.dalravik.stranger.camera.filter;

import android.graphics.PointF;

import com.dalravik.stranger.camera.R;

import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class FilterDinosaur extends Filter {

	public static final String SKU = "dinosaur";
	
	public FilterDinosaur() {
		super(SKU, R.drawable.ic_filter_dinosaur, true);
	}
    
    @Override
	public GPUImageFilter getFilter(float adjustPercent) {
		GPUImageFilterGroup filter = new GPUImageFilterGroup();
		
		GPUImageContrastFilter contrast = new GPUImageContrastFilter(1.0f);
        filter.addFilter(contrast);
        // Strength for the two lower bulges, at most 0.45.
        float adjust = adjustPercent * 0.45f;

        GPUImageBulgeDistortionFilter bulgeDistort = new GPUImageBulgeDistortionFilter();
        bulgeDistort.setCenter(new PointF(0.4f, 0.5f));
        bulgeDistort.setRadius(0.2f);
        bulgeDistort.setScale(adjust);
        filter.addFilter(bulgeDistort);

        GPUImageBulgeDistortionFilter bulgeDistort2 = new GPUImageBulgeDistortionFilter();
        bulgeDistort2.setCenter(new PointF(0.6f, 0.5f));
        bulgeDistort2.setRadius(0.2f);
        bulgeDistort2.setScale(adjust);
        filter.addFilter(bulgeDistort2);

        // The upper bulge peaks at 0.35; at adjustPercent 0.5 it gets 0.175 against 0.225 for the
        // lower pair.
        float adjust3 = adjustPercent * 0.35f;
        GPUImageBulgeDistortionFilter bulgeDistort4 = new GPUImageBulgeDistortionFilter();
        bulgeDistort4.setCenter(new PointF(0.5f, 0.3f));
        // Radius 0.25, wider than the lower pair's 0.2.
        bulgeDistort4.setRadius(0.25f);
        bulgeDistort4.setScale(adjust3);
        filter.addFilter(bulgeDistort4);
		
		return filter;
	}


}
