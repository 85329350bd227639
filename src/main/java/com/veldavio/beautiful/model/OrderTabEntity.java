/*
 * Flyco tab entity that carries only a title; both icon getters return 0 for no icon resource.
 */
package com.veldavio.beautiful.model;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One order-list tab: a title and no icons.
 */
public class OrderTabEntity implements CustomTabEntity {

    private final String title;

    public OrderTabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
