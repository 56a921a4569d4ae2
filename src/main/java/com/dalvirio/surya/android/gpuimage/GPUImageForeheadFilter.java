/*
 * Pinches an image at four points with a contrast pass at 1.0, which leaves colours unchanged, and
 * four inward distortions run in sequence by the group base class. One distortion is centred in
 * each quadrant, at x 0.25 or 0.75 and y 0.25 or 0.75.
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

public class GPUImageForeheadFilter extends GPUImageFilterGroup {

    public GPUImageForeheadFilter() {
        super(createFilters());
    }

    private static List<GPUImageFilter> createFilters() {
        List<GPUImageFilter> filtersForehead = new ArrayList<GPUImageFilter>(5);
        // All four get scale -0.18 × 1.2 = -0.216 with radius 0.36, and the negative sign pulls
        // pixels toward each centre. Centres are 0.5 apart while two radii add to 0.72, so
        // neighbouring regions overlap.
        float factor = 1.2f;
        filtersForehead.add(new GPUImageContrastFilter(1.0f));
        filtersForehead.add(new GPUImageBulgeDistortionFilter(0.36f, -0.18f * factor, new PointF(0.25f, 0.25f)));
        filtersForehead.add(new GPUImageBulgeDistortionFilter(0.36f, -0.18f * factor, new PointF(0.75f, 0.25f)));
        filtersForehead.add(new GPUImageBulgeDistortionFilter(0.36f, -0.18f * factor, new PointF(0.25f, 0.75f)));
        filtersForehead.add(new GPUImageBulgeDistortionFilter(0.36f, -0.18f * factor, new PointF(0.75f, 0.75f)));

        return filtersForehead;
    }

    /**
     * Passes the size only to 3x3 texture-sampling members.
     */
    public void setLineSize(final float size) {
        for (GPUImageFilter filter : getFilters()) {
            if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                ((GPUImage3x3TextureSamplingFilter) filter).setLineSize(size);
            }
        }
    }
}
