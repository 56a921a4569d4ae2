package com.dalravik.stranger.camera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.dalravik.stranger.camera.activity.ViewOnePhoto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The README's run example. Robolectric is the Android host here, and this class does only the
 * host's part: the device reports OpenGL ES 2.0 and keeps one photo in Pictures/GPUImage, the app
 * is started from its launcher entry, the photo viewer is opened by an intent with a "position"
 * extra, and each screen is drawn to a PNG under target/.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		final ConfigurationInfo info = new ConfigurationInfo();
		// 0x20000 is OpenGL ES 2.0, with the major version in the high 16 bits; GPUImage checks it
		// before it will run.
		info.reqGlEsVersion = 0x20000;
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);

		final Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.rgb(0, 120, 200));
		final Paint sun = new Paint();
		sun.setColor(Color.rgb(255, 200, 0));
		new Canvas(photo).drawCircle(160, 120, 80, sun);
		// The viewer lists photos from this folder, and mkdirs is needed because the host starts
		// without it.
		final File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/GPUImage");
		folder.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(folder, "photo.jpg"))) {
			photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}

		// The launcher activity is looked up from the manifest rather than named, so the first
		// screenshot follows whatever entry the app declares.
		final Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		final Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		screenshot(Robolectric.buildActivity(launcher, launch).setup().get(), "target/app-title.png");

		// Position 0 opens the first photo, the only one written above.
		final Intent viewer = new Intent(context, ViewOnePhoto.class).putExtra("position", 0);
		final Activity photos = Robolectric.buildActivity(ViewOnePhoto.class, viewer).setup().get();
		// The loader decodes on its own threads and hands the picture to the main looper.
		for (int i = 0; i < 100; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		screenshot(photos, "target/photo-viewer.png");
	}

	private static void screenshot(Activity activity, String path) throws IOException {
		// Pending main-thread work runs first so layout is done and the decor view has a size; a
		// zero size would make createBitmap throw.
		shadowOf(Looper.getMainLooper()).idle();
		final View root = activity.getWindow().getDecorView();
		final Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote " + new File(path).getAbsolutePath());
	}
}
