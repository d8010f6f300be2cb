/*
 * Carries an object plus an optional message and extra string. Each constructor fills as many
 * fields as it is given and leaves the rest null, and only the object has a getter.
 */
package com.seltavio.shenjishangxueyuan.utils;

/**
 * Sticky EventBus payload posted by BaseActivity/BaseFragment.postSticky.
 */
public class EventBean {
    private Object object;
    private String message;
    private String extra;

    public EventBean(Object object) {
        this.object = object;
    }

    public EventBean(Object object, String message) {
        this.object = object;
        this.message = message;
    }

    public EventBean(Object object, String message, String extra) {
        this.object = object;
        this.message = message;
        this.extra = extra;
    }

    public Object getObject() {
        return object;
    }
}
