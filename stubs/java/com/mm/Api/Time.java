/* Stand-in for the maker's player time type (the player library can't be had). */
package com.mm.Api;

public class Time {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
}
