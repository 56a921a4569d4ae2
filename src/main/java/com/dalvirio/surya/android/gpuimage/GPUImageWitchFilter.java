/*
 * Builds a two-pass GPUImage filter group: contrast at 1.0, which keeps colours unchanged, then
 * one bulge that swells a circle of radius 0.2 around (0.5, 0.4).
 */
package com.dalvirio.surya.android.gpuimage;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class GPUImageWitchFilter extends GPUImageFilterGroup {

    public GPUImageWitchFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>(2);
        filters.add(new GPUImageContrastFilter(1.0f));
        // The positive scale of 0.3 pushes pixels outward, and y = 0.4 places the centre above the
        // image middle.
        filters.add(new GPUImageBulgeDistortionFilter(0.2f, 0.3f, new PointF(0.5f, 0.4f)));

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
