/* Stand-in for FlycoTabLayout (not served by any registry here): a working replacement written from
   this project's callers. One tab: its title and icons. */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
