/*
 * Describes a SQL schema through annotations and turns it into template objects by reflection. A
 * class carrying Database names its table classes and result-row classes. DatabaseTemplate reads
 * that annotation and builds a TableTemplate for each table class and a RowTemplate for each
 * result-row class. Each RowTemplate scans the class's declared fields for Column and builds one
 * ColumnTemplate per annotated field, giving a column name, flags and a SQL column type.
 * TableTemplate adds the table name from Table and the list of columns marked as id.
 */
package com.ibm.mce.sdk.util.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Database
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Example Corp. 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
     * Name read by DatabaseTemplate; it has no default, so every use of the annotation must supply
     * it.
     */
    String name();

    /**
     * Classes that describe query result rows rather than tables; each gets a RowTemplate, so they
     * need Column fields but no Table annotation.
     */
    Class[] resultRows() default {};

    /**
     * Each class listed here must carry Table, because TableTemplate reads that annotation without
     * a null check.
     */
    Class[] tables();

    /**
     * Returned by DatabaseTemplate.getVersion; defaults to 1 when omitted.
     */
    int version() default 1;

    /**
     * Describes one Column field: its column name, its flags, an optional type template, and the
     * SQL type derived from the Java field type.
     */
    public static class ColumnTemplate {
        private Field field;
        private FieldType fieldType;
        private boolean id;
        /**
         * Set only when Column names a class other than EmptyTypeTemplate; when set, getType
         * returns the template's column type instead of the type field.
         */
        private DatabaseHelper.TypeTemplate typeTemplate;
        private boolean primaryKey;
        private boolean notNull;
        private String name;
        private String index;
        /**
         * Stays null for NUMBER and OBJECT fields that have neither an explicit Column type nor a
         * type template.
         */
        private String type;

        /**
         * Coarse category of the field's Java type; a boxed type and its primitive map to the same
         * constant.
         */
        enum FieldType {
            BOOLEAN,
            BYTE,
            SHORT,
            INTEGER,
            LONG,
            FLOAT,
            DOUBLE,
            NUMBER,
            STRING,
            OBJECT
        }

        /**
         * The field must carry Column: otherwise getAnnotation returns null and the first
         * column.name() call throws NullPointerException.
         */
        public ColumnTemplate(Field field) {
            String columnName;
            FieldType fieldType;
            this.field = field;
            Class type = field.getType();
            if (type.equals(Boolean.class) || type.equals(Boolean.TYPE)) {
                fieldType = FieldType.BOOLEAN;
            } else if (type.equals(Byte.class) || type.equals(Byte.TYPE)) {
                fieldType = FieldType.BYTE;
            } else if (type.equals(Short.class) || type.equals(Short.TYPE)) {
                fieldType = FieldType.SHORT;
            } else if (type.equals(Integer.class) || type.equals(Integer.TYPE)) {
                fieldType = FieldType.INTEGER;
            } else if (type.equals(Long.class) || type.equals(Long.TYPE)) {
                fieldType = FieldType.LONG;
            } else if (type.equals(Float.class) || type.equals(Float.TYPE)) {
                fieldType = FieldType.FLOAT;
            } else if (type.equals(Double.class) || type.equals(Double.TYPE)) {
                fieldType = FieldType.DOUBLE;
            } else if (type.equals(String.class)) {
                fieldType = FieldType.STRING;
            } else if (type.equals(Number.class)) {
                // Matches only fields declared exactly as Number, since Integer, Double and the
                // other boxed types are caught by the earlier branches.
                fieldType = FieldType.NUMBER;
            } else {
                fieldType = FieldType.OBJECT;
            }
            this.fieldType = fieldType;
            // Lets reflective reads and writes through getField reach private fields too.
            field.setAccessible(true);
            Column column = this.field.getAnnotation(Column.class);
            // An empty Column name falls back to the Java field name, e.g. a field userId with no
            // name becomes column userId.
            if (!column.name().isEmpty()) {
                columnName = column.name();
            } else {
                columnName = field.getName();
            }
            this.name = columnName;
            this.index = column.index();
            this.primaryKey = column.primaryKey();
            this.notNull = column.notNull();
            this.id = column.id();
            // EmptyTypeTemplate is the annotation default and is treated as no template, so only
            // an explicitly chosen class is looked up.
            if (!column.typeTemplate().equals(DatabaseHelper.TypeTemplate.EmptyTypeTemplate.class)) {
                this.typeTemplate = DatabaseHelper.getTypeTemplate(column.typeTemplate());
            }
            // Also reached if getTypeTemplate returns null, in which case the plain type rules
            // below apply.
            if (this.typeTemplate == null) {
                // An explicit Column type wins. Otherwise integer-like types, including boolean,
                // map to INTEGER, float and double map to FLOAT, and String maps to TEXT, so a
                // boolean field is stored as INTEGER.
                if (!column.type().isEmpty()) {
                    this.type = column.type();
                } else if (this.fieldType.equals(FieldType.BOOLEAN) || this.fieldType.equals(FieldType.BYTE) || this.fieldType.equals(FieldType.SHORT) || this.fieldType.equals(FieldType.INTEGER) || this.fieldType.equals(FieldType.LONG)) {
                    this.type = "INTEGER";
                } else if (this.fieldType.equals(FieldType.FLOAT) || this.fieldType.equals(FieldType.DOUBLE)) {
                    this.type = "FLOAT";
                } else if (this.fieldType.equals(FieldType.STRING)) {
                    this.type = "TEXT";
                }
            }
        }

        public Field getField() {
            return this.field;
        }

        public FieldType getFieldType() {
            return this.fieldType;
        }

        public String getIndex() {
            return this.index;
        }

        public String getName() {
            return this.name;
        }

        /**
         * A template's column type overrides both Column.type and the derived type.
         */
        public String getType() {
            if (this.typeTemplate != null) {
                return this.typeTemplate.getColumnType();
            }
            return this.type;
        }

        public DatabaseHelper.TypeTemplate getTypeTemplate() {
            return this.typeTemplate;
        }

        public boolean isId() {
            return this.id;
        }

        public boolean isNotNull() {
            return this.notNull;
        }

        public boolean isPrimaryKey() {
            return this.primaryKey;
        }
    }

    /**
     * Column layout of a class built from its Column fields; used directly for result rows and
     * extended by TableTemplate.
     */
    public static class RowTemplate {
        protected Class clazz;
        /**
         * Keyed by column name, so if two fields map to the same name, only the one scanned later
         * is kept.
         */
        protected Map<String, ColumnTemplate> columns;
        protected String[] columnNames;

        public RowTemplate(Class cls) {
            this.clazz = cls;
            this.columns = new HashMap();
            // getDeclaredFields excludes inherited fields, so Column fields on superclasses are
            // not picked up.
            Field[] declaredFields = cls.getDeclaredFields();
            int i = 0;
            if (declaredFields != null) {
                int length = declaredFields.length;
                int fieldIndex = 0;
                while (fieldIndex < length) {
                    Field field = declaredFields[fieldIndex];
                    if (field.getAnnotation(Column.class) != null) {
                        ColumnTemplate columnTemplate = new ColumnTemplate(field);
                        this.columns.put(columnTemplate.getName(), columnTemplate);
                    }
                    fieldIndex++;
                }
            }
            // columnNames follows HashMap iteration order, so its order is unspecified and need
            // not match the order in which fields are declared.
            this.columnNames = new String[this.columns.size()];
            for (ColumnTemplate column : this.columns.values()) {
                this.columnNames[i] = column.getName();
                i++;
            }
        }

        public Class getClazz() {
            return this.clazz;
        }

        public String[] getColumnNames() {
            return this.columnNames;
        }

        public ColumnTemplate getColumnTemplate(String columnName) {
            return this.columns.get(columnName);
        }

        public List<ColumnTemplate> getColumns() {
            // Returns a new list on each call, so callers can change the list without touching the
            // map.
            return new ArrayList(this.columns.values());
        }
    }

    /**
     * The class must carry Table, since the constructor reads that annotation without a null
     * check.
     */
    public static class TableTemplate extends RowTemplate {
        private String name;
        private String[] idColumns;

        public TableTemplate(Class cls) {
            super(cls);
            String name;
            Table table = (Table) this.clazz.getAnnotation(Table.class);
            if (!table.name().isEmpty()) {
                name = table.name();
            } else {
                // Falls back to the fully qualified class name, e.g. com.example.Item, when Table
                // gives no name.
                name = cls.getName();
            }
            this.name = name;
            List linkedList = new LinkedList();
            // Id columns keep the order of columnNames; the array is empty when no column is
            // marked id.
            for (String columnName : this.columnNames) {
                if (getColumnTemplate(columnName).isId()) {
                    linkedList.add(columnName);
                }
            }
            this.idColumns = (String[]) linkedList.toArray(new String[linkedList.size()]);
        }

        public String[] getIdColumns() {
            return this.idColumns;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Fields without this annotation are ignored by RowTemplate.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Column {
        public static final String ASC_INDEX = "ASC";
        public static final String DESC_INDEX = "DESC";
        /**
         * index defaults to this value; ASC_INDEX and DESC_INDEX are the other named values, and
         * ColumnTemplate.getIndex passes the string through unchanged.
         */
        public static final String NO_INDEX = "none";

        boolean id() default false;

        String index() default "none";

        String name() default "";

        boolean notNull() default false;

        boolean primaryKey() default false;

        String type() default "";

        Class typeTemplate() default DatabaseHelper.TypeTemplate.EmptyTypeTemplate.class;
    }

    /**
     * Builds every table and result-row template in the constructor; lookups use the exact class
     * listed in the annotation.
     */
    public static class DatabaseTemplate {
        private Class clazz;
        private String name;
        private int version;
        private Map<Class, TableTemplate> tables;
        private Map<Class, RowTemplate> resultRows;

        public DatabaseTemplate(Class cls) {
            this.clazz = cls;
            // cls must carry Database; otherwise database is null and the next line throws
            // NullPointerException.
            Database database = (Database) this.clazz.getAnnotation(Database.class);
            this.name = database.name();
            this.version = database.version();
            Class[] tables = database.tables();
            this.tables = new HashMap();
            // A class listed twice yields one entry, since the map is keyed by class.
            for (Class tableClass : tables) {
                this.tables.put(tableClass, new TableTemplate(tableClass));
            }
            Class[] resultRows = database.resultRows();
            this.resultRows = new HashMap();
            for (Class rowClass : resultRows) {
                this.resultRows.put(rowClass, new RowTemplate(rowClass));
            }
        }

        public Class getClazz() {
            return this.clazz;
        }

        public String getName() {
            return this.name;
        }

        public RowTemplate getResultRowTemplate(Class cls) {
            return this.resultRows.get(cls);
        }

        public List<RowTemplate> getResultRows() {
            return new ArrayList(this.resultRows.values());
        }

        public TableTemplate getTableTemplate(Class cls) {
            return this.tables.get(cls);
        }

        public List<TableTemplate> getTables() {
            return new ArrayList(this.tables.values());
        }

        public int getVersion() {
            return this.version;
        }
    }

    /**
     * Names the table for a class listed in Database.tables; an empty name makes TableTemplate use
     * the class name.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE})
    public @interface Table {
        String name() default "";
    }
}
