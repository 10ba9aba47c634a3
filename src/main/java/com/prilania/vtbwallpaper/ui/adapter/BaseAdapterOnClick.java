/*
 * Callback for adapter clicks, passing an id and an arbitrary object.
 */
package com.prilania.vtbwallpaper.ui.adapter;

public interface BaseAdapterOnClick {

    void baseOnClick(int id, Object object);
}
