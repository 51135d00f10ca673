package com.lorratec.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.lorratec.common.core.Constants;

import java.io.File;

public class DeviceIdUtils {

	public static final String FILE_NAME = Constants.DEVICE_ID_FILE;

	public static int readDeviceId(Context context) {
		String ret;
		try {
			File deviceFile = new File(Environment.getExternalStorageDirectory(), FILE_NAME);
			if (deviceFile.exists()) {
				ret = StringUtils.readFile(deviceFile, Constants.CHARSET)
						.trim();
				return Integer.parseInt(ret);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			String deviceSerl = Build.SERIAL
					+ "_"
					+ AndroidUtils.getDeviceKey(context);
			String hash = HashUtils.hashBytes((deviceSerl).getBytes(Constants.CHARSET));
			hash = hash.substring(0, 4);
			ret = hash;

			return Integer.parseInt(ret, 16) * 100 / 65536;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return -1;
	}

}
