/*
 * Checks Filter.getFilterList against a fixed table and checks the purchase flag for each id. Each
 * EFFECTS row gives, in list order, an effect's id, whether it is adjustable, and the text
 * Passes.describe makes of its filter at strength 0.5. The first test compares every list entry
 * with its row and checks that getFilter() with no argument matches strength 1.0. The second test
 * checks that hasPurchased and setPurchased go by the id, so separate instances with one id see
 * one flag.
 */
package com.dalravik.stranger.camera.filter;

import static com.dalvirio.surya.android.gpuimage.Passes.describe;
import static com.dalvirio.surya.android.gpuimage.Passes.grid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {

	/**
	 * Every effect's group begins with a contrast pass at 1, ahead of its own passes.
	 */
	private static final String C = "Contrast 1 | ";

	/** id, adjustable, and the passes at strength 0.5, in the list's order. */
	private static final Object[][] EFFECTS = {
			{"titan", true, C + "StretchDistortion @0.45,0.45"},
			{"mouth", true, C + "BulgeDistortion @0.5,0.4 r0.35 s0.3"},
			{"cheeks", true, C + "BulgeDistortion @0.35,0.5 r0.2 s0.2 | BulgeDistortion @0.65,0.5 r0.23 s0.2"},
			{"square", true, C + grid("BulgeDistortion", "r0.5 s-0.1", "0,0", "1,0", "0,1", "1,1")},
			{"pentagon", true, C + grid("BulgeDistortion", "r0.25 s-0.1", "0.15,0.15", "0.15,0.5",
					"0.15,0.85", "0.5,0.15", "0.5,0.5", "0.5,0.85", "0.85,0.15", "0.85,0.5", "0.85,0.85")},
			{"dinosaur", true, C + "BulgeDistortion @0.4,0.5 r0.2 s0.225 | BulgeDistortion @0.6,0.5 r0.2 s0.225"
					+ " | BulgeDistortion @0.5,0.3 r0.25 s0.175"},
			{"alien", true, C + grid("BulgeDistortion", "r0.39 s0.12", "0.125,0.125", "0.125,0.25",
					"0.125,0.375", "0.5,0.125", "0.5,0.25", "0.5,0.375", "0.875,0.125", "0.875,0.25", "0.875,0.375")},
			{"center", true, C + "PinchDistortion @0.5,0.5 r0.2 s0.375"},
			{"witch", true, C + "Swirl @0.5,0.4 r0.1 a0.2"},
			{"longer", true, C + grid("BulgeDistortion", "r0.46 s0.14", "0.25,0.5", "0.75,0.5")},
			{"nose", true, C + grid("BulgeDistortion", "r0.34 s-0.12", "0.25,0.5", "0.75,0.5")},
			{"forehead", true, C + grid("BulgeDistortion", "r0.36 s-0.09", "0.25,0.25", "0.75,0.25", "0.25,0.75", "0.75,0.75")},
			{"droopy", true, C + grid("BulgeDistortion", "r0.22 s-0.12", "0.5,0.7", "0.3,0.75", "0.7,0.25")},
			{"strong", true, C + grid("BulgeDistortion", "r0.34 s-0.11", "0.125,0.125", "0.125,0.125", "0.125,0.5",
					"0.5,0.5", "0.875,0.125", "0.875,0.125", "0.875,0.5")},
			{"fish", true, C + grid("BulgeDistortion", "r0.31 s0.15", "0.5,0.3", "0.5,0.3")},
			{"ugly", true, C + grid("PinchDistortion", "r0.2 s0.3", "0.3,0.3", "0.7,0.3", "0.3,0.7", "0.7,0.7")},
			{"mirror_horizontal", false, C + "Mirror d1"},
			{"mirror_vertical", false, C + "Mirror d2"},
			{"mirror_horizontal_two", false, C + "Mirror d3"},
			{"mirror_vertical_two", false, C + "Mirror d4"},
			{"sixeyes", false, C + "SixEyes d1 o0.5"},
	};

	@Test
	public void listGivesEachEffectWithItsPassesAndFullStrengthByDefault() {
		final List<Filter> filters = Filter.getFilterList(RuntimeEnvironment.getApplication());
		// The sizes must match first, so an added or dropped effect fails here before any row is
		// compared.
		assertEquals(EFFECTS.length, filters.size());
		for (int i = 0; i < EFFECTS.length; i++) {
			final Filter filter = filters.get(i);
			// Rows are matched by position, so the table must follow the list's order exactly;
			// index 0 is titan and index 16 is mirror_horizontal.
			assertEquals(EFFECTS[i][0], filter.getFilterId());
			assertEquals(filter.getFilterId(), EFFECTS[i][1], filter.isAdjustable());
			// Each pass is described in order, duplicates included, so strong and fish list two
			// passes at one centre. Mirror and six-eyes rows have no scale, so strength leaves
			// their text unchanged.
			assertEquals(filter.getFilterId(), EFFECTS[i][2], describe(filter.getFilter(0.5f)));
			// For every effect, adjustable or not, getFilter() with no argument must describe the
			// same as strength 1.0.
			assertEquals(filter.getFilterId(), describe(filter.getFilter(1.0f)), describe(filter.getFilter()));
		}
		// Full strength doubles the half-strength scale.
		assertEquals(C + "BulgeDistortion @0.5,0.4 r0.35 s0.6", describe(new FilterMouth().getFilter()));
	}

	@Test
	public void purchaseIsKeptPerIdAndUnpaidByDefault() {
		final Context context = RuntimeEnvironment.getApplication();
		final Filter alien = new FilterAlien();
		final Filter otherAlien = new FilterAlien();
		final Filter ugly = new FilterUgly();
		// Before any set, both ids read as unpaid.
		assertFalse(alien.hasPurchased(context));
		assertFalse(ugly.hasPurchased(context));

		alien.setPurchased(context, true);
		assertTrue(alien.hasPurchased(context));
		// Two effects with one id share the purchase; another id stays unpaid.
		assertTrue(otherAlien.hasPurchased(context));
		assertFalse(ugly.hasPurchased(context));

		// Clearing through the second instance also clears the first, so the flag lives outside
		// either object and is shared by id.
		otherAlien.setPurchased(context, false);
		assertFalse(alien.hasPurchased(context));
	}
}
