/*
 * Shows one ad full screen in its own activity and hands the ad object across the start. start
 * keeps a weak reference to the ad in pendingAds under a fresh request id, then sends the id,
 * position and config as intent extras. onCreate takes the ad back by that id, reads the extras
 * through the static getters and finishes at once if anything is missing. Otherwise it inflates
 * the layout, lets AdManager render the ad into the container, mirrors the ad image as a blurred
 * background and sets up the skip panel from the config.
 */
package com.lorratec.ad.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorratec.ads.Ad2;
import com.lorratec.ads.AdData;
import com.lorratec.ads.AdManager;
import com.lorratec.ads.AdResources;
import com.lorratec.ad.helper.AdHelper;
import com.lorratec.ad.model.AdConstants;
import com.lorratec.ad.model.StatusFlags;
import com.lorratec.util.view.AssociateImageView;

import g.a.b.f_2;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ShowAsActivity extends Activity {
    private static final Logger logger = LoggerFactory.getLogger(AdConstants.TAG_SHOW_AS_ACTIVITY);

    public static final String EXTRA_REQUEST_ID = AdConstants.KEY_REQUEST_ID;
    public static final String EXTRA_POSITION = AdConstants.KEY_POSITION;
    public static final String EXTRA_CONFIG = AdConstants.KEY_CONFIG;

    /**
     * Keyed by request id. The values are weak, so a pending entry never keeps an ad alive, and an
     * ad collected before onCreate runs comes back as null.
     */
    private static final HashMap<String, WeakReference<Ad2>> pendingAds = new HashMap<String, WeakReference<Ad2>>();

    /**
     * Removes the entry as it reads it, so each request id yields its ad at most once; an unknown
     * id and a cleared reference both give null.
     */
    private static Ad2 takeAd(String requestId) {
        WeakReference<Ad2> wrapper = pendingAds.remove(requestId);
        return wrapper != null ? wrapper.get() : null;
    }

    public static String start(Context context, Ad2 ad, int position, StatusFlags config) {
        String requestId = AdHelper.createRequestWithId();
        try {
            Intent intent = new Intent(context, ShowAsActivity.class);
            // Needed when context is not an Activity, which cannot start an activity without a new
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_REQUEST_ID, requestId);
            intent.putExtra(EXTRA_POSITION, position);
            intent.putExtra(EXTRA_CONFIG, f_2.a(config));
            // Stored before startActivity so onCreate can find the ad; if starting fails, the
            // entry is removed again.
            pendingAds.put(requestId, new WeakReference<Ad2>(ad));
            context.startActivity(intent);
        } catch (Exception e) {
            pendingAds.remove(requestId);
            logger.warn("Could not start activity for request " + requestId, e);
            return null;
        }
        // Null is returned when starting the activity failed.
        return requestId;
    }

    public static String getRequestId(Intent intent) {
        return intent != null ? intent.getStringExtra(EXTRA_REQUEST_ID) : null;
    }

    public static int getPosition(Intent intent) {
        return intent != null ? intent.getIntExtra(EXTRA_POSITION, 0) : 0;
    }

    public static StatusFlags getConfig(Intent intent) {
        // A null intent gives default StatusFlags; otherwise the EXTRA_CONFIG byte array and
        // StatusFlags.class go to f_2.a, and onCreate replaces a null result.
        return intent != null ? f_2.a(intent.getByteArrayExtra(EXTRA_CONFIG), StatusFlags.class) : new StatusFlags();
    }

	private String requestId;
    private Ad2 ad;
    private int position;
    private StatusFlags config;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		requestId = getRequestId(intent);
		// Because the entry is removed here, a later onCreate with the same intent, as in a
		// recreated activity, gets no ad and finishes.
		ad = takeAd(requestId);
		position = getPosition(intent);
		config = getConfig(intent);
		if (config == null) {
		    config = new StatusFlags();
		}
		AdData data = AdManager.getAdData(ad);

		// getPosition falls back to 0 when the extra is absent, so an intent without
		// EXTRA_POSITION finishes here, just like a missing id, a collected ad or an ad that
		// AdManager has no data for.
		if (requestId == null || position == 0 || ad == null || data == null) {
			finish();
		} else {
			setContentView(AdResources.Layout.ad_activity_show_as);

			ViewGroup container = (ViewGroup) findViewById(AdResources.Id.ad_container);
			AdManager.AdRequest2 request = new AdManager.AdRequest2.AdRequestBuilder(this, "")
			.setContainer(container)
			.setLayoutConfig(AdManager.getLayoutConfig(this, position))
			.build();
			AdManager.showAd(this, data, request, false);

	    	final Context appContext = getApplicationContext();
	        ImageView adImageView = (ImageView) findViewById(AdResources.Id.ad_image_view);
	        final ImageView blurImageView = (ImageView) findViewById(AdResources.Id.ad_image_view_blur);

	        // The blur is wired only when the ad image is an AssociateImageView and the layout
	        // also has the blur view; otherwise the background stays as inflated.
	        if (adImageView instanceof AssociateImageView && blurImageView != null) {
                ((AssociateImageView) adImageView).setImageCallback(new AssociateImageView.ImageCallback() {
                    // Renders a blurred copy of the current image into the background view
                    void updateBlur() {
                        // Only bitmap-backed drawables are blurred; any other drawable, or none,
                        // leaves the blur view unchanged.
                        Drawable drawable = adImageView.getDrawable();
                        if (drawable instanceof BitmapDrawable) {
                            jp.wasabeef.blurry.Blurry.with(appContext)
                                .radius(16)
                                .sampling(8)
                                .from(((BitmapDrawable) drawable).getBitmap())
                                .into(blurImageView);
                        }
                    }

                    @Override
                    public void onImageChanged(int color) {
                       // Both callbacks ignore their argument and re-blur whatever drawable the
                       // view holds now.
                       updateBlur();
                    }

                    @Override
                    public void onImageChanged(Drawable placeholder) {
                        updateBlur();
                    }
                });
	        }

	        AdHelper.setupSkipButtons(this, findViewById(AdResources.Id.ad_skip_close_panel), config);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
