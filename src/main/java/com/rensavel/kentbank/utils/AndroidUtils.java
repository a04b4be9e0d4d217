package com.rensavel.kentbank.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import hr.abba.kovanica.R;

import java.text.Normalizer;

public class AndroidUtils {

	public static void hideKeyboard(Context context, View view) {
		// Needs a view attached to the window whose keyboard should close; flags 0 hides it
		// unconditionally.
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	public static boolean isMapsInstalled(Context context) {
		try {
			// getApplicationInfo throws NameNotFoundException when the package is absent, which
			// becomes false.
			context.getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, hence the null
		// check.
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	public static String cleanAddress(String input) {
		// Drops angle brackets and collapses runs of spaces into a single space.
		String cleared = input.replaceAll("<", "").replaceAll(">", "").replaceAll(" +", " ");
		int i = 0;

		// Remove trailing '/' characters, in at most 100 passes
		while(cleared.endsWith("/") && i < 100) {
			cleared = cleared.substring(0, cleared.length() - 1);
			i++;
		}

		return cleared;
	}

	/**
	 * Null input gives "". Input not ending in a dash (ignoring surrounding spaces) is returned
	 * unchanged.
	 */
	public static String stripTrailingDash(String input) {
		if(input != null && input.trim().endsWith("-")) {
			String stripped = input.substring(0, input.lastIndexOf('-')) + input.substring(input.lastIndexOf('-') + 1);

			/**
			 * If there is sequence of trailing dash characters which may containing spaces
			 * in between we have to do the same thing again. This is why there is recursive
			 * call.
			 */
			return stripped.trim().endsWith("-") ? stripTrailingDash(stripped) : stripped;
		} else if(input != null) {
			return input;
		}

		return "";
	}

	/**
	 * Removes leading dashes one at a time, then hands the rest to stripTrailingDash. Null input
	 * gives "".
	 */
	public static String stripLeadingDash(String input) {
		if(input != null && input.startsWith("-")) {
			String stripped = input.replaceFirst("-", "");

			return stripped.startsWith("-") ? stripLeadingDash(stripped) : stripTrailingDash(stripped);
		} else if(input != null) {
			return stripTrailingDash(input);
		}

		return "";
	}

	/**
	 * Normalizes address, based on it's type.
	 * @param input Actual data string
	 * @param type Normalization type (0 to 3)
	 * @param currency Currency which is used in the payment
	 * @param ctx Application context
	 * @return Normalized data string
	 */
	public static String normalizeField(String input, int type, String currency, Context ctx) {
		String normalized = "";

		if(input != null) {
			switch(type) {
				case 0:
					String extraLetters = PrefsUtils.getPreference(ctx, "com.gauss.kentbank.shared_preferences_params_extraLetters");

					// Defaults to "" so the string formatted into regex_hr never receives null.
					if(extraLetters == null) {
						extraLetters = "";
					}

					if(AppConstants.Currency.fromName(currency) != null && !currency.equals("HRK")) {
						/*
						 * Known currency other than HRK: only clean the address.
						 */
						normalized = cleanAddress(input);
						break;
					}

					/*
					 * HRK or unknown currency: remove characters not allowed by the domestic pattern.
					 */
					normalized = cleanAddress(input.replaceAll(ctx.getString(R.string.regex_hr, extraLetters), ""));
					break;
				case 1:
					normalized = cleanAddress(input.replaceAll(ctx.getString(R.string.regex_number_iban), ""));
					break;
	            case 2:
	                normalized = cleanAddress(input.replaceAll(ctx.getString(R.string.regex_number_pob), ""));
	                break;
	            case 3:
					String extraLetters2 = PrefsUtils.getPreference(ctx, "com.gauss.kentbank.shared_preferences_params_extraLetters");

					if(AppConstants.Currency.fromName(currency) != null) {
	            		// NFD splits accented letters into a base letter and combining marks, so
	            		// the regex_eur filter sees them separately.
	            		normalized = Normalizer.normalize(input, Normalizer.Form.NFD);
	            		normalized = cleanAddress(normalized.replaceAll(ctx.getString(R.string.regex_eur, extraLetters2), ""));
	            	} else {
	            		normalized = cleanAddress(input.replaceAll(ctx.getString(R.string.regex_hr, extraLetters2), ""));
	            	}

	            	break;
				default:
					normalized = input;
					break;
			}
		}
		
		return normalized;
	}
}
