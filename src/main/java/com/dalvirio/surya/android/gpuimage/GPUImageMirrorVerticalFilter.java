/*
 * Shows a top-bottom mirror by chaining a contrast pass at 1.0, which changes no colours, with a
 * mirror filter set to direction 2; the group base class runs them in that order.
 */
package com.dalvirio.surya.android.gpuimage;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class GPUImageMirrorVerticalFilter extends GPUImageFilterGroup {

    public GPUImageMirrorVerticalFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>(2);
        filters.add(new GPUImageContrastFilter(1.0f));
        // Direction 2 samples 1 - y wherever y is at most 0.5, so one half reflects the other.
        filters.add(new GPUImageMirrorFilter(GPUImageMirrorFilter.DIRECTION_VERTICAL));
        return filters;
    }

    /**
     * Forwards the size only to 3x3 texture-sampling members; other members are skipped.
     */
    public void setLineSize(final float size) {
        for (GPUImageFilter filter : getFilters()) {
            if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                ((GPUImage3x3TextureSamplingFilter) filter).setLineSize(size);
            }
        }
    }
}
