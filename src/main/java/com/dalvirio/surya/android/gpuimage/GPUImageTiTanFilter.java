package com.dalvirio.surya.android.gpuimage;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

/**
 * A neutral contrast pass followed by the centre stretch from GPUImageStretchDistortionFilter.
 */
public class GPUImageTiTanFilter extends GPUImageFilterGroup {

    public GPUImageTiTanFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>(2);
        filters.add(new GPUImageContrastFilter(1.0f));
        // 0.45000002f is one float step above 0.45f; it equals FilterTitan's 0.4f + 0.1f * 0.5f.
        // It places the magnified region slightly up and left of the image middle.
        filters.add(new GPUImageStretchDistortionFilter(new PointF(0.45000002f, 0.45000002f)));

        return filters;
    }

    public void setLineSize(final float size) {
        for (GPUImageFilter filter : getFilters()) {
            if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                ((GPUImage3x3TextureSamplingFilter) filter).setLineSize(size);
            }
        }
    }
}
