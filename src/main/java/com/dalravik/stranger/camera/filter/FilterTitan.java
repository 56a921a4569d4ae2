/*
 * Chains a neutral contrast stage with a single stretch distortion whose center moves with the
 * intensity. Only the center is set, so every other setting of that filter keeps its own default.
 */
package com.dalravik.stranger.camera.filter;

import android.graphics.PointF;

import com.dalvirio.surya.android.gpuimage.GPUImageStretchDistortionFilter;
import com.dalravik.stranger.camera.R;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class FilterTitan extends Filter {

    public static final String SKU = "titan";

    public FilterTitan() {
        super(SKU, R.drawable.ic_filter_titan, true);
    }

    @Override
    public GPUImageFilter getFilter(final float intensity) {
        final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
        filterGroup.addFilter(new GPUImageContrastFilter(1F));

        final GPUImageStretchDistortionFilter distortionFilter = new GPUImageStretchDistortionFilter();
        // Both coordinates take the same value, so the center stays on the diagonal. Intensity 0
        // gives (0.4, 0.4) and intensity 1 gives (0.5, 0.5).
        final float x = 0.4f + 0.1f * intensity;
        distortionFilter.setCenter(new PointF(x, x));
        filterGroup.addFilter(distortionFilter);

        return filterGroup;
    }
}
