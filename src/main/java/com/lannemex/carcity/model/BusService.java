/*
 * Holds one bus route record: its number, start, end, a route file stored as a string, and a link,
 * all read through getters.
 */
package com.lannemex.carcity.model;

public class BusService {
    private String busNumber;
    private String end;
    private String start;
    private String routeFileBase64;
    private String busLink;
    /**
     * Leaves every field null; the class has no setters, so only the five-argument constructor
     * fills them in this code.
     */
    public BusService() {}
    public BusService(String busNumber, String end, String start, String routeFileBase64, String busLink) {
        this.busNumber = busNumber;
        this.end = end;
        this.start = start;
        this.routeFileBase64 = routeFileBase64;
        this.busLink = busLink;
    }
    public String getBusLink(){return busLink;}
    public String getBusNumber() { return busNumber; }
    public String getEnd() { return end; }
    public String getStart() { return start; }
    public String getRouteFileBase64() { return routeFileBase64; }
}
