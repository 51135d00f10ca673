/*
 * Turns the zone's ad entries from the request params into a source that hands out one ad at a
 * time. ChainIterator reads the entry list once when it is built. Each next() call then picks a
 * record from the following entry, copies the params with that record set, and maps the record to
 * an ad. createChain supplies a mapper that builds Ad2 instances through AdHelper.
 */
package com.lorratec.ad.chain;

import android.util.Pair;

import com.lorratec.ads.Ad2;
import com.lorratec.ad.helper.AdHelper;
import com.lorratec.ad.model.AdConstants;
import com.lorratec.ad.model.AdSettings;
import com.lorratec.ad.model.AdSlotList;
import com.lorratec.ad.model.ProfileRecord;
import com.lorratec.util.CollectionUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class AdChainFactory {
	private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(AdChainFactory.class);

	static interface AdMapper<T> {
		T map(ProfileRecord source);
	}

	/**
	 * Walks the entry list once; index is its only changing state and is never reset.
	 */
	static class ChainIterator<T> implements AdSource<T> {

		int index = 0;
		final Map<String, Object> params;
		final AdMapper<T> mapper;
		final AdSettings adList;

		public ChainIterator(Map<String, Object> params, AdMapper<T> mapper) {
			this.params = params;
			this.mapper = mapper;

			adList = new AdSettings(AdHelper.getZone(params));
			AdSlotList adGroup = AdHelper.getAdGroup(params);
			// Group slots are appended only when the zone already has at least one entry, so an
			// empty zone stays empty even when the group is enabled.
			if (adGroup != null && adGroup.isEnabled() &&
				CollectionUtils.size(adList.getEntries()) > 0) {
				adList.getEntries().addAll(adGroup.getSlots());
			}

		}

		@Override
		public Pair<T, Map<String, Object>> next() {
			if (adList == null || mapper == null) {
				return null;
			}
			Vector<Vector<ProfileRecord>> chain = adList.getEntries();
			if (index >= CollectionUtils.size(chain)) {
				return null;
			}
			// entries without a usable ad are skipped; the index always moves past the entry tried
			for (; index < CollectionUtils.size(chain); ) {
				try {
					Vector<ProfileRecord> links = chain.get(index);
					// A null pick here, or a null mapping below, skips to the next entry.
					ProfileRecord link = AdHelper.selectAdItem(AdConstants.AD_ITEM_SELECTOR, links);
					if (link == null) {
						continue;
					}
					// A fresh copy for each pair, so the record set here stays out of the shared
					// params.
					Map<String, Object> params = new HashMap<>(this.params);
					AdHelper.setAdItem(params, link);

					T ad1 = mapper.map(link);
					if (ad1 == null) {
						continue;
					}
					return new Pair<>(ad1, params);
				} finally {
					index++;
				}
			}
			return null;
		}
	}

	public static AdSource<Ad2> createChain(Map<String, Object> params) {
		AdMapper<Ad2> mapper = new AdMapper<Ad2>() {
			@Override
			public Ad2 map(ProfileRecord source) {
				return AdHelper.createAd(source);
			}
		};
		return new ChainIterator<>(params, mapper);
	}

}
