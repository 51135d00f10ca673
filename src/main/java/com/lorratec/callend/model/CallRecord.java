package com.lorratec.callend.model;

/**
 * One call-log entry of a number: its type (1 incoming, 2 outgoing, 3 missed, as in the call
 * log), the name shown for it and its length in seconds.
 */
public class CallRecord {
    private final int type;
    private final String name;
    private final int duration;

    public CallRecord(int type, String name, int duration) {
        this.type = type;
        this.name = name;
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getDuration() {
        return duration;
    }
}
