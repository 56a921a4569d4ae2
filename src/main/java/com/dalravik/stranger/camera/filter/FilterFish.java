/*
 * Builds a GPU filter chain that magnifies a circle in the upper middle of the frame, and does it
 * twice so the enlargement compounds. Each getFilter call creates a new group. The group holds a
 * contrast stage at 1.0, which leaves colors unchanged, then two identical bulge stages that share
 * one scale derived from strength.
 */
package com.dalravik.stranger.camera.filter;

import android.graphics.PointF;

import com.dalravik.stranger.camera.R;

import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class FilterFish extends Filter {
    public static final String SKU = "fish";

    public FilterFish() {
        super(SKU, R.drawable.ic_filter_fish, true);
    }

    @Override
    public GPUImageFilter getFilter(float strength) {
        GPUImageFilterGroup pipeline = new GPUImageFilterGroup();
        pipeline.addFilter(new GPUImageContrastFilter(1.0f));
        // Strength 1 gives 0.3 for each stage; strength 0 gives 0, which leaves both bulges with
        // no effect.
        float scale = strength * 0.3f;
        GPUImageBulgeDistortionFilter firstBulgeFilter = new GPUImageBulgeDistortionFilter();
        firstBulgeFilter.setCenter(new PointF(0.5f, 0.3f));
        firstBulgeFilter.setRadius(0.31f);
        firstBulgeFilter.setScale(scale);
        pipeline.addFilter(firstBulgeFilter);
        // Because the group runs stages in order, this copy distorts the image the first bulge
        // already enlarged.
        GPUImageBulgeDistortionFilter secondBulgeFilter = new GPUImageBulgeDistortionFilter();
        secondBulgeFilter.setCenter(new PointF(0.5f, 0.3f));
        secondBulgeFilter.setRadius(0.31f);
        secondBulgeFilter.setScale(scale);
        pipeline.addFilter(secondBulgeFilter);
        return pipeline;
    }
}
