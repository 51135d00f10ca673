/*
 * Holds the SDK's shared string constants in a holder that is never instantiated. The first group
 * spells values that a platform or standard fixes: an intent action, cipher names, system service
 * names, a settings key, method names and a charset. The second group is keys, tags, event names
 * and status labels that the SDK's parts share.
 */
package com.lorratec.common.core;

/**
 * The shared SDK constants. Their texts are not part of this code: each hidden one holds its own
 * name as a placeholder. The values that the platform or a format fixes (intent actions, cipher
 * names, system services, settings, method names, charset) are those values; the user-agent
 * fallback keeps the three fields its format needs.
 */
public final class Constants {
    /**
     * Private, so only the static fields are used.
     */
    private Constants() {
    }

    /**
     * The connectivity-change broadcast action, for an IntentFilter.
     */
    public static final String ACTION_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
    public static final String AES_ALGORITHM = "AES";
    /**
     * The transformation string for Cipher.getInstance. CBC needs a 16-byte IV, and PKCS5 padding
     * rounds the output up to whole 16-byte blocks: a 20-byte input encrypts to 32 bytes, and a
     * 32-byte input to 48.
     */
    public static final String AES_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * The algorithm name for DES keys, which are 8 bytes long.
     */
    public static final String DES_ALGORITHM = "DES";
    /**
     * The charset name for converting between strings and bytes.
     */
    public static final String CHARSET = "UTF-8";
    /**
     * These three are the names behind Context.TELEPHONY_SERVICE, POWER_SERVICE and
     * KEYGUARD_SERVICE, for getSystemService.
     */
    public static final String TELEPHONY_SERVICE = "phone";
    public static final String POWER_SERVICE = "power";
    public static final String KEYGUARD_SERVICE = "keyguard";
    /**
     * The Settings.Secure key of the Android ID.
     */
    public static final String ANDROID_ID_SETTING = "android_id";
    /**
     * The names of PowerManager.isPowerSaveMode and KeyguardManager.isDeviceLocked, written as
     * strings so that code can look these methods up by name.
     */
    public static final String POWER_SAVE_METHOD = "isPowerSaveMode";
    public static final String DEVICE_LOCKED_METHOD = "isDeviceLocked";
    /**
     * Takes exactly three arguments: String.format(USER_AGENT_FORMAT, "a", "b", "c") gives
     * "USER_AGENT_FORMAT/a/b/c". With fewer arguments, String.format throws.
     */
    public static final String USER_AGENT_FORMAT = "USER_AGENT_FORMAT/%s/%s/%s";

    public static final String ACTION_SEPARATOR = "ACTION_SEPARATOR";
    public static final String DATA_KEY_SUFFIX = "DATA_KEY_SUFFIX";
    public static final String DEFAULT_DECRYPT_KEY = "DEFAULT_DECRYPT_KEY";
    public static final String DEFAULT_MODULE = "DEFAULT_MODULE";
    public static final String DEVICE_ID_FILE = "DEVICE_ID_FILE";
    public static final String DEVICE_INFO_TAG = "DEVICE_INFO_TAG";
    public static final String ERROR_AES_KEY_LENGTH = "ERROR_AES_KEY_LENGTH";
    public static final String ERROR_DES_KEY_LENGTH = "ERROR_DES_KEY_LENGTH";
    public static final String ERROR_IV_LENGTH = "ERROR_IV_LENGTH";
    /**
     * Event names that can be passed to AppContext.Callback.onEvent.
     */
    public static final String EVENT_COMPONENT_OFF = "EVENT_COMPONENT_OFF";
    public static final String EVENT_COMPONENT_ON = "EVENT_COMPONENT_ON";
    public static final String EVENT_FAILURE_SUFFIX = "EVENT_FAILURE_SUFFIX";
    public static final String EVENT_UPDATE_SUFFIX = "EVENT_UPDATE_SUFFIX";
    public static final String EXTRA_KEY = "EXTRA_KEY";
    public static final String KEY_CACHE_TIMEOUT = "KEY_CACHE_TIMEOUT";
    public static final String KEY_DATA = "KEY_DATA";
    public static final String KEY_MESSAGE = "KEY_MESSAGE";
    public static final String KEY_STATUS = "KEY_STATUS";
    public static final String KEY_TOKEN = "KEY_TOKEN";
    public static final String MSG_EMPTY_RESPONSE = "MSG_EMPTY_RESPONSE";
    public static final String PREFS_NAME = "PREFS_NAME";
    public static final String SOURCE_CACHE = "SOURCE_CACHE";
    public static final String SOURCE_DEFAULT = "SOURCE_DEFAULT";
    public static final String SOURCE_LOCAL = "SOURCE_LOCAL";
    public static final String STATUS_BLOCKED = "STATUS_BLOCKED";
    public static final String STATUS_DEFER = "STATUS_DEFER";
    public static final String STATUS_OK = "STATUS_OK";
    /**
     * A log tag.
     */
    public static final String TAG = "TAG";
    public static final String THROTTLE_KEY_SUFFIX = "THROTTLE_KEY_SUFFIX";
}
