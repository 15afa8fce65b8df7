// Stand-in for ShareSDK (share service not rebuilt): set-up and platform look-up by name.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public class ShareSDK {
	private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();
	private static boolean initialized;

	public static void initSDK(Context context) {
		initialized = true;
	}

	public static synchronized Platform getPlatform(String name) {
		if (!initialized) {
			return null;
		}
		Platform platform = platforms.get(name);
		if (platform == null) {
			platform = new Platform();
			platforms.put(name, platform);
		}
		return platform;
	}
}
