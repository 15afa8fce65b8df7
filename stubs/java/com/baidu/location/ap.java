// Stand-in for the Baidu location SDK (device not rebuilt): the obfuscated location mode.
package com.baidu.location;

public enum ap {
	Hight_Accuracy
}
