/*
 * Checks this package's GPUImage filters without drawing, through Passes.describe and
 * Passes.field. The tests cover the mirror and six-eyes direction rules, the stretch and pinch
 * defaults and setters, and the passes of each preset group. Values are read back from the fields
 * the filters keep, both before and after init. GPUImageFilter.init runs onInit and then
 * onInitialized, and the pinch filter's onInitialized feeds its stored values back through its
 * setters.
 */
package com.dalvirio.surya.android.gpuimage;

import static com.dalvirio.surya.android.gpuimage.Passes.describe;
import static com.dalvirio.surya.android.gpuimage.Passes.field;
import static com.dalvirio.surya.android.gpuimage.Passes.grid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

@RunWith(RobolectricTestRunner.class)
public class ShaderFilterTest {

	/**
	 * Every preset group begins with a contrast pass at 1.
	 */
	private static final String C = "Contrast 1 | ";

	@Test
	public void mirrorKeepsItsDirectionAcrossInit() {
		// Directions 1 to 4 cover the four mirror kinds, and a direction set by the constructor
		// and one set by the setter must both survive init.
		for (int direction = 1; direction <= 4; direction++) {
			final GPUImageMirrorFilter byConstructor = new GPUImageMirrorFilter(direction);
			final GPUImageMirrorFilter bySetter = new GPUImageMirrorFilter();
			bySetter.setDirection(direction);
			byConstructor.init();
			bySetter.init();
			assertEquals(direction, field(byConstructor, "mDirection"));
			assertEquals(direction, field(bySetter, "mDirection"));
		}
	}

	@Test
	public void sixEyesTakesOnlyHorizontalOrVertical() {
		final GPUImageSixEyesFilter filter = new GPUImageSixEyesFilter();
		// DIRECTION_VERTICAL is stored as 2.
		filter.setDirection(GPUImageSixEyesFilter.DIRECTION_VERTICAL);
		assertEquals(2, field(filter, "mDirection"));
		// A direction of 3 is refused with IllegalArgumentException, and the 2 held before stays.
		assertThrows(IllegalArgumentException.class, () -> filter.setDirection(3));
		assertEquals(2, field(filter, "mDirection"));

		// The new direction is checked, not the one held before.
		final GPUImageSixEyesFilter fromBadStart = new GPUImageSixEyesFilter(5, 0.25f);
		// The filter was built with direction 5; the setter still accepts 1, and describe then
		// shows d1 together with the 0.25 offset from the constructor.
		fromBadStart.setDirection(GPUImageSixEyesFilter.DIRECTION_HORIZONTAL);
		assertEquals("SixEyes d1 o0.25", describe(fromBadStart));
	}

	@Test
	public void stretchAndPinchDefaultsAndSetters() {
		final GPUImageStretchDistortionFilter stretch = new GPUImageStretchDistortionFilter();
		// Only the centre is printed, so none of the other fields Passes looks for has a value on
		// the stretch filter.
		assertEquals("StretchDistortion @0.5,0.5", describe(stretch));
		stretch.setCenter(new PointF(0.2f, 0.7f));
		assertEquals("StretchDistortion @0.2,0.7", describe(stretch));

		final GPUImagePinchDistortionFilter pinch = new GPUImagePinchDistortionFilter();
		// With radius 1 and scale 0.5, a pixel 0.5 to the right of the centre samples at factor 1
		// + 0.5 * (1 - 0.5) / 1 = 1.25, so it reads from 0.625 to the right.
		assertEquals("PinchDistortion @0.5,0.5 r1 s0.5", describe(pinch));
		pinch.setCenter(new PointF(0.3f, 0.6f));
		pinch.setRadius(0.25f);
		pinch.setScale(-0.4f);
		assertEquals("PinchDistortion @0.3,0.6 r0.25 s-0.4", describe(pinch));
		// init runs onInitialized, which passes the held values back through the setters, so
		// values set before init remain.
		pinch.init();
		assertEquals("PinchDistortion @0.3,0.6 r0.25 s-0.4", describe(pinch));
		// The three-argument constructor takes radius, scale and centre in that order.
		assertEquals("PinchDistortion @0.1,0.9 r0.2 s0.6",
				describe(new GPUImagePinchDistortionFilter(0.2f, 0.6f, new PointF(0.1f, 0.9f))));
	}

