/*
 * Builds a GPU filter chain that magnifies two large circles, one on each side of the frame's
 * middle row. Each getFilter call returns a new group with a neutral contrast stage and two bulge
 * stages that share one scale.
 */
package com.dalravik.stranger.camera.filter;

import android.graphics.PointF;

import com.dalravik.stranger.camera.R;

import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class FilterLonger extends Filter {
    public static final String SKU = "longer";

    public FilterLonger() {
        super(SKU, R.drawable.ic_filter_longer, true);
    }

    @Override
    public GPUImageFilter getFilter(float strength) {
        GPUImageFilterGroup pipeline = new GPUImageFilterGroup();
        pipeline.addFilter(new GPUImageContrastFilter(1.0f));
        // Strength 1 gives 0.28. With radius 0.46 and centers 0.5 apart, the two circles overlap
        // widely across the middle, so the second bulge acts on pixels the first already moved.
        float scale = strength * 0.28f;
        GPUImageBulgeDistortionFilter bulgeLeftFilter = new GPUImageBulgeDistortionFilter();
        bulgeLeftFilter.setCenter(new PointF(0.25f, 0.5f));
        bulgeLeftFilter.setRadius(0.46f);
        bulgeLeftFilter.setScale(scale);
        pipeline.addFilter(bulgeLeftFilter);
        GPUImageBulgeDistortionFilter bulgeRightFilter = new GPUImageBulgeDistortionFilter();
        bulgeRightFilter.setCenter(new PointF(0.75f, 0.5f));
        bulgeRightFilter.setRadius(0.46f);
        bulgeRightFilter.setScale(scale);
        pipeline.addFilter(bulgeRightFilter);
        return pipeline;
    }
}
