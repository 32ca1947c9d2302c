/*
 * Holds one app package's identity and traffic figures and carries them across Android Parcels.
 * There are three strings, five byte counters and an int traffic type. writeToParcel flattens the
 * fields in a fixed order. The Parcel constructor, reached through CREATOR, and readFromParcel
 * read them back in that same order. All three sequences must stay aligned field for field,
 * because a Parcel stores values by position and not by name. Getters and setters store values as
 * given, with no checks.
 */
package com.garrilix.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 包信息--获取流量信息
 */
public class PackageLocal implements Parcelable {
    private String name;
    private String version;
    private String packageName;
    private long maxBytes;
    private long allWifiBytes;
    private long allMobileBytes;
    private long mobileBytes;
    private long wifiBytes;
    private int trafficType;

    public long getAllMobileBytes() {
        return allMobileBytes;
    }

    public long getAllWifiBytes() {
        return allWifiBytes;
    }

    public long getMaxBytes() {
        return maxBytes;
    }

    public long getMobileBytes() {
        return mobileBytes;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getTrafficType() {
        return trafficType;
    }

    public String getVersion() {
        return version;
    }

    public long getWifiBytes() {
        return wifiBytes;
    }

    /**
     * Fills an existing instance in place, unlike CREATOR, which builds a new one. A mismatch with
     * writeToParcel's order would shift values into the wrong fields: for example, allWifiBytes
     * would receive maxBytes.
     */
    public void readFromParcel(Parcel source) {
        name = source.readString();
        version = source.readString();
        packageName = source.readString();
        maxBytes = source.readLong();
        allWifiBytes = source.readLong();
        allMobileBytes = source.readLong();
        mobileBytes = source.readLong();
        wifiBytes = source.readLong();
        trafficType = source.readInt();
    }

    public void setAllMobileBytes(long allMobileBytes) {
        this.allMobileBytes = allMobileBytes;
    }

    public void setAllWifiBytes(long allWifiBytes) {
        this.allWifiBytes = allWifiBytes;
    }

    public void setMaxBytes(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    public void setMobileBytes(long mobileBytes) {
        this.mobileBytes = mobileBytes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTrafficType(int trafficType) {
        this.trafficType = trafficType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWifiBytes(long wifiBytes) {
        this.wifiBytes = wifiBytes;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened data holds no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(version);
        dest.writeString(packageName);
        dest.writeLong(maxBytes);
        dest.writeLong(allWifiBytes);
        dest.writeLong(allMobileBytes);
        dest.writeLong(mobileBytes);
        dest.writeLong(wifiBytes);
        dest.writeInt(trafficType);
    }

    /**
     * The Parcelable mechanism looks up this static CREATOR field to rebuild instances.
     * createFromParcel delegates to the protected constructor below.
     */
    public static final Parcelable.Creator<PackageLocal> CREATOR = new Parcelable.Creator<PackageLocal>() {
        @Override
        public PackageLocal createFromParcel(Parcel source) {
            return new PackageLocal(source);
        }

        @Override
        public PackageLocal[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new PackageLocal[size];
        }
    };

    public PackageLocal() {
    }

    /**
     * Repeats readFromParcel's read order exactly, so it must be changed together with it and with
     * writeToParcel.
     */
    protected PackageLocal(Parcel source) {
        this.name = source.readString();
        this.version = source.readString();
        this.packageName = source.readString();
        this.maxBytes = source.readLong();
        this.allWifiBytes = source.readLong();
        this.allMobileBytes = source.readLong();
        this.mobileBytes = source.readLong();
        this.wifiBytes = source.readLong();
        this.trafficType = source.readInt();
    }
}
