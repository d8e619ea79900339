package com.pelsania.speedpassplus.utilities;

import java.util.List;

/**
 * This class is aimed to provide common support methods for lists
 */
public class ListUtils {
    /**
     * True for a null list as well as an empty one.
     */
    public static boolean isListNullOrEmpty(List list){
        return list == null || list.isEmpty();
    }
}
