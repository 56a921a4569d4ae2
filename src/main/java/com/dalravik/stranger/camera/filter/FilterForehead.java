/*
 * Builds a GPU filter chain that shrinks content around four points, one in the middle of each
 * quadrant. Each getFilter call returns a new group. The group holds a contrast stage at 1.0,
 * which leaves colors as they are, then four pinch stages that share one negative scale and one
 * radius.
 */
package com.dalravik.stranger.camera.filter;

import android.graphics.PointF;

import com.dalravik.stranger.camera.R;

import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class FilterForehead extends Filter {
    public static final String SKU = "forehead";

    public FilterForehead() {
        super(SKU, R.drawable.ic_filter_forehead, true);
    }

    @Override
    public GPUImageFilter getFilter(float strength) {
        GPUImageFilterGroup pipeline = new GPUImageFilterGroup();
        pipeline.addFilter(new GPUImageContrastFilter(1.0f));
        // A negative scale makes each bulge stage shrink rather than magnify; strength 1 gives
        // -0.18, and strength 0 turns every stage into a no-op.
        float scale = -0.18f * strength;
        GPUImageBulgeDistortionFilter bulgeLeftTopFilter = new GPUImageBulgeDistortionFilter();
        bulgeLeftTopFilter.setCenter(new PointF(0.25f, 0.25f));
        // Centers sit 0.5 apart, which is less than twice this 0.36 radius, so neighboring circles
        // overlap and later stages warp pixels that earlier ones already moved.
        bulgeLeftTopFilter.setRadius(0.36f);
        bulgeLeftTopFilter.setScale(scale);
        pipeline.addFilter(bulgeLeftTopFilter);
        GPUImageBulgeDistortionFilter bulgeRightTopFilter = new GPUImageBulgeDistortionFilter();
        bulgeRightTopFilter.setCenter(new PointF(0.75f, 0.25f));
        bulgeRightTopFilter.setRadius(0.36f);
        bulgeRightTopFilter.setScale(scale);
        pipeline.addFilter(bulgeRightTopFilter);
        GPUImageBulgeDistortionFilter bulgeLeftBottomFilter = new GPUImageBulgeDistortionFilter();
        bulgeLeftBottomFilter.setCenter(new PointF(0.25f, 0.75f));
        bulgeLeftBottomFilter.setRadius(0.36f);
        bulgeLeftBottomFilter.setScale(scale);
        pipeline.addFilter(bulgeLeftBottomFilter);
        GPUImageBulgeDistortionFilter bulgeRightBottomFilter = new GPUImageBulgeDistortionFilter();
        bulgeRightBottomFilter.setCenter(new PointF(0.75f, 0.75f));
        bulgeRightBottomFilter.setRadius(0.36f);
        bulgeRightBottomFilter.setScale(scale);
        pipeline.addFilter(bulgeRightBottomFilter);
        return pipeline;
    }
}
