/*
 * Callback contract for a panel: named item selection and plain clicks.
 */
package com.didi.common.navigation;

import com.didi.common.navigation.data.PanelItem;

import java.util.ArrayList;

public interface PanelListener {
    public void onItemsSelected(ArrayList<PanelItem> selectedItems, String name);

    public void onClick();
}
