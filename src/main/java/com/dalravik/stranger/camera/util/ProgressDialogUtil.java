/*
 * Builds indeterminate progress dialogs as a DialogFragment whose kind is fixed by arguments set
 * in a newInstance factory: spinner only, a text message, or a message string resource.
 * onCreateDialog reads the stored type and builds either a translucent dialog with a centred
 * spinner or a ProgressDialog. show adds the fragment without a back stack entry and allows state
 * loss. dismissAllowingStateLoss calls the optional callback after dismissing. Instances must come
 * from a factory, because the dialog builders read the arguments bundle.
 */
package com.dalravik.stranger.camera.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * プログレスダイアログ用のクラス
 *
 */
public class ProgressDialogUtil extends DialogFragment {

	/** ダイアログ種類：メッセージが必要なダイアログ */
	private static final int TYPE_WITH_MESSAGE_RID = 2;

	/** ダイアログ種類：メッセージが必要なダイアログ */
	private static final int TYPE_WITH_MESSAGE = 1;

	/** ダイアログ種類：メッセージが必要でないダイアログ */
	private static final int TYPE_NO_MESSAGE = 0;

	/** fragment create tag */
	private static final String FRAGMENT_TAG = ProgressDialogUtil.class.getSimpleName();

	/** dialog callback instance */
	private ProgressDialogCallback mCallback = null;
	
	/**
	 * setting dialog call back
	 * @param callback
	 */	
	public void setProgressDialogCallback(ProgressDialogCallback callback) {
		mCallback = callback;
	}
	
	/**
	 * ダイアログ終了時に呼び出されるリスナーインターフェース
	 * 
	 * <br>called behind...
	 * <ul> 
	 * <li>{@link DialogFragment#dismissAllowingStateLoss()}</li><br>
	 * </ul>
	 *
	 */
	public interface ProgressDialogCallback {
			/**
			 * finish dialog
			 */
			public void onDismiss();
	}

	/**
	 * メッセージ有のプログレスのダイアログ
	 * @param messageRid
	 * @param isCacelable
	 */

	public static ProgressDialogUtil newInstance(final int messageRid, boolean isCacelable) {
		ProgressDialogUtil instance = new ProgressDialogUtil();
		Bundle args = new Bundle();
		// Only the resource id is stored; onCreateDialog turns it into text with getString.
		args.putInt("type", TYPE_WITH_MESSAGE_RID);
		args.putInt("message_rid", messageRid);
		args.putBoolean("cancelable", isCacelable);
		instance.setArguments(args);
		return instance;
	}

	/**
	 * 条件に応じる引数見せるメーター ( おまけに メッセージは有か無か ) ダイアログのインスタンスを実装
	 * <ul>
	 * <li>アイコンのみの表示</li>
	 * <li>アイコンとメッセージ文を表示</li>
	 * </ul>
	 * @param message
	 * @param isCacelable
	 */
	public static ProgressDialogUtil newInstance(String message, boolean isCacelable) {
		ProgressDialogUtil instance = new ProgressDialogUtil();
		final Bundle args = new Bundle();
		
		// A null or empty message gives the spinner-only type, and no message key is stored.
		if (TextUtils.isEmpty(message)) {
			args.putInt("type", TYPE_NO_MESSAGE);
		} else	{		
			args.putInt("type", TYPE_WITH_MESSAGE);
			args.putString("message", message);
		}		
		args.putBoolean("cancelable", isCacelable);
		instance.setArguments(args);	
		return instance;
	}

	/**
	 * メッセージがいらないタイプのダイアログ
	 *
	 * @return {@link Dialog}
	 */
	private Dialog createDialogWithNoMessage() {
		// The translucent no-title theme leaves only the spinner visible, centred by the frame
		// layout params.
		final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
		final ProgressBar progressBar = new ProgressBar(getActivity());
		progressBar.setIndeterminate(true);
		dialog.setContentView(progressBar, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT, 
				Gravity.CENTER));
		// Cancelable is set on the fragment, not on the dialog, and reads as false if the key is
		// absent.
		setCancelable(getArguments().getBoolean("cancelable"));
		return dialog;
	}

	/**
	 * メッセージがいるタイプのダイアログ
	 *
	 * @param message 表示するメッセージ文
	 * @return {@link Dialog}
	 */
	private Dialog createDialogWithMessage(String message) {
		final ProgressDialog dialog = new ProgressDialog(getActivity());
		dialog.setIndeterminate(true);
		dialog.setMessage(message);
		setCancelable(getArguments().getBoolean("cancelable"));
		return dialog;
	}	
	/* (非 Javadoc)
	 * @see android.support.v4.app.DialogFragment#dismissAllowingStateLoss()
	 */
	@Override
	public void dismissAllowingStateLoss() {
		super.dismissAllowingStateLoss();
		// The callback runs only through this override, after the base dismissal; a null callback
		// is skipped.
		if(mCallback != null) {
			mCallback.onDismiss();
		}
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		super.onCreateDialog(savedInstanceState);
		
		// タイプを取得して
		final int type = getArguments().getInt("type");
		
		// メッセージ有無でダイアログを分ける
		Dialog dialog = null;
		// A bundle without a type key reads as 0 and so gives the spinner-only dialog; only an
		// unknown number reaches the exception.
		switch (type) {
			case TYPE_NO_MESSAGE :
			dialog = createDialogWithNoMessage();
			break;
			case TYPE_WITH_MESSAGE :
			dialog = createDialogWithMessage(getArguments().getString("message"));
			break;
			case TYPE_WITH_MESSAGE_RID :
			// The stored resource id is resolved to text here, with the attached activity's
			// resources.
			dialog = createDialogWithMessage(getString(getArguments().getInt("message_rid")));
			break;
			default:
				throw new IllegalArgumentException("illegal dialog type : " + type);
		}
		return dialog;
	}
	

	/**
	 * ダイアログを表示する
	 * @param manager
	 */
	public void show(FragmentManager manager) {
		// バックスタックに保存しない
		manager.beginTransaction().add(this, FRAGMENT_TAG).commitAllowingStateLoss();
	}
}
