// Stand-in for ShareSDK's WeChat app-extend message object (share service not rebuilt).
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
	public String extInfo;
}
