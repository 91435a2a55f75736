/*
 * Value type pairing one user agent string with the list of date strings recorded for it;
 * AutoValue generates the concrete class.
 */
package app.heartbeat;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class HeartBeatResult {
    public abstract String getUserAgent();
    public abstract List<String> getUsedDates();
}
