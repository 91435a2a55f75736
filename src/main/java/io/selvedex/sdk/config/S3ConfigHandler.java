/*
 * Keeps the SDK's server-driven settings in public fields, loaded from a ConfigStore and refreshed
 * from a remote JSON config. The constructor calls loadDefaults, which reads each persisted value
 * and falls back to a fixed default when it is absent. syncWithServer guards on GDPR and all-stop
 * state, sends the request, and its success listener decodes each coded key through
 * lookupConfigCode and the hash table in ConfigValueMap. The listener assigns fields, persists
 * each change as a ConfigChange, and then calls loadDefaults again so the fields match the store.
 * isEventBlocked reads the blockedEvents list that both paths fill.
 */
package io.selvedex.sdk.config;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.data.ConfigChange;
import io.selvedex.sdk.data.ConfigKey;
import io.selvedex.sdk.network.ApiRequest;
import io.selvedex.sdk.network.RequestSender;
import io.selvedex.sdk.storage.ConfigStore;
import io.selvedex.sdk.api.ApiUrls;
import io.selvedex.sdk.callback.ResultCallback;
import io.selvedex.sdk.utils.CommonUtils;
import io.selvedex.sdk.privacy.PrivacyUtils;
import gdpr.GdprPolicy;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Other SDK code reads the public fields directly, and the network listener writes them, so they
 * are shared mutable state with no synchronization in this class.
 */
public final class S3ConfigHandler {
  public final ConfigStore preferences;
  public final RequestSender requestSender;

  /**
   * Entries have the form "abx:name" or "custom:name". The value is null when nothing is stored,
   * and isEventBlocked treats null as an empty list.
   */
  public JSONArray blockedEvents;
  public JSONObject eventSamplings;
  public boolean selvedexPaused;
  public boolean selvedexAllStopped;
  public int maxPropertyKeys = 100;

  public String skIpPort = "12700000000104200";
  public int skPingVersion = 1;
  public int skPingPeriod = 300;
  public boolean inAppMessageActive = false;
  public boolean tvAttributionActive = false;
  public boolean skBroadbandAttributionActive = false;

  // Keys of the remote config JSON
  private static final String APP_RED_STOP = "red";
  private static final String APP_BLUE_STOP = "blue";
  private static final String APP_PINK_PERIOD = "pink";
  private static final String APP_YELLOW_STOP = "yellow";
  private static final String APP_GREEN_MAX = "green";
  private static final String APP_WHITE_BAN = "white";

  private static final String TOGGLE_SELVEDEX_IAM_ACTIVE = "purple";

  private static final String TOGGLE_SK_TOLL_FREE = "beige";
  private static final String TOGGLE_SK_VERSION = "brown";
  private static final String TOGGLE_SK_PERIOD = "ivory";

  // for tv attribution (without support library)
  private static final String TV_ATTRIBUTION_ACTIVE = "cyan";

  private static final String SK_BROADBAND_ATTRIBUTION_ACTIVE = "coral";

  //event sampling filter
  private static final String APP_EVENT_SAMPLING_DATA = "eventSamplings";

  public S3ConfigHandler(ConfigStore preferences,
                         RequestSender requestSender) {
    this.preferences = preferences;
    this.requestSender = requestSender;

    loadDefaults();
  }

  public static void noOp() {}

