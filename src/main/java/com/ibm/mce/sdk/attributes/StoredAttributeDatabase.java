/*
 * Keeps a local copy of each attribute last stored, one row per key holding its JSON, and uses it
 * to trim JSON payloads passed to the two filter methods. filterAttributesData drops attributes
 * whose JSON matches the stored row, and filterAttributesKeysData drops delete keys that have no
 * stored row. Helper.storeAttribute or storeAttributes write rows, and deleteAttribute or clear
 * remove them. All access goes through one lazily created Helper and its StoredAttributesAccess,
 * whose table layout comes from the annotations on StoredAttribute.
 */
package com.ibm.mce.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.util.db.Database;
import com.ibm.mce.sdk.util.db.DatabaseHelper;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that hosts stored attributes data
 */
@SuppressWarnings("WeakerAccess")
@Database(name = "mce.attributes", tables = StoredAttributeDatabase.StoredAttribute.class)
public class StoredAttributeDatabase {

    public final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Northwind Labs 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Labs.\n\n";

    public static final String KEY_COLUMN = "key";
    public static final String ATTRIBUTE_JSON_COLUMN = "attributeJSON";

    private static final String TAG = "StoredAttributeDatabase";

    /**
     * Shared Helper returned by getHelper; it is created on the first call with that call's
     * Context.
     */
    private static Helper instance = null;

    /**
     * A single Attribute model
     */
    @Database.Table(name = "stored_attributes" )
    public static class StoredAttribute {
        /**
         * The key is marked as the id column; lookups and deletes go by key.
         */
        @Database.Column(name = KEY_COLUMN, id = true)
        protected String key;

        /**
         * The whole attribute as produced by AttributeJson.toJSON, or the object taken as is from
         * the array given to storeAttributes.
         */
        @Database.Column(name = ATTRIBUTE_JSON_COLUMN)
        protected String attributeJSON;

        public StoredAttribute() {
        }

        public StoredAttribute(String key, String attributeJSON) {
            this.key = key;
            this.attributeJSON = attributeJSON;
        }

        public String getKey() {
            return key;
        }

        public String getAttributeJSON() {
            return attributeJSON;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setAttributeJSON(String attributeJSON) {
            this.attributeJSON = attributeJSON;
        }

        @Override
        public String toString() {
            return "StoredAttributeDatabase{" +
                    "key='" + key + '\'' +
                    ", attributeJSON='" + attributeJSON + '\'' +
                    '}';
        }
    }

    /**
     * DatabaseHelper that codifies specific operations on attributes
     */
    public static class Helper extends DatabaseHelper {
        /**
         * Only the JSON column is rewritten on update; the key stays as is.
         */
        public static final String[] UPDATE_COLUNMS = new String[]{ATTRIBUTE_JSON_COLUMN};

        public Helper(Context context) {
            super(context, StoredAttributeDatabase.class);
        }

        public StoredAttributesAccess getStoredAttributesAccess() {
            return getClassAccess(StoredAttributesAccess.class);
        }

        public List<StoredAttribute> getAllStoredAttributes() {
            return getStoredAttributesAccess().getAll("");
        }

        public void clear() {
            Logger.d(TAG, "Clearing stored attributes data");
            getStoredAttributesAccess().deleteAll();
        }

        public void deleteAttribute(String key){
            getStoredAttributesAccess().delete(new StoredAttribute(key, null));
        }

        /**
         * Deletes each key in turn; a JSONException from any entry stops the loop, and the earlier
         * keys stay deleted.
         */
        public void deleteAttribute(JSONArray keyArray) throws JSONException {
            for(int i=0; i<keyArray.length(); i++){
                deleteAttribute(keyArray.getString(i));
            }
        }

        /**
         * Returns true when there is no stored row for the key, when the stored JSON differs, or
         * on any JSON error, so unclear cases count as changed. If every field of the new
         * attribute's JSON equals the stored one, it returns false; a single changed field value
         * gives true.
         */
        public boolean isUpdated(Attribute attr) {
            StoredAttribute attribute = getStoredAttributesAccess().getInstance(attr.getKey());
            if (attribute == null) {
                return true;
            }

            try {
                JSONObject tempJSON = AttributeJson.toJSON(attr);
                return !compareJSON(tempJSON.toString(), attribute.getAttributeJSON());
            } catch (JSONException e) {
                return true;
            }
        }

        /**
         * Equality here is one-sided: every key of json1 must have an equal value under the same
         * key in json2, while keys present only in json2 are not checked. Two nulls are equal, and
         * one null against a non-null is unequal. Example: json1 {a:1} and json2 {a:1,b:2} compare
         * equal, but json1 {a:1,b:2} against json2 {a:1} does not, since opt returns null for b.
         */
        private boolean compareJSON(String json1, String json2) throws JSONException {

            Logger.d(TAG, "Comparing JSON: " + json1 + " , " + json2);

            if(json1 != null){
                JSONObject jsonObject1 = new JSONObject(json1);

                if(json2 != null){
                    JSONObject jsonObject2 = new JSONObject(json2);

                    for (Iterator<String> iter = jsonObject1.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        if(!jsonObject1.get(key).equals(jsonObject2.opt(key))){
                            Logger.d(TAG, "Missmatch on key "+ key +". Returning false");
                            return false;
                        }
                    }
                    Logger.d(TAG, "All keys match. Return true");
                    return true; //All keys matched the same values
                }
                Logger.d(TAG, "JSON2 is null. Return false");
                return false; //Sencond JSON is null.. false
            }
            if(json2 != null){
                Logger.d(TAG, "JSON1 is null. Return false");
                return false; //JSON is null... return false
            }
            Logger.d(TAG, "Both JSON! & JSON2 are null. Return true");
            return true; // Both jsons are null... return true
        }

