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
     * Appends one condition of the form "column operator value". The connector is written only
     * when a condition already exists, so the first call's connector is dropped. No parentheses
     * are added, so SQL precedence applies and AND binds before OR.
     */
    protected void add(String s, String s1, String s2, Object obj)
    {
        if(selection.length() > 0)
        {
            selection.append(" ");
            selection.append(s);
            selection.append(" ");
        }
        // With a null value, only "=" gives "is null"; every other operator gives "is not null".
        if(obj == null)
        {
            selection.append(s1);
            selection.append(" ");
            if(s2.equals("="))
                selection.append("is null");
            else
                selection.append("is not null");
            return;
        }
        selection.append(s1);
        selection.append(" ");
        selection.append(s2);
        selection.append(" ");
        Class class1 = obj.getClass();
        // Numbers are inlined as text, and booleans become 1 or 0 to match INTEGER storage.
        // Anything else is bound as a "?" argument via String.valueOf. Example: and("a","=",5),
        // and("b","=","x"), or("c","=",true) gives "a = 5 AND b = ? OR c = 1" with args ["x"].
        if(Byte.class.equals(class1) || Byte.TYPE.equals(class1) || Short.class.equals(class1) || Short.TYPE.equals(class1) || Integer.class.equals(class1) || Integer.TYPE.equals(class1) || Long.class.equals(class1) || Long.TYPE.equals(class1) || Float.class.equals(class1) || Float.TYPE.equals(class1) || Double.class.equals(class1) || Double.TYPE.equals(class1))
        {
            selection.append(String.valueOf(obj));
            return;
        }
        if(Boolean.class.equals(class1) || Boolean.TYPE.equals(class1))
        {
            boolean flag = ((Boolean)obj).booleanValue();
            StringBuilder stringbuilder = selection;
            String s3;
            if(flag)
                s3 = "1";
            else
                s3 = "0";
            stringbuilder.append(s3);
            return;
        } else
        {
            selection.append("?");
            selectionArgs.add(String.valueOf(obj));
            return;
        }
    }

    public void and(String s, String s1, Object obj)
    {
        add("AND", s, s1, obj);
    }

    public String getSelection()
    {
        return selection.toString();
    }

    public String[] getSelectionArgs()
    {
        // Returns null rather than an empty array when nothing was bound.
        if(selectionArgs.isEmpty())
        {
            return null;
        } else
        {
            List list = selectionArgs;
            return (String[])list.toArray(new String[list.size()]);
        }
    }

    public void or(String s, String s1, Object obj)
    {
        add("OR", s, s1, obj);
    }

    public TableSelectionBuilder()
    {
        selectionArgs = new LinkedList();
        selection = new StringBuilder();
    }
}
