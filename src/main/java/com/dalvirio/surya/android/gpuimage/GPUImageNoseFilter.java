/*
 * Builds a three-pass GPUImage filter group: contrast at 1.0, which keeps colours unchanged, then
 * two equal inward bulges mirrored about the vertical middle line. Each pass warps the previous
 * pass's output.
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

public class GPUImageNoseFilter extends GPUImageFilterGroup {

    public GPUImageNoseFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>(3);
        float factor = 1.2f;
        float radius = 0.34f;
        // Scales the factor into the bulge strength: -0.24 * 1.2 = -0.288. In GPUImage's bulge
        // shader a negative scale pulls pixels inward instead of swelling them.
        float scale = -0.24f * factor;
        filters.add(new GPUImageContrastFilter(1.0f));
        // The centres are 0.5 apart and each radius is 0.34, so the circles overlap between x =
        // 0.41 and x = 0.59. The middle strip is pulled by both bulges.
        filters.add(new GPUImageBulgeDistortionFilter(radius, scale, new PointF(0.25f, 0.5f)));
        filters.add(new GPUImageBulgeDistortionFilter(radius, scale, new PointF(0.75f, 0.5f)));

        return filters;
    }

    /**
     * Only members that are 3x3 texture-sampling filters receive the size; the others are skipped.
     */
    public void setLineSize(final float size) {
        for (GPUImageFilter filter : getFilters()) {
            if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                ((GPUImage3x3TextureSamplingFilter) filter).setLineSize(size);
            }
        }
    }
}
