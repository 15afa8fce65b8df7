// Stand-in for ShareSDK's WeChat message (share service not rebuilt).
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
	public IMediaObject mediaObject;

	public interface IMediaObject {
	}
}
