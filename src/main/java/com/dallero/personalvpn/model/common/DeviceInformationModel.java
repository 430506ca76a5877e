/*
 * Plain Java bean holding one device installation record; each field has a bare getter and setter
 * with no checks, so any value, including null for the object fields, is accepted. Its fields
 * match DeviceInstallationEntityModel's by name, but userId and syncedAt are primitive longs here,
 * so they start at 0 and can never be null.
 */
package com.dallero.personalvpn.model.common;

/**
 * One device installation record for a user. A null or 0 id means it is not stored yet; a
 * syncedAt of 0 means it has not been posted to the server.
 */
public class DeviceInformationModel {
    /**
     * Boxed Long, so getId may return null, and unboxing that null into a long throws
     * NullPointerException.
     */
    private Long id;
    /**
     * Primitive, so a new instance reports 0 here until setUserId is called.
     */
    private long userId;
    /**
     * The String fields start as null, and their setters store whatever is passed, with no
     * trimming.
     */
    private String deviceId;
    private String deviceToken;
    private String appIdentifier;
    private String appName;
    private String appVersion;
    private String deviceType;
    private String timeZone;
    private String localeIdentifier;
    private long syncedAt;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public long getUserId() { return userId; }
    public void setUserId(long userId) { this.userId = userId; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getDeviceToken() { return deviceToken; }
    public void setDeviceToken(String deviceToken) { this.deviceToken = deviceToken; }
    public String getAppIdentifier() { return appIdentifier; }
    public void setAppIdentifier(String appIdentifier) { this.appIdentifier = appIdentifier; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public String getDeviceType() { return deviceType; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public String getTimeZone() { return timeZone; }
    public void setTimeZone(String timeZone) { this.timeZone = timeZone; }
    public String getLocaleIdentifier() { return localeIdentifier; }
    public void setLocaleIdentifier(String localeIdentifier) { this.localeIdentifier = localeIdentifier; }
    public long getSyncedAt() { return syncedAt; }
    public void setSyncedAt(long syncedAt) { this.syncedAt = syncedAt; }
}
