/*
 * Magnifies one area of an image with a contrast pass at 1.0, which leaves colours unchanged, and
 * two identical bulge distortions run in order by the group base class.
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

public class GPUImageFishFilter extends GPUImageFilterGroup {

    public GPUImageFishFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        List<GPUImageFilter> filtersFish = new ArrayList<GPUImageFilter>(3);
        // Each bulge uses scale 0.3 × 1.4 = 0.42 and radius 0.31 at (0.5, 0.3). The second works
        // on the already-bulged output of the first, so the magnification compounds.
        float factor = 1.4f;
        filtersFish.add(new GPUImageContrastFilter(1.0f));
        filtersFish.add(new GPUImageBulgeDistortionFilter(0.31f, 0.3f * factor, new PointF(0.5f,0.3f)));
        filtersFish.add(new GPUImageBulgeDistortionFilter(0.31f, 0.3f * factor, new PointF(0.5f,0.3f)));

        return filtersFish;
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
