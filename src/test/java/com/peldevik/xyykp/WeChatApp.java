package com.peldevik.xyykp;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/**
 * Stands in for the WeChat app, which these machines lack: an installed package com.tencent.mm
 * signed with the certificate that the OpenSDK checks (WXApiImplComm's WX_APP_SIGNATURE).
 */
class WeChatApp {
	static void install() throws Exception {
		Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
		cert.setAccessible(true);
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		wechat.signatures = new Signature[] { new Signature((String) cert.get(null)) };
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
	}
}
