/*
 * Builds a GPU filter chain that shrinks content around nine points laid out as a three-by-three
 * grid over the frame. Each getFilter call creates a new group. The group holds a contrast stage
 * at 1.0, which leaves colors unchanged, then nine bulge stages that share one negative scale and
 * a radius of 0.25. The group runs its stages in the order they were added, so each pinch works on
 * the output of the ones before it.
 */
package com.dalravik.stranger.camera.filter;

import android.graphics.PointF;

import com.dalravik.stranger.camera.R;

import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class FilterPentagon extends Filter {
    public static final String SKU = "pentagon";

    public FilterPentagon() {
        super(SKU, R.drawable.ic_filter_pentagon, true);
    }

    @Override
    public GPUImageFilter getFilter(float strength) {
        GPUImageFilterGroup pipeline = new GPUImageFilterGroup();
        pipeline.addFilter(new GPUImageContrastFilter(1.0f));
        // Strength 1 gives -0.2 for every stage; strength 0 makes all nine stages leave the image
        // as it is.
        float scale = -0.2f * strength;
        GPUImageBulgeDistortionFilter filter1 = new GPUImageBulgeDistortionFilter();
        // The grid uses 0.15, 0.5 and 0.85 on each axis. These are 0.35 apart, less than twice the
        // radius, so neighboring circles overlap, and the corner circles reach past the frame
        // edge.
        filter1.setCenter(new PointF(0.15f, 0.15f));
        filter1.setRadius(0.25f);
        filter1.setScale(scale);
        pipeline.addFilter(filter1);
        GPUImageBulgeDistortionFilter filter2 = new GPUImageBulgeDistortionFilter();
        filter2.setCenter(new PointF(0.15f, 0.5f));
        filter2.setRadius(0.25f);
        filter2.setScale(scale);
        pipeline.addFilter(filter2);
        GPUImageBulgeDistortionFilter filter3 = new GPUImageBulgeDistortionFilter();
        filter3.setCenter(new PointF(0.15f, 0.85f));
        filter3.setRadius(0.25f);
        filter3.setScale(scale);
        pipeline.addFilter(filter3);
        GPUImageBulgeDistortionFilter filter4 = new GPUImageBulgeDistortionFilter();
        filter4.setCenter(new PointF(0.5f, 0.15f));
        filter4.setRadius(0.25f);
        filter4.setScale(scale);
        pipeline.addFilter(filter4);
        GPUImageBulgeDistortionFilter filter5 = new GPUImageBulgeDistortionFilter();
        // This middle stage overlaps all eight others. It overlaps the diagonal ones only barely,
        // since 0.35 times the square root of two is about 0.495, just under the 0.5 sum of two
        // radii.
        filter5.setCenter(new PointF(0.5f, 0.5f));
        filter5.setRadius(0.25f);
        filter5.setScale(scale);
        pipeline.addFilter(filter5);
        GPUImageBulgeDistortionFilter filter6 = new GPUImageBulgeDistortionFilter();
        filter6.setCenter(new PointF(0.5f, 0.85f));
        filter6.setRadius(0.25f);
        filter6.setScale(scale);
        pipeline.addFilter(filter6);
        GPUImageBulgeDistortionFilter filter7 = new GPUImageBulgeDistortionFilter();
        filter7.setCenter(new PointF(0.85f, 0.15f));
        filter7.setRadius(0.25f);
        filter7.setScale(scale);
        pipeline.addFilter(filter7);
        GPUImageBulgeDistortionFilter filter8 = new GPUImageBulgeDistortionFilter();
        filter8.setCenter(new PointF(0.85f, 0.5f));
        filter8.setRadius(0.25f);
        filter8.setScale(scale);
        pipeline.addFilter(filter8);
        GPUImageBulgeDistortionFilter filter9 = new GPUImageBulgeDistortionFilter();
        filter9.setCenter(new PointF(0.85f, 0.85f));
        filter9.setRadius(0.25f);
        filter9.setScale(scale);
        pipeline.addFilter(filter9);
        return pipeline;
    }
}
