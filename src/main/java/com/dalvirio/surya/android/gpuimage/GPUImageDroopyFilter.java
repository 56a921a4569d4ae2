/*
 * Pinches parts of an image with a contrast pass at 1.0, which leaves colours unchanged, and three
 * inward distortions run in sequence by the group base class. A negative bulge scale pulls pixels
 * toward each centre instead of pushing them out.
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

public class GPUImageDroopyFilter extends GPUImageFilterGroup {

    public GPUImageDroopyFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        List<GPUImageFilter> filtersDroopy = new ArrayList<GPUImageFilter>(4);
        // Every pinch gets scale -0.24 × 1.2 = -0.288 and radius 0.22, at centres (0.5, 0.7),
        // (0.3, 0.75) and (0.7, 0.25); making the base value positive would turn them into bulges.
        float factor = 1.2f;
        filtersDroopy.add(new GPUImageContrastFilter(1.0f));
        filtersDroopy.add(new GPUImageBulgeDistortionFilter(0.22f, -0.24f * factor, new PointF(0.5f, 0.7f)));
        filtersDroopy.add(new GPUImageBulgeDistortionFilter(0.22f, -0.24f * factor, new PointF(0.3f, 0.75f)));
        filtersDroopy.add(new GPUImageBulgeDistortionFilter(0.22f, -0.24f * factor, new PointF(0.7f, 0.25f)));

        return filtersDroopy;
    }

    /**
     * Applies the size only to 3x3 texture-sampling members.
     */
    public void setLineSize(final float size) {
        for (GPUImageFilter filter : getFilters()) {
            if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                ((GPUImage3x3TextureSamplingFilter) filter).setLineSize(size);
            }
        }
    }
}
