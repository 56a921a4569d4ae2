/*
 * Builds a GPU filter chain of a neutral contrast stage followed by a GPUImageSixEyesFilter with
 * its default settings.
 */
package com.dalravik.stranger.camera.filter;

import com.dalvirio.surya.android.gpuimage.GPUImageSixEyesFilter;
import com.dalravik.stranger.camera.R;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class FilterSixEyes extends Filter {
    public static final String SKU = "sixeyes";

    public FilterSixEyes() {
        super(SKU, R.drawable.ic_filter_sixeyes, false);
    }

    @Override
    public GPUImageFilter getFilter(float strength) {
        GPUImageFilterGroup pipeline = new GPUImageFilterGroup();
        pipeline.addFilter(new GPUImageContrastFilter(1.0f));
        pipeline.addFilter(new GPUImageSixEyesFilter());
        return pipeline;
    }
}
