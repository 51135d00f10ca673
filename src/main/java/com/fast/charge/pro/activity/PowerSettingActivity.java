/*
 * A screen of quick toggles for device state (Wi-Fi, Bluetooth, brightness, auto-rotation, ringer
 * mode, screen-off timeout and mobile data), plus rows that open system settings screens and a
 * native ad at the bottom. onCreate binds the views, attaches the click handlers and requests the
 * ad. onResume re-reads the system state into fields and redraws every icon from it. Each click
 * handler changes the setting and swaps its icon straight away. Brightness, rotation and timeout
 * are decided from the cached fields, so they must have been read in onResume before any tap.
 */
package com.fast.charge.pro.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fast.charge.pro.MyApp;
import com.fast.charge.pro.base.ColoredStatusBarActivity;
import com.fast.charge.pro.model.EncodedStrings;
import com.lorratec.common.AppContext;
import com.fast.charge.pro.util.DeviceUtil;
import com.fast.charge.pro.util.DeviceUtils;
import com.fast.charge.pro.util.GradientDrawables;
import com.simple.battery.saver.R;
import com.lorratec.ads.Ad2;
import com.lorratec.ads.AdListener2;
import com.lorratec.ads.AdManager;
import com.lorratec.ad.view.NativeAdViewBinder;
import com.lorratec.util.settings.SystemSettings;

public class PowerSettingActivity extends ColoredStatusBarActivity {

	/**
	 * Obtained in readSystemSettings from the application context, so it stays null until the
	 * first onResume.
	 */
	private WifiManager wifiManager;

	private BluetoothAdapter bluetoothAdapter;

	private AudioManager audioManager;

	/**
	 * Each layout is the tap target of one row; setClickListeners attaches the handlers.
	 */
	private LinearLayout wifiLayout, bluetoothLayout, brightnessLayout, rotationLayout, soundLayout, timeoutLayout,
			powerSaveLayout, airplaneLayout, gpsLayout;

	/**
	 * Both the click handlers and refreshStatusIcons set these icons, and the two must choose the
	 * same drawable for the same state, or an icon flips when the screen resumes.
	 */
	private ImageView wifiIcon, bluetoothIcon, brightnessIcon, rotationIcon, soundIcon, timeoutIcon, powerSaveIcon,
			dataIcon, airplaneIcon;

	private LinearLayout backLayout;

	private RelativeLayout adContainer;

	private RelativeLayout rootLayout;

	private Window window;

	/**
	 * Last known system brightness on the Settings 0..255 scale; above 20 counts as high.
	 */
	private int brightness;

	/**
	 * Screen-off timeout in milliseconds; the timeout handler cycles it 15000 → 60000 → 300000 →
	 * 1800000 → 15000.
	 */
	private int screenTimeout;

	/**
	 * Value of ACCELEROMETER_ROTATION: 1 means auto-rotate is on, 0 means off.
	 */
	private int rotationMode;

	private int ringerMode;

	private void initViews() {
		// Root gets the shared top-to-bottom gradient as its background.
		rootLayout = (RelativeLayout) findViewById(R.id.d6);
		rootLayout.setBackgroundDrawable(GradientDrawables.createTopBottomGradient());

		backLayout = (LinearLayout) findViewById(R.id.dq);
		// Pushes the back row down by the status bar height so it starts below the status bar
		// area.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backLayout.getLayoutParams();
		layoutParams.topMargin = DeviceUtil.getStatusBarHeight();
		backLayout.setLayoutParams(layoutParams);

		wifiLayout = (LinearLayout) findViewById(R.id.ho);
		bluetoothLayout = (LinearLayout) findViewById(R.id.hq);
		brightnessLayout = (LinearLayout) findViewById(R.id.hs);
		rotationLayout = (LinearLayout) findViewById(R.id.hu);
		soundLayout = (LinearLayout) findViewById(R.id.g6);
		timeoutLayout = (LinearLayout) findViewById(R.id.hv);
		powerSaveLayout = (LinearLayout) findViewById(R.id.hx);
		airplaneLayout = (LinearLayout) findViewById(R.id.hz);
		gpsLayout = (LinearLayout) findViewById(R.id.i1);

		wifiIcon = (ImageView) findViewById(R.id.hp);
		bluetoothIcon = (ImageView) findViewById(R.id.hr);
		brightnessIcon = (ImageView) findViewById(R.id.ht);
		rotationIcon = (ImageView) findViewById(R.id.er);
		soundIcon = (ImageView) findViewById(R.id.ha);
		timeoutIcon = (ImageView) findViewById(R.id.hw);
		powerSaveIcon = (ImageView) findViewById(R.id.hy);
		dataIcon = (ImageView) findViewById(R.id.i0);
		airplaneIcon = (ImageView) findViewById(R.id.i2);

		adContainer = (RelativeLayout) findViewById(R.id.f0);
	}

