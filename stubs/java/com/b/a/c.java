// Stand-in for the app's obfuscated logger library: the logger whose a(tag) starts the settings chain.
package com.b.a;

public final class c {
	private static final Settings settings = new Settings();

	public static Settings a(String tag) {
		settings.tag = tag;
		return settings;
	}

	public static final class Settings {
		String tag;
		int methodCount = 2;
		int methodOffset;
		boolean showThreadInfo = true;
		b level;

		public Settings a(int count) {
			methodCount = count;
			return this;
		}

		public Settings a() {
			showThreadInfo = false;
			return this;
		}

		public Settings a(b logLevel) {
			level = logLevel;
			return this;
		}

		public Settings b(int offset) {
			methodOffset = offset;
			return this;
		}
	}
}
