/*
 * Initialises the Appnext SDK through a static flag that is set only after a successful call. A
 * failed init is therefore tried again on the next call, and any Throwable is logged, not
 * rethrown.
 */
package com.lorratec.ad.appnext;

import android.content.Context;

import com.appnext.base.Appnext;
import com.lorratec.ad.model.AdConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppnextInitializer {
	private static final Logger log = LoggerFactory.getLogger(AdConstants.APPNEXT_INIT_LOG_TAG);

	private static boolean initialized;

	public static void init(Context context) {
		try {
			if (!initialized) {
				Appnext.init(context);

				initialized = true;
			}
		} catch (Throwable ex) {
			log.error("Appnext SDK init failed", ex);
		}
	}
}
