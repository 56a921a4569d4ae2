/*
 * Builds a GPU filter chain that shrinks content around two points on the frame's middle row, one
 * in each half. Each getFilter call returns a new group with a neutral contrast stage and two
 * pinch stages of equal scale and radius.
 */
package com.dalravik.stranger.camera.filter;

import android.graphics.PointF;

import com.dalravik.stranger.camera.R;

import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class FilterNose extends Filter {
    public static final String SKU = "nose";

    public FilterNose() {
        super(SKU, R.drawable.ic_filter_nose, true);
    }

    @Override
    public GPUImageFilter getFilter(float strength) {
        GPUImageFilterGroup pipeline = new GPUImageFilterGroup();
        pipeline.addFilter(new GPUImageContrastFilter(1.0f));
        // Strength 1 gives -0.24. The circles of radius 0.34 around x 0.25 and x 0.75 overlap
        // between x 0.41 and x 0.59, where both pinches apply in turn.
        float scale = -0.24f * strength;
        GPUImageBulgeDistortionFilter bulgeLeftFilter = new GPUImageBulgeDistortionFilter();
        bulgeLeftFilter.setCenter(new PointF(0.25f, 0.5f));
        bulgeLeftFilter.setRadius(0.34f);
        bulgeLeftFilter.setScale(scale);
        pipeline.addFilter(bulgeLeftFilter);
        GPUImageBulgeDistortionFilter bulgeRightFilter = new GPUImageBulgeDistortionFilter();
        bulgeRightFilter.setCenter(new PointF(0.75f, 0.5f));
        bulgeRightFilter.setRadius(0.34f);
        bulgeRightFilter.setScale(scale);
        pipeline.addFilter(bulgeRightFilter);
        return pipeline;
    }
}
