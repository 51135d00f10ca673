/*
 * Turns Google Mobile Ads objects into AdInfo records by reading an internal string or JSON field
 * out of each ad object with FieldExtractor and pulling creative, image and icon URLs from it, and
 * also maps request ids to AdSize and error codes to names. The field name read depends on
 * playServicesVersion, so loadPlayServicesVersion must run first or every lookup uses the legacy
 * names. Banner and interstitial data go through three parsers in turn: the JSON array pattern,
 * then the fallback URL patterns on the raw text, then the fallback patterns on the unescaped
 * text. Every URL found passes through ensureHttps.
 */
package com.lorratec.ad.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.lorratec.ad.helper.FieldExtractor;
import com.lorratec.ad.model.AdConstants;
import com.lorratec.ad.model.AdInfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdHelper
{
	/**
	 * Used by BannerAdAdapter as the starting size for advanced banners before parseAdSize may
	 * replace it.
	 */
	public final static AdSize defaultBannerSize = new AdSize(320, 250);
	/**
	 * Stays 0 until loadPlayServicesVersion succeeds, and 0 is below the threshold, so each key
	 * getter then returns the legacy field name.
	 */
	private static int playServicesVersion = 0;
	private static final Pattern jsonArrayPattern = Pattern.compile(AdConstants.JSON_ARRAY_REGEX);
	private static final Pattern urlPattern = Pattern.compile(AdConstants.URL_REGEX);
	private static final Pattern firstUrlPattern = Pattern.compile(AdConstants.FIRST_URL_REGEX);
	private static final Pattern secondUrlPattern = Pattern.compile(AdConstants.SECOND_URL_REGEX);
	// Unescapes the raw ad data for the last parsing attempt.
	private static final org.apache.commons.lang3.text.translate.CharSequenceTranslator stringDecoder = new org.apache.commons.lang3.text.translate.AggregateTranslator(
		new com.lorratec.ad.helper.AdHelper.HexEscapeTranslator(),
		org.apache.commons.lang3.StringEscapeUtils.UNESCAPE_JAVA);

	/**
	 * A null id returns defSize. Known ids map to fixed sizes, for example "320x50_mb" gives
	 * AdSize.BANNER. Any other id is passed to the helper-package parseSize, and defSize is kept
	 * when that gives no Point.
	 */
	public static AdSize parseAdSize(String requestId, AdSize defSize)
	{
        AdSize size = defSize;
		if (requestId != null)
		{
            if (requestId.equals("320x50_mb"))
                size = AdSize.BANNER;
            else if (requestId.equals("468x60_as"))
                size = AdSize.FULL_BANNER;
            else if (requestId.equals("320x100_as"))
			    size = AdSize.LARGE_BANNER;
		    else if (requestId.equals("728x90_as"))
			    size = AdSize.LEADERBOARD;
            else if (requestId.equals("300x250_as"))
			    size = AdSize.MEDIUM_RECTANGLE;
            else if (requestId.equals("160x600_as"))
			    size = AdSize.WIDE_SKYSCRAPER;
		    else if (requestId.equals("smart_banner"))
			    size = AdSize.SMART_BANNER;
			else if (requestId.equals("fluid"))
				size = AdSize.FLUID;
			else if (requestId.equals("search_v2"))
				size = AdSize.SEARCH;
            else
            {
                // An id that is neither a preset name nor parsable by parseSize leaves size at
                // defSize.
                Point point = com.lorratec.ad.helper.AdHelper.parseSize(requestId);
                if (point != null)
                    size = new AdSize(point.x, point.y);
            }
		}
		return size;
	}

	/**
	 * Returns null instead of throwing for a null list or an out-of-range index, so index 2 on a
	 * two-item list gives null.
	 */
	public static NativeAd.Image getImageAt(List<NativeAd.Image> list, int index)
	{
		return list == null
			|| index < 0
			|| list.size() <= index ?
			null :
			list.get(
				index);
	}

	public static AdInfo parseViewAd(ViewGroup view)
	{
		AdInfo result = null;
		try
		{
			// Reads the internal string field chosen by getViewKey from the banner view; a missing
			// value ends parsing with null.
			String data = FieldExtractor.extract(view, getViewKey(), String.class);
			if (data == null) return null;
			// A later parser runs only when the earlier one returned null, but a JSONException
			// thrown by parseJsonAd goes straight to the catch, so the fallback parsers are
			// skipped in that case.
			if ((result = parseJsonAd(data)) == null
				&& (result = parseFallbackAd(data)) == null)
				result = parseFallbackAd(stringDecoder.translate(data));
			com.lorratec.ad.helper.AdHelper.fillRequest(result, data);
		}
		catch (Exception e)
		{
			// Every exception from extraction, parsing or fillRequest gives a null result rather
			// than reaching the ad listener.
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	/**
	 * Same three-parser sequence as parseViewAd, but reads the field named by getInterstitialKey
	 * from the InterstitialAd.
	 */
	public static AdInfo parseInterstitialAd(InterstitialAd ad)
	{
		AdInfo result = null;
		try
		{
			String data = FieldExtractor.extract(ad, getInterstitialKey(), String.class);
			if (data == null) return null;
			if ((result = parseJsonAd(data)) == null
				&& (result = parseFallbackAd(data)) == null)
				result = parseFallbackAd(stringDecoder.translate(data));
			com.lorratec.ad.helper.AdHelper.fillRequest(result, data);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	/**
	 * Only app-install and content ads are handled; any other NativeAd subtype returns null.
	 */
	public static AdInfo parseNativeAd(NativeAd ad)
	{
		return ad instanceof NativeAppInstallAd ?
			parseAppInstallAd((NativeAppInstallAd)ad)
			: ad instanceof NativeContentAd ? parseContentAd((NativeContentAd)ad)
				: null;
	}

	/**
	 * Native ads hold a JSONObject rather than a raw string, so no regex parsing is done here: the
	 * id comes from the whole JSON text and image and creative are read from keys inside it.
	 */
	private static AdInfo parseAppInstallAd(NativeAppInstallAd ad)
	{
		AdInfo result = null;
		try
		{
			JSONObject json = FieldExtractor.extract(ad, getAppInstallKey(), JSONObject.class);
			if (json == null) return null;
			result = com.lorratec.ad.helper.AdHelper.createRequestWithId(json.toString());
			result.setImage(FieldExtractor.extract(json, AdConstants.IMAGE_KEY, String.class));
			result.setCreative(FieldExtractor.extract(json, AdConstants.CREATIVE_KEY, String.class));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	private static AdInfo parseContentAd(NativeContentAd ad)
	{
		AdInfo result = null;
		try
		{
			JSONObject json = FieldExtractor.extract(ad, getContentKey(), JSONObject.class);
			if (json == null) return null;
			result = com.lorratec.ad.helper.AdHelper.createRequestWithId(json.toString());
			result.setImage(FieldExtractor.extract(json, AdConstants.IMAGE_KEY, String.class));
			result.setCreative(FieldExtractor.extract(json, AdConstants.CREATIVE_KEY, String.class));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	// The field name depends on the Play Services version.
	private static String getAppInstallKey()
	{
		return playServicesVersion >= 11717000 ? AdConstants.APP_INSTALL_FIELD : AdConstants.APP_INSTALL_FIELD_LEGACY;
	}

	/**
	 * Only the four AdRequest codes are named; any other value, for example 99, gives
	 * "ERROR_CODE_UNKNOWN".
	 */
	public static String getErrorName(int errorCode)
	{
		return errorCode == AdRequest.ERROR_CODE_INTERNAL_ERROR ? "ERROR_CODE_INTERNAL_ERROR"
			: errorCode == AdRequest.ERROR_CODE_INVALID_REQUEST ? "ERROR_CODE_INVALID_REQUEST"
				: errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR ? "ERROR_CODE_NETWORK_ERROR"
					: errorCode == AdRequest.ERROR_CODE_NO_FILL ? "ERROR_CODE_NO_FILL"
						: "ERROR_CODE_UNKNOWN";
	}

	private static String ensureHttps(String url)
	{
		return url != null
			&& !url.isEmpty()
			&& !url.startsWith("https:")
			&& !url.startsWith("http:") ?
			"https:" + url
			: url;
	}

	/**
	 * Failure to read the resource is only logged, so playServicesVersion keeps its earlier value.
	 */
	public static void loadPlayServicesVersion(Context context)
	{
		try
		{
			playServicesVersion = context.getResources().getInteger(R.integer.google_play_services_version);
		}
		catch (Throwable ex)
		{
			ex.printStackTrace();
		}
	}

	private static String getContentKey()
	{
		return playServicesVersion >= 11717000 ? AdConstants.CONTENT_FIELD : AdConstants.CONTENT_FIELD_LEGACY;
	}

	/**
	 * Finds the first urlPattern match inside the creative text and returns capture group 1 with a
	 * scheme added; with no match it returns null.
	 */
	private static String extractUrl(String code)
	{
		if (code == null)
			return null;
		Matcher matcher = urlPattern.matcher(code);
		return ensureHttps(
			matcher.find() ?
				matcher.group(1)
				: null);
	}

	/**
	 * Reports whether a package with the system WebView package name is installed; a missing
	 * package gives false.
	 */
	public static boolean hasWebView(Context context)
	{
		try
		{
			PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.webview", 0);
			return info != null;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// Ignore exception
			return false;
		}
	}

	// Tries to extract the ad URLs from the raw data with the fallback patterns.
	private static AdInfo parseFallbackAd(String data)
	{
		// The creative from firstUrlPattern is required: without it no AdInfo is built and the
		// caller moves on.
		String creative = null;
		Matcher matcher = firstUrlPattern.matcher(data);
		if (matcher.find())
			creative = matcher.group(1);

		if (creative == null)
			return null;

		creative = ensureHttps(creative);

		// The icon from secondUrlPattern is optional and may stay null.
		String icon = null;
		matcher = secondUrlPattern.matcher(data);
		if (matcher.find())
			icon = matcher.group(1);

		AdInfo result = com.lorratec.ad.helper.AdHelper.createRequest();

		// The image URL is searched for inside the creative text, not in the whole data.
		String image = extractUrl(creative);
		icon = ensureHttps(icon);

		result.setImage(image);
		result.setCreative(creative);
		result.setIcon(icon);

		return result;
	}

	private static String getViewKey()
	{
		return playServicesVersion >= 11717000 ? AdConstants.VIEW_FIELD : AdConstants.VIEW_FIELD_LEGACY;
	}

	/**
	 * Finds the first jsonArrayPattern match and parses capture group 1 as a JSONArray, which
	 * throws JSONException when that text is not valid JSON.
	 */
	private static AdInfo parseJsonAd(String data)
		throws JSONException
	{
		Matcher matcher = jsonArrayPattern.matcher(data);
		if (!matcher.find()) return null;

		String json = matcher.group(1);
		JSONArray array = new JSONArray(json);
		String creative = FieldExtractor.extract(array, AdConstants.ARRAY_CREATIVE_KEY, String.class);
		creative = ensureHttps(creative);

		// Checked after ensureHttps, which keeps null as null, so an array without a creative
		// entry returns null and lets the fallback parser run.
		if (creative == null)
			return null;

		String icon = FieldExtractor.extract(array, AdConstants.ARRAY_ICON_KEY, String.class);
		icon = ensureHttps(icon);
		if (icon == null)
		{
			// Falls back to the alternative icon entry.
			icon = FieldExtractor.extract(array, AdConstants.ARRAY_ALT_ICON_KEY, String.class);
			icon = ensureHttps(icon);
		}

		String image = extractUrl(creative);

		AdInfo result = com.lorratec.ad.helper.AdHelper.createRequest();
		result.setImage(image);
		// Language, source and campaign are copied unchanged and may be null.
		result.setLanguage(FieldExtractor.extract(array, AdConstants.ARRAY_LANGUAGE_KEY, String.class));
		result.setSource(FieldExtractor.extract(array, AdConstants.ARRAY_SOURCE_KEY, String.class));
		result.setCampaign(FieldExtractor.extract(array, AdConstants.ARRAY_CAMPAIGN_KEY, String.class));
		result.setCreative(creative);
		result.setIcon(icon);

		return result;
	}

	private static String getInterstitialKey()
	{
		return playServicesVersion >= 11717000 ? AdConstants.INTERSTITIAL_FIELD : AdConstants.INTERSTITIAL_FIELD_LEGACY;
	}
}
