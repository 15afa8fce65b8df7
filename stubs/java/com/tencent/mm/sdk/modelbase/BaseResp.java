// Stand-in for the WeChat SDK (WeChat app not rebuilt): WeChat's answer; getType() 1 = auth, 5 = pay.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	public int errCode;

	public abstract int getType();
}
