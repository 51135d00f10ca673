package com.lorratec.ad.nativead;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Environment;

import com.lorratec.ad.helper.AdHelper;
import com.lorratec.ad.helper.AdValidator;
import com.lorratec.ad.model.AdConstants;
import com.lorratec.ad.model.AdCreative;
import com.lorratec.ad.model.AdRecord;
import com.lorratec.ad.model.ItemBatch;
import com.lorratec.util.AndroidUtils;
import com.lorratec.util.HttpFetcher;
import com.lorratec.util.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creative batches, cache timestamps and the last-fetch timestamp are kept in one private
 * SharedPreferences file, with keys per placement code.
 */
public class AdCache{
	private final static Logger log = LoggerFactory.getLogger((AdCache.class.getSimpleName())) ;
	
	private static final String prefsName = AdConstants.PREFS_NAME;
	private static final String keyLastFetch = AdConstants.KEY_LAST_FETCH;
	private static final String keyCachePrefix = AdConstants.KEY_CACHE_TIME_PREFIX;
	private static final String keyAdPrefix = AdConstants.KEY_CACHED_AD_PREFIX;
	
	
	private static long getLastFetchTime(Context context) {
		SharedPreferences prefs = getPrefs(context);
		return prefs.getLong(keyLastFetch, 0);
	}
	
	static long getCacheTime(Context context, String code) {
		SharedPreferences prefs = getPrefs(context);
		// Returns 0 when nothing is stored, which makes a never-cached code count as expired.
		return prefs.getLong(keyCachePrefix+code, 0);
	}

	/**
	 * Picks from creatives that are not yet used (expiresAt <= 0) and whose click URL is not an
	 * installed package. Returns null when none remain. An unknown order falls back to the first
	 * entry.
	 */
	static AdCreative selectAd(Context context, ItemBatch ad, String order) {
		if (ad != null && ad.getItemCount() > 0) {
			List<AdCreative> c = new ArrayList<AdCreative>(ad.getItemCount());
			for (AdCreative ads : (Vector<AdCreative>) ad.getItems()) {
				if (ads != null && ads.getExpiresAt() <= 0 && !AdValidator.isInstalled(context, ads.getClickUrl())) {
					c.add(ads);
				}
			}
			if (c.size() <= 0) {
				return null;
			} else if (AdConstants.ORDER_FIRST.equalsIgnoreCase(order)) {
				return c.get(0);
			} else if (AdConstants.ORDER_RANDOM.equalsIgnoreCase(order)) {
				return (AdCreative) AdHelper.pickRandom(c);
			} else {
				return c.get(0);
			}
		} else {
			return null;
		}
	}

	/**
	 * Builds the request from device and app fields, sends it as a URL built from name, and parses
	 * the response as an ItemBatch.
	 */
	public static ItemBatch fetchAd(Context context, String name, String code, String lang, int count) 
			throws g.a.b.e_2, IOException, JSONException {
		
		
		// The server timestamp from the previous fetch is sent back; it is 0 on the first fetch.
		long ts = getLastFetchTime(context);
		AdRecord req = new AdRecord();
		req.setName(lang);
		req.setType(context.getPackageName());
		req.setCode(code);
		req.setTimestamp(ts);
		req.setVersion(count);
		req.setLabel("1200x628");
		req.setLevel(0);
		req.setTitle(AndroidUtils.getAndroidId(context));
		req.setSummary(AndroidUtils.getCountry(context));
		req.setBody(AndroidUtils.getLanguage(context));
		req.setImageUrl(AndroidUtils.getImei(context));
		req.setLink(AdConstants.SDK_VERSION);
		req.setPriority(Build.VERSION.SDK_INT);
		req.setCategory(Build.VERSION.RELEASE);
		req.setRegion(Build.BRAND);
		req.setAuthor(URLEncoder.encode(Build.MODEL));
		req.setSource(AdConstants.CLIENT_CHANNEL);
		req.setWidth(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? 1 : 0);
		ApplicationInfo appInfo = context.getApplicationInfo();
		// 1 when the host app is a system app.
		req.setHeight(appInfo != null && ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) ? 1 : 0);
		req.setDepth(AdConstants.NETWORK_WIFI.equalsIgnoreCase(AndroidUtils.getNetworkType(context)) ? 1 : 0);
		
		JSONObject obj = new JSONObject();
		req.toJson(obj);
		
		String url = StringUtils.buildUrl(name, obj);
		if (log.isDebugEnabled()) {
			
		}
		
		String response = HttpFetcher.fetchString(url, AndroidUtils.getUserAgent(context));
		if (log.isDebugEnabled()) {

		}
		
		ItemBatch subjects = new ItemBatch();
		subjects.readJson(new JSONObject(response));
		// The stored timestamp is updated only when the server returns a different value, which
		// avoids an extra write.
		if (subjects != null && subjects.getTimestamp() != ts) {
			setLastFetchTime(context, subjects.getTimestamp());
		}
		return subjects;
	}

	/**
	 * Returns the same status text that the load path uses as its failure reason.
	 */
	static String resolveStatus(Context context, ItemBatch ad) {
		if (ad == null) {
			return AdConstants.STATUS_NO_RESPONSE;
		} else if (!AdConstants.STATUS_OK.equalsIgnoreCase(ad.getName())) {
			// For a non-OK batch, its tag is used as the reason.
			return ad.getTag();
		} else if (ad.getItemCount() <= 0) {
			return AdConstants.STATUS_EMPTY;
		} else {
			return AdConstants.STATUS_OK;
		}
	}

	private static void setLastFetchTime(Context context, long time) {
		SharedPreferences prefs = getPrefs(context);
		prefs.edit().putLong(keyLastFetch, time).apply();
	}

	static void setCacheTime(Context context, String code, long time) {
		SharedPreferences prefs = getPrefs(context);
		prefs.edit().putLong(keyCachePrefix+code, time).apply();
	}

	/**
	 * Overwrites any batch already stored for this code; callers hold cacheLock.
	 */
	static void saveAd(Context context, String code, ItemBatch subjects) {
		SharedPreferences prefs = getPrefs(context);
		g.a.b.f_2.a(prefs, keyAdPrefix+code, subjects);
	}

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	}

	static ItemBatch loadAd(Context context, String code) {
		SharedPreferences prefs = getPrefs(context);
		return g.a.b.f_2.a(prefs, keyAdPrefix+code, ItemBatch.class);
	}
}
