/*
 * Collects listing fields through chained setters, each returning this same builder.
 * createElonModel then passes a subset of them to ElonModel's nine-argument constructor. Any field
 * the caller never set reaches the model as null.
 */
package com.lannemex.carcity.model;

import android.os.Parcel;

public class ElonModelBuilder {
    private String startLocation;
    private String endLocation;
    private String odamSoni;
    /**
     * Becomes the model's ketishVaqti value when createElonModel runs.
     */
    private String departureTime;
    private String price;
    private String elonId;
    private String orderNumber;
    private String role;
    private String status;
    private Parcel in;
    private String startLoc;
    private String endLoc;
    private String userFullName;
    private String ketishVaqti;
    private String seatsBooked;

    /**
     * Setters may be called in any order and repeated; the last value stored wins.
     */
    public ElonModelBuilder setElonId(String elonId) {
        this.elonId = elonId;
        return this;
    }

    public ElonModelBuilder setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }

    public ElonModelBuilder setStartLocation(String startLocation) {
        this.startLocation = startLocation;
        return this;
    }

    public ElonModelBuilder setEndLocation(String endLocation) {
        this.endLocation = endLocation;
        return this;
    }

    public ElonModelBuilder setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
        return this;
    }

    public ElonModelBuilder setRole(String role) {
        this.role = role;
        return this;
    }

    public ElonModelBuilder setPrice(String price) {
        this.price = price;
        return this;
    }

    public ElonModelBuilder setOdamSoni(String odamSoni) {
        this.odamSoni = odamSoni;
        return this;
    }
    public ElonModelBuilder setStatus(String status) {
        this.status = status;
        return this;
    }

    public ElonModelBuilder setIn(Parcel in) {
        this.in = in;
        return this;
    }

    public ElonModelBuilder setStartLoc(String startLoc) {
        this.startLoc = startLoc;
        return this;
    }
    public ElonModelBuilder setEndLoc(String endLoc) {
        this.endLoc = endLoc;
        return this;
    }
    public ElonModelBuilder setUserFullName(String userFullName) {
        this.userFullName = userFullName;
        return this;
    }
    public ElonModelBuilder setSeatsBooked(String seatsBooked) {
        this.seatsBooked = seatsBooked;
        return this;
    }

    public ElonModelBuilder setKetishVaqti(String ketishVaqti) {
        this.ketishVaqti = ketishVaqti;
        return this;
    }

    /**
     * Maps builder fields onto the constructor's positional order, where role and price come
     * before the departure time. For example, after setPrice("a") and setDepartureTime("b"), the
     * model's getPrice returns "a" and getKetishVaqti returns "b". Each call builds a new model
     * from the current fields, so one builder can produce several.
     */
    public ElonModel createElonModel() {
        return new ElonModel(elonId,orderNumber,startLocation, endLocation, role, price, departureTime, odamSoni, status);
    }
}
