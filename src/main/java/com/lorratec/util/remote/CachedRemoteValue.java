/*
 * Keeps a value of type T built from a server JSON response, with offline fallbacks and periodic
 * refresh. getOrLoad seeds the value once, from the stored last response, then a bundled asset,
 * then a no-argument instance. It then starts polling on one background thread shared by all
 * instances and registers a connectivity receiver. Each refresh is throttled by a stored expiry
 * stamp, and it sends the stored token and merged params, decrypts and checks the reply, saves the
 * raw JSON and swaps the value on the main thread. Changes reach RefreshListeners on the main
 * thread and a package-only broadcast, while EventListener gets update and failure events.
 */
package com.lorratec.util.remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.gson.Gson;
import com.lorratec.common.core.Constants;
import com.lorratec.util.AndroidUtils;
import com.lorratec.util.CipherKeys;
import com.lorratec.util.EncryptedAssets;
import com.lorratec.util.ExpiryStamp;
import com.lorratec.util.HttpFetcher;
import com.lorratec.util.PayloadBuilder;
import com.lorratec.util.PollingTask;
import com.lorratec.util.StringUtils;

import lib.json.model.Model;
import lib.json.model.RequestMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 远端json数据缓存对象
 *
 * @param <T> 存储数据的类型，T必须允许Json反序列化
 */
public class CachedRemoteValue<T> {
	public static final String defaultModule = Constants.DEFAULT_MODULE;

	/**
	 * Created lazily by getWorkHandler and shared by every instance, so all refreshes run one at a
	 * time on one thread.
	 */
	private static Handler sharedWorker;

	private final static Logger logger = LoggerFactory.getLogger(Constants.TAG);

	private final static String prefsName = Constants.PREFS_NAME;
	private final static String dataKeySuffix = Constants.DATA_KEY_SUFFIX;
	private final static String throttleKeySuffix = Constants.THROTTLE_KEY_SUFFIX;

	public static final String extraKey = Constants.EXTRA_KEY;

	private final String publisher;
	private final String appKey;
	private final String module;
	private final String cacheName;
	private final String decryptKey;
	private final long startDelay;
	private final long refreshInterval;
	private final EventListener listener;
	private final boolean unwrapData;
	private final SharedPreferences prefs;
	private final Context appContext;

	private final String cacheAlias;
	private final Class<T> type;
	private final int version;
	private final String channel;
	/**
	 * Set by the first getOrLoad call and used as the flag that makes later calls return the
	 * current value without reloading.
	 */
	PollingTask refresher;

	/**
	 * Written by getOrLoad under the lock and by refresh results on the main thread; volatile so
	 * getCurrent can read it from any thread without locking.
	 */
	private volatile T value;

	/**
	 * Extra request fields merged by updateParams and copied into each request; guarded by this
	 * instance's lock.
	 */
	private final Map<String, Object> params = new HashMap<>();

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Copy-on-write, so notifyChanged iterates a snapshot while other threads add or remove
	 * listeners; addIfAbsent keeps each listener once.
	 */
	private final CopyOnWriteArrayList<RefreshListener> listeners = new CopyOnWriteArrayList<>();

	private CachedRemoteValue(Context context, Class<T> cls, String appKey, String publisher, String module,
							  String alias, int version, String channel, SharedPreferences prefs,
							  EventListener listener, String cacheName, String decryptKey, boolean unwrapData,
							  long startDelay, long refreshInterval) {
		// Alias, channel, prefs, listener and cacheName may be null; only these five are required.
		if (context == null || cls == null || StringUtils.isEmpty(appKey) || StringUtils.isEmpty(publisher) || StringUtils.isEmpty(module)) {
			throw new IllegalArgumentException("cls cfg pub module can not be null");
		}

		// Only the application context is kept, since the instance and the receiver it registers
		// live on after the caller's screen.
		this.appContext = context.getApplicationContext();
		this.type = cls;
		this.appKey = appKey;
		this.publisher = publisher;
		this.module = module;
		this.cacheAlias = alias;
		this.version = version;
		this.channel = channel;
		this.prefs = prefs == null ? appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE) : prefs;
		this.listener = listener;
		// cacheName only names the bundled asset for loadLocal; storage keys and the broadcast
		// action use module, so instances sharing a module share stored data and throttle stamp.
		this.cacheName = cacheName == null || cacheName.isEmpty() ? this.module : cacheName;
		this.decryptKey = decryptKey;
		this.unwrapData = unwrapData;