	@Test
	public void presetGroupsHaveTheirPasses() throws Exception {
		// These scales come from each group's own constructor and differ from the Filter list's
		// scales. For example, mouth has s0.9 here against s0.6 at full strength in the list, and
		// witch is a bulge here but a swirl there.
		final Object[][] presets = {
				{new GPUImageAlienFilter(), C + grid("BulgeDistortion", "r0.39 s0.336",
						"0.125,0.125", "0.125,0.25", "0.125,0.375", "0.5,0.125", "0.5,0.25", "0.5,0.375",
						"0.875,0.125", "0.875,0.25", "0.875,0.375")},
				{new GPUImageCheeksFilter(), C + "BulgeDistortion @0.35,0.5 r0.2 s0.48 | BulgeDistortion @0.65,0.5 r0.23 s0.48"},
				{new GPUImageDinosaurFilter(), C + "BulgeDistortion @0.4,0.5 r0.2 s0.54 | BulgeDistortion @0.6,0.5 r0.2 s0.54"
						+ " | BulgeDistortion @0.5,0.3 r0.25 s0.42"},
				{new GPUImageDroopyFilter(), C + grid("BulgeDistortion", "r0.22 s-0.288", "0.5,0.7", "0.3,0.75", "0.7,0.25")},
				{new GPUImageFishFilter(), C + grid("BulgeDistortion", "r0.31 s0.42", "0.5,0.3", "0.5,0.3")},
				{new GPUImageForeheadFilter(), C + grid("BulgeDistortion", "r0.36 s-0.216",
						"0.25,0.25", "0.75,0.25", "0.25,0.75", "0.75,0.75")},
				{new GPUImageLongerFilter(), C + grid("BulgeDistortion", "r0.46 s0.392", "0.25,0.5", "0.75,0.5")},
				{new GPUImageMirrorHorizontalFilter(), C + "Mirror d1"},
				{new GPUImageMirrorVerticalFilter(), C + "Mirror d2"},
				{new GPUImageMirrorHorizontal2Filter(), C + "Mirror d3"},
				{new GPUImageMirrorVertical2Filter(), C + "Mirror d4"},
				{new GPUImageMouthFilter(), C + "BulgeDistortion @0.5,0.4 r0.35 s0.9"},
				{new GPUImageNoseFilter(), C + grid("BulgeDistortion", "r0.34 s-0.288", "0.25,0.5", "0.75,0.5")},
				{new GPUImagePentagonFilter(), C + grid("BulgeDistortion", "r0.25 s-0.28",
						"0.15,0.15", "0.15,0.5", "0.15,0.85", "0.5,0.15", "0.5,0.5", "0.5,0.85",
						"0.85,0.15", "0.85,0.5", "0.85,0.85")},
				{new GPUImageSquareFilter(), C + grid("BulgeDistortion", "r0.5 s-0.24", "0,0", "1,0", "0,1", "1,1")},
				{new GPUImageStrongFilter(), C + grid("BulgeDistortion", "r0.34 s-0.264", "0.125,0.125", "0.125,0.125",
						"0.125,0.5", "0.5,0.5", "0.875,0.125", "0.875,0.125", "0.875,0.5")},
				{new GPUImageTiTanFilter(), C + "StretchDistortion @0.45,0.45"},
				{new GPUImageUglyFilter(), C + grid("PinchDistortion", "r0.2 s0.84", "0.3,0.3", "0.7,0.3", "0.3,0.7", "0.7,0.7")},
				{new GPUImageWitchFilter(), C + "BulgeDistortion @0.5,0.4 r0.2 s0.3"},
		};
		// setLineSize is looked up by reflection on each preset's runtime class, so every group
		// must have a public setLineSize(float); 2 is applied before the preset is described.
		for (Object[] preset : presets) {
			// No group holds a 3x3 sampling pass, so a line size changes none of its passes.
			preset[0].getClass().getMethod("setLineSize", float.class).invoke(preset[0], 2f);
			// The class name is the assertion message, so a mismatch names its preset.
			assertEquals(preset[0].getClass().getSimpleName(), preset[1], describe((GPUImageFilter) preset[0]));
		}
	}
}
