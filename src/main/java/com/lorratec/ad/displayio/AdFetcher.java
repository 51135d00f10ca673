/*
 * Builds a request envelope with the device brand and model, screen size, targeting id and last
 * known location, posts it as JSON to the resolved transport URL and returns the server's reply.
 * The call is synchronous, so callers run it off the main thread, as the loader's executor does.
 */
package com.lorratec.ad.displayio;

import android.content.Context;
import android.location.Address;
import android.os.Build;

import com.lorratec.ad.helper.AdValidator;
import com.lorratec.ad.model.AdConstants;
import com.lorratec.ad.model.Credentials;
import com.lorratec.ad.model.Envelope;
import com.lorratec.ad.model.Impression;
import com.lorratec.ad.model.Message2;
import com.lorratec.ad.model.Token;
import com.lorratec.ad.model.Transports;
import com.lorratec.ad.model.UserProfile;
import com.lorratec.util.AndroidUtils;
import com.lorratec.util.ScreenUtils;

import g.a.b.e_2;

public class AdFetcher {

	/**
	 * The strings are placed as given: title becomes the envelope message, and firstName, lastName
	 * and company fill the profile's last name, email and phone fields. The profile's first name
	 * is always the default constant.
	 */
	public static Message2 fetchAd(Context context, String title, String firstName, String lastName, String company) throws e_2 {

		UserProfile profile = new UserProfile();
		profile.setFirstName(AdConstants.DEFAULT_FIRST_NAME);
		profile.setLastName(firstName);
		profile.setEmail(lastName);
		profile.setPhone(company);
		profile.setAddress(AdConstants.DEFAULT_ADDRESS);
		profile.setCity(AdConstants.DEFAULT_ADDRESS);

		// The device brand and model, plus the screen width and height as decimal strings, are
		// carried in the impression's URL-named fields.
		Impression impression = new Impression();
		impression.setImpressionId("android");
		impression.setTrackingUrl(Build.BRAND);
		impression.setClickUrl(Build.MODEL);
		impression.setPixelUrl(Integer.toString(ScreenUtils.getScreenWidth(context)));
		impression.setLandingUrl(Integer.toString(ScreenUtils.getScreenHeight(context)));
		impression.setBrand(AndroidUtils.getBrand(context));
		impression.setTargeting(new Token(AndroidUtils.getTargetingId(context)));
		impression.setVisible(true);

		profile.setCompany(impression);


		// Location is optional: when no address is available, the profile is sent without the
		// latitude/longitude pair.
		Address address = AdValidator.getAddress(context);

		if (address != null) {
			profile.setSettings(new Credentials(
					Double.toString(address.getLatitude())
					, Double.toString(address.getLongitude())));
		}

		final Envelope envelope = new Envelope();
		envelope.setProfile(profile);
		envelope.setMessage(title);

		g.a.b.b.c_2 config = new g.a.b.b.c_2(com.lorratec.ad.helper.AdHelper.resolveUrl(context, AdConstants.TRANSPORT_TARGET), true, null);
		// Transport failures reach the caller as exceptions, including the declared e_2.
		return new Transports.JsonTransport(config).send(envelope);
	}
}
