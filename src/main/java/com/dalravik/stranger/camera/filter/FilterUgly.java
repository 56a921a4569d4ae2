/*
 * Chains a neutral contrast stage with four pinch distortions of radius 0.2, centered at (0.3,
 * 0.3), (0.7, 0.3), (0.3, 0.7) and (0.7, 0.7). These centers form a square grid around the middle
 * of the frame. All four share one scale taken from the intensity, and the group applies them one
 * after another in the order they are added.
 */
package com.dalravik.stranger.camera.filter;

import android.graphics.PointF;

import com.dalvirio.surya.android.gpuimage.GPUImagePinchDistortionFilter;
import com.dalravik.stranger.camera.R;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class FilterUgly extends Filter {

    public static final String SKU = "ugly";

    public FilterUgly() {
        super(SKU, R.drawable.ic_filter_ugly, true);
    }

    @Override
    public GPUImageFilter getFilter(final float intensity) {
        final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
        filterGroup.addFilter(new GPUImageContrastFilter(1F));

        // The scale is positive and proportional to the intensity. Intensity 1 gives 0.6, 0.5
        // gives 0.3, and 0 gives 0.
        final float scale = 0.6f * intensity;

        // Each pinch gets its own instance, because one filter object holds a single center,
        // radius and scale.
        final GPUImagePinchDistortionFilter distortionFilter1 = new GPUImagePinchDistortionFilter();
        distortionFilter1.setCenter(new PointF(0.3f, 0.3f));
        distortionFilter1.setRadius(0.2f);
        distortionFilter1.setScale(scale);
        filterGroup.addFilter(distortionFilter1);

        final GPUImagePinchDistortionFilter distortionFilter2 = new GPUImagePinchDistortionFilter();
        distortionFilter2.setCenter(new PointF(0.7f, 0.3f));
        distortionFilter2.setRadius(0.2f);
        distortionFilter2.setScale(scale);
        filterGroup.addFilter(distortionFilter2);

        // The second row of the grid repeats the first row's x positions at y = 0.7.
        final GPUImagePinchDistortionFilter distortionFilter3 = new GPUImagePinchDistortionFilter();
        distortionFilter3.setCenter(new PointF(0.3f, 0.7f));
        distortionFilter3.setRadius(0.2f);
        distortionFilter3.setScale(scale);
        filterGroup.addFilter(distortionFilter3);

        final GPUImagePinchDistortionFilter distortionFilter4 = new GPUImagePinchDistortionFilter();
        distortionFilter4.setCenter(new PointF(0.7f, 0.7f));
        distortionFilter4.setRadius(0.2f);
        distortionFilter4.setScale(scale);
        filterGroup.addFilter(distortionFilter4);

        return filterGroup;
    }
}