		this.startDelay = Math.max(0, startDelay);
		// The interval has a floor of 300000: a builder value of 60000 becomes 300000, while the
		// default 3600000 passes through.
		this.refreshInterval = Math.max(300000, refreshInterval);
	}

	/**
	 * Static and synchronized, so concurrent first calls start only one HandlerThread; later calls
	 * reuse its Handler.
	 */
	synchronized static Handler getWorkHandler() {
		if (sharedWorker != null) {
			return sharedWorker;
		}

		HandlerThread th = new HandlerThread(Constants.TAG);
		th.start();
		Looper looper = th.getLooper();
		sharedWorker = new Handler(looper);

		return sharedWorker;
	}

	private String getToken(JSONObject jo) {
		return jo == null ? null : jo.optString(Constants.KEY_TOKEN);
	}

	private String getStatus(JSONObject jo) {
		return jo == null ? null : jo.optString(Constants.KEY_STATUS);
	}

	private String getMessage(JSONObject jo) {
		return jo == null ? null : jo.optString(Constants.KEY_MESSAGE);
	}

	/**
	 * Reads the cache timeout from the data object of a stored response, falling back to 21600000
	 * (six hours) when there is no response, no data object or no such field.
	 */
	private long getCacheTimeout(JSONObject jo) {
		if (jo == null) {
			return 6 * 3600 * 1000;
		}

		JSONObject data = jo.optJSONObject(Constants.KEY_DATA);
		if (data == null) {
			return 6 * 3600 * 1000;
		}

		return data.optLong(Constants.KEY_CACHE_TIMEOUT, 6 * 3600 * 1000);
	}

	/* 载入本地缓存的数据内容*/
	private String loadData() {
		return this.prefs.getString(module + dataKeySuffix, null);
	}

	/* 保存最新的Json内容*/
	private void saveData(String data) {
		this.prefs.edit().putString(module + dataKeySuffix, data).apply();
	}

	private JSONObject getDataObject(JSONObject jo) {
		return jo == null ? null : jo.optJSONObject(Constants.KEY_DATA);
	}

	/* 获取事件名前缀：别名或模块名*/
	private String getCacheKey() {
		return cacheAlias == null || cacheAlias.isEmpty() ? module : cacheAlias;
	}

	/**
	 * Calls the listener on the caller's thread, which for refresh events is the worker thread.
	 */
	private void dispatchEvent(String name, Map<String, Object> data) {
		if (listener != null) {
			listener.onEvent(name, data);
		}
	}

	private T parseObject(JSONObject object) {
		T ret = null;
		if (object != null) {
			// Model subclasses go through RequestMapper; other types go through Gson, whose
			// failures are swallowed and yield null.
			if (Model.class.isAssignableFrom(type)) {
				ret = RequestMapper.toObject(object, type);
			} else {
				try {
					ret = new Gson().fromJson(object.toString(), type);
				} catch (Throwable ignore) {
				}
			}
		}

		return ret;
	}

	private JSONObject parseJson(String data) {
		try {
			return data == null || data.isEmpty() ? null : new JSONObject(data);
		} catch (Throwable ignore) {
			ignore.printStackTrace();
		}
		return null;
	}

	private T parseString(String data) {
		T ret = null;
		if (data != null && !data.isEmpty()) {
			if (Model.class.isAssignableFrom(type)) {
				ret = RequestMapper.toObject(data, type);
			} else {
				try {
					ret = new Gson().fromJson(data, type);
				} catch (Exception ignore) {
				}
			}
		}

		return ret;
	}

	/**
	 * Tries the public no-argument constructor first, then a declared one made accessible; returns
	 * null when neither works.
	 */
	private T createInstance() {
		T ret = null;
		try {
			ret = type.newInstance();
		} catch (Throwable ignore) {
			try {
				Constructor<T> creator = type.getDeclaredConstructor();
				if (creator != null) {
					creator.setAccessible(true);
					ret = creator.newInstance();
				}
			} catch (Throwable ignored) {
			}
		}

		return ret;
	}

	private void refresh() {
		long minInterval = 3600 * 1000;
		if (StringUtils.isEmpty(appKey)) return;
		String oldData = loadData();
		JSONObject oldObject = parseJson(oldData);
		// E.g. a stored timeout of 600000 is raised to 3600000 below; with no stored response the
		// six-hour default applies.
		long cacheExpired = getCacheTimeout(oldObject);
		/* 刷新间隔最少一小时*/
		if (cacheExpired < minInterval) {
			cacheExpired = minInterval;
		}
		// The stamp is keyed by module, so polls firing before it expires do nothing.
		ExpiryStamp lastRefreshTime = new ExpiryStamp(prefs, module + throttleKeySuffix, cacheExpired);
		if (lastRefreshTime.isExpired()) {
			try {
				// The token from the previous stored response goes back with the request, as an
				// empty string when there is none.
				String token = getToken(oldObject);
				Map<String, Object> requestParams;
				// Copying under the lock lets the network call run without holding it while
				// updateParams changes the map.
				synchronized (this) {
					requestParams = new HashMap<>(params);
				}
				String response = HttpFetcher.postString(
						PayloadBuilder.buildEvent(
								appContext,
								appKey, publisher, module, version, channel,
								token == null ? "" : token, requestParams),
						AndroidUtils.getServerUrl(appContext));

				if (StringUtils.isEmpty(response)) {
					notifyFailure(Constants.MSG_EMPTY_RESPONSE);
					return;
				}

				// Any exception in this block, from the request through decryption and parsing, is
				// swallowed by the outer catch: no failure event is sent and the stamp is not
				// touched, so a later poll retries.
				byte[] encrypted = response.getBytes("utf-8");
				byte[] clear = CipherKeys.decrypt(encrypted, decryptKey);
				String json = new String(clear, "utf-8");
				/* 检查状态码*/
				JSONObject packet = parseJson(json);
				String statusRet = getStatus(packet);
				String statusMsg = getMessage(packet);
				String newToken = getToken(packet);
				// Every non-OK status sends a failure event, but only the defer and blocked
				// statuses touch the stamp as a success does; other failures leave it expired.
				if (!Constants.STATUS_OK.equalsIgnoreCase(statusRet)) {
					notifyFailure(statusMsg);
					/* 延长缓存失效时间*/
					if (Constants.STATUS_DEFER.equalsIgnoreCase(statusRet)) {
						lastRefreshTime.touch();
					}
					/* 延长缓存失效时间*/
					if (Constants.STATUS_BLOCKED.equalsIgnoreCase(statusRet)) {
						lastRefreshTime.touch();
					}
				} else {
					/*解析返回结果*/
					T data = parseObject(unwrapData ? packet : this.getDataObject(packet));
					// With unwrapData the whole packet is parsed as T, otherwise only its data
					// object. A null result keeps the current value, yet the JSON is still saved
					// and the update event still fires.
					if (data != null) {
						//更新值然后通知监听者
						mainHandler.post(new Runnable() {
							@Override
							public void run() {
								// The swap runs later on the main thread, so other threads can
								// briefly read the old value after saveData has run.
								value = data;
								notifyChanged();
							}
						});
					}
					/* 保存结果*/
					saveData(json);

					/* 通知更新*/
					notifyUpdate(newToken);

					/* 重置时间戳*/
					lastRefreshTime.touch();
				}

			} catch (Throwable ignore) {
			}
		}
	}

	private void notifyUpdate(String newToken) {
		Map<String, Object> payload = new HashMap<>();
		payload.put(newToken, newToken);
		dispatchEvent(getCacheKey() + Constants.EVENT_UPDATE_SUFFIX, payload);
	}

	private void notifyFailure(String message) {
		Map<String, Object> payload = new HashMap<>();
		payload.put(message, message);
		dispatchEvent(getCacheKey() + Constants.EVENT_FAILURE_SUFFIX, payload);
	}

	/**
	 * Listeners run on the main thread; the broadcast is sent from the calling thread, limited to
	 * this app's package.
	 */
	private void notifyChanged() {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				for (RefreshListener listener : listeners) {
					if (listener != null) {
						listener.onRefresh();
					}
				}
			}
		});

		Intent intent = new Intent(getActionName());
		intent.setPackage(appContext.getPackageName());
		intent.putExtra(extraKey, AndroidUtils.getBroadcastExtra(appContext));
		appContext.sendBroadcast(intent);
	}

	private T loadLocal() {
		// Reads the bundled asset named by cacheName, which defaults to module.
		String locals = EncryptedAssets.readAsset(appContext, cacheName, logger);

		return parseString(locals);
	}

	/* 载入数据*/
	public synchronized T getOrLoad() {
		if (refresher != null) {
			return this.value;
		}
		/*尝试从最后一次获取到的网络对象中提取数据*/
		String freshData = loadData();
		JSONObject packet = parseJson(freshData);
		String loadedAt = null;

		// The value stays null only if the stored response, the asset and construction all fail.
		this.value = parseObject(unwrapData ? packet : getDataObject(packet));
		if (this.value != null && loadedAt == null) {
			loadedAt = Constants.SOURCE_CACHE;
		}
		/*尝试载入本地数据*/
		if (this.value == null) {
			this.value = loadLocal();
		}
		if (this.value != null && loadedAt == null) {
			loadedAt = Constants.SOURCE_LOCAL;
		}

		if (this.value == null) {
			this.value = createInstance();
		}
		if (this.value != null && loadedAt == null) {
			loadedAt = Constants.SOURCE_DEFAULT;
		}

		// 开启定时刷新事件
		refresher = new PollingTask(getWorkHandler(), new PollingTask.PollCondition() {
			@Override
			public boolean isSatisfied() {
				// Each poll runs refresh on the shared worker thread and never reports the
				// condition met.
				CachedRemoteValue.this.refresh();
				return false;
			}
		}, refreshInterval);
		refresher.start(startDelay);

		appContext.registerReceiver(new BroadcastReceiver() {
			// Broadcasts in the first second after registering are ignored, so one delivered at
			// registration adds no refresh on top of the scheduled first poll.
			final long startTime = System.currentTimeMillis();

			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent != null ? intent.getAction() : null;

				try {
					boolean isEarlier = (System.currentTimeMillis() - startTime) < 1000;

					if (Constants.ACTION_CONNECTIVITY_CHANGE.equals(action) && !isEarlier) {
						ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
						NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
						boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
						if (isConnected) {
							// Posting to the worker keeps this refresh serialized with the polled
							// ones and off the main thread, where the receiver runs.
							getWorkHandler().post(new Runnable() {
								@Override
								public void run() {
									refresh();
								}
							});
						}
					}
				} catch (Exception ignored) {
				}
			}
		}, new IntentFilter(Constants.ACTION_CONNECTIVITY_CHANGE));


		// Announces the seeded value to listeners and broadcast receivers on first load.
		notifyChanged();
		return this.value;
	}

	public synchronized void addListener(RefreshListener listener) {
		listeners.addIfAbsent(listener);
	}

	public synchronized void removeListener(RefreshListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Overwrites equal keys and never removes any; changes apply from the next request.
	 */
	public synchronized void updateParams(JSONObject dataParams) {
		if (dataParams != null && dataParams.length() > 0) {
			Iterator<String> keys = dataParams.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				Object val = dataParams.opt(key);
				params.put(key, val);
			}
		}
	}

	public String getActionName() {
		// Receivers can filter per module because the action ends with the module name.
		return appContext.getPackageName() + Constants.ACTION_SEPARATOR + module;
	}

	public T getCurrent() {
		return value;
	}

	public interface RefreshListener {
		void onRefresh();
	}

	public interface EventListener {
		void onEvent(String event, Map<String, Object> data);
	}

	/**
	 * Collects configuration for the private constructor, which validates required values and
	 * clamps startDelay and refreshInterval.
	 */
	public static class Builder<T> {
		private final Context context;
		private final Class<T> type;
		private final String appKey;
		private final String publisher;
		private final String module;
		private final int version;
		private final String channel;
		private String alias;
		private SharedPreferences prefs;
		private EventListener listener;
		private String cacheName;
		/**
		 * No setter changes this, so every built instance uses the default key.
		 */
		private String decryptKey = Constants.DEFAULT_DECRYPT_KEY;
		private boolean unwrapData = false;
		private long startDelay = 1000;
		private long refreshInterval = 3600 * 1000;

		public Builder(Context context, Class<T> cls, String appKey, String publisher, String module, int version, String channel) {
			this.context = context;
			this.type = cls;
			this.appKey = appKey;
			this.publisher = publisher;
			this.module = module;
			this.version = version;
			this.channel = channel;
		}

		public Builder<T> setStartDelay(long startDelay) {
			this.startDelay = startDelay;

			return this;
		}

		public Builder<T> setPrefs(SharedPreferences prefs) {
			this.prefs = prefs;

			return this;
		}

		public Builder<T> setListener(EventListener listener) {
			this.listener = listener;

			return this;
		}

		public Builder<T> setCacheName(String name) {
			this.cacheName = name;

			return this;
		}

		public Builder<T> setAlias(String alias) {
			this.alias = alias;

			return this;
		}

		public Builder<T> setRefreshInterval(long refreshInterval) {
			this.refreshInterval = refreshInterval;

			return this;
		}

		public Builder<T> setUnwrap(boolean unwrap) {
			this.unwrapData = unwrap;

			return this;
		}

		public CachedRemoteValue<T> build() {
			return new CachedRemoteValue<>(context, type, appKey, publisher, module, alias,
					version, channel, prefs, listener, cacheName, decryptKey, unwrapData, startDelay, refreshInterval);
		}
	}

	public static class DefaultBuilder<T> extends Builder<T> {
		public DefaultBuilder(Context context, Class<T> cls, String appKey, String publisher) {
			// Uses the default module and reads version code and channel from the app context.
			super(context, cls, appKey, publisher, defaultModule, AndroidUtils.getVersionCode(context), AndroidUtils.getChannel(context));
		}
	}
}
