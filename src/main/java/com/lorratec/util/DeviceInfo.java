package com.lorratec.util;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.lorratec.common.core.Constants;

import java.lang.reflect.Method;

public class DeviceInfo {
	
	static final String tag = Constants.DEVICE_INFO_TAG;

	public static String getImei(Context context) {
		String ret = "";
		try {
			TelephonyManager telephonyManager = ((TelephonyManager) context
					.getSystemService(Constants.TELEPHONY_SERVICE));
			ret = telephonyManager.getDeviceId();
			if (ret == null) {
				ret = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static Method findNoArgMethod(Object service, String methodName) {
		Method tmp = null;
		try {
			tmp = service.getClass().getDeclaredMethod(methodName);
			tmp.setAccessible(true);
		} catch (Exception e) {
			tmp = null;
		}
		return tmp;
	}

	public static String getSubscriberId2(Context context) {
		String sid = "";
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Constants.TELEPHONY_SERVICE);
			sid = tm.getSubscriberId();
			if (sid == null) {
				sid = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sid;
	}


	public static String getAndroidId(Context context) {
		String androidId = null;
		try {
			androidId = Settings.Secure.getString(context.getContentResolver(),
					Constants.ANDROID_ID_SETTING);
		} catch (Exception e) {
		}
		return androidId;
	}
	
	private static Method powerMethod;

	@SuppressLint("NewApi")
	public static boolean isPowerSaveMode(Context context) {
		boolean isPowerSaving = false;
		try {
			PowerManager pm = (PowerManager) context.getSystemService(Constants.POWER_SERVICE);
			if (powerMethod == null) {
				powerMethod = findNoArgMethod(pm, Constants.POWER_SAVE_METHOD);
			}
			isPowerSaving = (Boolean) powerMethod.invoke(pm);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return isPowerSaving;
	}
	
	private static Method keyguardMethod;

	@SuppressLint("NewApi")
	public static boolean isDeviceLocked(Context context) {
		boolean isLocked = false;
		try {
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Constants.KEYGUARD_SERVICE);
				if (keyguardMethod == null) {
					keyguardMethod = findNoArgMethod(keyguardManager, Constants.DEVICE_LOCKED_METHOD);
				}
				isLocked = (Boolean) keyguardMethod.invoke(keyguardManager);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return isLocked;
	}
	
	/** 锁屏信息, 1:locked, 0:unlocked, 2:unknown */
	public static int getKeyguardState(Context context) {
		int state = 2;
		try {
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Constants.KEYGUARD_SERVICE);
				boolean isLocked = keyguardManager.isKeyguardLocked();
				state = isLocked ? 1 : 0;
			} else {
				state = 2;
			}
		} catch (Throwable e) {
		}
		return state;
	}
	
	private static volatile String userAgent;
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private static final Object lock = new Object();
	public static String getUserAgent(final Context context) {
		String response;
		if (userAgent != null) {
			response = userAgent;
		} else if (AndroidUtils.isMainThread()) {
			response = fetchUserAgent(context);
		} else {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					fetchUserAgent(context);
				}
			});
			synchronized (lock) {
				if (userAgent != null) {
					response = userAgent;
				} else {
					try {
						lock.wait();
						response = userAgent;
					} catch (InterruptedException e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
		return response;
	}
	
	private static volatile String advertisingId;

	public static String getAdvertisingId(Context context) {
		String id = null;
		try {
			if (!(advertisingId == null) && !advertisingId.isEmpty()) {
				id = advertisingId;
			} else {
				AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
				advertisingId = adInfo.getId();
				id = advertisingId;
			}
		} catch (Throwable e) {
		}
		return id;
	}
	
	private static String fetchUserAgent(Context context) {
		synchronized (lock) {
			if (userAgent == null) {
				try {
					if (Build.VERSION.SDK_INT < 17) {
						WebView webView = new WebView(context);
						WebSettings settings = webView.getSettings();
						userAgent = settings.getUserAgentString();
					} else {
						userAgent = WebSettings.getDefaultUserAgent(context);
					}

				} catch (Exception e) {
					e.printStackTrace();
					userAgent = String.format(Constants.USER_AGENT_FORMAT,
							Build.VERSION.RELEASE, Build.MODEL, Build.ID);
				}
			}
			lock.notifyAll();
			return userAgent;
		}
	}

}
