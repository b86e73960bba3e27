/*
 * Lazily creates one shared instance that hands the token credentials and timeout to YJYZ, and
 * offers a static helper that turns a JYException into a JSON object with code and msg fields.
 */
package com.geetest.onelogin.init;

import com.geetest.onelogin.core.ContextHolder;
import com.geetest.onelogin.core.Logger;
import com.geetest.onelogin.operator.sdk.JYException;
import com.geetest.onelogin.operator.sdk.YJYZ;
import org.json.JSONObject;

/**
 * SDK设置初始化配置
 */
public class SdkInitializer {
	
	private boolean initialized = false;
	
	private static volatile SdkInitializer instance = null;
	
	private SdkInitializer(){ }
	
	public static SdkInitializer getInstance() {
        // Double-checked locking: the outer check skips locking once the instance exists, and the
        // inner check stops two threads that both passed the first check from each building one.
        if (instance == null) {
            synchronized (Logger.class) {
                if (null == instance) {
                    instance = new SdkInitializer();
                }
            }
        }
        return instance;
    }
	
	/**
	 * 初始化所依赖的sdk
	 * @param tokenId token id
	 * @param tokenKey token key
	 * @param timeout 超时时间
	 */
	public void init(String tokenId, String tokenKey, int timeout) {
		if(initialized) {
			return;
		}
		YJYZ.setTimeout(timeout);
		YJYZ.init(ContextHolder.getContext(), tokenId, tokenKey);
	}
	
    /**
     * 返回失败信息json
     */
    public static JSONObject toErrorJson(JYException e) {
    	JSONObject json = new JSONObject();
        // JSONObject.put declares a checked JSONException, so a failing put is caught here and a
        // partly filled object is still returned.
        try {
            json.put("code",e.getCode());
            json.put("msg", e.getMsg());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return json;
    }
}
