/*
 * Checks the photo viewer under Robolectric against pictures written into Pictures/GPUImage on the
 * emulated external storage. The tests cover the pager's page count and first page, the page
 * restored from saved state, a missing folder, and a file that cannot be decoded. Each test writes
 * its files and then opens the activity through start with a position extra. Where a check needs
 * loaded pictures, waitFor alternates sleeping with draining the main looper, because decoding
 * ends off the main thread. loaded treats loading as over once the loading view of every page the
 * pager holds is GONE.
 */
package com.dalravik.stranger.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dalravik.stranger.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ViewOnePhotoTest {

	/**
	 * mkdirs returns false when the folder already exists, and that result is ignored, so every
	 * call just makes sure the folder is there before a file goes into it.
	 */
	private static File folder() {
		final File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/GPUImage");
		folder.mkdirs();
		return folder;
	}

	/**
	 * The picture is 16x16 and all blue, so a decoded page can be checked by one pixel;
	 * Bitmap.compress ignores the quality of 100 for PNG.
	 */
	private static void writePicture(File file, Bitmap.CompressFormat format) throws IOException {
		final Bitmap picture = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(format, 100, out);
		}
	}

	/** Starts the viewer as a host's intent would, with the page to open. */
	private static ActivityController<ViewOnePhoto> start(int position) {
		// setup runs create, start, post-create, resume and visible, so the pager and its adapter
		// exist when this returns.
		final Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewOnePhoto.class).putExtra("position", position);
		return Robolectric.buildActivity(ViewOnePhoto.class, intent).setup();
	}

	/** Runs the main looper until the condition holds, while the loader works on its own threads. */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// The loop runs at most 500 rounds of 20 ms, about ten seconds of sleep. The condition is
		// tested before each sleep, so a load that is already done costs no wait.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The condition is tested once more after the loop, so a timeout fails here instead of
		// passing silently.
		assertTrue(condition.getAsBoolean());
	}

	/** Whether each page that the pager holds has ended its load. */
	private static boolean loaded(ViewPager pager) {
		// getChildCount counts only the pages the pager has built, which need not be every page
		// the adapter reports.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).findViewById(R.id.loading).getVisibility() != View.GONE) {
				return false;
			}
		}
		// An empty pager counts as not loaded, so waitFor keeps waiting until a page exists
		// instead of passing before any is made.
		return pager.getChildCount() > 0;
	}

	@Test
	public void pagesThroughThePicturesFromThePositionGiven() throws Exception {
		writePicture(new File(folder(), "a.jpg"), Bitmap.CompressFormat.JPEG);
		writePicture(new File(folder(), "b.png"), Bitmap.CompressFormat.PNG);
		// notes.txt is an empty non-picture file; the count of 2 below shows it gets no page while
		// a.jpg and b.png each get one.
		new FileOutputStream(new File(folder(), "notes.txt")).close();

		final ViewPager pager = (ViewPager) start(1).get().findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());

		// Once loaded, every held page must show blue at its middle pixel (8, 8), for the JPEG as
		// well as the PNG.
		waitFor(() -> loaded(pager));
		for (int i = 0; i < pager.getChildCount(); i++) {
			final ImageView image = (ImageView) pager.getChildAt(i).findViewById(R.id.image);
			assertEquals(Color.BLUE, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(8, 8));
		}
	}

	@Test
	public void savedPageWinsOverTheExtra() throws Exception {
		writePicture(new File(folder(), "a.png"), Bitmap.CompressFormat.PNG);
		writePicture(new File(folder(), "b.png"), Bitmap.CompressFormat.PNG);
		// The viewer opens at page 1 and is then moved to 0. Since the intent's extra still says
		// 1, a restored 0 can only come from the saved state.
		final ActivityController<ViewOnePhoto> controller = start(1);
		((ViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(0);

		final Bundle state = new Bundle();
		controller.saveInstanceState(state);
		// The second activity reuses the first intent, extra included, and receives the saved
		// bundle in setup.
		final ViewOnePhoto restored = Robolectric.buildActivity(ViewOnePhoto.class, controller.getIntent())
				.setup(state).get();
		assertEquals(0, ((ViewPager) restored.findViewById(R.id.pager)).getCurrentItem());
	}

	@Test
	public void opensWithNoPagesWhenTheFolderIsMissing() {
		// No file is written in this test, and the adapter must report zero pages.
		final ViewPager pager = (ViewPager) start(0).get().findViewById(R.id.pager);
		assertEquals(0, pager.getAdapter().getCount());
	}

	@Test
	public void aFileThatIsNoPictureShowsTheDecodingToast() throws Exception {
		try (FileOutputStream out = new FileOutputStream(new File(folder(), "broken.png"))) {
			// Text bytes under a .png name. loaded needs at least one child, so the pager must
			// still build a page for this file; its loading view ends GONE and the latest toast
			// carries the decoding message.
			out.write("not a picture".getBytes("US-ASCII"));
		}
		final ViewPager pager = (ViewPager) start(0).get().findViewById(R.id.pager);
		waitFor(() -> loaded(pager));
		assertEquals("Image can't be decoded", ShadowToast.getTextOfLatestToast());
	}
}