        public boolean hasKey(String key){
            return getStoredAttributesAccess().getInstance(key) != null;
        }

        /**
         * Chooses add or update by checking for an existing row; if the attribute cannot be turned
         * into JSON, nothing is written.
         */
        public void storeAttribute(Attribute toSave) {
            StoredAttributesAccess access = getStoredAttributesAccess();
            StoredAttribute toStore = new StoredAttribute();
            toStore.setKey(toSave.getKey());
            try {
                JSONObject tempJSON = AttributeJson.toJSON(toSave);
                toStore.setAttributeJSON(tempJSON.toString());
            } catch (JSONException e) {
                return;
            }
            if(!hasKey(toSave.getKey())){
                access.add(toStore);
            }else{
                access.update(toStore, UPDATE_COLUNMS);
            }
        }

        /**
         * Stores each object of the array as given, keyed by its key field. An object without that
         * field throws JSONException, which stops the loop with earlier objects already stored.
         */
        public void storeAttributes(JSONArray attributes) throws JSONException {
            StoredAttributesAccess access = getStoredAttributesAccess();
            for(int i=0; i<attributes.length(); i++){
                JSONObject tempJSON = attributes.getJSONObject(i);
                String key = tempJSON.getString(AttributeJson.Key.key.name());
                StoredAttribute toStore = new StoredAttribute(key, tempJSON.toString());

                if(!hasKey(key)){
                    access.add(toStore);
                } else {
                    access.update(toStore, UPDATE_COLUNMS);
                }
            }
        }
    }

    public static Helper getHelper(Context context){
        if(instance == null){
            instance = new Helper(context);
        }
        return instance;
    }

    /**
     * Class adapter for the DatabaseHelper
     */
    public static class StoredAttributesAccess extends DatabaseHelper.ClassAccess<StoredAttribute> {
        public StoredAttributesAccess(DatabaseHelper database, Database.TableTemplate tableTemplate) {
            super(database, tableTemplate);
        }
    }

    /**
     * Expects an object with an attributes array. It keeps only the attributes that isUpdated
     * reports as changed and writes them back under the same field, leaving other fields
     * untouched. Returns null when none changed, and the input string unchanged if it cannot be
     * parsed.
     */
    public static String filterAttributesData(Context context, String attributes) {
        try {
            Logger.d(TAG, "Filtering attributes: " + attributes);
            JSONObject  tempJSON = new JSONObject(attributes);
            JSONArray attrArray = tempJSON.getJSONArray("attributes");
            List<Attribute> attributesList = AttributeJson.fromJSONArray(attrArray);
            List<Attribute> toStore = new LinkedList<>();

            Helper helper = StoredAttributeDatabase.getHelper(context);
            for(Attribute attr : attributesList){
                if(helper.isUpdated(attr)){
                    toStore.add(attr);
                }
            }
            if(!toStore.isEmpty()) {
                tempJSON.put("attributes", AttributeJson.toJSONArray(toStore));
                Logger.d(TAG, "After filter: " + tempJSON.toString());
                return tempJSON.toString();
            }
            return null;
        } catch (JSONException e) {
            Logger.e(TAG, "Failed to filter attributes: " + attributes, e);
            return attributes;
        }
    }

    /**
     * Keeps only the delete keys that have a stored row. Example: keys [a, b] with only b stored
     * become {keys:[b]}, and with neither stored the result is null. On a JSON error the input is
     * returned unchanged.
     */
    public static String filterAttributesKeysData(Context context, String keys) {
        try {
            Logger.d(TAG, "Filtering attributes keys: " + keys);
            JSONObject  tempJSON = new JSONObject(keys);
            JSONArray keyArray = tempJSON.getJSONArray("keys");

            Helper helper = StoredAttributeDatabase.getHelper(context);

            JSONArray toStore = new JSONArray();

            for(int i=0; i<keyArray.length(); i++){
                String key = keyArray.getString(i);

                if(helper.hasKey(key)){ // Only keys that exists in the database are interesting for us
                    toStore.put(key);
                }
            }

            if(toStore.length() > 0){
                tempJSON.put("keys", toStore);
                Logger.d(TAG, "After keys filter: " + tempJSON.toString());

                return tempJSON.toString();
            }
            return null;
        } catch (JSONException e) {
            Logger.e(TAG, "Failed to filter attributes: " + keys, e);
            return keys;
        }
    }

    public static void clear(Context context) {
        getHelper(context).clear();
    }
}
