/*
 * Fetches operator tokens through YJYZ for a shared SdkConfig. The constructor passes the config's
 * credentials and timeout to the initializer, then fetchPreLoginToken or fetchLoginToken records a
 * start time and starts an asynchronous request. Each callback logs, returns early if the config
 * reports a timeout (login also returns if the task was aborted), stores the elapsed time and
 * writes results into the config before calling complete. Failures set the message and operator
 * code and go to reportResult, falling back to forwardLoginError or forwardLog if that throws.
 */
package com.geetest.onelogin.token;

import com.geetest.onelogin.config.SdkConfig;
import com.geetest.onelogin.log.DebugLogger;
import com.geetest.onelogin.log.EventReporter;
import com.geetest.onelogin.log.FileLogger;
import com.geetest.onelogin.init.SdkInitializer;
import com.geetest.onelogin.operator.sdk.JYException;
import com.geetest.onelogin.operator.sdk.JYLoginCallback;
import com.geetest.onelogin.operator.sdk.JYLoginResult;
import com.geetest.onelogin.operator.sdk.JYPreLoginCallback;
import com.geetest.onelogin.operator.sdk.JYPreLoginResult;
import com.geetest.onelogin.operator.sdk.YJYZ;
import org.json.JSONObject;

/**
 * token获取任务类
 */
public class TokenTask extends BaseTask {

	/**
	 * Shared by both fetches, so a second fetch started before the first callback arrives
	 * overwrites it and the earlier elapsed time is measured from the later start.
	 */
	public long startTime;

	public TokenTask(SdkConfig config) {
		super(config);
		tag = "";
		SdkInitializer.getInstance().init(config.getTokenId(), config.getTokenKey(), config.getSdkTimeout());
	}

	/**
	 * token请求
	 */
	@Override
	public void fetchLoginToken() {
		startTime = System.currentTimeMillis();
		YJYZ.login(new JYLoginCallback() {
			@Override
			public void onComplete(final JYLoginResult jyLoginResult) {
				DebugLogger.log("request isTimeout=" + config.isTimeout());
				// Reported before the timeout and abort checks, so late responses are counted too.
				EventReporter.getInstance().report("requestToken");
				if (config.isTimeout()) {
					return;
				}
				if (isAborted()) {
					return;
				}

				// Elapsed milliseconds, e.g. started at 1000 and called back at 1350 stores 350.
				config.setRequestTokenTime(System.currentTimeMillis() - startTime);

				try {
					FileLogger.log(tag + jyLoginResult);

					config.setMessage("Success");
					config.setOpToken(jyLoginResult.getOpToken());
					// An exception anywhere in this block, including in complete, lands in the
					// catch and is forwarded as -40102 with the raw result string.
					config.setToken(decode(config.getOpBean().getKey(), jyLoginResult.getToken()));
					config.setGwAuth("0000");
					// complete gets false from the login path and true from the pre-login path.
					complete(false);

				} catch (Exception e) {
					config.setMessage("Failure");

					forwardLoginError("-40102", jyLoginResult.toString());
				}
			}

			@Override
			public void onFailure(JYException e) {
				DebugLogger.log("request isTimeout=" + config.isTimeout());

				EventReporter.getInstance().report("requestToken");
				if (config.isTimeout()) {
					return;
				}
				if (isAborted()) {
					return;
				}

				config.setRequestTokenTime(System.currentTimeMillis() - startTime);

				config.setMessage("Failure");
				config.setOpCode(e.getCode() + "");
				FileLogger.log(tag + (e));

				JSONObject json = SdkInitializer.toErrorJson(e);
				try {
					// If reporting throws, the exception's string is forwarded under the same code
					// instead.
					reportResult("-40102", json, false);
				} catch (Exception e2) {
					forwardLoginError("-40102", (e.toString()));
				}
			}
		});

	}

	/**
	 * 预登录取号
	 */
	@Override
	public void fetchPreLoginToken() {
		startTime = System.currentTimeMillis();
		YJYZ.preLogin(new JYPreLoginCallback() {

			@Override
			public void onComplete(final JYPreLoginResult jyPreLoginResult) {
				DebugLogger.log("preToken isTimeout=" + config.isTimeout());

				// Unlike login, pre-login checks only the timeout, not whether the task was
				// aborted.
				if (config.isTimeout()) {
					DebugLogger.log("preToken isTimeout CMCC result:" + (jyPreLoginResult));
					return;
				}

				config.setPreGetTokenTime(System.currentTimeMillis() - startTime);

				DebugLogger
						.log(tag + (jyPreLoginResult));
				
				// Logs only the security phone, with a literal "'}" appended.
				FileLogger.log(tag + jyPreLoginResult.getSecurityPhone() + "'}");

				config.setMessage("Success");
				config.setNumber(jyPreLoginResult.getSecurityPhone());
				complete(true);

			}

			@Override
			public void onFailure(JYException e) {
				DebugLogger.log("preToken isTimeout=" + config.isTimeout());

				if (config.isTimeout()) {

					DebugLogger.log("preToken isTimeout CMCC result:" + (e));

					return;
				}

				config.setPreGetTokenTime(System.currentTimeMillis() - startTime);

				FileLogger.log(tag + (e));

				config.setMessage("Failure");
				config.setOpCode(e.getCode() + "");

				JSONObject json = SdkInitializer.toErrorJson(e);
				try {
					// Pre-login failures carry an empty code, and their fallback is forwardLog
					// rather than forwardLoginError.
					reportResult("", json,  true);
				} catch (Exception e2) {
					forwardLog("", (e.toString()));
				}
			}
		});
	}

	@Override
	public void reset() {
		super.reset();
	}
	
	/**
	 * Each call goes through the constructor, so the initializer's init is called again.
	 */
	public static TokenTask create(SdkConfig config) {
        return new TokenTask(config);
    }
}
