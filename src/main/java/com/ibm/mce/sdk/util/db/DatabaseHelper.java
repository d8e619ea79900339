/*
 * Maps plain Java objects onto SQLite tables by reflection, using the name, version and table
 * layout that a DatabaseTemplate builds from the class given to the constructor. onCreate and
 * onUpgrade turn each table template into CREATE TABLE and CREATE INDEX statements. getClassAccess
 * and getResultAccess hand out cached accessors: ClassAccess reads entity fields into
 * ContentValues for insert and update and rebuilds entities from query rows, while ResultAccess
 * maps rows of raw queries onto result classes. Both read paths go through
 * createObjectFromRowData, and TypeTemplate converts custom field types to and from stored
 * primitives. Database and type templates are cached statically for all helpers; accessor caches
 * belong to one helper instance.
 */
package com.ibm.mce.sdk.util.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.util.db.Database.ColumnTemplate;
import com.ibm.mce.sdk.util.db.Database.DatabaseTemplate;
import com.ibm.mce.sdk.util.db.Database.RowTemplate;
import com.ibm.mce.sdk.util.db.Database.TableTemplate;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class DatabaseHelper extends SQLiteOpenHelper
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Example Vendor 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	
	/**
	 * Shared by every helper in the process and keyed by the class passed to the constructor; only
	 * read or filled inside getTemplate, which locks on this map.
	 */
	static final Map<Class, Database.DatabaseTemplate> DATABASE_TEMPLATE_REGISTRY = new HashMap<Class, Database.DatabaseTemplate>();
	
	/**
	 * One TypeTemplate instance per template class, shared process-wide; filled lazily by
	 * getTypeTemplate under a lock on this map.
	 */
	static final Map<Class, TypeTemplate> TYPE_TEMPLATES_REGISTRY = new HashMap<Class, TypeTemplate>();
	
	public static final String COLUMN_TYPE_INTEGER = "INTEGER";
	
	public static final String COLUMN_TYPE_TEXT = "TEXT";

	public static final String COLUMN_TYPE_FLOAT = "FLOAT";
	
	private static final String TAG = "DatabaseHelper";
	
	/**
	 * Per-helper cache keyed by the accessor class, so repeated getClassAccess calls return the
	 * same accessor.
	 */
	Map<Class, ClassAccess> classAccessRegistry = new HashMap<Class, ClassAccess>();
	
	Map<Class, ResultAccess> resultAccessRegistry = new HashMap<Class, ResultAccess>();
	
	protected DatabaseTemplate template;
	
	/**
	 * The super call must come first, so the template is fetched before the field is set;
	 * getTemplate caches, so all three calls return the same instance.
	 */
	public DatabaseHelper(Context context, Class clazz)
	{
		super(context, getTemplate(clazz).getName(), null,
				getTemplate(clazz).getVersion());
		
		this.template = getTemplate(clazz);
	}
	
	/**
	 * Instantiates clazz through its no-argument constructor, then fills each field named in the
	 * row template from the cursor's current row. The value is read by the storage class SQLite
	 * reports for this cell, narrowed to the field type, and passed through the column's type
	 * template. Returns null if instantiation or field access fails; both callers skip null
	 * results.
	 */
	static Object createObjectFromRowData(Cursor cursor, RowTemplate rowTemplate, Class clazz)
	{
		try {
			Object dbObject = clazz.newInstance();
			
			for (ColumnTemplate column : rowTemplate.getColumns()) {
				int columnIndex = cursor.getColumnIndexOrThrow(column.getName());
				// This is the storage class of the value in this row, not the declared column
				// type, so one column can take different branches from row to row.
				int columnType = cursor.getType(columnIndex);
				
				Object fieldVal = null;
				
				ColumnTemplate.FieldType fieldType = column.getFieldType();
				
				// convert the field value
				switch (columnType) {
				// fieldVal stays null, and the type template step below is skipped.
				case Cursor.FIELD_TYPE_NULL:
					break;
					
				case Cursor.FIELD_TYPE_STRING:
					fieldVal = cursor.getString(columnIndex);
					break;
					
				case Cursor.FIELD_TYPE_FLOAT:
					// The value is read at float precision first. A DOUBLE field reads the stored
					// double instead.
					fieldVal = cursor.getFloat(columnIndex);
					
					if (fieldType == ColumnTemplate.FieldType.DOUBLE) {
						fieldVal = cursor.getDouble(columnIndex);
					}
					
					break;
					
				case Cursor.FIELD_TYPE_INTEGER:
					fieldVal = cursor.getLong(columnIndex);
					
					// Only exactly 1 maps to true; 0 and 2 both give false.
					if (fieldType == ColumnTemplate.FieldType.BOOLEAN) {
						fieldVal = ((Long)fieldVal).longValue() == 1;
					}
					else if (fieldType == ColumnTemplate.FieldType.BYTE) {
						fieldVal = ((Long)fieldVal).byteValue();
					}
					else if (fieldType == ColumnTemplate.FieldType.SHORT) {
						fieldVal = ((Long)fieldVal).shortValue();
					}
					else if (fieldType == ColumnTemplate.FieldType.INTEGER) {
						fieldVal = ((Long)fieldVal).intValue();
					}
					else if (fieldType == ColumnTemplate.FieldType.LONG) {
						// keep it as a long
					}
					break;
				}
				
				// transform from the primitive value to the field value
				if (fieldVal != null && column.getTypeTemplate() != null) {
					fieldVal = column.getTypeTemplate().fromDbValue(fieldVal);
				}
				
				Logger.d(TAG, new StringBuilder().append("Set field: ").append(column.getName()).append(", ").append(columnIndex).append(", ")
						.append(fieldType).append(", ").append(columnType).append(", ").append(fieldVal)
						.append(fieldVal != null ? (", " + fieldVal.getClass()) : "").toString());
				
				column.getField().set(dbObject, fieldVal);
			}
			
			return dbObject;
		}
		catch (InstantiationException e) {
			Logger.e(TAG, "Failed to generate object from db data", e);
		}
		catch (IllegalAccessException e) {
			Logger.e(TAG, "Failed to generate object from db data", e);
		}

		return null;
	}
	
	/**
	 * Builds and caches the template on first use; the lock makes concurrent callers for one class
	 * share a single instance.
	 */
	static Database.DatabaseTemplate getTemplate(Class clazz)
	{
		synchronized (DATABASE_TEMPLATE_REGISTRY) {
			Database.DatabaseTemplate template = DATABASE_TEMPLATE_REGISTRY.get(clazz);
			
			if (template == null) {
				template = new Database.DatabaseTemplate(clazz);
				DATABASE_TEMPLATE_REGISTRY.put(clazz, template);
			}
			
			return template;
		}
	}
	
	/**
	 * Gets an instance of the type template, creating it if necessary
	 */
	static TypeTemplate getTypeTemplate(Class<? extends TypeTemplate> clazz)
	{
		// On failure nothing is cached and null is returned, so the next call tries again.
		synchronized (TYPE_TEMPLATES_REGISTRY) {
			TypeTemplate template = TYPE_TEMPLATES_REGISTRY.get(clazz);
			
			if (template == null) {
				try {
					template = clazz.newInstance();
					TYPE_TEMPLATES_REGISTRY.put(clazz, template);
				} catch (InstantiationException e) {
					Logger.e(TAG, "Failed to create type template " + clazz, e);
				} catch (IllegalAccessException e) {
					Logger.e(TAG, "Failed to create type template " + clazz, e);
				}
			}
			
			return template;
		}
	}
	
	/**
	 * Call order is beginTransaction, the writes, setTransactionSuccessful, then endTransaction;
	 * ending without marking success rolls the writes back.
	 */
	public void beginTransaction()
	{
		getWritableDatabase().beginTransaction();
	}
	
	/**
	 * Names are double-quoted so they may contain characters such as hyphens. Example: table msg
	 * with id INTEGER primary key and body TEXT gives CREATE TABLE IF NOT EXISTS "msg" ("id"
	 * INTEGER PRIMARY KEY, "body" TEXT);
	 */
	void createTable(SQLiteDatabase db, TableTemplate tableTemplate)
	{
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"");
		sql.append(tableTemplate.getName());
		sql.append("\" (");
		
		List<ColumnTemplate> columns = tableTemplate.getColumns();
		
		for (int i = 0; i < columns.size(); i++) {
			ColumnTemplate column = columns.get(i);
			
			sql.append("\"");
			sql.append(column.getName());
			sql.append("\"");
			sql.append(" ");
			sql.append(column.getType());
			
			if (column.isPrimaryKey()) {
				sql.append(" PRIMARY KEY");
			}
			
			if (column.isNotNull()) {
				sql.append(" NOT NULL");
			}
			
			// Separator goes only between columns, so the last one is followed directly by the
			// closing parenthesis.
			if (i < columns.size() - 1) {
				sql.append(", ");
			}
		}
		
		sql.append(");");
		
		Logger.d(TAG, "SQL: create table " + tableTemplate.getName() + ": " + sql);
		
		// create table here
		db.execSQL(sql.toString());
		
		// create any indexes here
		for (ColumnTemplate column : columns) {
			String index = column.getIndex();
			
			// A column whose index is "none" gets no index; any other value creates one.
			if ("none".equals(index)) {
				continue;
			}
			
			// The index is named "<table>-<column>-idx", e.g. "msg-id-idx", so IF NOT EXISTS
			// recognises it on later runs.
			sql = new StringBuilder("CREATE INDEX IF NOT EXISTS \"");
			sql.append(tableTemplate.getName());
			sql.append("-");
			sql.append(column.getName());
			sql.append("-idx\"");
			sql.append(" ON ");
			sql.append("\"");
			sql.append(tableTemplate.getName());
			sql.append("\"");
			sql.append(" (");
			sql.append("\"");
			sql.append(column.getName());
			sql.append("\"");
			// Only ASC or DESC adds a sort direction; other index values create a plain index.
			if ("ASC".equals(index) || "DESC".equals(index)) {
				sql.append(" ");
				sql.append(index);
			}
			sql.append(");");
			
			Logger.d(TAG, "SQL: create index for " + tableTemplate.getName() + "." + column.getName() + ": " + sql);
			
			db.execSQL(sql.toString());
		}
	}
	
	public void endTransaction()
	{
		getWritableDatabase().endTransaction();
	}
	
	/**
	 * The accessor class needs a public constructor taking (DatabaseHelper, TableTemplate) and
	 * must directly extend a parameterized ClassAccess, whose type argument picks the table
	 * template. On a reflection failure the error is logged, nothing is cached and null is
	 * returned.
	 */
	public <A extends ClassAccess> A getClassAccess(Class<A> clazz)
	{
		synchronized (classAccessRegistry) {
			ClassAccess access = classAccessRegistry.get(clazz);
			
			if (access == null) {
				try {
					// get the constructor of the class being accessed
					Constructor<A> ctor = clazz.getConstructor(DatabaseHelper.class,
							TableTemplate.class);
					
					// get the raw type in the metadata, i.e. the access class extends ClassAccess<EntityClass>
					ParameterizedType pt = (ParameterizedType)clazz.getGenericSuperclass();
					
					// get the entity class, i.e. EntityClass in the example above
					Class entityClass = (Class)pt.getActualTypeArguments()[0];
					
					Logger.d(TAG, "Template class is: " + entityClass);
					
					access = ctor.newInstance(this, template.getTableTemplate(entityClass));
					
					classAccessRegistry.put(clazz, access);
				} catch (InstantiationException e) {
					Logger.e(TAG, "Failed to create class access " + clazz.getName(), e);
				} catch (IllegalAccessException e) {
					Logger.e(TAG, "Failed to create class access " + clazz.getName(), e);
				} catch (NoSuchMethodException e) {
					Logger.e(TAG, "Failed to create class access " + clazz.getName(), e);
				} catch (InvocationTargetException e) {
					Logger.e(TAG, "Failed to create class access " + clazz.getName(), e);
				}
			}
			
			return clazz.cast(access);
		}
	}
	
	/**
	 * Returns the first column of the first row: a Double for a float cell, a Long for an integer
	 * cell, and Integer 0 when there are no rows or the cell is NULL, text or a blob. Example:
	 * SELECT COUNT(*) FROM msg returns a Long.
	 */
	public Number getNumericResult(String sql, String[] selectionArgs)
	{
		Cursor cursor = getReadableDatabase().rawQuery(sql, selectionArgs);
		
		try {
			if (cursor.getCount() == 0) {
				return 0;
			}
		
			// A new cursor sits before the first row, so it must be moved before reading.
			cursor.moveToNext();
		
			int type = cursor.getType(0);

			switch (type) {
			case Cursor.FIELD_TYPE_FLOAT:
				return cursor.getDouble(0);
		
			case Cursor.FIELD_TYPE_INTEGER:
				return cursor.getLong(0);
			}
		
			return 0;
		} finally {
			cursor.close();
		}
	}
	
	/**
	 * Same lookup as getClassAccess, but needs a (DatabaseHelper, RowTemplate) constructor and
	 * uses the result row template of the type argument.
	 */
	public <A extends ResultAccess> A getResultAccess(Class<A> clazz)
	{
		synchronized (resultAccessRegistry) {
			ResultAccess access = resultAccessRegistry.get(clazz);
			
			if (access == null) {
				try {
					// get the constructor of the class being accessed
					Constructor<A> ctor = clazz.getConstructor(DatabaseHelper.class,
							RowTemplate.class);
					
					// get the raw type in the metadata, i.e. the access class extends ResultAccess<ResultClass>
					ParameterizedType pt = (ParameterizedType)clazz.getGenericSuperclass();
					
					// get the result class, i.e. ResultClass in the example above
					Class entityClass = (Class)pt.getActualTypeArguments()[0];
					
					RowTemplate rowTemplate = template.getResultRowTemplate(entityClass);
					
					Logger.d(TAG, "Template class is: " + entityClass + ", template is " + rowTemplate);
					
					access = ctor.newInstance(this, rowTemplate);
					
					resultAccessRegistry.put(clazz, access);
				} catch (InstantiationException e) {
					Logger.e(TAG, "Failed to create result access " + clazz.getName(), e);
				} catch (IllegalAccessException e) {
					Logger.e(TAG, "Failed to create result access " + clazz.getName(), e);
				} catch (NoSuchMethodException e) {
					Logger.e(TAG, "Failed to create result access " + clazz.getName(), e);
				} catch (InvocationTargetException e) {
					Logger.e(TAG, "Failed to create result access " + clazz.getName(), e);
				}
			}
			
			return clazz.cast(access);
		}
	}
	
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// Runs for every table in the template, creating its indexes as well.
		for (TableTemplate tableTemplate : template.getTables()) {
			createTable(db, tableTemplate);
		}
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Existing tables keep their current columns, since CREATE TABLE IF NOT EXISTS skips them;
		// only tables and indexes not yet present are created.
		onCreate(db);
	}
	
	public void setTransactionSuccessful()
	{
		getWritableDatabase().setTransactionSuccessful();
	}
	
	/**
	 * Insert, update, delete and query operations on the single table described by template,
	 * converting between rows and instances of T.
	 */
	public static class ClassAccess<T>
	{
		protected DatabaseHelper databaseHelper;
		
		protected TableTemplate template;
		
		public ClassAccess(DatabaseHelper dbHelper, TableTemplate template)
		{
			this.databaseHelper = dbHelper;
			this.template = template;
		}
		
		/**
		 * ANDs an equality term for every id column, using the stored form of each value. A column
		 * whose field cannot be read is logged and left out of the selection.
		 */
		private TableSelectionBuilder getIdSelection(T e)
		{
			String[] ids = template.getIdColumns();
			
			TableSelectionBuilder selection = new TableSelectionBuilder();
			
			for (String id : ids) {
				ColumnTemplate columnTemplate = template.getColumnTemplate(id);
				
				Object val = null;
				
				try {
					Object rawVal = columnTemplate.getField().get(e);
					val = getTypeValue(columnTemplate, rawVal);
					
					selection.and(id, "=", val);
				} catch (IllegalAccessException ex) {
					Logger.e(TAG, "Failed to process column " + id, ex);
				}
			}
			
			return selection;
		}
		
		/**
		 * Without a type template the value is returned unchanged.
		 */
		private Object getTypeValue(ColumnTemplate columnTemplate, Object val)
		{
			if (columnTemplate.getTypeTemplate() != null) {
				// convert the type template to a primitive value
				val = columnTemplate.getTypeTemplate().toDbValue(val);
				Logger.d(TAG, "Value is transformed to " + val);
			}
			
			return val;
		}
		
		/**
		 * Adds the instance to the database
		 */
		public void add(T object)
		{
			Logger.d(TAG, "Adding to db: " + object);
			
			// Keys are column names, so the insert fills exactly the columns this loop handled.
			ContentValues values = new ContentValues();

			for (ColumnTemplate column : template.getColumns()) {
				ColumnTemplate.FieldType fieldType = column.getFieldType();
				
				try {
					Object fieldVal = column.getField().get(object);
					
					if (fieldVal == null) {
						values.putNull(column.getName());
						continue;
					}
					
					// Without a type template the declared field type chooses the put overload;
					// BOOLEAN is stored as 1 or 0.
					if (column.getTypeTemplate() == null) {
						if (fieldType == ColumnTemplate.FieldType.BOOLEAN) {
							boolean val = (Boolean)fieldVal;
							
							values.put(column.getName(), val ? 1 : 0);
						}
						else if (fieldType == ColumnTemplate.FieldType.BYTE) {
							values.put(column.getName(), (Byte)fieldVal);
						}
						else if (fieldType == ColumnTemplate.FieldType.SHORT) {
							values.put(column.getName(), (Short)fieldVal);
						}
						else if (fieldType == ColumnTemplate.FieldType.INTEGER) {
							values.put(column.getName(), (Integer)fieldVal);
						}
						else if (fieldType == ColumnTemplate.FieldType.LONG) {
							values.put(column.getName(), (Long)fieldVal);
						}
						else if (fieldType == ColumnTemplate.FieldType.FLOAT) {
							values.put(column.getName(), (Float)fieldVal);
						}
						else if (fieldType == ColumnTemplate.FieldType.DOUBLE) {
							values.put(column.getName(), (Double)fieldVal);
						}
						else if (fieldType == ColumnTemplate.FieldType.STRING) {
							values.put(column.getName(), (String)fieldVal);
						}
						else if (fieldType == ColumnTemplate.FieldType.NUMBER) {
							// NUMBER fields follow the column type: INTEGER stores longValue,
							// FLOAT stores floatValue, so 2.7 goes to an INTEGER column as 2. Any
							// other column type leaves the column out.
							String dbType = column.getType();
							
							if (COLUMN_TYPE_INTEGER.equals(dbType)) {
								values.put(column.getName(), ((Number)fieldVal).longValue());
							}
							else if (COLUMN_TYPE_FLOAT.equals(dbType)) {
								values.put(column.getName(), ((Number)fieldVal).floatValue());
							}
						}
					}
					else {
						Object dbVal = column.getTypeTemplate().toDbValue(fieldVal);
						
						if (dbVal != null) {
							// With a type template, the template's column type decides the storage
							// form, not the field type.
							String dbType = column.getTypeTemplate().getColumnType();
							
							if (COLUMN_TYPE_INTEGER.equals(dbType)) {
								values.put(column.getName(), ((Number)dbVal).longValue());
							}
							else if (COLUMN_TYPE_FLOAT.equals(dbType)) {
								// A Float keeps float precision; any other Number is stored as a
								// double, e.g. Integer 5 becomes 5.0.
								if (dbVal.getClass().equals(Float.class) || dbVal.getClass().equals(float.class)) {
									values.put(column.getName(), ((Number)dbVal).floatValue());
								}
								else {
									values.put(column.getName(), ((Number)dbVal).doubleValue());
								}
							}
							else if (COLUMN_TYPE_TEXT.equals(dbType)) {
								values.put(column.getName(), String.valueOf(dbVal));
							}
						}
						else {
							values.putNull(column.getName());
						}
					}
				}
				catch (IllegalAccessException e) {
					// the column is left out of the insert
				}
			}
			
			// insert returns -1 on failure; the row id is only logged, not returned.
			long rowId = databaseHelper.getWritableDatabase().insert(template.getName(), null, values);
			
			Logger.d(TAG, "Insert for " + template.getName() + ": " + values + " -> " + rowId);
		}
		
		public int delete(TableSelectionBuilder selection)
		{
			return delete(selection.getSelection(), selection.getSelectionArgs());
		}
		
		/**
		 * Delete the instance that matches the instance's id values
		 */
		public int delete(T object)
		{
			return delete(getIdSelection(object));
		}
		
		/**
		 * Returns the number of rows removed.
		 */
		public int delete(String selection, String[] selectionArgs)
		{
			SQLiteDatabase db = databaseHelper.getWritableDatabase();
			
			int count = db.delete(template.getName(), selection, selectionArgs);
			
			Logger.d(TAG, "Deleting class table " + template.getName() + " " + selection + " (" + count + ")");
			
			return count;
		}
		
		/**
		 * Delete all values in this table
		 */
		public void deleteAll()
		{
			// A null selection matches every row; the cast picks the String overload.
			delete((String)null, null);
		}
		
		/**
		 * Clears instance from database by ID, only works if table uses a single
		 * id column
		 */
		public int deleteById(Object id)
		{
			String[] ids = template.getIdColumns();
			
			// Tables with zero or several id columns delete nothing and return 0.
			if (ids.length != 1) {
				return 0;
			}
			
			TableSelectionBuilder tableSelection = new TableSelectionBuilder();
			tableSelection.and(ids[0], "=", id);
			
			return delete(tableSelection);
		}
		
		/**
		 * Runs one DELETE per id and sums the counts; the deletes share a transaction only if the
		 * caller began one.
		 */
		public int deleteByIds(List<Object> ids)
		{
			int count = 0;
			
			for (Object id : ids) {
				count += deleteById(id);
			}
			
			return count;
		}
		
		/**
		 * Gets the values in the table matching the selection
		 */
		public List<T> getAll(TableSelectionBuilder builder, String orderBy)
		{
			return getAll(builder.getSelection(), builder.getSelectionArgs(), orderBy);
		}
		
		public List<T> getAll(TableSelectionBuilder builder, String groupBy, String orderBy)
		{
			return getAll(builder.getSelection(), builder.getSelectionArgs(), groupBy, orderBy);
		}
		
		public List<T> getAll(String orderBy)
		{
			return getAll((String)null, null, orderBy);
		}
		
		/**
		 * Gets the values from the table matching the selection
		 */
		public List<T> getAll(String selection, String[] selectionArgs, String orderBy)
		{
			return getAll(selection, selectionArgs, null, orderBy);
		}
		
		/**
		 * Queries the template's columns with no HAVING clause and converts each row. Rows that
		 * cannot be turned into an object are dropped, so the list may be shorter than the cursor
		 * count.
		 */
		public List<T> getAll(String selection, String[] selectionArgs, String groupBy, String orderBy)
		{
			Logger.d(TAG, new StringBuilder().append("getAll: table: ").append(template.getName()).append(", columns: ").append(Arrays.asList(template.getColumnNames()))
					.append(", selection: ").append(selection).append(" args: ").append(selectionArgs != null ? (Object)Arrays.asList(selectionArgs) : "null)").toString());
			
			SQLiteDatabase db = databaseHelper.getReadableDatabase();
			
			Cursor cursor = db.query(template.getName(), template.getColumnNames(),
					selection, selectionArgs, groupBy, null, orderBy);

			Logger.d(TAG, "getAll returned " + cursor.getCount() + " results");
			
			List<T> instances = new LinkedList<T>();
			
			try {
				while (cursor.moveToNext()) {
					Object dbObject = createObjectFromRowData(cursor, template, template.getClazz());
					
					if (dbObject != null) {
						instances.add((T)dbObject);
					}
				}
			} finally {
				cursor.close();
			}
			
			return instances;
		}
		
		/**
		 * Get a particular instance by id, only works if table uses single 
		 * column IDs
		 */
		public T getInstance(Object id)
		{
			Map<String, Object> idMap = new HashMap<String, Object>();
			// Only the first id column is filled.
			idMap.put(template.getIdColumns()[0], id);
			
			return getInstance(idMap);
		}
		
		/**
		 * Get a particular instance by ids
		 */
		public T getInstance(Map<String, Object> idValues)
		{
			String[] idColumns = template.getIdColumns();
			
			TableSelectionBuilder selection = new TableSelectionBuilder();
			
			for (String id : idColumns) {
				selection.and(id, "=", idValues.get(id));
			}
			
			// No ordering is given, so with several matches the returned row is whichever SQLite
			// yields first.
			List<T> instances = getAll(selection, null);
			
			if (instances.isEmpty()) {
				return null;
			}
			else {
				return instances.get(0);
			}
		}
		
		/**
		 * One query per id; ids with no row are dropped, and the rest keep the order of ids.
		 */
		public List<T> getInstances(List<Object> ids)
		{
			List<T> instances = new LinkedList<T>();
			
			for (Object id : ids) {
				T instance = getInstance(id);
				
				if (instance != null) {
					instances.add(instance);
				}
			}
			
			return instances;
		}
		
		public Number getNumericResult(String method, String column, TableSelectionBuilder selection)
		{
			String whereClause = null;
			String[] selectionArgs = null;
			
			if (selection != null) {
				whereClause = selection.getSelection();
				selectionArgs = selection.getSelectionArgs();
			}
			
			return getNumericResult(method, column, whereClause, selectionArgs);
		}
		
		/**
		 * method wraps column, e.g. "SUM" and "count" select SUM(count). An aggregate with no
		 * grouping yields one row, so a NULL result such as SUM over no rows comes back as 0.
		 */
		public Number getNumericResult(String method, String column, String selection, String[] selectionArgs)
		{
			Cursor cursor = databaseHelper.getReadableDatabase().query(template.getName(), new String[] { method + "(" + column + ")" },
					selection, selectionArgs, null, null, null);
			
			try {
				if (cursor.getCount() == 0) {
					return 0;
				}
			
				cursor.moveToNext();
			
				int type = cursor.getType(0);

				switch (type) {
				case Cursor.FIELD_TYPE_FLOAT:
					return cursor.getDouble(0);
			
				case Cursor.FIELD_TYPE_INTEGER:
					return cursor.getLong(0);
				}
			
				return 0;
			} finally {
				cursor.close();
			}
		}
		
		public int update(T object)
		{
			// Writes every column and matches the row by the object's id columns.
			return update(object, null);
		}
		
		public int update(T object, String[] columnNames)
		{
			return update(object, columnNames, null, null);
		}
		
		/**
		 * tableSelection must be non-null; its selection replaces the id match.
		 */
		public int update(T object, String[] columnNames, TableSelectionBuilder tableSelection)
		{
			return update(object, columnNames, tableSelection.getSelection(), tableSelection.getSelectionArgs());
		}
		
		/**
		 * columnNames limits which columns are written; null means all. A null whereClause makes
		 * the object's id columns the match, replacing any whereArgs. Returns the number of rows
		 * changed.
		 */
		public int update(T object, String[] columnNames, String whereClause, String[] whereArgs)
		{
			List<String> nameList = columnNames != null ? Arrays.asList(columnNames) : null;
			
			ContentValues values = new ContentValues();
			
			for (ColumnTemplate column : template.getColumns()) {
				// skip this column if it is not included in the list of columns to be updated
				if (nameList != null && !nameList.contains(column.getName())) {
					continue;
				}
				
				Logger.d(TAG, "Update processing: " + column.getName());
				
				try {
					Object val = column.getField().get(object);
					
					// Unlike add, conversion happens first and the put overload is then chosen
					// from the runtime class of the value.
					val = getTypeValue(column, val);
					
					if (val == null) {
						values.putNull(column.getName());
						continue;
					}
					
					// Values of other classes, such as BigDecimal, are not put, so that column
					// keeps its stored value.
					if (val instanceof Boolean) {
						values.put(column.getName(), (Boolean)val ? 1 : 0);
					}
					else if (val instanceof Byte) {
						values.put(column.getName(), (Byte)val);
					}
					else if (val instanceof Short) {
						values.put(column.getName(), (Short)val);
					}
					else if (val instanceof Integer) {
						values.put(column.getName(), (Integer)val);
					}
					else if (val instanceof Long) {
						values.put(column.getName(), (Long)val);
					}
					else if (val instanceof Float) {
						values.put(column.getName(), (Float)val);
					}
					else if (val instanceof Double) {
						values.put(column.getName(), (Double)val);
					}
					else if (val instanceof String) {
						values.put(column.getName(), (String)val);
					}
				}
				catch (IllegalAccessException e) {
					Logger.e(TAG, "Failed to process column " + column.getName(), e);
				}
			}
			
			// if a selection was not provided, use the entity instance's identifier columns
			if (whereClause == null) {
				TableSelectionBuilder idSelection = getIdSelection(object);

				whereClause = idSelection.getSelection();
				whereArgs = idSelection.getSelectionArgs();
			}
			
			Logger.d(TAG, "Update sql for " + template.getName() + ": " + values + ", " + whereClause + ", " + whereArgs);
			
			return databaseHelper.getWritableDatabase().update(template.getName(), values, whereClause, whereArgs);
		}
	}
	
	/**
	 * Maps rows of arbitrary raw SQL onto T. Every column in the row template must appear in the
	 * query result, as getColumnIndexOrThrow rejects missing ones.
	 */
	public static class ResultAccess<T>
	{
		private DatabaseHelper databaseHelper;
		
		private RowTemplate template;
		
		public ResultAccess(DatabaseHelper dbHelper, RowTemplate template)
		{
			this.databaseHelper = dbHelper;
			this.template = template;
		}
		
		/**
		 * Builds the whole list and returns its first element, or null when the query matched
		 * nothing.
		 */
		public T getResult(String query, String[] selectionArgs)
		{
			List<T> results = getResults(query, selectionArgs);
			if (results.isEmpty()) {
				return null;
			}
			else {
				return results.get(0);
			}
		}
		
		public List<T> getResults(String query, String[] selectionArgs)
		{
			Logger.d(TAG, "Running raw query: " + query);
			
			Cursor cursor = databaseHelper.getReadableDatabase().rawQuery(query, selectionArgs);
			
			List<T> instances = new LinkedList<T>();
			
			try {
				while (cursor.moveToNext()) {
					Object dbObject = createObjectFromRowData(cursor, template, template.getClazz());
					
					if (dbObject != null) {
						instances.add((T)dbObject);
					}
				}
			} finally {
				cursor.close();
			}
			
			return instances;
		}
	}
	
	/**
	 * Converts a field type T to a stored primitive V and back. getColumnType should be INTEGER,
	 * FLOAT or TEXT, because add only stores values for those three.
	 */
	public static abstract interface TypeTemplate<T, V>
	{
		public abstract String getColumnType();
		
		public abstract V toDbValue(T val);
		
		public abstract T fromDbValue(V val);
		
		/**
		 * Every conversion yields null, so add and update store NULL and any stored value is read
		 * back as null.
		 */
		public static class EmptyTypeTemplate implements TypeTemplate<Object, Object>
		{
			@Override
			public Object fromDbValue(Object val)
			{
				return null;
			}
			
			@Override
			public String getColumnType()
			{
				return null;
			}
			
			@Override
			public Object toDbValue(Object val)
			{
				return null;
			}
		}
	}
}
