/*
 * Obtains a device token for the app and delivers it to registered listeners, using a stored token
 * when TokenValidator accepts its age. Otherwise refreshToken hands startSession to a background
 * executor, which generates a key pair and posts the client public key. On success,
 * requestDeviceToken derives a shared secret from the server key and the stored private key, then
 * encrypts the collected device profile, signs the ciphertext and posts it. Every outcome ends in
 * reportToken or reportFailure, which clear the requesting flag and post listener notification to
 * the main thread. init must run first so that context and SdkConfigHolder.config are set.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telbevik.devicesecurity.bean.DeviceInfo;
import com.telbevik.devicesecurity.bean.DeviceTokenBean;
import com.telbevik.devicesecurity.bean.GetDeviceTokenParam;
import com.telbevik.devicesecurity.bean.GetDeviceTokenResult;
import com.telbevik.devicesecurity.bean.StartSessionParam;
import com.telbevik.devicesecurity.bean.StartSessionResult;
import com.telbevik.devicesecurity.constant.DeviceSecurityConfig;

import java.security.KeyPair;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class DeviceSecurityManager {
  /**
   * Created lazily by getInstance; the double null check takes the class lock only while the
   * instance is still missing.
   */
  public static DeviceSecurityManager instance;
  /**
   * Listeners are notified in registration order; init and registerListener both append, so a
   * listener added twice gets each callback twice.
   */
  public List<DeviceListener> listeners = new ArrayList<>();
  public Context context;
  public final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Filled only by refreshToken from storage; while it is non-empty, dispatchError hands this
   * token to listeners instead of an error.
   */
  public String deviceToken = "";
  /**
   * Set by refreshToken before background work starts and cleared by reportToken or reportFailure;
   * while it is true, further refreshes that lack a valid stored token return without starting
   * another session.
   */
  public boolean requesting = false;
  /**
   * Created anew by each startSession; requestDeviceToken uses its private half, so it must belong
   * to the session whose server key is being combined.
   */
  public KeyPair keyPair;
  public String startSessionPath = "/public/device/app/startSession";
  public String deviceTokenPath = "/public/device/app/getDeviceToken";

  public static DeviceSecurityManager getInstance() {
    if (instance == null) {
      synchronized (DeviceSecurityManager.class) {
        if (instance == null) {
          instance = new DeviceSecurityManager();
        }
      }
    }
    return instance;
  }

  /**
   * Routes each listener through dispatchError, so a failure still delivers the in-memory token
   * when one exists.
   */
  private void notifyAllFailure(final int errorCode, final String message) {
    if (listeners != null && listeners.size() > 0) {
      for (int i = 0; i < listeners.size(); i++) {
        dispatchError(listeners.get(i), errorCode, message);
      }
    }
  }

  /**
   * Runs on the main thread via reportToken. A null or empty bean becomes error 4004 for each
   * listener, or the cached token instead. A good bean is saved again for each non-null listener
   * when isStore is set, then delivered.
   */
  private void notifyAllTokens(DeviceTokenBean deviceTokenBean, boolean isStore) {
    if (listeners != null && listeners.size() > 0) {
      for (int i = 0; i < listeners.size(); i++) {
        DeviceListener listener = listeners.get(i);
        if (listener != null) {
          if (deviceTokenBean == null || TextUtils.isEmpty(deviceTokenBean.getDeviceToken())) {
            dispatchError(
                listener,
                4004,
                "\u83b7\u53d6devicetoken\u5931\u8d25");
          } else {
            if (isStore) {
              TokenStorage.save(context, deviceTokenBean);
            }
            listener.onToken(deviceTokenBean.getDeviceToken());
          }
        }
      }
    }
  }

  private void startSessionInBackground() {
    startSession();
  }

  /**
   * Clears requesting on the calling thread before notification is even queued, so a refresh
   * issued from a listener callback can start a new session.
   */
  public final void reportFailure(final int errorCode, final String message) {
    requesting = false;
    handler.post(() -> notifyAllFailure(errorCode, message));
  }

  /**
   * Callers pass store as false for a token just loaded from storage and true for a token returned
   * by the server.
   */
  public final void reportToken(final DeviceTokenBean bean, final boolean store) {
    requesting = false;
    handler.post(() -> notifyAllTokens(bean, store));
  }

  /**
   * Builds the JSON profile sent to the token endpoint. The previous token, alias and fetch time
   * are included only when all three are present and the time is positive; for example, a stored
   * bean with time 0 leaves those fields unset.
   */
  public final String collectDeviceInfo() {
    long startTime = System.currentTimeMillis();
    DeviceInfo deviceInfo = new DeviceInfo();
    DeviceTokenBean lastTokenBean = TokenStorage.load(context);
    if (lastTokenBean != null
        && !TextUtils.isEmpty(lastTokenBean.getDeviceToken())
        && !TextUtils.isEmpty(lastTokenBean.getDeviceAlias())
        && lastTokenBean.getTokenGetTime() > 0) {
      deviceInfo.setLastTokenGetTime(lastTokenBean.getTokenGetTime());
      deviceInfo.setDeviceToken(lastTokenBean.getDeviceToken());
      deviceInfo.setDeviceAlias(lastTokenBean.getDeviceAlias());
      ErrorLogger.log("DeviceSecurity", "Last DeviceAlias:" + lastTokenBean.getDeviceAlias());
      ErrorLogger.log("DeviceSecurity", "Last TokenGetTime:" + lastTokenBean.getTokenGetTime());
    }

    // SDK Informations
    deviceInfo.setSdkVersion("1.1.2-SNAPSHOT");
    deviceInfo.setPackageName(context.getPackageName());
    deviceInfo.setApputm(SdkConfigHolder.config.getAppChannel());
    deviceInfo.setAppVersion(SdkConfigHolder.config.getAppVersion());
    deviceInfo.setAppBuildNumber(SdkConfigHolder.config.getAppVersionCode());
    deviceInfo.setTargetSdk(DeviceInfo2.getTargetSdkVersion(context));

    // Device Informations
    deviceInfo.setBrand(Build.BRAND);
    deviceInfo.setModel(Build.MODEL);
    deviceInfo.setBrightness(DeviceInfo2.getScreenBrightness(context));
    deviceInfo.setWidth(DeviceInfo2.getScreenWidth(context));
    deviceInfo.setHeight(DeviceInfo2.getScreenHeight(context));
    deviceInfo.setCountryIso(DeviceInfo2.getCountry(context));
    deviceInfo.setTimezone(DeviceInfo2.getTimeZoneName());
    deviceInfo.setLanguage(DeviceInfo2.getLanguage(context));

    deviceInfo.setOs("ANDROID");
    deviceInfo.setPlatform("ANDROID");
    deviceInfo.setOsVersion(Build.VERSION.RELEASE);
    deviceInfo.setMemory(DeviceInfo2.getTotalMemory(context));
    deviceInfo.setAvailableMemory(DeviceInfo2.getAvailableMemory(context));
    deviceInfo.setTotalSpace(DeviceInfo2.getExternalTotalSize(context));
    deviceInfo.setFreeSpace(DeviceInfo2.getExternalAvailableSize(context));
    deviceInfo.setBattery(DeviceInfo2.getBatteryLevel(context));
    deviceInfo.setCpuType(DeviceInfo2.getHardware());
    deviceInfo.setCpuCores(DeviceInfo2.getCpuCoreCount());
    deviceInfo.setCpuFreq(DeviceInfo2.getCpuCurFreq());
    deviceInfo.setMaxCpuFreq(DeviceInfo2.getMaxCpuFreq());
    deviceInfo.setMinCpuFreq(DeviceInfo2.getMinCpuFreq());
    deviceInfo.setBoot(DeviceInfo2.getBootTimeMillis());
    deviceInfo.setNetworkType(DeviceInfo2.getNetworkType(context));
    deviceInfo.setSimOperator(DeviceInfo2.getSimOperator(context));
    deviceInfo.setScreenOn(DeviceInfo2.isScreenOn(context));
    deviceInfo.setAdid(DeviceInfo2.getAndroidId(context));

    String[] imeiArray = DeviceInfo2.getImeiList(context);
    // Slot 0 fills both imei and imei1 and slot 1 fills imei2, so the returned array needs at
    // least two entries.
    deviceInfo.setImei(imeiArray[0]);
    deviceInfo.setImei1(imeiArray[0]);
    deviceInfo.setImei2(imeiArray[1]);

    deviceInfo.setImsi(DeviceInfo2.getSubscriberId2(context));
    deviceInfo.setMac(DeviceInfo2.getMacAddress(context));
    deviceInfo.setBssid(DeviceInfo2.getWifiBssid(context));
    deviceInfo.setSsid(DeviceInfo2.getWifiSsid(context));
    deviceInfo.setWifiip(DeviceInfo2.getWifiIpAddress(context));
    deviceInfo.setCell(DeviceInfo2.getCellInfo(context));
    deviceInfo.setProxyV2(DeviceInfo2.getProxyAddress());
    deviceInfo.setBand(Build.getRadioVersion());
    deviceInfo.setFiles(context.getFilesDir().getAbsolutePath());
    deviceInfo.setInput(DeviceInfo2.getInputMethodNames(context));
    deviceInfo.setT(new Date().getTime());
    deviceInfo.setApkSignInfo(ApkSignInfo.getSignInfo(context));
    deviceInfo.setMockLoc(DeviceInfo2.enableTestGpsProvider(context));
    deviceInfo.setAdbEnable(DeviceInfo2.isAdbEnabled(context));
    deviceInfo.setAccessibilityEnable(DeviceInfo2.isAccessibilityEnabled(context));
    deviceInfo.setHookByXposedBridge(DeviceInfo2.isXposedInstalled());
    deviceInfo.setSplitMonitor(EnvironmentChecker.checkSplitMonitor(context));
    deviceInfo.setRoot(EnvironmentChecker.checkRoot());
    deviceInfo.setSimulator(EnvironmentChecker.checkSimulator(context));
    // Milliseconds spent building the profile, measured from startTime at the top of the method.
    deviceInfo.setCost(System.currentTimeMillis() - startTime);
    return new JsonMapper().toJson(deviceInfo);
  }

  /**
   * Returns at once. A fresh stored token is reported without network access, while an expired one
   * still sets deviceToken so that later failures can fall back to it.
   */
  public DeviceSecurityManager refreshToken() {
    // 1. 优先校验本地缓存的 Token
    DeviceTokenBean localBean = TokenStorage.load(context);
    if (localBean != null && !TextUtils.isEmpty(localBean.getDeviceToken())) {
      this.deviceToken = localBean.getDeviceToken(); // 先存在内存备用
      // 2. 如果本地 Token 有效，立刻回调给业务层，不走网络！
      if (TokenValidator.isTokenValid(
          localBean.getTokenGetTime(), System.currentTimeMillis())) {
        reportToken(localBean, false);
        return this;
      }
    }

    // 3.没有本地 Token 或者已经过期了
    if (requesting) {
      return this; // 防抖机制
    }

    // Set on the calling thread before the task is queued, so a second call arriving before the
    // task runs is already held off.
    requesting = true; // 重新上锁，防抖机制
    ThreadPool.executor.execute(this::startSessionInBackground);
    return this;
  }

  /**
   * Registering triggers a refresh, so the new listener soon gets a token, but every listener
   * already registered is notified again too.
   */
  public DeviceSecurityManager registerListener(DeviceListener listener) {
    listeners.add(listener);
    refreshToken();
    return this;
  }

  /** 交换公钥成功后拉取 deviceToken */
  public final void requestDeviceToken(StartSessionResult.Data sessionData) {
    try {
      if (sessionData == null) {
        reportFailure(2004, "\u4ea4\u6362\u516c\u94a5\u5931\u8d25");
        return;
      }
      // Combines the server public key with the private key from the startSession that produced
      // sessionData; an empty result ends with code 2000.
      byte[] sharedSecret = KeyExchange.deriveSecret(sessionData.getServerPubKey(), keyPair.getPrivate());
      if (sharedSecret == null || sharedSecret.length <= 0) {
        reportFailure(2000, "\u751f\u6210\u5171\u4eab\u79d8\u94a5\u5931\u8d25");
        return;
      }

      JSONObject jsonParams = new JSONObject(collectDeviceInfo());
      // 加一个公参对象
      JsonUtils.wrap(jsonParams, "common");
      ErrorLogger.log("DeviceSecurity", jsonParams);

      // The same shared secret encrypts the profile and keys the signature, which covers the
      // ciphertext rather than the plaintext. The hex ciphertext goes in the body and the hex
      // signature goes in the authorization header.
      byte[] encrypted = SymmetricCipher.encrypt(jsonParams.toString(), sharedSecret);
      String dataHex = ByteEncoder.encode(encrypted);
      // If signing fails, computeSignature returns an empty string and the header is still sent
      // with an empty Signature value.
      String signatureHex = computeSignature(encrypted, sharedSecret);

      GetDeviceTokenParam param = new GetDeviceTokenParam();
      param.setSessionId(sessionData.getSessionId());
      param.setData(dataHex);
      String authHeader = "SPRUCE1 Algorithm=SPRUCE003,Signature=" + signatureHex;
      String json = new JsonMapper().toJson(param);
      HttpRequests.postJson(
          context,
          deviceTokenPath,
          json,
          authHeader,
          new HttpCallback() {
            @Override
            public void onSuccess(String response) {
              // Codes mark the failure: 4001 for an empty or unsuccessful response, 4002 for
              // transport failure, and 4003 for any exception thrown in the outer method, for
              // example while encrypting.
              if (!TextUtils.isEmpty(response)) {
                GetDeviceTokenResult result = new JsonMapper().fromJson(response, GetDeviceTokenResult.class);
                if (result != null && result.isSuccess() && result.getData() != null) {
                  reportToken(result.getData(), true);
                } else {
                  reportFailure(4001, "\u83b7\u53d6devicetoken\u5931\u8d25");
                }
              } else {
                reportFailure(4001, "\u83b7\u53d6devicetoken\u5931\u8d25");
              }
            }

            @Override
            public void onFailure(String message) {
              reportFailure(4002, "\u83b7\u53d6devicetoken\u5931\u8d25");
            }
          });
    } catch (Exception e) {
      reportFailure(4003, "\u83b7\u53d6devicetoken\u5931\u8d25");
      ErrorLogger.logException(e);
    }
  }

  /** 用通信密钥对密文计算签名，失败时返回空串 */
  public final String computeSignature(byte[] data, byte[] sharedSecret) {
    String signature = "";
    try {
      byte[] signatureBytes = HmacSigner.sign(sharedSecret, data);
      signature = HexUtils.toHex(signatureBytes);
    } catch (Exception e) {
      ErrorLogger.logException(e);
    }
    return signature;
  }

  /**
   * Sets the global config and application context used by storage, profiling and HTTP, so it must
   * run before any refresh. It adds the listener but fetches nothing; registerListener or
   * refreshToken does that.
   */
  public DeviceSecurityManager init(DeviceSecurityConfig config, DeviceListener deviceListener) {
    SdkConfigHolder.config = config;
    context = config.getApplication().getApplicationContext();
    listeners.add(deviceListener);

    return this;
  }

  public final void dispatchError(DeviceListener listener, int error, String msg) {
    if (listener != null) {
      // While a token is held in memory, any error is replaced by onToken with that token, so
      // onError is reached only when no token has been loaded.
      if (TextUtils.isEmpty(deviceToken)) {
        listener.onError(error, msg);
      } else {
        listener.onToken(deviceToken);
      }
    }
  }

  /**
   * Leaves deviceToken and requesting untouched, so an in-flight request still finishes and
   * notifies whoever is registered by then.
   */
  public void clearListeners() {
    if (listeners != null) listeners.clear();
  }

  /**
   * Runs on the executor thread. Codes mark the stage: 1000 for an empty public key, 2001 for an
   * empty or unsuccessful response, 2002 for transport failure and 2003 for an exception. Success
   * chains straight into requestDeviceToken from the HTTP callback.
   */
  public final void startSession() {
    try {
      // Replaces keyPair before posting, so the following requestDeviceToken pairs the server
      // reply with this key.
      keyPair = KeyExchange.generateKeyPair();
      String clientPubKeyBase64 = KeyExchange.encodePublicKey(keyPair);
      if (TextUtils.isEmpty(clientPubKeyBase64)) {
        reportFailure(1000, "\u751f\u6210\u5ba2\u6237\u7aef\u516c\u94a5\u5931\u8d25");
        return;
      }
      StartSessionParam param = new StartSessionParam(clientPubKeyBase64);
      String authHeader = "SPRUCE1 Algorithm=SPRUCE001";
      String json = new JsonMapper().toJson(param);
      HttpRequests.postJson(
          context,
          startSessionPath,
          json,
          authHeader,
          new HttpCallback() {
            @Override
            public void onSuccess(String response) {
              if (!TextUtils.isEmpty(response)) {
                StartSessionResult result = new JsonMapper().fromJson(response, StartSessionResult.class);
                if (result != null && result.isSuccess() && result.getData() != null) {
                  requestDeviceToken(result.getData());
                } else {
                  reportFailure(2001, "\u4ea4\u6362\u516c\u94a5\u5931\u8d25");
                }
              } else {
                reportFailure(2001, "\u4ea4\u6362\u516c\u94a5\u5931\u8d25");
              }
            }

            @Override
            public void onFailure(String message) {
              reportFailure(2002, "\u4ea4\u6362\u516c\u94a5\u5931\u8d25");
            }
          });
    } catch (Exception e) {
      reportFailure(2003, "\u4ea4\u6362\u516c\u94a5\u5931\u8d25");
      ErrorLogger.logException(e);
    }
  }
}