  public void loadDefaults() {
    String blockedEventListString = preferences.getString(ConfigKey.STRING_S3_CONFIG_BLOCKED_EVTLIST,
        (String) null);
    // If the stored text fails to parse, the error is logged and blockedEvents keeps whatever it
    // held before. On the constructor's first call that value is null.
    if (blockedEventListString != null) {
      try {
        blockedEvents = new JSONArray(blockedEventListString);
      } catch (JSONException exception) {
        AbxLog.e(exception, true);
      }
    } else {
      blockedEvents = null;
    }

    preferences.getLong(ConfigKey.LONG_S3_CONFIG_APP_SCAN_PERIOD, -1L);
    preferences.getLong(ConfigKey.LONG_S3_CONFIG_APP_SCAN_STOP, -1L);

    // A stored -1, or no stored value at all, means the default of 100. Any other long is narrowed
    // to int as it stands.
    long longMaxPropertyKeys = preferences.getLong(ConfigKey.LONG_S3_CONFIG_PROPERTY_KEY_MAX, -1L);
    if (longMaxPropertyKeys == -1) {
      maxPropertyKeys = 100;
    } else {
      maxPropertyKeys = (int) longMaxPropertyKeys;
    }

    // Only a stored 1 turns the flag on. A missing key (-1), 0 or any other number leaves it off.
    // The all-stop and other boolean flags below follow the same rule.
    long longSelvedexPaused = preferences.getLong(ConfigKey.LONG_S3_CONFIG_SELVEDEX_PAUSE, -1L);
    if (longSelvedexPaused == -1) selvedexPaused = false;
    else if (longSelvedexPaused == 1) selvedexPaused = true;
    else selvedexPaused = false;

    long longSelvedexAllStop = preferences.getLong(ConfigKey.LONG_S3_CONFIG_SELVEDEX_ALL_STOP, -1L);
    if (longSelvedexAllStop == -1) selvedexAllStopped = false;
    else if (longSelvedexAllStop == 1) selvedexAllStopped = true;
    else selvedexAllStopped = false;

    // All-stop implies pause, so a stored all-stop of 1 forces selvedexPaused true even when the
    // stored pause value is 0.
    if (selvedexAllStopped) selvedexPaused = true;

    String skIpPortStr = preferences.getString(ConfigKey.STRING_S3_CONFIG_SK_IP_PORT, (String) null);
    if (skIpPortStr != null) skIpPort = skIpPortStr;
    else skIpPort = "12700000000104200";

    // The value is stored as an int and widened to long, so the -1 check still matches the
    // missing-key default.
    long longSKPingVersion = preferences.getInt(ConfigKey.INT_S3_CONFIG_SK_PING_VERSION, -1);
    if (longSKPingVersion == -1) skPingVersion = 1;
    else skPingVersion = (int) longSKPingVersion;

    // The period is stored in seconds, and this field holds milliseconds. For example, a stored 60
    // becomes 60000, and a missing value becomes 300 * 1000 = 300000.
    long longSKPingPeriod = preferences.getInt(ConfigKey.INT_S3_CONFIG_SK_PING_PERIOD_SECOND, -1);
    if (longSKPingPeriod == -1) skPingPeriod = 300 * 1000;
    else skPingPeriod = (int) longSKPingPeriod * 1000;

    long longInAppMessageActive = preferences.getLong(ConfigKey.LONG_S3_CONFIG_IN_APP_MESSAGE_ACTIVE, -1L);
    if (longInAppMessageActive == -1) inAppMessageActive = false;
    else if (longInAppMessageActive == 1) inAppMessageActive = true;
    else inAppMessageActive = false;

    String eventSamplingsStr = preferences.getString(ConfigKey.STRING_S3_CONFIG_EVENT_SAMPLING_DATA, (String) null);
    // When the stored samplings text does not parse, the error is logged and the previous object
    // is kept. When nothing is stored, an empty object is used instead.
    if (eventSamplingsStr != null) {
      try {
        eventSamplings = new JSONObject(eventSamplingsStr);
      } catch (JSONException exception) {
        AbxLog.e(exception, true);
      }
    } else {
      eventSamplings = new JSONObject();
    }

    // for tv attribution (without support library)
    long longTVAttributionActive = preferences.getLong(ConfigKey.LONG_S3_CONFIG_TV_ATTRIBUTION_WITHOUT_SUPPORT_LIBRARY_ACTIVE, -1L);
    if (longTVAttributionActive == -1) tvAttributionActive = false;
    else if (longTVAttributionActive == 1) tvAttributionActive = true;
    else tvAttributionActive = false;

    long longSKBroadbandAttributionActive = preferences.getLong(ConfigKey.LONG_S3_CONFIG_SK_BROADBAND_ATTRIBUTION_ACTIVE, -1L);
    if (longSKBroadbandAttributionActive == -1) skBroadbandAttributionActive = false;
    else if (longSKBroadbandAttributionActive == 1) skBroadbandAttributionActive = true;
    else skBroadbandAttributionActive = false;

    AbxLog.d("Initialized default value - selvedex pause       : " + selvedexPaused, true);
    AbxLog.d("Initialized default value - banned event list  : " + blockedEvents, true);
    AbxLog.d("Initialized default value - property max size  : " + maxPropertyKeys, true);
    AbxLog.d("Initialized default value - selvedex all stop    : " + selvedexAllStopped, true);
    AbxLog.d("Initialized default value - sk ip port         : " + skIpPort, true);
    AbxLog.d("Initialized default value - sk ping version    : " + skPingVersion, true);
    // The field holds milliseconds, so it is divided back to seconds for this log line.
    AbxLog.d("Initialized default value - sk ping period sec : " + skPingPeriod / 1000, true);
    AbxLog.d("Initialized default value - inAppMessage active : " + inAppMessageActive, true);
    AbxLog.d("Initialized default value - eventSamplings : " + eventSamplings.toString(), true);
    AbxLog.d("Initialized default value - TVAttribution(without support library) active : " + tvAttributionActive, true);
    AbxLog.d("Initialized default value - SkBroadband Attribution active : " + skBroadbandAttributionActive, true);
  }

