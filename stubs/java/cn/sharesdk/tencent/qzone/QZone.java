// Stand-in for ShareSDK (share service not rebuilt): the QZone platform's name.
package cn.sharesdk.tencent.qzone;

public class QZone {
	public static final String NAME = "QZone";
}
