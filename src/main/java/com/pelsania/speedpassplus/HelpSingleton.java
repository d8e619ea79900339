package com.pelsania.speedpassplus;

import com.pelsania.speedpassplus.adapters.HelpListAdapter;

/**
 * Holds the adapter of the FAQ topics last shown, so other help screens can reach the same list.
 */
public class HelpSingleton {

    public static HelpListAdapter type_adapter;

    public HelpSingleton() {
    }
}