  /**
   * Fetches the remote app config and applies it.
   */
  public void syncWithServer(final ResultCallback<String> callback) {
    // if under GDPR policy -> just return
    if (PrivacyUtils.isGdprRestricted(preferences, new GdprPolicy())) {
      // Under GDPR restriction the method reports FAILURE and returns before any request is built.
      callback.onResult(ResultCallback.Status.FAILURE, "SELVEDEX GDPR :: don't synchronize with server");
      return;
    }

    // This check reads the persisted all-stop value directly, defaulting to 0, rather than the
    // selvedexAllStopped field. An all-stop saved by an earlier sync therefore blocks every later
    // sync.
    if (preferences != null &&
        preferences.getLong(ConfigKey.LONG_S3_CONFIG_SELVEDEX_ALL_STOP, 0L) == 1) {
      callback.onResult(ResultCallback.Status.FAILURE, "SELVEDEX ALL STOP :: don't synchronize with server");
    } else {
      AbxLog.d("Trying to get application settings..", false);

      AbxLog.d("requestAppConfig API called!", true);

      try {
        // callback with get api result
        ApiRequest<Void> request = new ApiRequest<>(new ApiRequest.ApiListener<Void>() {
          @Override
          public void onSuccess(String result, int responseCode, Void userInfo) {
            try {
              // A null or empty body skips all parsing but still falls through to loadDefaults,
              // the date update and a SUCCESS callback.
              if (!CommonUtils.isNullOrEmpty(result)) {
                JSONObject json = new JSONObject(result);
                int responseIntValue;

                // #1
                responseIntValue = lookupConfigCode(APP_RED_STOP, json);
                // lookupConfigCode returns -1 when the key is absent or its value does not match
                // the table, so the stored setting is left as it was. For example, a code of 1
                // sets selvedexPaused true and saves 1L.
                if (responseIntValue != -1) {
                  selvedexPaused = responseIntValue == 1;
                  preferences.save(
                      new ConfigChange(ConfigKey.LONG_S3_CONFIG_SELVEDEX_PAUSE,
                          (long) responseIntValue,
                          5,
                          S3ConfigHandler.class.getName(),
                          true));
                  AbxLog.d("CONFIG::SELVEDEX PAUSE : " + selvedexPaused, true);
                }

                // #2
                responseIntValue = lookupConfigCode(APP_BLUE_STOP, json);
                // A code of 1 also forces pause on and saves the pause key as 1. A code of 0
                // clears all-stop but leaves the pause setting unchanged.
                if (responseIntValue != -1) {
                  selvedexAllStopped = responseIntValue == 1;
                  if (selvedexAllStopped) {
                    selvedexPaused = true;
                    preferences.save(
                        new ConfigChange(ConfigKey.LONG_S3_CONFIG_SELVEDEX_PAUSE,
                            (long) responseIntValue,
                            5,
                            S3ConfigHandler.class.getName(),
                            true));
                  }
                  preferences.save(
                      new ConfigChange(ConfigKey.LONG_S3_CONFIG_SELVEDEX_ALL_STOP,
                          (long) responseIntValue,
                          5,
                          S3ConfigHandler.class.getName(),
                          true));
                  AbxLog.d("CONFIG::SELVEDEX ALL STOP : " + selvedexAllStopped, true);
                }

                // #3
                responseIntValue = lookupConfigCode(APP_PINK_PERIOD, json);
                // The scan period and scan stop codes below are only persisted and logged. No
                // field in this class is updated from them.
                if (responseIntValue != -1) {
                  preferences.save(
                      new ConfigChange(ConfigKey.LONG_S3_CONFIG_APP_SCAN_PERIOD,
                          (long) responseIntValue,
                          5,
                          S3ConfigHandler.class.getName(),
                          true));
                  AbxLog.d("AbxApplicationScan:: DEPRECATED!!!", true);
                }

                // #4
                responseIntValue = lookupConfigCode(APP_YELLOW_STOP, json);
                if (responseIntValue != -1) {
                  preferences.save(
                      new ConfigChange(ConfigKey.LONG_S3_CONFIG_APP_SCAN_STOP,
                          (long) responseIntValue,
                          5,
                          S3ConfigHandler.class.getName(),
                          true));
                  AbxLog.d("AbxApplicationScan:: DEPRECATED!!!", true);
                }

                // #5
                responseIntValue = lookupConfigCode(APP_GREEN_MAX, json);
                if (responseIntValue != -1) {
                  maxPropertyKeys = responseIntValue;
                  preferences.save(
                      new ConfigChange(ConfigKey.LONG_S3_CONFIG_PROPERTY_KEY_MAX,
                          (long) responseIntValue,
                          5,
                          S3ConfigHandler.class.getName(),
                          true));
                  AbxLog.d("CONFIG::PROPERTY MAX SIZE : " + maxPropertyKeys, true);
                }

                // #6
                if (json.has(APP_WHITE_BAN) && json.get(APP_WHITE_BAN) instanceof JSONArray) {
                  blockedEvents = (JSONArray) json.get(APP_WHITE_BAN);

                  preferences.save(
                      new ConfigChange(ConfigKey.STRING_S3_CONFIG_BLOCKED_EVTLIST,
                          blockedEvents.toString(),
                          5,
                          S3ConfigHandler.class.getName(),
                          true));
                  AbxLog.d("CONFIG::BANNED LIST : " + blockedEvents.toString(), true);
                }

                // #7
                if (json.has(TOGGLE_SK_TOLL_FREE) &&
                    json.get(TOGGLE_SK_TOLL_FREE) instanceof String) {
                  skIpPort = (String) json.get(TOGGLE_SK_TOLL_FREE);
                  // Only a 17-character string is persisted, which is the length of the default
                  // "12700000000104200". A string of any other length is logged, and the
                  // loadDefaults call after parsing resets the field from the store.
                  if (skIpPort.length() != 17) {
                    AbxLog.d("CONFIG::SK IP PORT : Wrong SK_IP_PORT!!", true);
                  } else {

                    preferences.save(
                        new ConfigChange(ConfigKey.STRING_S3_CONFIG_SK_IP_PORT,
                            skIpPort,
                            5,
                            S3ConfigHandler.class.getName(),
                            true));
                    AbxLog.d("CONFIG::SK IP PORT : " + skIpPort, true);
                  }
                }

                // #8
                responseIntValue = lookupConfigCode(TOGGLE_SK_VERSION, json);
                if (responseIntValue != -1) {
                  skPingVersion = responseIntValue;
                  preferences.save(
                      new ConfigChange(ConfigKey.INT_S3_CONFIG_SK_PING_VERSION,
                          responseIntValue,
                          5,
                          S3ConfigHandler.class.getName(),
                          true));
                  AbxLog.d("CONFIG::SK PING VER : " + skPingVersion, true);
                }

                // #9
                responseIntValue = lookupConfigCode(TOGGLE_SK_PERIOD, json);
                // The server value is saved under the seconds key. The loadDefaults call after
                // parsing then rewrites the field in milliseconds, so 60 here ends up as 60000.
                if (responseIntValue != -1) {
                  skPingPeriod = responseIntValue;
                  preferences.save(
                      new ConfigChange(ConfigKey.INT_S3_CONFIG_SK_PING_PERIOD_SECOND,
                          responseIntValue,
                          5,
                          S3ConfigHandler.class.getName(),
                          true));
                  AbxLog.d("CONFIG::SK PING PERIOD SEC : " + skPingPeriod, true);
                }

                // #10
                responseIntValue = lookupConfigCode(TOGGLE_SELVEDEX_IAM_ACTIVE, json);
                if (responseIntValue != -1) {
                  inAppMessageActive = responseIntValue == 1;
                  preferences.save(
                      new ConfigChange(ConfigKey.LONG_S3_CONFIG_IN_APP_MESSAGE_ACTIVE,
                          (long) responseIntValue,
                          5,
                          S3ConfigHandler.class.getName(),
                          true));
                  AbxLog.d("CONFIG::InAppMessage Active : " + inAppMessageActive, true);
                }

                // #11 event sampling filter
                if (json.optJSONObject(APP_EVENT_SAMPLING_DATA) != null) {
                  JSONObject eventSamplings = json.getJSONObject(APP_EVENT_SAMPLING_DATA);
                  preferences.save(
                      new ConfigChange(ConfigKey.STRING_S3_CONFIG_EVENT_SAMPLING_DATA,
                          eventSamplings.toString(),
                          5,
                          S3ConfigHandler.class.getName(),
                          true));
                  AbxLog.d("CONFIG::EVENT SAMPLING FILTER : " + eventSamplings.toString(), true);
                }

                // #12 for tv attribution (without support library)
                responseIntValue = lookupConfigCode(TV_ATTRIBUTION_ACTIVE, json);
                if (responseIntValue != -1) {
                  tvAttributionActive = responseIntValue == 1;
                  preferences.save(
                      new ConfigChange(ConfigKey.LONG_S3_CONFIG_TV_ATTRIBUTION_WITHOUT_SUPPORT_LIBRARY_ACTIVE,
                          (long) responseIntValue,
                          5,
                          S3ConfigHandler.class.getName(),
                          true));
                  AbxLog.d("CONFIG::TVAttribution Active : " + tvAttributionActive, true);
                }

                // #13 for sk broadband attribution
                responseIntValue = lookupConfigCode(SK_BROADBAND_ATTRIBUTION_ACTIVE, json);
                if (responseIntValue != -1) {
                  skBroadbandAttributionActive = responseIntValue == 1;
                  preferences.save(
                      new ConfigChange(ConfigKey.LONG_S3_CONFIG_SK_BROADBAND_ATTRIBUTION_ACTIVE,
                          (long) responseIntValue,
                          5,
                          S3ConfigHandler.class.getName(),
                          true));
                  AbxLog.d("CONFIG::SkBroadbandAttribution Active : " + skBroadbandAttributionActive, true);
                }

              }
            } catch (JSONException exception) {
              AbxLog.d("CONFIG : The format received from server is not valid. " +
                  "Can't create new JSONObject.", true);
              AbxLog.d(Arrays.toString(exception.getStackTrace()), true);
              loadDefaults();
              callback.onResult(ResultCallback.Status.FAILURE, "App-Config : The format received from server is not valid. : " + result);
              return;
            }
            // Fields set above are re-derived from the store here, which applies defaults and unit
            // conversion, such as the ping period from seconds to milliseconds.
            loadDefaults();

            // update application settings date to today
            long configUpdateDate = System.currentTimeMillis();
            // The date is formatted in the device's default zone.
            DateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
            sdf.setTimeZone(TimeZone.getDefault());
            String configUpdateDateString = sdf.format(new Date(configUpdateDate));

            preferences.save(new ConfigChange(ConfigKey.STRING_REMOTE_CONFIG_UPDATE_DATE,
                configUpdateDateString,
                5,
                S3ConfigHandler.class.getName(),
                true));

            callback.onResult(ResultCallback.Status.SUCCESS, "App-Config : connectSuccess ! : " + result);
          }

          @Override
          public void onFailure(int result, Void userInfo) {
            // The failure callback receives the response code, which is passed back to the caller
            // inside the message.
            callback.onResult(ResultCallback.Status.FAILURE, "AppSyncConfig Failed : Can not get S3 config.json file....  responseCode : " + result);
          }
        }, null);

        // The stored app key is placed into the CONFIG_URL format string to build the per-app
        // config address.
        String appKey = preferences.getString(ConfigKey.STRING_APPKEY, (String) null);
        String url = String.format(ApiUrls.CONFIG_URL, appKey);

        request.execute(requestSender.createRequest(url), false);
      } catch (Exception e) {
        // Any exception thrown while building or sending the request is logged and reported as
        // FAILURE, so the callback is still invoked.
        AbxLog.e(e, false);
        callback.onResult(ResultCallback.Status.FAILURE, "AppSyncConfig Failed : " + e.toString());
      }
    }
  }

