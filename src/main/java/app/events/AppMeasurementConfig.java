/*
 * Holds mutable per-app measurement state for one non-empty app id. Every accessor calls the
 * host's checkAccess, and every setter raises a shared dirty flag only when the new value differs
 * from the stored one. The flag builds up across setters and stays true until clearDirty, so
 * isDirty reports whether anything changed since the last clear. Some setters also shape their
 * input: an empty label or user id becomes null, the excluded-event list is copied, the bundle
 * index must be non-negative, and incrementBundleIndex wraps after the int range.
 */
package app.events;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class AppMeasurementConfig {
    public final ServiceOwner owner;
    public final String appId;
    /**
     * Change flag written by every setter with |= or a plain true, so no setter ever clears it;
     * only clearDirty does. The fields are public, so a direct field write bypasses this tracking.
     */
    public boolean dirty;
    public String gmpAppId;
    public String appInstanceId;
    public String userId;
    public String deviceToken;
    public String firebaseInstanceId;
    public boolean trackingEnabled;
    public String packageName;
    public String appLabel;
    public String appName;
    public long sessionStart;
    public String appVersion;
    public long sessionDuration;
    public long sessionId;
    public long sessionCount;
    public boolean debugMode;
    public long lastOpenTime;
    public long eventCount;
    public Boolean personalizedAds;
    public long lastLaunchTime;
    public long lastHitTime;
    public long lastEventTime;
    public List excludedEvents;
    public long lastUploadTime;
    public long installTime;
    public long lastBundleSequence;
    public long maxEvents;
    public long pendingUploadTime;
    public long lastTimestamp;
    public long lastAdTime;
    public boolean measurementEnabled;
    public long bundleIndex;

    public AppMeasurementConfig(ServiceOwner owner, String appId) {
        Preconditions.checkNotNull(owner);
        // checkNotEmpty rejects a null or empty app id. The app id is final and has no setter, so
        // it cannot change after construction.
        Preconditions.checkNotEmpty(appId);
        this.owner = owner;
        this.appId = appId;
        owner.getHost().checkAccess();
    }

    public final long getAdTimeDefault() {
        owner.getHost().checkAccess();

        // Returns the constant 0 after the access check without reading any field; the stored
        // lastAdTime is only available through getLastAdTime.
        return 0;
    }

    public final long getLastTimestamp() {
        owner.getHost().checkAccess();
        return lastTimestamp;
    }

    public final void setLastTimestamp(long lastTimestamp) {
        owner.getHost().checkAccess();
        // The |= keeps earlier changes recorded. With lastTimestamp 10, setLastTimestamp(10)
        // leaves dirty as it was and setLastTimestamp(12) makes it true; setting 10 again still
        // leaves it true until clearDirty. Every primitive setter in this class follows this
        // pattern.
        dirty |= this.lastTimestamp != lastTimestamp;
        this.lastTimestamp = lastTimestamp;
    }

    public final long getLastEventTime() {
        owner.getHost().checkAccess();
        return lastEventTime;
    }

    public final void setLastEventTime(long lastEventTime) {
        owner.getHost().checkAccess();
        dirty |= this.lastEventTime != lastEventTime;
        this.lastEventTime = lastEventTime;
    }

    public final long getEventCount() {
        owner.getHost().checkAccess();
        return eventCount;
    }

    public final void setEventCount(long eventCount) {
        owner.getHost().checkAccess();
        dirty |= this.eventCount != eventCount;
        this.eventCount = eventCount;
    }

    public final long getInstallTime() {
        owner.getHost().checkAccess();
        return installTime;
    }

    public final void setInstallTime(long installTime) {
        owner.getHost().checkAccess();
        dirty |= this.installTime != installTime;
        this.installTime = installTime;
    }

    public final long getLastOpenTime() {
        owner.getHost().checkAccess();
        return lastOpenTime;
    }

    public final void setLastOpenTime(long lastOpenTime) {
        owner.getHost().checkAccess();
        dirty |= this.lastOpenTime != lastOpenTime;
        this.lastOpenTime = lastOpenTime;
    }

    public final long getLastHitTime() {
        owner.getHost().checkAccess();
        return lastHitTime;
    }

    public final void setLastHitTime(long lastHitTime) {
        owner.getHost().checkAccess();
        dirty |= this.lastHitTime != lastHitTime;
        this.lastHitTime = lastHitTime;
    }

    public final long getLastLaunchTime() {
        owner.getHost().checkAccess();
        return lastLaunchTime;
    }

    public final void setLastLaunchTime(long lastLaunchTime) {
        owner.getHost().checkAccess();
        dirty |= this.lastLaunchTime != lastLaunchTime;
        this.lastLaunchTime = lastLaunchTime;
    }

    public final long getLastUploadTime() {
        owner.getHost().checkAccess();
        return lastUploadTime;
    }

    public final void setLastUploadTime(long lastUploadTime) {
        owner.getHost().checkAccess();
        this.dirty |= this.lastUploadTime != lastUploadTime;
        this.lastUploadTime = lastUploadTime;
    }

    public final String getAppInstanceId() {
        owner.getHost().checkAccess();
        return appInstanceId;
    }

    public final void setAppInstanceId(String appInstanceId) {
        owner.getHost().checkAccess();
        // Reference setters decide whether a value changed through ObjectEquality.areEqual rather
        // than by comparing references, then store the given reference, null included. gmpAppId,
        // appVersion, appName, deviceToken, packageName, personalizedAds and firebaseInstanceId
        // use the same pattern.
        dirty |= !ObjectEquality.areEqual(this.appInstanceId, appInstanceId);
        this.appInstanceId = appInstanceId;
    }

    public final String getGmpAppId() {
        owner.getHost().checkAccess();
        return gmpAppId;
    }

    public final void setGmpAppId(String gmpAppId) {
        owner.getHost().checkAccess();
        dirty |= !ObjectEquality.areEqual(this.gmpAppId, gmpAppId);
        this.gmpAppId = gmpAppId;
    }

    public final String getAppId() {
        owner.getHost().checkAccess();
        return appId;
    }

    public final String getAppVersion() {
        owner.getHost().checkAccess();
        return appVersion;
    }

    public final void setAppVersion(String appVersion) {
        owner.getHost().checkAccess();
        dirty |= !ObjectEquality.areEqual(this.appVersion, appVersion);
        this.appVersion = appVersion;
    }

    public final String getAppName() {
        owner.getHost().checkAccess();
        return appName;
    }

    public final void setAppName(String appName) {
        owner.getHost().checkAccess();
        dirty |= !ObjectEquality.areEqual(this.appName, appName);
        this.appName = appName;
    }

    public final String getAppLabel() {
        owner.getHost().checkAccess();
        return appLabel;
    }

    public final void setAppLabel(String appLabel) {
        owner.getHost().checkAccess();
        // TextUtils.isEmpty is true for both null and "", so both are stored as null. Because this
        // happens before the comparison, passing "" while the label is already null does not mark
        // dirty, and this setter never stores an empty string.
        if (true == TextUtils.isEmpty(appLabel)) {
            appLabel = null;
        }
        dirty |= !ObjectEquality.areEqual(this.appLabel, appLabel);
        this.appLabel = appLabel;
    }

    public final String getUserId() {
        owner.getHost().checkAccess();
        return userId;
    }

    public final void setUserId(String userId) {
        owner.getHost().checkAccess();
        // Same normalization as setAppLabel: null and "" both become null before the comparison.
        if (true == TextUtils.isEmpty(userId)) {
            userId = null;
        }
        dirty |= !ObjectEquality.areEqual(this.userId, userId);
        this.userId = userId;
    }

    public final boolean isDirty() {
        owner.getHost().checkAccess();
        return dirty;
    }

    public final void clearDirty() {
        owner.getHost().checkAccess();
        // Clears the flag the setters build up. Changes made before this call are no longer
        // reported by isDirty, and any later differing set raises the flag again.
        this.dirty = false;
    }

    public final long getSessionDuration() {
        owner.getHost().checkAccess();
        return sessionDuration;
    }

    public final void setSessionDuration(long sessionDuration) {
        owner.getHost().checkAccess();
        dirty |= this.sessionDuration != sessionDuration;
        this.sessionDuration = sessionDuration;
    }

    public final long getSessionId() {
        owner.getHost().checkAccess();
        return sessionId;
    }

    public final long getSessionCount() {
        owner.getHost().checkAccess();
        return sessionCount;
    }

    public final long getSessionStart() {
        owner.getHost().checkAccess();
        return sessionStart;
    }

    public final void setSessionStart(long pendingSessionStart) {
        owner.getHost().checkAccess();
        dirty |= this.sessionStart != pendingSessionStart;
        this.sessionStart = pendingSessionStart;
    }

    public final boolean isDebugMode() {
        owner.getHost().checkAccess();
        return debugMode;
    }

    public final void setDebugMode(boolean debugMode) {
        owner.getHost().checkAccess();
        dirty |= this.debugMode != debugMode;
        this.debugMode = debugMode;
    }

    public final String getDeviceToken() {
        owner.getHost().checkAccess();
        return deviceToken;
    }

    public final void setDeviceToken(String deviceToken) {
        owner.getHost().checkAccess();
        dirty |= !ObjectEquality.areEqual(this.deviceToken, deviceToken);
        this.deviceToken = deviceToken;
    }

    public final String getPackageName() {
        owner.getHost().checkAccess();
        return packageName;
    }

    public final void setPackageName(String packageName) {
        owner.getHost().checkAccess();
        dirty |= !ObjectEquality.areEqual(this.packageName, packageName);
        this.packageName = packageName;
    }

    public final long getBundleSequence() {
        owner.getHost().checkAccess();
        // Reads lastBundleSequence. This is separate from bundleIndex, which has its own accessors
        // and wrap-around handling.
        return lastBundleSequence;
    }

    public final void setLastBundleSequence(long lastBundleSequence) {
        owner.getHost().checkAccess();
        dirty |= this.lastBundleSequence != lastBundleSequence;
        this.lastBundleSequence = lastBundleSequence;
    }

    public final List getExcludedEvents() {
        owner.getHost().checkAccess();
        return excludedEvents;
    }

    public final void setExcludedEvents(List excludedEvents) {
        owner.getHost().checkAccess();
        // A list that areEqual finds equal to the stored one changes nothing. A different list
        // marks dirty and is stored as a new ArrayList copy, so later edits to the caller's list
        // do not reach this object; null is kept as null. getExcludedEvents returns the stored
        // list itself, so edits made through it skip dirty tracking.
        if (!ObjectEquality.areEqual(this.excludedEvents, excludedEvents)) {
            this.dirty = true;
            this.excludedEvents = excludedEvents != null ? new ArrayList(excludedEvents) : null;
        }
    }

    public final Boolean getPersonalizedAds() {
        owner.getHost().checkAccess();
        return personalizedAds;
    }

    public final void setPersonalizedAds(Boolean personalizedAds) {
        owner.getHost().checkAccess();
        dirty |= !ObjectEquality.areEqual(this.personalizedAds, personalizedAds);
        this.personalizedAds = personalizedAds;
    }

    public final long getMaxEvents() {
        owner.getHost().checkAccess();
        return maxEvents;
    }

    public final void setMaxEvents(long maxEvents) {
        owner.getHost().checkAccess();
        dirty |= this.maxEvents != maxEvents;
        this.maxEvents = maxEvents;
    }

    public final boolean isTrackingEnabled() {
        owner.getHost().checkAccess();
        return trackingEnabled;
    }

    public final void setTrackingEnabled(boolean trackingEnabled) {
        owner.getHost().checkAccess();
        dirty |= this.trackingEnabled != trackingEnabled;
        this.trackingEnabled = trackingEnabled;
    }

    public final void setFirebaseInstanceId(String firebaseInstanceId) {
        owner.getHost().checkAccess();
        dirty |= !ObjectEquality.areEqual(this.firebaseInstanceId, firebaseInstanceId);
        this.firebaseInstanceId = firebaseInstanceId;
    }

    public final String getFirebaseInstanceId() {
        owner.getHost().checkAccess();
        return firebaseInstanceId;
    }

    public final String getAndClearFirebaseInstanceId() {
        owner.getHost().checkAccess();
        // Reads the id before clearing it, so the caller gets the previous value. The clear goes
        // through setFirebaseInstanceId, so it marks dirty exactly as that setter would when
        // changing the value to null.
        String fid = this.firebaseInstanceId;
        setFirebaseInstanceId(null);
        return fid;
    }

    public final long getPendingUploadTime() {
        owner.getHost().checkAccess();
        return pendingUploadTime;
    }

    public final void setPendingUploadTime(long pendingUploadTime) {
        owner.getHost().checkAccess();
        dirty |= this.pendingUploadTime != pendingUploadTime;
        this.pendingUploadTime = pendingUploadTime;
    }

    public final long getLastAdTime() {
        owner.getHost().checkAccess();
        return lastAdTime;
    }

    public final void setLastAdTime(long lastAdTime) {
        owner.getHost().checkAccess();
        dirty |= this.lastAdTime != lastAdTime;
        this.lastAdTime = lastAdTime;
    }

    public final boolean isMeasurementEnabled() {
        owner.getHost().checkAccess();
        return measurementEnabled;
    }

    public final void setMeasurementEnabled(boolean measurementEnabled) {
        owner.getHost().checkAccess();
        dirty |= this.measurementEnabled != measurementEnabled;
        this.measurementEnabled = measurementEnabled;
    }

    public final void setSessionId(long sessionId) {
        owner.getHost().checkAccess();
        dirty |= this.sessionId != sessionId;
        this.sessionId = sessionId;
    }

    public final void setSessionCount(long sessionCount) {
        owner.getHost().checkAccess();
        dirty |= this.sessionCount != sessionCount;
        this.sessionCount = sessionCount;
    }

    public final long getBundleIndex() {
        owner.getHost().checkAccess();
        return this.bundleIndex;
    }

    public final void setBundleIndex(long bundleIndex) {
        // checkArgument throws IllegalArgumentException for a negative index before the access
        // check runs, so this setter never stores a value below 0. Values above the int range are
        // still accepted here.
        Preconditions.checkArgument(bundleIndex >= 0);
        owner.getHost().checkAccess();
        dirty |= this.bundleIndex != bundleIndex;
        this.bundleIndex = bundleIndex;
    }

    public final void incrementBundleIndex() {
        owner.getHost().checkAccess();
        // The sum is taken as a long so the int limit can be tested without overflow. From
        // 2147483647 the next value is 2147483648, which is over the limit, so an error naming the
        // app id is logged and the index restarts at 0.
        long nextIndex = this.bundleIndex + 1;
        if (nextIndex > 2147483647L) {
            this.owner.getLogger().error().log("Bundle index overflow. appId", Logging.safeId(this.appId));
            nextIndex = 0;
        }
        // Marks dirty without comparing, because the stored index always differs afterwards: it
        // either grows by one or drops to 0 from a value at or above the limit.
        this.dirty = true;
        this.bundleIndex = nextIndex;
    }
}
