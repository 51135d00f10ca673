package com.lorratec.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public class ReceiverUtils {

	public static IntentFilter addActions(IntentFilter intentFilter,
			String... actions) {
		if (intentFilter == null) {
			intentFilter = new IntentFilter();
		}
		for (String action : actions) {
			intentFilter.addAction(action);
		}
		return intentFilter;
	}
	
	public static boolean unregister(Context context, BroadcastReceiver receiver) {
		boolean r = true;
		try {
			context.unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
			r = false;
		}
		return r;
	}

	public static boolean register(Context context, BroadcastReceiver receiver,
			IntentFilter intentFilter) {
		boolean r = true;
		try {
			context.registerReceiver(receiver, intentFilter);
		} catch (Exception e) {
			e.printStackTrace();
			r = false;
		}
		return r;
	}

}
