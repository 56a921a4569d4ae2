/*
 * Chains a neutral contrast stage with one swirl centered at (0.5, 0.4). The swirl's twist angle
 * is fixed, and its radius grows with the intensity.
 */
package com.dalravik.stranger.camera.filter;

import android.graphics.PointF;

import com.dalravik.stranger.camera.R;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageSwirlFilter;

public class FilterWitch extends Filter {

    public static final String SKU = "witch";

    public FilterWitch() {
        super(SKU, R.drawable.ic_filter_witch, true);
    }

    @Override
    public GPUImageFilter getFilter(final float intensity) {

        final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
        filterGroup.addFilter(new GPUImageContrastFilter(1F));

        // Intensity 1 gives a radius of 0.2 and 0.5 gives 0.1. At 0 the swirl covers no area, so
        // the output matches the contrast stage alone.
        final float radius = intensity * 0.2f;

        final GPUImageSwirlFilter distortionFilter = new GPUImageSwirlFilter();
        distortionFilter.setCenter(new PointF(0.5f, 0.4f));
        // Only the radius depends on the intensity; the twist angle stays 0.2 for every value.
        distortionFilter.setAngle(0.20f);
        distortionFilter.setRadius(radius);
        filterGroup.addFilter(distortionFilter);

        return filterGroup;
    }
}
