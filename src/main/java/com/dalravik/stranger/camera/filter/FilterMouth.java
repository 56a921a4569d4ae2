/*
 * Builds a GPU filter chain with a neutral contrast stage, followed by one bulge that magnifies a
 * circle of radius 0.35 centered slightly above the middle of the frame.
 */
package com.dalravik.stranger.camera.filter;

import android.graphics.PointF;

import com.dalravik.stranger.camera.R;

import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class FilterMouth extends Filter {
    public static final String SKU = "mouth";

    public FilterMouth() {
        super(SKU, R.drawable.ic_filter_mouth, true);
    }

    @Override
    public GPUImageFilter getFilter(float strength) {
        GPUImageFilterGroup pipeline = new GPUImageFilterGroup();
        pipeline.addFilter(new GPUImageContrastFilter(1.0f));
        // Strength 1 gives 0.6, the largest factor among the bulge-based filters here; strength 0
        // leaves the image unchanged.
        float scale = strength * 0.6f;
        GPUImageBulgeDistortionFilter bulge = new GPUImageBulgeDistortionFilter();
        bulge.setCenter(new PointF(0.5f, 0.4f));
        bulge.setRadius(0.35f);
        bulge.setScale(scale);
        pipeline.addFilter(bulge);
        return pipeline;
    }
}
