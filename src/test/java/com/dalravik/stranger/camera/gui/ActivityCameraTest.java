/*
 * Drives the launcher activity ActivityCamera41 under Robolectric. It checks the title fragment
 * and its self-advancing pager, the exported button's switch to the post view and back, and the
 * post view's picture and effect for a stored filter index. setUp makes the shadowed
 * ActivityManager report OpenGL ES 2.0 before any launch, and launch builds the activity from the
 * package's launcher intent. The post-view checks read GPUImage's private fields through
 * Passes.field and compare filters by their describe text.
 */
package com.dalravik.stranger.camera.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dalravik.stranger.camera.R;
import com.dalravik.stranger.camera.filter.Filter;
import com.dalvirio.surya.android.gpuimage.Passes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.time.Duration;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

@RunWith(RobolectricTestRunner.class)
public class ActivityCameraTest {

	private Context mContext;

	@Before
	public void setUp() {
		mContext = RuntimeEnvironment.getApplication();
		// The device's part: it reports OpenGL ES 2.0, which GPUImage asks for.
		ConfigurationInfo info = new ConfigurationInfo();
		// 0x20000 holds the major version in the upper 16 bits and the minor version in the lower
		// 16, giving 2.0.
		info.reqGlEsVersion = 0x20000;
		shadowOf((ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
	}

	private ActivityController<ActivityCamera41> launch() {
		// The intent is the one the package manager gives for launching the package, as a home
		// screen would use.
		Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
		return Robolectric.buildActivity(ActivityCamera41.class, intent).setup();
	}

	@Test
	public void launcherShowsTitleWhosePagerFlipsEveryFourSeconds() {
		ActivityController<ActivityCamera41> controller = launch();
		ActivityCamera41 activity = controller.get();
		assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(FragmentTitle.FRAGMENT_TAG));
		ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
		assertEquals(0, pager.getCurrentItem());
		// The pager starts at 0, and every 4000 ms of looper time moves it one page forward,
		// wrapping from 2 back to 0, which gives 1, 2, 0, 1.
		int[] expected = {1, 2, 0, 1};
		for (int page : expected) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
			assertEquals(page, pager.getCurrentItem());
		}
		// After pause, another 4000 ms must leave the pager at 1, where the loop left it, so
		// flipping stops while paused.
		controller.pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void exportedButtonOpensPostViewAndBackReturns() {
		ActivityCamera41 activity = launch().get();
		activity.findViewById(R.id.button_exported).performClick();
		// The click's fragment transaction is posted, so the looper is idled before the fragment
		// is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag(FragmentPostView.FRAGMENT_TAG).isResumed());
		// Back must return to the title fragment and resume it again.
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag(FragmentTitle.FRAGMENT_TAG).isResumed());
	}

	@Test
	public void postViewShowsThePictureWithTheCurrentEffect() throws Exception {
		final Bitmap picture = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.RED);
		// An 8x4 red PNG stored under the app-private name image_file_, which the post view is
		// expected to show.
		try (OutputStream out = mContext.openFileOutput("image_file_", Context.MODE_PRIVATE)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// 0 is adjustable (titan), 16 is not (mirror_horizontal).
		for (int index : new int[] {0, 16}) {
			// commit writes synchronously, so the index is stored before launch reads it;
			// filter_index is the key that Pref reads.
			PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt("filter_index", index).commit();
			final ActivityCamera41 activity = launch().get();
			activity.findViewById(R.id.button_exported).performClick();
			shadowOf(Looper.getMainLooper()).idle();

			final Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageView)).getDrawable()).getBitmap();
			// A width of 8 and a red middle pixel show that the stored picture reaches the
			// ImageView at its own size.
			assertEquals(8, shown.getWidth());
			assertEquals(Color.RED, shown.getPixel(4, 2));
			final Filter effect = Filter.getFilterList(mContext).get(index);
			// The morphing button shows only for adjustable effects: VISIBLE for titan and GONE
			// for mirror_horizontal.
			assertEquals(effect.isAdjustable() ? View.VISIBLE : View.GONE,
					activity.findViewById(R.id.button_morphing).getVisibility());

			final Object gpuImage = Passes.field(activity.getSupportFragmentManager()
					.findFragmentByTag(FragmentPostView.FRAGMENT_TAG), "mGpuImage");
			// The objects differ, so GPUImage's filter is compared by description with the
			// effect's default getFilter.
			assertEquals(Passes.describe(effect.getFilter()),
					Passes.describe((GPUImageFilter) Passes.field(gpuImage, "mFilter")));
			// GPUImage loads the picture in the background, once its wait for the surface is over.
			for (int i = 0; i < 200 && Passes.field(gpuImage, "mCurrentBitmap") == null; i++) {
				// This allows up to 200 rounds of 50 ms, ten seconds in all, with mCurrentBitmap
				// polled between looper drains.
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			// A red pixel at (0, 0) shows that GPUImage holds the stored picture.
			assertEquals(Color.RED, ((Bitmap) Passes.field(gpuImage, "mCurrentBitmap")).getPixel(0, 0));
		}
	}
}
