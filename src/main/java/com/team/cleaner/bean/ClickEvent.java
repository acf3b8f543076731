/*
 * Carries an event type with an untyped payload; UNINSTALL_FINISH is the only type declared.
 */
package com.team.cleaner.bean;

public class ClickEvent {

    public Type type;
    public Object data;

    public ClickEvent(Type type, Object data) {
        this.type = type;
        this.data = data;
    }

    public enum Type {
        UNINSTALL_FINISH
    }

}
