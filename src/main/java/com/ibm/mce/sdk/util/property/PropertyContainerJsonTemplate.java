/*
 * Converts values to JSON objects tagged with a one-letter type code, and back. toJSON picks the
 * code from the value's runtime kind: number, boolean or string, Date, Collection, array, Bundle,
 * or else an object whose @Property fields are written. It recurses into elements, entries and
 * fields so each nested value carries its own tag. fromJSON reads the tag and rebuilds the value,
 * reloading collection and object classes by name, creating them with no-argument construction and
 * recursing the same way. Both directions share three keys: the type code, the payload and the
 * class.
 */
package com.ibm.mce.sdk.util.property;

import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.util.json.JsonTemplate;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for converting objects to and from {@link JSONObject}.
 */
public class PropertyContainerJsonTemplate implements JsonTemplate<Object> {


    private static final String TAG = "PropertyContainerJsonTemplate";

    /**
     * The type code is stored under this prefix joined with the data key.
     */
    private static final String TYPE_PREFIX_KEY = "type_";
    private static final String DATA_KEY = "data";
    private static final String CLASS_KEY = "class";

    /**
     * One-letter type codes written by toJSON and matched by fromJSON.
     */
    private static final String TYPE_OBJECT = "o";
    private static final String TYPE_STANDARD = "s";
    private static final String TYPE_COLLECTION = "c";
    private static final String TYPE_ARRAY = "a";
    private static final String TYPE_BUNDLE = "b";
    private static final String TYPE_DATE = "d";

    /**
     * Helper method for retrieving the class associated with the
     * given name value.
     * @param typeName Name of the class.
     * @return The class associated with the given name value.
     * @throws ClassNotFoundException Thrown if the class could not be found.
     */
    private Class getClassFromType(String typeName) throws ClassNotFoundException {
        if (boolean.class.getName().equals(typeName)) {
            return boolean.class;
        }
        if (byte.class.getName().equals(typeName)) {
            return byte.class;
        }
        if (short.class.getName().equals(typeName)) {
            return short.class;
        }
        if (int.class.getName().equals(typeName)) {
            return int.class;
        }
        if (long.class.getName().equals(typeName)) {
            return long.class;
        }
        if (float.class.getName().equals(typeName)) {
            return float.class;
        }
        if (double.class.getName().equals(typeName)) {
            return double.class;
        }
        // Parses the text form of a Class as toJSON stores an array's component type: primitives
        // print as their bare name and other classes as "class " plus the name. Any other text
        // yields null.
        if (typeName.startsWith("class ")) {
            return loadClass(typeName.substring("class ".length()));
        }
        return null;
    }

    private Class loadClass(String className) throws ClassNotFoundException {
        // Loads the class without initializing it, using this class's own loader.
        return Class.forName(className, false, PropertyContainerJsonTemplate.class.getClassLoader());
    }

