package com.dalvirio.surya.android.gpuimage;

import android.graphics.PointF;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

/**
 * Test helper: describes the passes that a filter hands to GPUImage, one per group member, from
 * the values that each filter keeps for its shader (GL calls don't draw on this host).
 */
public final class Passes {

	private static final String[][] FIELDS = {
			{"mContrast", ""}, {"mCenter", "@"}, {"mRadius", "r"}, {"mScale", "s"},
			{"mAngle", "a"}, {"mDirection", "d"}, {"mOffset", "o"}};

	private Passes() {
	}

	public static String describe(GPUImageFilter filter) {
		final StringBuilder b = new StringBuilder();
		// Groups are flattened recursively, and their members are joined by " | " in order.
		if (filter instanceof GPUImageFilterGroup) {
			for (GPUImageFilter pass : ((GPUImageFilterGroup) filter).getFilters()) {
				b.append(b.length() == 0 ? "" : " | ").append(describe(pass));
			}
			return b.toString();
		}
		// GPUImageBulgeDistortionFilter prints as BulgeDistortion.
		b.append(filter.getClass().getSimpleName().replace("GPUImage", "").replace("Filter", ""));
		for (String[] field : FIELDS) {
			final Object value = field(filter, field[0]);
			if (value instanceof PointF) {
				b.append(' ').append(field[1]).append(number(((PointF) value).x)).append(',')
						.append(number(((PointF) value).y));
			} else if (value != null) {
				b.append(' ').append(field[1]).append(number(((Number) value).floatValue()));
			}
		}
		return b.toString();
	}

	/** The same pass at each centre, in order. */
	public static String grid(String kind, String rest, String... centres) {
		final StringBuilder b = new StringBuilder();
		for (String centre : centres) {
			b.append(b.length() == 0 ? "" : " | ").append(kind).append(" @").append(centre).append(' ').append(rest);
		}
		return b.toString();
	}

	/** The value of a private field of the filter's class or its parents, or null if none has it. */
	public static Object field(Object filter, String name) {
		for (Class<?> c = filter.getClass(); c != null; c = c.getSuperclass()) {
			try {
				final Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(filter);
			} catch (NoSuchFieldException e) {
				// look in the parent
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		return null;
	}

	private static String number(float value) {
		// Rounds to 3 places, then drops trailing zeros, so 0.30000001 gives 0.3 and 1.0 gives 1;
		// Locale.US keeps the dot whatever the host locale.
		return new BigDecimal(String.format(Locale.US, "%.3f", value)).stripTrailingZeros().toPlainString();
	}
}
