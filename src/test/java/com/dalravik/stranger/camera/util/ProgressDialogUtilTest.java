/*
 * Checks ProgressDialogUtil, a dialog fragment shown through a support FragmentManager. The tests
 * cover the dialog it builds for a text message, for a string resource and for an empty message,
 * its cancelable flag, and the callback on dismissal. setUp launches ActivityCamera41 only to
 * obtain a FragmentManager. show adds the fragment, idles the main looper so the transaction runs,
 * and returns the dialog after checking that it is showing.
 */
package com.dalravik.stranger.camera.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.dalravik.stranger.camera.R;
import com.dalravik.stranger.camera.gui.ActivityCamera41;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressDialogUtilTest {

	private FragmentManager mManager;

	@Before
	public void setUp() {
		mManager = Robolectric.buildActivity(ActivityCamera41.class).setup().get().getSupportFragmentManager();
	}

	/** Shows the fragment as the app would, and returns the dialog that it made. */
	private Dialog show(ProgressDialogUtil progress) {
		progress.show(mManager);
		shadowOf(Looper.getMainLooper()).idle();
		// The fragment must be registered under its class's simple name as tag.
		assertEquals(progress, mManager.findFragmentByTag(ProgressDialogUtil.class.getSimpleName()));
		assertTrue(progress.getDialog().isShowing());
		return progress.getDialog();
	}

	private static String message(Dialog dialog) {
		// The cast to ProgressDialog would fail for the spinner-only dialog, so message is used
		// only for the two dialogs that have text.
		return shadowOf((ProgressDialog) dialog).getMessage().toString();
	}

	@Test
	public void eachKindShowsWithItsMessageAndCancelableFlag() {
		final ProgressDialogUtil withText = ProgressDialogUtil.newInstance("Saving", true);
		assertEquals("Saving", message(show(withText)));
		assertTrue(withText.isCancelable());

		final ProgressDialogUtil withResource = ProgressDialogUtil.newInstance(R.string.app_name, false);
		// The resource id is resolved to its text; app_name reads Stranger Camera.
		assertEquals("Stranger Camera", message(show(withResource)));
		assertFalse(withResource.isCancelable());

		// No message: a bare spinner, not a ProgressDialog.
		final ProgressDialogUtil spinnerOnly = ProgressDialogUtil.newInstance("", false);
		final Dialog dialog = show(spinnerOnly);
		assertFalse(dialog instanceof ProgressDialog);
		// The spinner must be the first child of the dialog's content frame.
		assertTrue(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar);
		assertFalse(spinnerOnly.isCancelable());
	}

	@Test
	public void dismissAllowingStateLossCallsTheCallback() {
		final ProgressDialogUtil progress = ProgressDialogUtil.newInstance("Saving", false);
		// A one-slot array lets the lambda count calls, since a captured local must be effectively
		// final.
		final int[] calls = {0};
		progress.setProgressDialogCallback(() -> calls[0]++);
		show(progress);
		progress.dismissAllowingStateLoss();
		// The removal is posted, so the looper is idled before checking that the callback ran
		// exactly once and the tag is gone.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, calls[0]);
		assertNull(mManager.findFragmentByTag(ProgressDialogUtil.class.getSimpleName()));
	}
}
