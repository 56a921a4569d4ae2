package com.dalravik.stranger.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * アプリの設定値 (SharedPreferences)
 */
public class Pref {

	/** 現在のエフェクトの番号 */
	private static final String KEY_FILTER_INDEX = "filter_index";

	/** 購入済みフラグ (エフェクト ID を後ろに付ける) */
	private static final String KEY_PURCHASED = "purchased_";

	/**
	 * Every value lives in the app's default preferences file, so anything reading that file by
	 * these keys sees the same values.
	 */
	private static SharedPreferences getPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * The current effect's index in Filter.getFilterList; 0 until one is stored.
	 */
	public static int getFilterIndex(Context context) {
		return getPreferences(context).getInt(KEY_FILTER_INDEX, 0);
	}

	/**
	 * False until setPurchased marks the id.
	 */
	public static boolean hasPurchased(Context context, String id) {
		// The key is the prefix plus the id as given, e.g. "alien" gives "purchased_alien", so
		// effects sharing an id share one flag.
		return getPreferences(context).getBoolean(KEY_PURCHASED + id, false);
	}

	public static void setPurchased(Context context, String id, boolean purchased) {
		// apply() writes to disk in the background, but reads made straight after already see the
		// new value.
		getPreferences(context).edit().putBoolean(KEY_PURCHASED + id, purchased).apply();
	}
}
