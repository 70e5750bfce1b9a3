/*
 * An immutable message: both values are fixed in the constructor, and the class has no setters.
 */
package com.dh.pandacar.event;

/** Home-tab test message: a type and a text. */
public class ApptestEvent {
    /**
     * Sender and receiver decide between them what each type value means.
     */
    private final int type;
    private final String str;

    public ApptestEvent(int type, String str) {
        this.type = type;
        this.str = str;
    }

    public int getType() {
        return type;
    }

    public String getStr() {
        return str;
    }
}
