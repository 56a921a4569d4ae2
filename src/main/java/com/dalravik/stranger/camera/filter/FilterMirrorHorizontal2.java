package com.dalravik.stranger.camera.filter;

import com.dalvirio.surya.android.gpuimage.GPUImageMirrorFilter;
import com.dalravik.stranger.camera.R;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

/**
 * Mirrors the frame with DIRECTION_HORIZONTAL_TWO. Strength has no effect.
 */
public class FilterMirrorHorizontal2 extends Filter {

    public static final String SKU = "mirror_horizontal_two";

    public FilterMirrorHorizontal2() {
        // The flag is false here, and getFilter ignores strength.
        super(SKU, R.drawable.ic_filter_mirror_horizontal_two, false);
    }

    @Override
    public GPUImageFilter getFilter(float strength) {
        GPUImageFilterGroup pipeline = new GPUImageFilterGroup();
        // A contrast of 1.0 is neutral. It only gives the group a first pass ahead of the mirror.
        pipeline.addFilter(new GPUImageContrastFilter(1.0f));
        GPUImageMirrorFilter gpuImageMirrorFilter = new GPUImageMirrorFilter();
        // The direction is what sets this filter apart from the other three mirror filters.
        gpuImageMirrorFilter.setDirection(GPUImageMirrorFilter.DIRECTION_HORIZONTAL_TWO);
        pipeline.addFilter(gpuImageMirrorFilter);
        return pipeline;
    }
}
