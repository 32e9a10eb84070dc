/*
 * Display contract for an item panel that callers show, fill with PanelItem lists plus a default
 * entry, expand, collapse and clear.
 */
package com.didi.common.navigation;

import com.didi.common.navigation.data.PanelItem;

import java.util.ArrayList;

public interface PanelView {

    public void showPanel();

    public void addPanelItems(ArrayList<PanelItem> items, String defaultValue);

    public void clearPanel();

    public void expandPanel();

    public void setPanelItems(ArrayList<PanelItem> items, String defaultItem);

    public void collapsePanel();
}
