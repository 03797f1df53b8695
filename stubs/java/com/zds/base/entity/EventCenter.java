// Stand-in for the com.zds.base library (the app's private base module, not served by any registry): only the members this app calls.
package com.zds.base.entity;

/** An EventBus message: a code saying what happened and an optional payload. */
public class EventCenter<T> {
    private final int eventCode;
    private final T data;

    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
