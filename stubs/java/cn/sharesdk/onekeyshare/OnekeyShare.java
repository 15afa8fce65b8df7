// Stand-in for ShareSDK's OnekeyShare (share service not rebuilt): show() shares to the first platform not
// hidden (logged under the tag "ShareSDK"); the outcome reaches the callback if set, else that platform's own listener.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashSet;
import java.util.Set;

public class OnekeyShare {
	private final Set<String> hidden = new HashSet<String>();
	private boolean sso = true;
	private String title;
	private String text;
	private String imagePath;
	private String imageUrl;
	private String url;
	private PlatformActionListener callback;

	public void disableSSOWhenAuthorize() {
		sso = false;
	}

	public void addHiddenPlatform(String name) {
		hidden.add(name);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		for (String name : new String[] { "Wechat", "WechatMoments" }) {
			Platform platform = ShareSDK.getPlatform(name);
			if (platform != null && !hidden.contains(name)) {
				if (callback != null) {
					platform.setPlatformActionListener(callback);
				}
				Log.i("ShareSDK", name + " title=" + title + " text=" + text + " url=" + url + " imageUrl=" + imageUrl);
				platform.share();
				return;
			}
		}
	}
}
