/*
 * Warps an image with a contrast pass at 1.0, which changes no colours, and three bulge
 * distortions that the group base class applies one after another. Two bulges sit side by side on
 * the horizontal midline and one sits higher up at y 0.3.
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

public class GPUImageDinosaurFilter extends GPUImageFilterGroup {

    public GPUImageDinosaurFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        List<GPUImageFilter> filtersDinosaur = new ArrayList<GPUImageFilter>(4);
        // The paired bulges at x 0.40 and 0.60 get 0.45 × 1.2 = 0.54 with radius 0.20. The upper
        // one gets 0.35 × 1.2 = 0.42 with a wider radius of 0.25.
        float factor = 1.2f;
        filtersDinosaur.add(new GPUImageContrastFilter(1.0f));
        filtersDinosaur.add(new GPUImageBulgeDistortionFilter(0.20f, 0.45f * factor, new PointF(0.40f, 0.5f)));
        filtersDinosaur.add(new GPUImageBulgeDistortionFilter(0.20f, 0.45f * factor, new PointF(0.60f, 0.5f)));
        filtersDinosaur.add(new GPUImageBulgeDistortionFilter(0.25f, 0.35f * factor, new PointF(0.50f, 0.3f)));
        return filtersDinosaur;
    }

    /**
     * Sets the line size only on 3x3 texture-sampling members.
     */
    public void setLineSize(final float size) {
        for (GPUImageFilter filter : getFilters()) {
            if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                ((GPUImage3x3TextureSamplingFilter) filter).setLineSize(size);
            }
        }
    }
}
