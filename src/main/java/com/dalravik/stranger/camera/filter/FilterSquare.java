/*
 * Builds a GPU filter chain that keeps contrast at its normal level and then runs four inward
 * bulges, one at each corner of the frame. All four bulges share one scale derived from the
 * intensity, and a new group is built on every call.
 */
package com.dalravik.stranger.camera.filter;

import android.graphics.PointF;

import com.dalravik.stranger.camera.R;

import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class FilterSquare extends Filter {

    public static final String SKU = "square";

    public FilterSquare() {
        super(SKU, R.drawable.ic_filter_square, true);
    }

    @Override
    public GPUImageFilter getFilter(final float intensity) {
        final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
        // Contrast 1.0 is GPUImage's neutral level, so this first stage passes colors through
        // unchanged.
        filterGroup.addFilter(new GPUImageContrastFilter(1F));

        // A negative scale makes each bulge pull inward. Intensity 1 gives -0.2 and intensity 0.5
        // gives -0.1. Intensity 0 gives 0, which leaves the image undistorted.
        final float scale = -0.2f * intensity;

        final GPUImageBulgeDistortionFilter filter1 = new GPUImageBulgeDistortionFilter();
        // Centers are normalized texture coordinates, so (0,0) and (1,1) are opposite corners.
        // With radius 0.5, each effect reaches halfway along the adjoining edges.
        filter1.setCenter(new PointF(0, 0));
        filter1.setRadius(0.5f);
        filter1.setScale(scale);
        filterGroup.addFilter(filter1);

        final GPUImageBulgeDistortionFilter filter2 = new GPUImageBulgeDistortionFilter();
        filter2.setCenter(new PointF(1, 0));
        filter2.setRadius(0.5f);
        filter2.setScale(scale);
        filterGroup.addFilter(filter2);

        final GPUImageBulgeDistortionFilter filter3 = new GPUImageBulgeDistortionFilter();
        filter3.setCenter(new PointF(0, 1));
        filter3.setRadius(0.5f);
        filter3.setScale(scale);
        filterGroup.addFilter(filter3);

        final GPUImageBulgeDistortionFilter filter4 = new GPUImageBulgeDistortionFilter();
        filter4.setCenter(new PointF(1, 1));
        filter4.setRadius(0.5f);
        filter4.setScale(scale);
        filterGroup.addFilter(filter4);

        return filterGroup;
    }
}