	/**
	 * Field values read here are cached and used by the click handlers and refreshStatusIcons;
	 * they are read again on every resume, so a change made outside this screen is reflected in
	 * brightness, rotationMode and screenTimeout.
	 */
	private void readSystemSettings() {
		// The managers are assigned before the three reads. A SettingNotFoundException therefore
		// still leaves them set, but it skips the remaining reads, and those fields keep their
		// previous values (0 on the first resume).
		try {
			window = PowerSettingActivity.this.getWindow();

			wifiManager = (WifiManager) AppContext.getContext().getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE);

			bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

			// get brightness
			brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);

			// try to get screen rotation mode
			rotationMode = Settings.System.getInt(getContentResolver(),
					Settings.System.ACCELEROMETER_ROTATION);

			// try to get timeout of screen
			screenTimeout = Settings.System.getInt(getContentResolver(),
					Settings.System.SCREEN_OFF_TIMEOUT);
		} catch (Settings.SettingNotFoundException e) {
			// The same message is logged whichever of the three settings was missing.
			Log.e("Error", "Cannot access system brightness");
			e.printStackTrace();
		}
	}

	private void setClickListeners() {
		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		wifiLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each row logs the same event name with its own index, 0 to 8, so taps can be
				// told apart.
				MyApp.logEvent(EncodedStrings.encodedString37, "status", 0L);
				// The icon shows the requested state at once; refreshStatusIcons redraws it from
				// the real state on the next resume.
				if (wifiManager.isWifiEnabled()) {
					wifiManager.setWifiEnabled(false);
					wifiIcon.setImageResource(R.drawable.p1);
				} else {
					wifiManager.setWifiEnabled(true);
					wifiIcon.setImageResource(R.drawable.p0);
				}
			}
		});

		bluetoothLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				MyApp.logEvent(EncodedStrings.encodedString37, "status", 1L);
				// device without Bluetooth
				if (bluetoothAdapter == null) {
					return;
				}
				if (bluetoothAdapter.isEnabled()) {
					bluetoothAdapter.disable();
					bluetoothIcon.setImageResource(R.drawable.hb);
				} else {
					bluetoothAdapter.enable();
					bluetoothIcon.setImageResource(R.drawable.ha);
				}
			}
		});

		brightnessLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				MyApp.logEvent(EncodedStrings.encodedString37, "status", 2L);
				// Writes both the system setting and this window's brightness, so the change shows
				// on this screen immediately.
				WindowManager.LayoutParams layoutParams = window.getAttributes();

				// Toggles between two fixed levels: a cached 128 drops to 20, and a cached 20 or
				// lower rises to 254.
				if (brightness > 20) {
					Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 20);
					// window brightness is on a 0..1 scale
					layoutParams.screenBrightness = 20 / 255.0f;
					window.setAttributes(layoutParams);
					brightness = 20;
					brightnessIcon.setImageResource(R.drawable.hh);
				} else {
					Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 254);
					layoutParams = window.getAttributes();
					// 254 / 255.0f is about 0.996 on the window's 0..1 scale.
					layoutParams.screenBrightness = 254 / 255.0f;
					window.setAttributes(layoutParams);
					brightnessIcon.setImageResource(R.drawable.hg);
					brightness = 254;
				}
			}
		});

		rotationLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				MyApp.logEvent(EncodedStrings.encodedString37, "status", 3L);
				// Only 0 counts as off; any other stored value is treated as on and switches
				// rotation off.
				if (rotationMode == 0) {
					Settings.System.putInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);

					rotationIcon.setImageResource(R.drawable.lt);

					rotationMode = 1;
				} else {
					Settings.System.putInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);

					rotationIcon.setImageResource(R.drawable.lu);

					rotationMode = 0;
				}
			}
		});

		soundLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				MyApp.logEvent(EncodedStrings.encodedString37, "status", 4L);
				// Cycles silent → vibrate → normal → silent; a mode outside these three matches no
				// case, so nothing changes.
				switch (audioManager.getRingerMode()) {
					case AudioManager.RINGER_MODE_SILENT:
						audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
						soundIcon.setImageResource(R.drawable.ks);
						break;

					case AudioManager.RINGER_MODE_VIBRATE:
						audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
						soundIcon.setImageResource(R.drawable.kr);
						break;

					case AudioManager.RINGER_MODE_NORMAL:
						audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
						soundIcon.setImageResource(R.drawable.kt);
						break;
				}
			}
		});

		timeoutLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				MyApp.logEvent(EncodedStrings.encodedString37, "status", 5L);
				// A timeout outside the cycle, such as 30000, jumps to 1800000; the value chosen
				// is then written to the system setting.
				if (screenTimeout == 15000) {
					timeoutIcon.setImageResource(R.drawable.oi);
					screenTimeout = 60000;
				} else if (screenTimeout == 60000) {
					timeoutIcon.setImageResource(R.drawable.ok);
					screenTimeout = 300000;
				} else if (screenTimeout == 300000) {
					timeoutIcon.setImageResource(R.drawable.oj);
					screenTimeout = 1800000;
				} else if (screenTimeout == 1800000) {
					timeoutIcon.setImageResource(R.drawable.oh);
					screenTimeout = 15000;
				} else {
					timeoutIcon.setImageResource(R.drawable.oj);
					screenTimeout = 1800000;
				}
				Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, screenTimeout);
			}
		});

		powerSaveLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyApp.logEvent(EncodedStrings.encodedString37, "status", 6L);
				// Opens the location settings screen rather than changing anything itself.
				DeviceUtils.openLocationSettings();
			}
		});

		airplaneLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyApp.logEvent(EncodedStrings.encodedString37, "status", 7L);
				// With airplane mode on, mobile data is left alone and only a message is shown.
				if (DeviceUtils.isAirplaneModeOn(PowerSettingActivity.this)) {
					showSnackbar("Airplane is opened");
				} else {
					boolean state = SystemSettings.isMobileDataEnabled(PowerSettingActivity.this);
					// The toggle is attempted directly. If setMobileDataEnabled reports failure,
					// the mobile data settings screen opens instead. On success the icon shows the
					// new state: if data was on, the off drawable; otherwise the same numeric
					// resource refreshStatusIcons uses for enabled data.
					if (SystemSettings.setMobileDataEnabled(PowerSettingActivity.this, !state)) {
						if (state) {
							dataIcon.setImageResource(R.drawable.ig);
						} else {
							dataIcon.setImageResource(2130837734);
						}
					} else {
						SystemSettings.openMobileDataSettings(PowerSettingActivity.this);
					}
				}
			}
		});

		gpsLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyApp.logEvent(EncodedStrings.encodedString37, "status", 8L);
				// Opens the airplane mode settings screen.
				DeviceUtils.openAirplaneModeSettings();
			}
		});
	}

	private void showSnackbar(String message) {
		// Anchored to the content view, with the text recoloured white and centred in both
		// directions.
		Snackbar snackbar = Snackbar.make(getContentView(), message, Snackbar.LENGTH_LONG);
		TextView snackbarText = (TextView) snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
		snackbarText.setTextColor(Color.WHITE);
		snackbarText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		snackbar.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before initViews looks up views, and views must exist before
		// listeners attach. System state is not read here; onResume, which always follows
		// onCreate, does that.
		setContentView(R.layout.af);
		initViews();
		setClickListeners();

		loadAd();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// readSystemSettings must run before refreshStatusIcons, which uses wifiManager and
		// audioManager and the values read there.
		readSystemSettings();
		refreshStatusIcons();
	}

	private void refreshStatusIcons() {
		// Unlike the handlers, this queries the live state of Wi-Fi, Bluetooth, ringer, GPS,
		// mobile data and airplane mode, correcting any icon a failed toggle left wrong.
		if (wifiManager.isWifiEnabled()) {
			wifiIcon.setImageResource(R.drawable.p0);
		} else {
			wifiIcon.setImageResource(R.drawable.p1);
		}

		if (rotationMode == 1) {
			rotationIcon.setImageResource(R.drawable.lt);
		} else {
			rotationIcon.setImageResource(R.drawable.lu);
		}

		// On a device without Bluetooth the icon keeps whatever the layout set.
		if (bluetoothAdapter != null) {
			if (bluetoothAdapter.isEnabled()) {
				bluetoothIcon.setImageResource(R.drawable.ha);
			} else {
				bluetoothIcon.setImageResource(R.drawable.hb);
			}
		}

		// Same threshold of 20 as the brightness handler, so the icon agrees with the handler's
		// next move.
		if (brightness > 20) {
			brightnessIcon.setImageResource(R.drawable.hg);
		} else {
			brightnessIcon.setImageResource(R.drawable.hh);
		}
		// An unknown timeout shows the same icon as 1800000, matching the handler, which jumps to
		// 1800000 from any such value.
		if (screenTimeout == 15000) {
			timeoutIcon.setImageResource(R.drawable.oh);
		} else if (screenTimeout == 60000) {
			timeoutIcon.setImageResource(R.drawable.oi);
		} else if (screenTimeout == 300000) {
			timeoutIcon.setImageResource(R.drawable.ok);
		} else if (screenTimeout == 1800000) {
			timeoutIcon.setImageResource(R.drawable.oj);
		} else {
			timeoutIcon.setImageResource(R.drawable.oj);
		}

		switch (audioManager.getRingerMode()) {
			case AudioManager.RINGER_MODE_SILENT:
				soundIcon.setImageResource(R.drawable.kt);
				ringerMode = AudioManager.RINGER_MODE_SILENT;
				break;

			case AudioManager.RINGER_MODE_VIBRATE:
				soundIcon.setImageResource(R.drawable.ks);
				ringerMode = AudioManager.RINGER_MODE_VIBRATE;
				break;

			case AudioManager.RINGER_MODE_NORMAL:
				soundIcon.setImageResource(R.drawable.kr);
				ringerMode = AudioManager.RINGER_MODE_NORMAL;
				break;
		}

		// GPS state drives the icon of the row that opens location settings.
		if (DeviceUtils.isGpsEnabled()) {
			powerSaveIcon.setImageResource(R.drawable.j_);
		} else {
			powerSaveIcon.setImageResource(R.drawable.ja);
		}

		// Same drawables as the airplane row's handler: the numeric resource when data is on, ig
		// when it is off.
		if (SystemSettings.isMobileDataEnabled(this)) {
			dataIcon.setImageResource(2130837734);
		} else {
			dataIcon.setImageResource(R.drawable.ig);
		}

		if (DeviceUtils.isAirplaneModeOn(this)) {
			airplaneIcon.setImageResource(R.drawable.gg);
		} else {
			airplaneIcon.setImageResource(R.drawable.gh);
		}
	}

	/**
	 * The ad is placed into adContainer through the request's view binder; both listener callbacks
	 * add no handling of their own.
	 */
	private void loadAd() {
		AdManager.AdRequest2 request = createAdRequest(EncodedStrings.encodedString20);
		AdManager.getInstance(this).load(this, request, new AdListener2<Ad2>() {
			@Override
			public void onAdLoaded(Ad2 ad) {
			}

			@Override
			public void onAdFailed(Ad2 ad, int errorCode, String errorMessage, Object errorObject) {
				super.onAdFailed(ad, errorCode, errorMessage, errorObject);
			}
		});
	}

	private AdManager.AdRequest2 createAdRequest(String adUnitId) {
		Context context = AppContext.getContext();
		// Width is the screen width in dp less 32 and height is fixed at 250; a 360dp-wide screen
		// gives a 328 × 250 ad.
		return new AdManager.AdRequest2.AdRequestBuilder(context, adUnitId)
				.setSize(DeviceUtil.getScreenWidthDp() - 32, 250)
				.setContainer(adContainer)
				.setViewBinder(new NativeAdViewBinder(context)
						.setLayout(R.layout.br)
						.setMediaId(R.id.ix)
						.setImageId(com.google.android.gms.R.id.ad_image_view)
						.setIconId(R.id.il)
						.setTitleId(R.id.io)
						.setBodyId(R.id.ip)
						.setCallToActionId(R.id.iz)
						.setRatingId(R.id.ih)
						.setSponsoredId(R.id.ii)
						.setChoicesId(R.id.ij))
				.build();
	}
}
