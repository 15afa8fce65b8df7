// Stand-in for ShareSDK (share service not rebuilt): the Wechat platform's share parameters.
package cn.sharesdk.wechat.friends;

public class Wechat {

	public static class ShareParams {
		private int shareType;

		public void setShareType(int shareType) {
			this.shareType = shareType;
		}
	}
}
