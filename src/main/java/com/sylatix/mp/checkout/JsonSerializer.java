/*
 * Converts objects to and from JSON text by reflecting over each class's own declared instance
 * fields, keyed by their SerializedName or, failing that, the field name. deserialize returns
 * strings as they are and decodes bitmaps from Base64; any other class goes to deserializeObject,
 * which builds an instance through its no-argument constructor and sends each field by kind to
 * deserializeArray, deserializeList or deserializeMap, all of which recurse back into
 * deserializeObject for nested objects. serialize follows the same split, with serializeArray and
 * serializeList recursing the same way. The required flag of Element decides whether a missing or
 * null value fails: on reading, a field's JSONException is rethrown only when it is required; on
 * writing, a required null throws.
 */
package com.sylatix.mp.checkout;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.MalformedParameterizedTypeException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class JsonSerializer implements Serializer {

    /**
     * Log tag for every error logged below.
     */
    private static final String TAG = JsonSerializer.class.getSimpleName();

    /**
     * Needs a declared no-argument constructor of any visibility; without one, the
     * NoSuchMethodException comes back as a JSONException from the catch at the end.
     */
    private <T> T deserializeObject(Class<T> clazz, String json) throws JSONException {
        // A number, boolean or string cannot be built from a JSON object, so these classes give
        // null.
        if (isSimpleType(clazz)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            T result;
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            result = constructor.newInstance();

            // getDeclaredFields covers only fields declared by clazz itself, so fields inherited
            // from a superclass are neither read nor written.
            for (Field f : clazz.getDeclaredFields()) {
                // Synthetic fields, such as an inner class's reference to its outer instance,
                // serialVersionUID and static fields are not part of the JSON.
                if (f.isSynthetic() || f.getName().equals("serialVersionUID") || Modifier
                        .isStatic(f.getModifiers())) {
                    continue;
                }
                // A field counts as required only when it carries Element with required() true;
                // every other field is optional.
                boolean required = f.isAnnotationPresent(Element.class) && f
                        .getAnnotation(Element.class).required();
                try {
                    f.setAccessible(true);
                    String name = f.isAnnotationPresent(SerializedName.class) ? f
                            .getAnnotation(SerializedName.class).name() : f.getName();
                    Object value = null;
                    Class<?> type = f.getType();
                    if (type.isArray()) {
                        // optJSONArray gives null for a missing or non-array key, and
                        // deserializeArray turns that into a zero-length array, so the field is
                        // never left null here.
                        JSONArray jsonArray = jsonObject.optJSONArray(name);
                        value = deserializeArray(elementType(f.getGenericType()), jsonArray);
                    } else if (type == List.class) {
                        // The field must declare its element type, e.g. List<Item> or
                        // List<List<Item>>.
                        ParameterizedType pType = (ParameterizedType) f.getGenericType();
                        Type listElementsType = pType.getActualTypeArguments()[0];
                        // getJSONArray throws when the key is missing; for an optional field that
                        // exception is only logged, and the field keeps whatever the constructor
                        // gave it.
                        JSONArray jsonArray = jsonObject.getJSONArray(name);
                        value = deserializeList(listElementsType, jsonArray);
                    } else if (isSimpleType(type) && type != String.class) {
                        // get throws on a missing key; toFieldType then widens the parsed number,
                        // so a JSON 3 read as Integer is stored in a Double field as 3.0.
                        value = toFieldType(type, jsonObject.get(name));
                    } else if (type == String.class) {
                        // isNull is true for both a missing key and JSON null, so either case sets
                        // the field to null, overwriting any constructor default.
                        value = !jsonObject.isNull(name) ? jsonObject.getString(name) : null;
                    } else if (type == Map.class) {
                        ParameterizedType pType = (ParameterizedType) f.getGenericType();
                        // The value type argument must be a plain class, as in Map<String, Item>;
                        // keys are always taken as strings.
                        Class valueClass = (Class) pType.getActualTypeArguments()[1];
                        value = deserializeMap(valueClass, (JSONObject) jsonObject.get(name));
                    } else if (type.isEnum()) {
                        // The enum is read by constant name, the form serialize writes; an unknown
                        // name becomes a JSONException.
                        value = !jsonObject.isNull(name) ? enumValue(type, jsonObject.getString(name)) : null;
                    } else {
                        // A missing key or a value that is not a JSON object leaves the nested
                        // field null rather than failing.
                        if (jsonObject.optJSONObject(name) == null) {
                            value = null;
                        } else {
                            value = deserializeObject(type, jsonObject.optJSONObject(name).toString());
                        }
                    }
                    f.set(result, value);
                } catch (JSONException e) {
                    Log.e(TAG, e.getLocalizedMessage());
                    if (required) {
                        throw e;
                    }
                } catch (IllegalAccessException e) {
                    Log.e(TAG, e.getLocalizedMessage(), e);
                }
            }
            return result;
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException | TypeNotPresentException | MalformedParameterizedTypeException e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            throw new JSONException(e.getLocalizedMessage());
        }
    }

    /**
     * Simple-type elements are converted to the element type, enum elements are read by name,
     * nested lists are read recursively,
     * array elements are skipped and all other elements are deserialized into the specified class type.
     */
    private <T> List<T> deserializeList(Type type, JSONArray jsonArray) throws JSONException {
        // For List<Item> the class is Item; for List<List<Item>> it is List, and the inner Item
        // type is recovered through elementType in the recursion.
        Class<T> clazz = (Class<T>) rawClass(type);
        Object o;
        if (jsonArray == null) {
            return new ArrayList<>();
        }
        int size = jsonArray.length();
        List<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // The element class is the same for every index, so each JSON element takes the same
            // branch.
            if (isSimpleType(clazz)) {
                o = toFieldType(clazz, jsonArray.get(i));
            } else if (clazz.isEnum()) {
                o = enumValue(clazz, jsonArray.getString(i));
            } else if (clazz == List.class) {
                JSONArray jsonSubArray = jsonArray.getJSONArray(i);
                // Each inner JSON array becomes a list of the next element type down, so
                // [[1,2],[3]] for List<List<Integer>> gives two lists of sizes 2 and 1.
                o = deserializeList(elementType(type), jsonSubArray);
            } else if (clazz.isArray()) {
                // array elements are skipped
                continue;
            } else {
                o = deserializeObject(clazz, jsonArray.get(i).toString());
            }
            // Every earlier index has already been added, so inserting at i appends.
            list.add(i, (T) o);
        }
        return list;
    }

    /**
     * Only values that are JSON objects are turned into V instances; numbers, strings and arrays
     * are stored as org.json parsed them.
     */
    private <V> Map<String, V> deserializeMap(Class<V> clazz, JSONObject jsonObject) {
        Object value = null;
        Map<String, V> map = new HashMap<>();
        for (Iterator<String> iter = jsonObject.keys(); iter.hasNext(); ) {
            String key = iter.next();
            try {
                value = jsonObject.get(key);
                if (value instanceof JSONObject) {
                    value = deserializeObject(clazz, value.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            map.put(key, (V) value);
        }
        return map;
    }

    private JSONArray serializeArray(Object object) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        // Array.getLength and Array.get work for both primitive and object arrays, so int[] and
        // Item[] share this loop.
        int size = Array.getLength(object);
        // The element kind comes from the array's runtime class, not from the declared field type.
        Class<?> type = object.getClass().getComponentType();
        for (int i = 0; i < size; i++) {
            Object element;
            if (isSimpleType(type)) {
                element = Array.get(object, i);
            } else if (type.isArray()) {
                element = serializeArray(Array.get(object, i));
            } else if (type == List.class) {
                element = serializeList((List) Array.get(object, i));
            } else if (type.isEnum()) {
                element = ((Enum) Array.get(object, i)).name();
            } else {
                element = serialize(Array.get(object, i));
                // The nested result is reparsed so the array holds a JSON object rather than a
                // quoted string.
                element = new JSONObject(element.toString());
            }
            jsonArray.put(element);
        }
        return jsonArray;
    }

    private JSONArray serializeList(List list) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (Object o : list) {
            // The kind is taken from each element's runtime class, so a list may mix simple values
            // and objects.
            Class type = o.getClass();
            Object element = o;
            if (!isSimpleType(type)) {
                if (type.isArray()) {
                    element = serializeArray(o);
                } else if (type == List.class) {
                    element = serializeList((List) o);
                } else if (o instanceof Enum) {
                    element = ((Enum) o).name();
                } else {
                    element = serialize(o);
                    element = new JSONObject(element.toString());
                }
            }
            jsonArray.put(element);
        }
        return jsonArray;
    }

    /**
     * Covers int, double, float, boolean and long in primitive and boxed form, plus String; short,
     * byte and char fall through to the object paths.
     */
    private static boolean isSimpleType(Class<?> clazz) {
        return clazz == Integer.class || clazz == Double.class || clazz == Float.class
                || clazz == Boolean.class || clazz == Long.class
                || clazz == String.class || clazz == int.class || clazz == double.class
                || clazz == float.class || clazz == boolean.class || clazz == long.class;
    }

    /**
     * Converts a parsed JSON number to the numeric type of the target field or array slot, and
     * JSON null to Java null for reference types.
     */
    private static Object toFieldType(Class<?> type, Object value) {
        // Primitive targets keep JSON null as it is, since a primitive cannot hold null.
        if (value == JSONObject.NULL && !type.isPrimitive()) {
            return null;
        }
        // Strings and booleans are already the right type and pass through.
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        if (type == double.class || type == Double.class) {
            return number.doubleValue();
        } else if (type == float.class || type == Float.class) {
            return number.floatValue();
        } else if (type == long.class || type == Long.class) {
            return number.longValue();
        }
        // int targets, and any type not listed above, receive the number exactly as it was parsed,
        // for example Integer 7 for an int.
        return value;
    }

    /**
     * The class of a declared type: List for List<Item>, List[] for List<Item>[].
     */
    private static Class<?> rawClass(Type type) {
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        } else if (type instanceof GenericArrayType) {
            // A zero-length array is made only to get its class, for example List[] for
            // List<Item>[].
            return Array.newInstance(rawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        return (Class<?>) type;
    }

    /**
     * The declared element type of a list or array type: Item for List<Item>, Item[] or, for
     * List<Item>[], List<Item>.
     */
    private static Type elementType(Type type) {
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        } else if (type instanceof GenericArrayType) {
            return ((GenericArrayType) type).getGenericComponentType();
        }
        // For a plain Class this is its component type, Item for Item[], and null when the class
        // is not an array.
        return ((Class<?>) type).getComponentType();
    }

    /**
     * The constant of an enum type by its name, as serialize writes it. A name this build does not
     * know is reported as JSONException, so an optional field is left unset.
     */
    private static Object enumValue(Class<?> type, String name) throws JSONException {
        try {
            // The raw cast satisfies the Enum bound of valueOf; the name must match exactly, so
            // "RED" finds RED but "red" throws.
            return Enum.valueOf((Class) type, name);
        } catch (IllegalArgumentException e) {
            throw new JSONException(e.getLocalizedMessage());
        }
    }

    private Object deserializeArray(Type elementsType, JSONArray jsonArray)
            throws JSONException {
        Class<?> elementsClass = rawClass(elementsType);
        Object array;
        if (jsonArray == null) {
            // A missing JSON array yields a zero-length array of the element class instead of
            // null.
            return Array.newInstance(elementsClass, 0);
        }
        int size = jsonArray.length();
        // The array matches the JSON length, so every slot is filled by the loop.
        array = Array.newInstance(elementsClass, size);
        for (int j = 0; j < size; j++) {
            Object element;
            if (isSimpleType(elementsClass)) {
                element = toFieldType(elementsClass, jsonArray.get(j));
            } else if (elementsClass.isArray()) {
                JSONArray jsonSubArray = jsonArray.getJSONArray(j);
                // Nested arrays recurse with one dimension removed, so int[][] reads each inner
                // JSON array as an int[].
                element = deserializeArray(elementType(elementsType), jsonSubArray);
            } else if (elementsClass.isEnum()) {
                element = enumValue(elementsClass, jsonArray.getString(j));
            } else if (elementsClass == List.class) {
                JSONArray jsonSubArray = jsonArray.getJSONArray(j);
                element = deserializeList(elementType(elementsType), jsonSubArray);
            } else {
                element = deserializeObject(elementsClass, jsonArray.get(j).toString());
            }
            // Array.set unboxes into primitive arrays, so Double 2.0 goes into a double[] slot.
            Array.set(array, j, element);
        }
        return array;
    }

    /**
     * Deserialize to instance of type 'clazz' from 'json'.
     * Strings are returned as they are, bitmaps are decoded from Base64.
     *
     * @param <T>
     * @param clazz Specified type.
     * @param json  string
     * @return instance of type 'clazz'
     */
    @Override
    public <T> T deserialize(Class<T> clazz, String json) throws JSONException {
        if (clazz == String.class) {
            return (T) json;
        } else if (clazz == Bitmap.class) {
            // BitmapFactory gives null when the decoded bytes are not an image it can read.
            byte[] encodeByte = Base64.decode(json, Base64.DEFAULT);
            return (T) BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } else {
            return deserializeObject(clazz, json);
        }
    }

    @Override
    public <T> String serialize(T object) throws JSONException {
        JSONObject r;
        // object must not be null, since its runtime class drives the whole walk.
        Class<?> clazz = object.getClass();
        r = new JSONObject();
        try {
            if (isSimpleType(clazz)) {
                // Simple values give null rather than JSON text; only objects with fields are
                // serialized.
                return null;
            }

            for (Field f : clazz.getDeclaredFields()) {
                if (f.isSynthetic() || f.getName().equals("serialVersionUID") || Modifier
                        .isStatic(f.getModifiers())) {
                    continue;
                }
                boolean required = f.isAnnotationPresent(Element.class) && f
                        .getAnnotation(Element.class).required();
                f.setAccessible(true);
                Class<?> type = f.getType();
                Object value = f.get(object);
                String name = f.isAnnotationPresent(SerializedName.class) ? f
                        .getAnnotation(SerializedName.class).name() : f
                        .getName();

                if (value == null && required) {
                    throw new JSONException("Required field " + name + " is null");
                }

                // Optional null fields are left out, so the key is absent when the text is read
                // back.
                if (!required && value == null) {
                    continue;
                }

                if (isSimpleType(type)) {
                    // Field.get has already boxed primitive fields, and JSONObject stores the
                    // boxed value.
                    r.put(name, value);
                } else {
                    Object element;
                    if (type.isArray()) {
                        element = serializeArray(value);
                    } else if (type == List.class) {
                        element = serializeList((List) value);
                    } else if (type.isEnum()) {
                        // The constant name is written, which enumValue reads back.
                        element = ((Enum) value).name();
                    } else if (type == Map.class){
                        Map map = (Map) value;
                        // The map goes straight to org.json's map constructor, without passing its
                        // values through serialize.
                        element = new JSONObject(map);
                    } else {
                        value = serialize(value);
                        // The nested text is reparsed so the field is written as a JSON object,
                        // not as a string.
                        element = new JSONObject(value.toString());
                    }
                    r.put(name, element);
                }
            }
        } catch (IllegalAccessException e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            throw new JSONException(e.getLocalizedMessage());
        }
        return r.toString();
    }
}
