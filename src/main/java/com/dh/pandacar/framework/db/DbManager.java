/*
 * create hands out one manager per database name. Every public operation first calls createTable
 * for the bean's class. It then builds its SQL from the field list that columns returns and binds
 * values in that same order through bind. Reads turn each row back into a bean through
 * newInstance, read and set. Public writes and query hold the instance lock, so statements on one
 * manager do not interleave.
 */
package com.dh.pandacar.framework.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;


import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A small ORM over SQLite: one table per bean class (named after the class), one column per field
 * the class declares of a plain type (text, whole number, decimal, boolean), keyed on the
 * autoincrement column _id, which fills the bean's own _id field when it has one. Tables are
 * created on first use.
 */
public class DbManager {
    private static final String TAG = "DbManager";
    private static final String ID = "_id";
    private static final Map<String, DbManager> INSTANCES = new HashMap<String, DbManager>();

    private final Context context;
    private final SQLiteDatabase db;
    private final boolean debug;
    /**
     * Classes whose CREATE statement has already run on this manager, so createTable sends it at
     * most once per class.
     */
    private final Set<Class<?>> tables = new HashSet<Class<?>>();

    private DbManager(Context context, String dbName, boolean debug) {
        this.context = context;
        this.debug = debug;
        // Version 1, with empty onCreate and onUpgrade: the helper only opens the file, and tables
        // come from createTable on first use. The database is opened writable here, at
        // construction.
        this.db = new SQLiteOpenHelper(context, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /** The database of that name for the application; debug logs every statement. */
    public static synchronized DbManager create(Context context, String dbName, boolean debug) {
        // The application context is kept, so a manager held in the static map does not hold an
        // Activity. The given context is the fallback when there is no application context.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        DbManager manager = INSTANCES.get(dbName);
        // An existing manager is reused even when debug differs, so the first call's flag stays. A
        // new manager replaces it only when the application context has changed.
        if (manager == null || manager.context != app) {
            manager = new DbManager(app, dbName, debug);
            INSTANCES.put(dbName, manager);
        }
        return manager;
    }

    public synchronized void createTable(Class<?> cls) {
        if (tables.contains(cls)) {
            return;
        }
        // For a String name and an int age this gives ("_id" INTEGER PRIMARY KEY AUTOINCREMENT,
        // "name" TEXT, "age" INTEGER). IF NOT EXISTS leaves a table already on disk unchanged, so
        // fields added to the class later get no column.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table(cls))
                .append("\" (\"").append(ID).append("\" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(cls)) {
            sql.append(", \"").append(field.getName()).append("\" ").append(sqlType(field.getType()));
        }
        exec(sql.append(")").toString(), new Object[0]);
        // Recorded only after exec returns, so a failed CREATE runs again on the next call.
        tables.add(cls);
    }

    /** Inserts the bean as a new row and sets its _id field to the row's key. */
    public synchronized void save(Object bean) {
        Class<?> cls = bean.getClass();
        createTable(cls);
        List<Field> fields = columns(cls);
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        Object[] args = new Object[fields.size()];
        for (int i = 0; i < fields.size(); i++) {
            // Names, marks and args are built in one pass, so the i-th ? gets the i-th field's
            // value; two fields give ("a", "b") VALUES (?, ?).
            names.append(i == 0 ? "\"" : ", \"").append(fields.get(i).getName()).append('"');
            marks.append(i == 0 ? "?" : ", ?");
            args[i] = get(fields.get(i), bean);
        }
        // A class with no mapped fields inserts a row holding only the generated _id.
        String sql = fields.isEmpty() ? "INSERT INTO \"" + table(cls) + "\" DEFAULT VALUES"
                : "INSERT INTO \"" + table(cls) + "\" (" + names + ") VALUES (" + marks + ")";
        log(sql);
        SQLiteStatement statement = db.compileStatement(sql);
        try {
            bind(statement, args);
            setId(bean, statement.executeInsert());
        } finally {
            statement.close();
        }
    }

    /** Updates the row with the bean's _id when there is one, otherwise saves the bean. */
    public synchronized void saveOrUpdate(Object bean) {
        Class<?> cls = bean.getClass();
        createTable(cls);
        // id is null when the class has no usable _id field or a wrapper _id is unset. A primitive
        // int _id still at 0 is not null, but inserts here never set _id, so AUTOINCREMENT keys
        // start at 1. count is then 0 and the bean is inserted.
        Object id = idField(cls) == null ? null : get(idField(cls), bean);
        if (id == null || count(cls, id) == 0) {
            save(bean);
            return;
        }
        List<Field> fields = columns(cls);
        StringBuilder sql = new StringBuilder("UPDATE \"").append(table(cls)).append("\" SET ");
        Object[] args = new Object[fields.size() + 1];
        for (int i = 0; i < fields.size(); i++) {
            sql.append(i == 0 ? "\"" : ", \"").append(fields.get(i).getName()).append("\" = ?");
            args[i] = get(fields.get(i), bean);
        }
        // The id is bound last, matching the ? in the WHERE clause appended below.
        args[fields.size()] = id;
        exec(sql.append(" WHERE \"").append(ID).append("\" = ?").toString(), args);
    }

    public <T> List<T> findAll(Class<T> cls) {
        return query(cls, null);
    }

    /** Rows matching the where clause (without "WHERE"); each ? in it takes the next of args. */
    public <T> List<T> findAllWhere(Class<T> cls, String where, String... args) {
        return query(cls, where, args);
    }

    public synchronized void deleteAll(Class<?> cls) {
        createTable(cls);
        exec("DELETE FROM \"" + table(cls) + "\"", new Object[0]);
    }

    private synchronized <T> List<T> query(Class<T> cls, String where, String... args) {
        createTable(cls);
        String sql = "SELECT * FROM \"" + table(cls) + "\"" + (where == null ? "" : " WHERE " + where);
        log(sql);
        List<T> result = new ArrayList<T>();
        // For findAll, args is an empty varargs array, since where is null.
        Cursor cursor = db.rawQuery(sql, args);
        try {
            List<Field> fields = columns(cls);
            Field idField = idField(cls);
            if (idField != null) {
                // columns builds a new list on each call, so adding _id here affects only this
                // query; it makes the key read back into each bean.
                fields.add(idField);
            }
            while (cursor.moveToNext()) {
                T bean = newInstance(cls);
                for (Field field : fields) {
                    // A field without a column (index -1) or with a NULL value keeps what the
                    // no-argument constructor gave it.
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        set(field, bean, read(cursor, index, field.getType()));
                    }
                }
                result.add(bean);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private long count(Class<?> cls, Object id) {
        // The id is bound as its String.valueOf text; with no row the count is 0.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM \"" + table(cls) + "\" WHERE \"" + ID + "\" = ?",
                new String[] { String.valueOf(id) });
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private void exec(String sql, Object[] args) {
        log(sql);
        SQLiteStatement statement = db.compileStatement(sql);
        try {
            bind(statement, args);
            statement.execute();
        } finally {
            statement.close();
        }
    }

    private void log(String sql) {
        if (debug) {
            Log.d(TAG, sql);
        }
    }

    /**
     * Parameters are 1-based, hence i + 1. Boolean is tested before Number and binds 1 or 0. Float
     * and Double bind as doubles, other numbers as longs, and anything else as its toString text.
     */
    private static void bind(SQLiteStatement statement, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Object value = args[i];
            if (value == null) {
                statement.bindNull(i + 1);
            } else if (value instanceof Boolean) {
                statement.bindLong(i + 1, (Boolean) value ? 1 : 0);
            } else if (value instanceof Double || value instanceof Float) {
                statement.bindDouble(i + 1, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                statement.bindLong(i + 1, ((Number) value).longValue());
            } else {
                statement.bindString(i + 1, value.toString());
            }
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        // Any type not matched above can only be boolean here, read as an integer where non-zero
        // means true.
        return cursor.getInt(index) != 0;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        return type == double.class || type == Double.class || type == float.class || type == Float.class
                ? "REAL" : "INTEGER";
    }

    private static boolean isColumnType(Class<?> type) {
        // && binds tighter than ||, so this accepts String, every primitive except char and byte,
        // and the listed wrappers.
        return type == String.class || type.isPrimitive() && type != char.class && type != byte.class
                || type == Integer.class || type == Long.class || type == Short.class || type == Double.class
                || type == Float.class || type == Boolean.class;
    }

    private static String table(Class<?> cls) {
        // Dots and $ become underscores, so com.dh.Car$Info becomes com_dh_Car_Info.
        return cls.getName().replace('.', '_').replace('$', '_');
    }

    /** The mapped fields the class declares, _id excepted. */
    private static List<Field> columns(Class<?> cls) {
        List<Field> fields = new ArrayList<Field>();
        // Only fields the class itself declares are mapped, not inherited ones.
        for (Field field : cls.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                    && !ID.equals(field.getName()) && isColumnType(field.getType())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> cls) {
        try {
            Field field = cls.getDeclaredField(ID);
            field.setAccessible(true);
            return isColumnType(field.getType()) ? field : null;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static void setId(Object bean, long id) {
        Field field = idField(bean.getClass());
        if (field != null) {
            Class<?> type = field.getType();
            set(field, bean, type == String.class ? String.valueOf(id)
                    : type == long.class || type == Long.class ? (Object) id : (Object) (int) id);
        }
    }

    private static <T> T newInstance(Class<T> cls) {
        try {
            // The constructor may have any visibility but must take no arguments; any failure is
            // wrapped in IllegalArgumentException.
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("no default constructor: " + cls.getName(), e);
        }
    }

    /**
     * Fields come from columns or idField, which already made them accessible, so
     * IllegalAccessException is rethrown unchecked.
     */
    private static Object get(Field field, Object bean) {
        try {
            return field.get(bean);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object bean, Object value) {
        try {
            field.set(bean, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