  /**
   * Decodes a config value by hashing it with PrivacyUtils.hash and looking the hash up in
   * ConfigValueMap. It returns the mapped code, or -1 when the key is absent, the hash is not in
   * the table, or reading the value throws.
   */
  public static int lookupConfigCode(String key, JSONObject json) {
    if (json.has(key)) {
      try {
        Object config = json.get(key);
        // A value that is not a String, such as a JSON number, is replaced by the empty string
        // before it is hashed.
        String configString = PrivacyUtils.hash((config instanceof String ? (String) config : ""));
        if (ConfigValueMap.lookupTable.containsKey(configString)) {
          return ConfigValueMap.lookupTable.get(configString);
        }
      } catch (JSONException exception) {
        AbxLog.e(exception, true);
      }
    }

    return -1;
  }

  public boolean isEventBlocked(String eventName, String eventType) {
    // A null or empty list means nothing is blocked, and the method returns before looping.
    if (blockedEvents == null || blockedEvents.length() == 0) return false;

    for (int i = 0; i < blockedEvents.length(); i++) {
      try {
        String blockedEvent = blockedEvents.getString(i);
        // An entry must split into exactly two parts with a prefix of "abx" or "custom". For
        // example, "custom:a:b" gives three parts and is skipped.
        String[] eventNameArray = blockedEvent.split(":");
        if (eventNameArray.length == 2 &&
            (eventNameArray[0].equals("abx") || eventNameArray[0].equals("custom"))) {
          // The prefix must match eventType as well as the name. "custom:purchase" blocks a custom
          // event named purchase, but it does not block an abx event of the same name.
          if (eventType.equals("custom") && eventNameArray[0].equals("custom")) { //custom event
            if (eventNameArray[1].equals(eventName)) {
              AbxLog.d("S3ConfigHandler :: custom event is blocked ! : " + eventName, true);
              return true;
            }
          } else if (eventType.equals("abx") && eventNameArray[0].equals("abx")) { // abx event
            if (eventNameArray[1].equals(eventName)) {
              AbxLog.d("S3ConfigHandler :: ABX event is blocked ! : " + eventName, true);
              return true;
            }
          }
        }
      } catch (JSONException exception) {
        // A non-string entry is logged and skipped, and the loop continues with the next entry.
        AbxLog.e("Blocked Event Exception: ", exception, true);
      }
    }

    return false;
  }
}
