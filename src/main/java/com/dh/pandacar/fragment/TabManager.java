/*
 * TabHost only switches empty placeholder views here. The real screens are fragments that
 * onTabChanged hides and shows inside containerId, one transaction per switch. tabs maps each tag
 * to its FragmentTab, and lastTab is the tab on screen. Create the manager before adding tabs,
 * since its constructor installs the listener.
 */
package com.dh.pandacar.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;

import java.util.HashMap;

/**
 * Switches the fragments of a TabHost inside one container: the tab's fragment is created on its
 * first selection and afterwards shown again, the previous one hidden.
 */
public class TabManager implements TabHost.OnTabChangeListener, TabHost.TabContentFactory {
    private final FragmentActivity activity;
    private final int containerId;
    private final HashMap<String, FragmentTab> tabs = new HashMap<String, FragmentTab>();
    private FragmentTab lastTab;

    public TabManager(FragmentActivity activity, TabHost tabHost, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
        tabHost.setOnTabChangedListener(this);
    }

    public void addTab(TabHost tabHost, TabHost.TabSpec spec, Class<?> fragmentClass, Bundle args) {
        FragmentTab tab = new FragmentTab(spec.getTag(), fragmentClass, args);
        // A fragment already held by the manager under this tag, such as one restored after
        // recreation, is reused instead of being added a second time.
        tab.fragment = activity.getSupportFragmentManager().findFragmentByTag(tab.tag);
        // Stored before tabHost.addTab, because adding the first tab can select it at once and
        // call onTabChanged, which looks the tag up here.
        tabs.put(tab.tag, tab);
        tabHost.addTab(spec.setContent(this));
    }

    @Override
    public View createTabContent(String tag) {
        // Zero-size placeholder; the visible content lives in the fragment container.
        View empty = new View(activity);
        empty.setMinimumWidth(0);
        empty.setMinimumHeight(0);
        return empty;
    }

    @Override
    public void onTabChanged(String tabId) {
        FragmentTab tab = tabs.get(tabId);
        // Reselecting the shown tab, or a tag that was never added, changes nothing.
        if (tab == null || tab == lastTab) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (lastTab != null && lastTab.fragment != null) {
            transaction.hide(lastTab.fragment);
        }
        if (tab.fragment == null) {
            tab.fragment = Fragment.instantiate(activity, tab.fragmentClass.getName(), tab.args);
            transaction.add(containerId, tab.fragment, tab.tag);
        } else {
            transaction.show(tab.fragment);
        }
        lastTab = tab;
        transaction.commitAllowingStateLoss();
    }
}
