// Stand-in for ShareSDK (share service not rebuilt): the SinaWeibo platform's name.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
	public static final String NAME = "SinaWeibo";
}
