/*
 * Static helpers that parse, format and check date, amount and text strings. Date parsers return
 * epoch milliseconds and give 0 when parsing fails, so callers read 0 as "no date". Formatters
 * take milliseconds and use either a fixed pattern or a pattern from AppConstants. Amounts are
 * formatted with German-locale grouping, and the text helpers split, trim or interleave strings.
 * No method keeps state between calls, and several log their inputs when the application debug
 * flag is on.
 */
package com.rensavel.kentbank.utils;

import android.content.res.Resources;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import com.rensavel.kentbank.KentBank;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateStringUtils {

	private static final String TAG = DateStringUtils.class.getSimpleName();
	/**
	 * Read once from KentBank.debug when the class is initialised, and it gates every Log.d call
	 * below.
	 */
	private static final boolean DEBUG = KentBank.debug;

	public static String capitalize(String instance) {
		// Needs at least one character; for example "hELLO" becomes "Hello", because only the
		// first character is upper-cased and the rest are lowered.
		return instance.substring(0, 1).toUpperCase() + instance.substring(1).toLowerCase();
	}
	
	public static boolean matchesRegex(String input) {
		return AppConstants.INPUT_PATTERN.matcher(input).matches();
	}

	/**
	 * Interleave characters of given string with the respective ones
	 * among the last four characters of given suffix
	 * 
	 * @param instance String to interleave with
	 * @param suffix String from which last four characters will be used
	 * @return Interleaved string or unchanged instance string
	 */
	public static String interleaveWithSuffix(String instance, String suffix) {
		String string = instance;
		String charSuffix;
		
		// Only a suffix longer than four characters starts interleaving; a suffix of four or fewer
		// leaves instance unchanged. For example "ab" with suffix "123456" takes "3456" and builds
		// "a3b4".
		if(suffix.length() > 4) {
			charSuffix = suffix.substring(suffix.length() - 4);
			
			char[] arrayA = instance.toCharArray();
			char[] arrayB = charSuffix.toCharArray();
			string = "";
			
			// The loop reads arrayB at every index of instance, so instance is expected to have at
			// most four characters.
			for(int i = 0; i < arrayA.length; i++) {
				string += arrayA[i] + "" + arrayB[i];
			}
		}
		
		return string;
	}
	
	public static String toCroatianDate(String date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		
		try {
			Date parsedDate = sdf.parse(date);
			// The output pattern ends with a dot, so "2012-07-31" becomes "31.07.2012."; null is
			// returned when the input does not parse.
			sdf = new SimpleDateFormat("dd.MM.yyyy.", Locale.getDefault());
			return sdf.format(parsedDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Converts given formatted string to milliseconds.
	 * 
	 * @param source Date in yyyy-MM-dd format
	 * @return Milliseconds or 0 if parsing failed
	 */
	public static long parseIsoDate(String source) {
		long date = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.GERMAN);
		
		try {
			// On ParseException the stack trace is printed and 0 is returned, which cannot be told
			// apart from the epoch itself.
			date = sdf.parse(source).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return date;
	}
	
	public static long parseCroatianDate(String source) {
		long date = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy.", Locale.GERMAN);
		
		try {
			date = sdf.parse(source).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return date;
	}

	public static long parseDefaultDate(String source) {
		long date = 0;
		String format = AppConstants.DATE_FORMAT;
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.GERMAN);

		try {
			date = sdf.parse(source).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return date;
	}
	
	/**
	 * Formats given milliseconds to ISO-8601.
	 * E.g. 2012-07-31
	 * 
	 * @param date Milliseconds
	 * @return Formatted date as string.
	 */
	public static String formatIsoDate(long date) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(date);
		
		SimpleDateFormat isoDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		return isoDate.format(cal.getTime());
	}
	
	public static String formatAmount(double amount) {
		// The German locale groups with dots and uses a comma for decimals, so 1234.5 becomes
		// "1.234,50".
		return String.format(Locale.GERMAN, "%,.2f", amount);
	}
	
	public static String formatAmountSixDecimals(double amount) {
		return String.format(Locale.GERMAN, "%,.6f", amount);
	}
	
	public static long currentTimeMillis() {
		Date now = new Date();
		return now.getTime();
	}
	
	public static long millisAfterDays(int days) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_YEAR, days);
		
		return cal.getTime().getTime();
	} 
	
	public static long startOfToday(boolean ms) {
		Date startOfDay = new Date();
        // Sets the fields of the current date in the default time zone, giving today's midnight to
        // the second.
        startOfDay.setHours(0);
        startOfDay.setMinutes(0);
        startOfDay.setSeconds(0);
        
		return startOfDay.getTime();
	}
	
	public static String formatToday() {
		long now = new Date().getTime();
		return formatDateMillis(now, AppConstants.DATE_FORMAT);
	}
	
	/**
	 * Checks whether date is compatible to the validation date format.
	 * 
	 * @param date Date string which needs to be checked.
	 * @return Milliseconds or 0 if exception occurred
	 */
	public static long parseStrictDate(String date) {
		long dateMillis = 0;
		
		if(TextUtils.isEmpty(date)) {
			return dateMillis;
		}
		
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(AppConstants.DATE_FORMAT_API);
			Date parsedDate = sdf.parse(date);
			
			// Formatting the parsed date back and comparing it rejects input that the lenient
			// parser accepted by rolling fields over. For example, a day 32 rolls into the next
			// month and reformats differently, so 0 is returned.
			String reformattedDate = sdf.format(parsedDate);
			
			if(date.equals(reformattedDate)) {
				dateMillis = parsedDate.getTime();
			}
		} catch (ParseException e) {
			/*
			 * Given string does not match the date format.
			 */
			e.printStackTrace();
		}
		
		return dateMillis;
	}
	
	public static String extractAccountNumber(String iban) {
		if(DEBUG) {
			Log.d(TAG, "IBAN: " + iban + " length: " + iban.length());
		}

		int length = iban.length();

		// Keeps the last ten characters, so a 21-character IBAN returns its characters 12 to 21;
		// inputs shorter than ten give null.
		if (length > 10) {
			return iban.substring(length - 10, length);
		} else if (length == 10) {
			return iban;
		} else {
			return null;
		}
	}
	
	public static boolean isNumeric(String str) {
		// An empty string has no character to reject, so it counts as numeric; Character.isDigit
		// also accepts non-ASCII digits.
		for(char c : str.toCharArray()) {
			if(!Character.isDigit(c)) {
				return false;
			}
		}
		
		return true;
	}

	public static String removeTrailingZeros(String string) {
		String cleared = string;
		
		if(string.contains(".")) {
			// Only strings containing a dot are trimmed, so "100" stays intact. "12.500" becomes
			// "12.5", and "12.000" loses its zeros and then the dot to become "12".
			cleared = string.replaceAll("0*$","").replaceAll("\\.$","");
		}

		if(DEBUG) {
			Log.d(TAG, "removeTrailingZeros() -> " + string + " cleared: " + cleared);
		}

		return cleared;
	}

	public static String[] splitIntoChunks(String src, int number, int desiredSize) {
		if(DEBUG) {
			Log.d(TAG, "String: " + src + " number of characters: " + number + " desired size: " + desiredSize);
		}

		String[] parts = new String[desiredSize];
		int index = 0;

		for(int i = 0; i < desiredSize; i++) {
			String part;

			// An index equal to the length still yields an empty substring, and every later slot
			// gets "". For example "abcdefg" with number 3 and desiredSize 4 gives "abc", "def",
			// "g", "".
			if(index <= src.length()) {
				part = src.substring(index, Math.min(index +  number, src.length()));

				if(TextUtils.isEmpty(part)) {
					part = "";
				}

				parts[i] = part;
				index = index +  number;
			} else {
				parts[i] = "";
			}
		}

		if(DEBUG) {
			for(int i = 0; i < desiredSize; i++) {
				String item = parts[i];
				Log.d(TAG, "item: " + item);
			}
		}

		return parts;
	}

	public static String streamToString(InputStream inputStream) throws IOException {
		StringBuilder inputStringBuilder = new StringBuilder();
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
		String line = bufferedReader.readLine();

		while(line != null) {
			// Lines are appended without separators, so the stream's line breaks are dropped.
			inputStringBuilder.append(line);
			line = bufferedReader.readLine();
		}

		if(DEBUG) {
			Log.d(TAG, "streamToString() -> read string to return -> " + inputStringBuilder.toString());
		}

		return inputStringBuilder.toString();
	}

	/**
	 * Format date with Android's DateFormat, taking into account the system locale.
	 *
	 * @param mills Milliseconds
	 * @param pattern Date pattern, yyyy-MM-dd if null
	 * @return Formatted date
	 */
	public static String formatDateMillis(long mills, String pattern) {
		if(pattern == null) {
			pattern = "yyyy-MM-dd";
		}

		// Uses the system locale rather than the app's to build the calendar passed to Android's
		// DateFormat.
		Locale locale = Resources.getSystem().getConfiguration().locale;
		Calendar cal = Calendar.getInstance(locale);
		cal.setTimeInMillis(mills);

		return DateFormat.format(pattern, cal).toString();
	}

	public static long daysToMillis(int days) {
		// The long literal makes the multiplication 64-bit; 30 days gives 2,592,000,000, which is
		// beyond int range.
		return days * 86400000L;
	}
}
