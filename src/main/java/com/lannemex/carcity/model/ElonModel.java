/*
 * Carries one listing record as strings plus a timestamp and a boolean flag, and can move between
 * Android components as a Parcelable. The three constructors each fill a different subset of
 * fields and leave the rest null, zero or false. Which getters return data therefore depends on
 * the constructor that built the object. writeToParcel and the Parcel constructor write and read
 * the same fields in the same order, and CREATOR connects them for the framework.
 */
package com.lannemex.carcity.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ElonModel implements Parcelable {
    /**
     * startLocation, endLocation and ketishVaqti are final, so every constructor, the Parcel one
     * included, must assign them.
     */
    private final String startLocation;
    private final String endLocation;
    private String odamSoni;
    private String ketuvchilarSoni;
    private final String ketishVaqti;
    private String price;
    private String orderNumber;
    private String role;
    /**
     * Stays 0 unless the fourteen-argument constructor or a parcel sets it.
     */
    private long timestamp;
    private String userFullName;
    private String userId;
    private String elonId;
    private String currentUserId;
    private String chatPartnerId;
    private String userPhone;
    private String status;
    /**
     * Only the ten-argument constructor and the Parcel constructor set this; the others leave it
     * false.
     */
    private boolean finishPermission; // Postni tugatish uchun huquq beramiz!!!!

    public ElonModel(String elonId, String orderNumber, String startLocation, String endLocation, String ketishVaqti, String role, String price, String odamSoni, String ketuvchilarSoni, String userFullName, String userId, String userPhone, String status, long timestamp) {
        this.elonId = elonId;
        this.orderNumber = orderNumber;
        this.startLocation = startLocation;
        this.endLocation = endLocation;
        this.ketishVaqti = ketishVaqti;
        this.role = role;
        this.price = price;
        this.odamSoni = odamSoni;
        this.ketuvchilarSoni = ketuvchilarSoni;
        this.userFullName = userFullName;
        this.userId = userId;
        this.userPhone = userPhone;
        this.status = status;
        this.timestamp = timestamp;
    }

    /**
     * Argument order differs here: role and price come before ketishVaqti. userFullName, userId,
     * userPhone, ketuvchilarSoni and timestamp stay unset.
     */
    public ElonModel(String elonId, String orderNumber, String startLoc, String endLoc, String role, String price, String ketishVaqti,  String odamSoni, String status) {
        this.elonId = elonId;
        this.orderNumber = orderNumber;
        this.startLocation = startLoc;
        this.endLocation = endLoc;
        this.ketishVaqti = ketishVaqti;
        this.odamSoni = odamSoni;
        this.status = status;
        this.role = role;
        this.price = price;
    }

    public ElonModel(String userFullName,String startLocation,String endLocation,String price, String odamSoni, String ketuvchilarSoni, String ketishVaqti, String orderNumber, String elonId, boolean finishPermission) {
        this.userFullName = userFullName;
        this.startLocation = startLocation;
        this.endLocation = endLocation;
        this.price = price;
        this.odamSoni = odamSoni;
        this.ketuvchilarSoni = ketuvchilarSoni;
        this.ketishVaqti = ketishVaqti;
        this.orderNumber = orderNumber;
        this.elonId =elonId;
        this.finishPermission = finishPermission;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value into the wrong field. The flag comes back true for any nonzero byte.
     */
    protected ElonModel(Parcel in) {
        startLocation = in.readString();
        endLocation = in.readString();
        odamSoni = in.readString();
        ketuvchilarSoni = in.readString();
        ketishVaqti = in.readString();
        price = in.readString();
        orderNumber = in.readString();
        role = in.readString();
        timestamp = in.readLong();
        userFullName = in.readString();
        userId = in.readString();
        elonId = in.readString();
        userPhone = in.readString();
        status = in.readString();
        finishPermission = in.readByte() != 0;
    }

    /**
     * Used by the framework to rebuild instances; newArray only sizes the array and leaves every
     * slot null.
     */
    public static final Creator<ElonModel> CREATOR = new Creator<ElonModel>() {
        @Override
        public ElonModel createFromParcel(Parcel in) {
            return new ElonModel(in);
        }

        @Override
        public ElonModel[] newArray(int size) {
            return new ElonModel[size];
        }
    };
    public boolean getfinishPermission(){return this.finishPermission;}
    public String getStartLocation() {return startLocation;    }
    public String getEndLocation() {return endLocation;    }
    public String getOdamSoni() {return odamSoni;    }
    public String getKetuvchilarSoni() {return ketuvchilarSoni;    }
    public String getKetishVaqti() {return ketishVaqti;    }
    public String getPrice() {return price;    }
    public String getOrderNumber(){return orderNumber;}
    public String getRole(){return role;}
    public long getTimestamp(){return timestamp;}
    public String getUserFullName(){return userFullName;}
    public String getUserId(){return userId;}
    public String getElonId() {return elonId;}
    public String getCurrentUserId(){return currentUserId;}
    public String getChatPartnerId(){return chatPartnerId;}
    public String getUserPhone(){return userPhone;}
    public String getStatus(){return status;}
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startLocation);
        dest.writeString(endLocation);
        dest.writeString(odamSoni);
        dest.writeString(ketuvchilarSoni);
        dest.writeString(ketishVaqti);
        dest.writeString(price);
        dest.writeString(orderNumber);
        dest.writeString(role);
        // Written as a long between strings, so the reader must call readLong at this same
        // position.
        dest.writeLong(timestamp);
        dest.writeString(userFullName);
        dest.writeString(userId);
        dest.writeString(elonId);
        dest.writeString(userPhone);
        dest.writeString(status);
        // The boolean goes in as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (finishPermission ? 1 : 0));
    }
}
