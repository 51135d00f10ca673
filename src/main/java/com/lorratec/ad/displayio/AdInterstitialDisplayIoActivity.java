/*
 * Shows one ad creative as a centered image on a translucent full-screen layout and reports its
 * lifecycle by broadcasting impression, click and dismiss intents. Each broadcast carries the
 * serialized slot and placement id and is limited to the app's own package. This lets a receiver
 * registered through addActions match each event to the ad it asked to show. The static helpers
 * define the extras and package-prefixed action names that both this activity and its callers rely
 * on, and startDisplay is the entry point that launches it.
 */
package com.lorratec.ad.displayio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorratec.ad.model.AdConstants;
import com.lorratec.ad.model.Creative;
import com.lorratec.ad.model.Slot;
import com.lorratec.util.ScreenUtils;

import g.a.b.f_2;

public class AdInterstitialDisplayIoActivity extends Activity {

	private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(AdConstants.LOGGER_INTERSTITIAL_ACTIVITY);

	public static final String adExtra = AdConstants.EXTRA_AD;
	public static final String placementExtra = AdConstants.EXTRA_PLACEMENT;

	private Slot ad = null;
	private String placement = null;

	// Helpers

	public static Intent withAdExtras(Context context, Intent intent, Slot ad, String placementId) {
		// The slot is serialized to a byte array with f_2.a and read back by getAd with the
		// matching f_2.a overload. setPackage keeps these intents, including broadcasts, within
		// this app.
		intent.putExtra(adExtra, f_2.a(ad));
		intent.putExtra(placementExtra, placementId);
		intent.setPackage(context.getPackageName());
		return intent;
	}

	public static IntentFilter addActions(Context context, IntentFilter filter) {
		filter.addAction(getClickAction(context));
		filter.addAction(getImpressionAction(context));
		filter.addAction(getDismissAction(context));
		return filter;
	}

	public static Slot getAd(Intent intent) {
		if (intent != null) {
			return f_2.a(intent.getByteArrayExtra(adExtra), Slot.class);
		}
		return null;
	}

	/**
	 * Actions are prefixed with the package name, so two apps embedding this code use distinct
	 * action strings.
	 */
	public static final String getClickAction(Context context) {
		return context.getPackageName() + ".displayio.interstitial.CLICK";
	}

	public static void startDisplay(Context context, Slot ad, String placementId) {
		try {
			Intent i = new Intent(context, AdInterstitialDisplayIoActivity.class);
			// NEW_TASK is needed because the caller may pass a non-activity context. Any failure
			// to start is swallowed, so the ad does not appear and no dismiss broadcast follows.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(withAdExtras(context, i, ad, placementId));
		} catch (Exception ignore) {
		}
	}

	public static final String getImpressionAction(Context context) {
		return context.getPackageName() + ".displayio.interstitial.IMPRESSION";
	}

	public static String getPlacement(Intent intent) {
		if (intent != null) {
			return intent.getStringExtra(placementExtra);
		}
		return null;
	}

	public static final String getDismissAction(Context context) {
		return context.getPackageName() + ".displayio.interstitial.DISMISS";
	}

	/**
	 * Finishes at once when the slot lacks an ad or creative; onDestroy still sends a dismiss
	 * broadcast in that case.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		ad = getAd(intent);
		placement = getPlacement(intent);
		if (ad != null && ad.getAd() != null && ad.getAd().getCreative() != null) {
			final RelativeLayout layout = new RelativeLayout(this);
			this.setContentView(layout
					, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
					, ViewGroup.LayoutParams.MATCH_PARENT)
			);
			layout.setGravity(Gravity.CENTER);
			// Tapping the dimmed area outside the image closes the ad, which produces only a
			// dismiss broadcast, not a click.
			layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			layout.setBackgroundColor(Color.parseColor("#A0000000"));
			final Creative creative = this.ad.getAd().getCreative();
			final ImageView imageView = new ImageView(this);
			imageView.setId(android.R.id.primary);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// The image box is the creative's width and height converted from dp to pixels, and
			// FIT_XY stretches the bitmap to exactly that box.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ScreenUtils.dpToPx(this, creative.getWidth())
					, ScreenUtils.dpToPx(this, creative.getHeight()));
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			layout.addView(imageView, params);
			// label shown over the top-left corner of the image once it has loaded
			final TextView label = new TextView(this);
			label.setText(AdConstants.LABEL_TEXT);
			label.setTextColor(Color.WHITE);
			label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			label.setBackgroundColor(Color.parseColor("#40000000"));
			label.setPadding(ScreenUtils.dpToPx(this, 3), 0, ScreenUtils.dpToPx(this, 3), 0);
			params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
					, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Both rules anchor the label to the image through the android.R.id.primary id set
			// above, so that id must stay on the image view.
			params.addRule(RelativeLayout.ALIGN_LEFT, android.R.id.primary);
			params.addRule(RelativeLayout.ALIGN_TOP, android.R.id.primary);
			layout.addView(label, params);
			label.setVisibility(View.INVISIBLE);
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(creative.getUrl(), imageView, new com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener() {
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					label.setVisibility(View.VISIBLE);
				}
			});
			// The impression is broadcast as soon as the layout is built, before the image has
			// finished loading.
			sendBroadcast(withAdExtras(this, new Intent(getImpressionAction(this)), ad, placement));
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The click is broadcast before finish, so listeners receive the click ahead
					// of the dismiss sent from onDestroy.
					sendBroadcast(withAdExtras(AdInterstitialDisplayIoActivity.this
							, new Intent(getClickAction(AdInterstitialDisplayIoActivity.this)), ad, placement));
					AdInterstitialDisplayIoActivity.this.finish();
				}
			});
		} else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Sent on every destroy, including after an early finish, with whatever slot and placement
		// were read from the intent.
		sendBroadcast(withAdExtras(this, new Intent(getDismissAction(this)), ad, placement));
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
