// Stand-in for the app's obfuscated logger library: its log level.
package com.b.a;

public enum b {
	NONE
}