    private static boolean hasPropertyFields(Class c) {
        // Only fields declared on the class itself are checked, not inherited ones.
        for (Field field : c.getDeclaredFields()) {
            if (field.getAnnotation(Property.class) != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object fromJSON(JSONObject json) throws JSONException {
        try {
            // A JSON object with no type code, such as the empty object toJSON writes for null,
            // reads back as null.
            if (!json.has(TYPE_PREFIX_KEY + DATA_KEY)) {
                return null;
            }
            String type = json.getString(TYPE_PREFIX_KEY + DATA_KEY);
            if (TYPE_STANDARD.equals(type)) {
                // If the JSON was parsed from text, a number may come back as a different boxed
                // type than the one written.
                return json.get(DATA_KEY);
            }
            if (TYPE_DATE.equals(type)) {
                // Dates are carried as milliseconds since the epoch.
                return new Date(json.getLong(DATA_KEY));
            }
            if (TYPE_COLLECTION.equals(type)) {
                Class c = loadClass(json.getString(CLASS_KEY));
                if (!Collection.class.isAssignableFrom(c)) {
                    throw new JSONException("Not a collection class: " + c.getName());
                }
                // The collection class needs a no-argument constructor; elements are decoded in
                // array order and added one by one.
                Collection collection = (Collection) c.newInstance();
                JSONArray data = json.getJSONArray(DATA_KEY);
                for (int i = 0; i < data.length(); i++) {
                    Object o = fromJSON(data.getJSONObject(i));
                    collection.add(o);
                }
                return collection;
            }
            if (TYPE_ARRAY.equals(type)) {
                Class<?> clazz = getClassFromType(json.getString(CLASS_KEY));
                JSONArray data = json.getJSONArray(DATA_KEY);
                // Each element is decoded and set into a new array of the component type;
                // Array.set unboxes values for primitive arrays.
                Object array = Array.newInstance(clazz, data.length());
                for (int i = 0; i < data.length(); i++) {
                    Array.set(array, i, fromJSON(data.getJSONObject(i)));
                }
                return array;
            }
            if (TYPE_BUNDLE.equals(type)) {
                JSONObject data = json.getJSONObject(DATA_KEY);
                Bundle bundle = new Bundle();
                for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    Object value = fromJSON(data.getJSONObject(key));
                    // Only these boxed types are copied into the Bundle; other decoded values are
                    // dropped.
                    if (value instanceof Boolean) {
                        bundle.putBoolean(key, (Boolean) value);
                    } else if (value instanceof Integer) {
                        bundle.putInt(key, (Integer) value);
                    } else if (value instanceof Long) {
                        bundle.putLong(key, (Long) value);
                    } else if (value instanceof String) {
                        bundle.putString(key, (String) value);
                    } else if (value instanceof Byte) {
                        bundle.putByte(key, (Byte) value);
                    } else if (value instanceof Float) {
                        bundle.putFloat(key, (Float) value);
                    } else if (value instanceof Double) {
                        bundle.putDouble(key, (Double) value);
                    } else if (value instanceof Short) {
                        bundle.putShort(key, (Short) value);
                    } else if (value instanceof Character) {
                        bundle.putChar(key, (Character) value);
                    }
                }
                return bundle;
            }
            if (TYPE_OBJECT.equals(type)) {
                Class c = loadClass(json.getString(CLASS_KEY));
                // A class is accepted only if it declares at least one @Property field.
                if (!hasPropertyFields(c)) {
                    throw new JSONException("Not a property container class: " + c.getName());
                }
                Object instance = c.newInstance();
                JSONObject data = json.getJSONObject(DATA_KEY);
                for (Field field : c.getDeclaredFields()) {
                    Property propertyAnnotation = field.getAnnotation(Property.class);
                    if (propertyAnnotation != null) {
                        // An empty annotation name means the field name is the JSON key, matching
                        // toJSON.
                        String key = propertyAnnotation.name();

                        if (key.equals("")) {
                            key = field.getName();
                        }
                        field.setAccessible(true);
                        if (data.has(key)) {
                            field.set(instance, fromJSON(data.getJSONObject(key)));
                        } else {
                            // Properties absent from the data are set to null, since toJSON leaves
                            // null fields out.
                            field.set(instance, null);
                        }
                    }
                }

                return instance;
            }
            return null;
        } catch (Exception e) {
            Logger.e(TAG, "Failed to read from JSON:  " + json, e);
        }
        return null;
    }

    @Override
    public JSONObject toJSON(Object object) throws JSONException {
        try {
            JSONObject json = new JSONObject();
            if (object == null) {
                return json;
            }
            // The runtime class name is written first; the array branch overwrites it with the
            // component type.
            json.put(CLASS_KEY, object.getClass().getName());
            String type;
            // Order matters: standard values and Dates are tested before Collection and arrays,
            // and anything unmatched falls through to the property-object form.
            if ((object instanceof Number) || (object instanceof Boolean) || (object instanceof String)) {
                type = TYPE_STANDARD;
                json.put(DATA_KEY, object);
            } else if (object instanceof Date) {
                type = TYPE_DATE;
                json.put(DATA_KEY, ((Date) object).getTime());
            } else if (object instanceof Collection) {
                type = TYPE_COLLECTION;
                JSONArray jsonArray = new JSONArray();
                Collection collection = (Collection) object;

                for (Object o : collection) {
                    jsonArray.put(toJSON(o));
                }
                json.put(DATA_KEY, jsonArray);
            } else if (object.getClass().isArray()) {
                type = TYPE_ARRAY;
                JSONArray jsonArray = new JSONArray();
                for (int i = 0, l = Array.getLength(object); i < l; i++) {
                    jsonArray.put(toJSON(Array.get(object, i)));
                }
                json.put(DATA_KEY, jsonArray);
                // The Class object itself is stored, so the JSON holds its text form, which
                // getClassFromType parses back.
                json.put(CLASS_KEY, object.getClass().getComponentType());
            } else if (object instanceof Bundle) {
                type = TYPE_BUNDLE;
                Bundle bundle = (Bundle) object;
                JSONObject data = new JSONObject();
                // Each Bundle entry is encoded recursively under its own key.
                for (String key : bundle.keySet()) {
                    data.put(key, toJSON(bundle.get(key)));
                }
                json.put(DATA_KEY, data);
                json.put(CLASS_KEY, object.getClass().getComponentType());
            } else {
                type = TYPE_OBJECT;
                JSONObject data = new JSONObject();
                Class c = object.getClass();
                for (Field field : c.getDeclaredFields()) {
                    Property propertyAnnotation = field.getAnnotation(Property.class);
                    if (propertyAnnotation != null) {
                        String key = propertyAnnotation.name();
                        if (key.equals("")) {
                            key = field.getName();
                        }
                        field.setAccessible(true);
                        Object value = field.get(object);
                        if (value != null) {
                            JSONObject jsonValue = toJSON(value);
                            data.put(key, jsonValue);
                        }
                    }
                }
                json.put(DATA_KEY, data);
            }
            json.put(TYPE_PREFIX_KEY + DATA_KEY, type);
            return json;
        } catch (IllegalAccessException e) {
            Logger.e(TAG, "Failed to read from JSON:  " + object, e);
        }

        return null;
    }
}
