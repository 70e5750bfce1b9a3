/*
 * Helpers that share no state, built in groups. The price comparisons rest on toNumber. The text
 * checks rest on containsAny and containsEmoji. The request encoder is used on its own. The
 * instance methods read no fields, so the single INSTANCE serves every caller.
 */
package com.dh.pandacar.dhutils;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Locale;

/**
 * Shared helpers: the request encoding, price comparisons, display formats and input checks.
 * Everything is static; getInstance exists for callers that go through an instance.
 */
public class CommonUtils {

	/**
	 * Created eagerly when the class loads.
	 */
	private static final CommonUtils INSTANCE = new CommonUtils();
	/** Characters an address may not contain (they would break the request's query). */
	private static final String ADDRESS_CHARS = "&+%/";
	/** Characters refused in free text (comments, contact details). */
	private static final String SPECIAL_CHARS = "`~@#$%^&*+=|{}[]<>/\\'\"";

	public static CommonUtils getInstance() {
		return INSTANCE;
	}

	/**
	 * Encodes a request path with its query ("/app/x/y.do?k=v&k=v") into one URL-safe token
	 * (Base64 of the UTF-8 text, URL alphabet, no padding) that goes after the context path;
	 * the server decodes it. Null stays null.
	 */
	public String encrypt(String pathAndQuery) {
		if (pathAndQuery == null) {
			return null;
		}
		// The URL alphabet replaces '+' and '/' with '-' and '_', and dropping '=' padding lets
		// the token sit in a path without escaping.
		return Base64.getUrlEncoder().withoutPadding()
				.encodeToString(pathAndQuery.getBytes(StandardCharsets.UTF_8));
	}

	public static int getVersionCode(Context context) {
		try {
			// Any failure, such as a package name that cannot be found, yields 0.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}

	/** Base folder of the image caches: the platform's temporary folder (the app's cache folder on a device). */
	public String getCacheDir() {
		// The property can be unset, in which case "" is returned.
		String dir = System.getProperty("java.io.tmpdir");
		return dir == null ? "" : dir;
	}

	/** Index (0 day, 1 week, 2 month) of the lowest of three prices; the first wins a tie. */
	public static int compareInRange(String day, String week, String month) {
		// Day is compared with week, and the cheaper of the two with month. For day "100", week
		// "80" and month "90", the index becomes 1, then 80 ≤ 90 keeps 1.
		int index = compareNumbers(day, week);
		return compareNumbers(index == 0 ? day : week, month) == 0 ? index : 2;
	}

	/** 0 when the first price is not higher than the second, else 1. */
	public static int compareNumbers(String first, String second) {
		// The comparison is ≤, so a tie counts as the first being lower; two unparsable prices
		// tie.
		return toNumber(first) <= toNumber(second) ? 0 : 1;
	}

	private static double toNumber(String text) {
		try {
			return Double.parseDouble(text.trim());
		} catch (Exception e) {
			// Null (trim throws) or non-numeric text becomes the largest double, so a missing
			// price never wins against a real one.
			return Double.MAX_VALUE;
		}
	}

	/** A number with two decimals (e.g. a distance in km); text that is no number stays as it is. */
	public static String formatDecimal(String number) {
		try {
			// "1" becomes "1.00" and "3.14159" becomes "3.14"; DecimalFormat rounds half-even and
			// uses the default locale's symbols.
			return new DecimalFormat("0.00").format(Double.parseDouble(number));
		} catch (Exception e) {
			// Null makes parseDouble throw, so null is also returned unchanged.
			return number;
		}
	}

	/** Weekday label (周一 .. 周日) of a date that starts with yyyy-MM-dd; "" when it does not. */
	public static String getWeekday(String date) {
		try {
			Calendar calendar = Calendar.getInstance();
			// Only the first 10 characters are parsed. A shorter string throws
			// StringIndexOutOfBoundsException, which the RuntimeException catch turns into "".
			calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date.substring(0, 10)));
			// DAY_OF_WEEK 1 is Sunday, so index 0 of the string is the Sunday character.
			return "周" + "日一二三四五六".charAt(calendar.get(Calendar.DAY_OF_WEEK) - 1);
		} catch (ParseException | RuntimeException e) {
			return "";
		}
	}

	/** Whether the text is an http(s) address that can be opened. */
	public static boolean linkify(String text) {
		return text != null && text.matches("(?i)https?://[^\\s/$.?#][^\\s]*");
	}

	/** A phone number with its middle four digits hidden (138****8000); short or null text as it is. */
	public static String maskPhone(String phone) {
		if (phone == null || phone.length() < 11) {
			return phone == null ? "" : phone;
		}
		// The first three and last four characters are kept. A 13-character string therefore loses
		// six middle characters to four stars.
		return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
	}

	/** An address containing & + % / or an emoji. */
	public boolean isIllegalText(String text) {
		return containsAny(text, ADDRESS_CHARS) || containsEmoji(text);
	}

	/** A store-name search containing an emoji. */
	public boolean containsInvalidChar(String text) {
		return containsEmoji(text);
	}

	/** Text (a comment, contact details) containing special characters or an emoji. */
	public boolean hasSpecialChars(String text) {
		return containsAny(text, SPECIAL_CHARS) || containsEmoji(text);
	}

	/** A company name may hold letters, digits, Chinese characters, brackets, dots, dashes and spaces. */
	public boolean isInvalidCompanyName(String name) {
		// matches needs the whole string to fit, so "" is invalid; a null name throws
		// NullPointerException.
		return !name.matches("[\\u4e00-\\u9fa5A-Za-z0-9()（）·.\\- ]+");
	}

	/** A contact name may hold letters, Chinese characters, the middle dot, dots and spaces. */
	public boolean isInvalidName(String name) {
		// Digits are not in the set, so any digit makes the name invalid; "" is invalid and null
		// throws.
		return !name.matches("[\\u4e00-\\u9fa5A-Za-z·. ]+");
	}

	/** Supplementary details may hold letters, digits, Chinese characters, spaces and common punctuation. */
	public boolean isInvalidDetail(String detail) {
		// \s includes line breaks, so multi-line details pass.
		return !detail.matches("[\\u4e00-\\u9fa5A-Za-z0-9\\s,.，。、！？：；（）()\\-]+");
	}

	public boolean isEmail(String text) {
		// The domain needs at least one dot-separated part after the first, so a name with no dot
		// after '@' fails; null is false.
		return text != null && text.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	private static boolean containsAny(String text, String chars) {
		if (text == null) {
			return false;
		}
		// Each character of the text is looked up in the set; the first hit returns true.
		for (int i = 0; i < text.length(); i++) {
			if (chars.indexOf(text.charAt(i)) >= 0) {
				return true;
			}
		}
		return false;
	}

	private static boolean containsEmoji(String text) {
		if (text == null) {
			return false;
		}
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Any surrogate half counts, so every character above U+FFFF is caught. The remaining
			// tests are single UTF-16 code units within the listed ranges or equal to the two
			// listed values.
			if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || (c >= 0x2300 && c <= 0x23FF)
					|| (c >= 0x2B00 && c <= 0x2BFF) || c == 0xFE0F || c == 0x200D) {
				return true;
			}
		}
		return false;
	}
}
