/*
 * Builds a SQL selection string and its argument list one condition at a time. The and and or
 * methods both go through add, which appends each clause to one shared StringBuilder and collects
 * the values to bind in order. getSelection and getSelectionArgs read the result. Conditions join
 * left to right with no parentheses, so SQL's usual precedence of AND over OR applies.
 */
package com.ibm.mce.sdk.util.db;

import java.util.LinkedList;
import java.util.List;

public class TableSelectionBuilder
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Example Corp. 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    private static final String TAG = "TableSelectionBuilder";

    private List<String> selectionArgs;

    private StringBuilder selection;

    /**
     * No connector is written before the first condition, so and and or give the same result
     * there. Example: and("age", ">", 5) then or("name", "=", "x") yields age > 5 OR name = ? with
     * args [x].
     */
    protected void add(String connector, String column, String operator, Object value)
    {
        if(selection.length() > 0)
        {
            selection.append(" ");
            selection.append(connector);
            selection.append(" ");
        }
        // For a null value the operator only decides the test: = gives is null, and any other
        // operator gives is not null.
        if(value == null)
        {
            selection.append(column);
            selection.append(" ");
            if(operator.equals("="))
                selection.append("is null");
            else
                selection.append("is not null");
            return;
        }
        selection.append(column);
        selection.append(" ");
        selection.append(operator);
        selection.append(" ");
        Class valueClass = value.getClass();
        // Numeric values are written straight into the selection text rather than bound.
        if(Byte.class.equals(valueClass) || Byte.TYPE.equals(valueClass) || Short.class.equals(valueClass) || Short.TYPE.equals(valueClass) || Integer.class.equals(valueClass) || Integer.TYPE.equals(valueClass) || Long.class.equals(valueClass) || Long.TYPE.equals(valueClass) || Float.class.equals(valueClass) || Float.TYPE.equals(valueClass) || Double.class.equals(valueClass) || Double.TYPE.equals(valueClass))
        {
            selection.append(String.valueOf(value));
            return;
        }
        // Booleans are also inlined, as 1 or 0.
        if(Boolean.class.equals(valueClass) || Boolean.TYPE.equals(valueClass))
        {
            boolean flag = ((Boolean)value).booleanValue();
            String flagText;
            if(flag)
                flagText = "1";
            else
                flagText = "0";
            selection.append(flagText);
            return;
        } else
        {
            // All other values, such as strings, are bound as ? and passed as their String.valueOf
            // text, in the order the conditions were added.
            selection.append("?");
            selectionArgs.add(String.valueOf(value));
            return;
        }
    }

    public void and(String column, String operator, Object value)
    {
        add("AND", column, operator, value);
    }

    public String getSelection()
    {
        return selection.toString();
    }

    public String[] getSelectionArgs()
    {
        // Returns null rather than an empty array when every condition was inlined or was a null
        // test.
        if(selectionArgs.isEmpty())
        {
            return null;
        } else
        {
            return selectionArgs.toArray(new String[selectionArgs.size()]);
        }
    }

    public void or(String column, String operator, Object value)
    {
        add("OR", column, operator, value);
    }

    public TableSelectionBuilder()
    {
        selectionArgs = new LinkedList();
        selection = new StringBuilder();
    }
}
