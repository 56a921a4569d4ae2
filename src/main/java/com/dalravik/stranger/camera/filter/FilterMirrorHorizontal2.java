package com.dalravik.stranger.camera.filter;

import com.dalvirio.surya.android.gpuimage.GPUImageMirrorFilter;
import com.dalravik.stranger.camera.R;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

/**
 * Mirrors the frame with direction 3. Strength has no effect.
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
        // Direction 3 is what sets this filter apart from the other mirror filters, which use 1, 2
        // and 4.
        gpuImageMirrorFilter.setDirection(3);
        pipeline.addFilter(gpuImageMirrorFilter);
        return pipeline;
    }
}
