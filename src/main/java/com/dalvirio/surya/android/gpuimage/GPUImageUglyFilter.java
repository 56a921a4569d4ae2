/*
 * Builds a five-pass GPUImage filter group: contrast at 1.0, which keeps colours unchanged, then
 * four GPUImagePinchDistortionFilter passes. They are placed symmetrically at (0.3, 0.3), (0.7,
 * 0.3), (0.3, 0.7) and (0.7, 0.7), and each is drawn over the previous pass's output.
 */
package com.dalvirio.surya.android.gpuimage;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class GPUImageUglyFilter extends GPUImageFilterGroup {

    public GPUImageUglyFilter() {
        // createFilters is static because the list must exist before the superclass constructor
        // runs.
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>(5);
        // Multiplies the second argument of every pinch pass: 0.6 * 1.4 = 0.84.
        float factor = 1.4f;
        filters.add(new GPUImageContrastFilter(1.0f));
        filters.add(new GPUImagePinchDistortionFilter(0.2f, 0.6f * factor, new PointF(0.3f, 0.3f)));
        filters.add(new GPUImagePinchDistortionFilter(0.2f, 0.6f * factor, new PointF(0.7f, 0.3f)));
        filters.add(new GPUImagePinchDistortionFilter(0.2f, 0.6f * factor, new PointF(0.3f, 0.7f)));
        filters.add(new GPUImagePinchDistortionFilter(0.2f, 0.6f * factor, new PointF(0.7f, 0.7f)));

        return filters;
    }

    /**
     * Forwards the size only to members that are 3x3 texture-sampling filters.
     */
    public void setLineSize(final float size) {
        for (GPUImageFilter filter : getFilters()) {
            if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                ((GPUImage3x3TextureSamplingFilter) filter).setLineSize(size);
            }
        }
    }
}
