/* Stand-in for Realm's database (io.realm, not served by any registry; the real library needs
   native code that does not load on the JVM): a small working store, in memory and in a file.
   Objects are kept per class, as copies, one row per @PrimaryKey value
   (io.realm.annotations.PrimaryKey); @Ignore fields are not kept. What a caller changes after
   saving is not seen until it is saved again, and what a query or copyFromRealm returns is a copy
   too. Linked objects and RealmLists are stored inside their owner's row. Writes need a
   transaction: it works on its own copy of the tables, which commitTransaction publishes at once
   and writes, as JSON, to default.realm in the folder that Realm.init takes (the app's files
   folder), as the database file would be. The first Realm.init of a process reads that file back;
   Realm.init with another folder (a fresh install) starts from that folder's file, or empty. */
package io.realm;

import android.content.Context;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {

    private static final String FILE_NAME = "default.realm";
    // The stored fields only (transient and static ones Gson leaves out itself); dates as instants.
    private static final Gson GSON = new GsonBuilder()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes field) {
                    return field.hasModifier(Modifier.FINAL) || field.getAnnotation(Ignore.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) -> new JsonPrimitive(date.getTime()))
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) -> new Date(json.getAsLong()))
            .create();

    private static File sDirectory;
    private static RealmConfiguration sDefaultConfiguration;
    // Committed tables: never changed once published, a transaction replaces them whole.
    private static volatile Map<Class<?>, List<RealmModel>> sTables = new HashMap<>();
    private static final ReentrantLock sWriteLock = new ReentrantLock();

    private Map<Class<?>, List<RealmModel>> mTransactionTables;
    private boolean mClosed;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        File directory = context.getFilesDir();
        if (!directory.equals(sDirectory)) {
            sDirectory = directory;
            sTables = readTables(new File(directory, FILE_NAME));
        }
        if (sDefaultConfiguration == null) {
            sDefaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        sDefaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (sDefaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm();
    }

    public void beginTransaction() {
        checkOpen();
        // On one thread Realm shares one instance, so a second transaction there is refused too.
        if (mTransactionTables != null || sWriteLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        sWriteLock.lock();
        mTransactionTables = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmModel>> table : sTables.entrySet()) {
            mTransactionTables.put(table.getKey(), new ArrayList<>(table.getValue()));
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        sTables = mTransactionTables;
        mTransactionTables = null;
        try {
            writeTables(sTables);
        } finally {
            sWriteLock.unlock();
        }
    }

    public boolean isInTransaction() {
        return mTransactionTables != null;
    }

    /**
     * Drops this transaction's changes.
     */
    public void cancelTransaction() {
        checkInTransaction();
        mTransactionTables = null;
        sWriteLock.unlock();
    }

    /**
     * A transaction still open is dropped, as Realm cancels it on close.
     */
    @Override
    public void close() {
        if (isInTransaction()) {
            cancelTransaction();
        }
        mClosed = true;
    }

    /**
     * Stores a copy of the object; a row with the same primary key must not exist yet.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        E row = copy(checkNotNull(object));
        Field primaryKey = primaryKey(row.getClass());
        if (primaryKey != null && indexOf(row, primaryKey) >= 0) {
            throw new IllegalArgumentException("Primary key value already exists: " + read(primaryKey, row));
        }
        table(row.getClass()).add(row);
        return managedCopy(row);
    }

    /**
     * Stores a copy of the object, in place of the row with the same primary key if there is one.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        E row = copy(checkNotNull(object));
        Field primaryKey = primaryKey(row.getClass());
        if (primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + row.getClass());
        }
        int index = indexOf(row, primaryKey);
        if (index >= 0) {
            table(row.getClass()).set(index, row);
        } else {
            table(row.getClass()).add(row);
        }
        return managedCopy(row);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> saved = new ArrayList<>();
        for (E object : objects) {
            saved.add(copyToRealmOrUpdate(object));
        }
        return saved;
    }

    /**
     * Detached copies, not tied to this instance.
     */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        return copy(object);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Removes every row of the class.
     */
    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        table(clazz).clear();
    }

    /**
     * The rows of a class: this transaction's when one is open, else the committed ones.
     */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> List<E> rows(Class<E> clazz) {
        Map<Class<?>, List<RealmModel>> tables = mTransactionTables != null ? mTransactionTables : sTables;
        List<RealmModel> rows = tables.get(clazz);
        return rows == null ? Collections.<E>emptyList() : (List<E>) rows;
    }

    /**
     * Removes a row: by its primary key, or the very row for a class without one.
     */
    void removeRow(RealmModel row) {
        checkInTransaction();
        Field primaryKey = primaryKey(row.getClass());
        if (primaryKey == null) {
            List<RealmModel> rows = table(row.getClass());
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) == row) {
                    rows.remove(i);
                    return;
                }
            }
        } else {
            int index = indexOf(row, primaryKey);
            if (index >= 0) {
                table(row.getClass()).remove(index);
            }
        }
    }

    /**
     * A copy of a row, that remembers this instance and the row so that it can delete it.
     */
    <E extends RealmModel> E managedCopy(E row) {
        E object = copy(row);
        if (object instanceof RealmObject) {
            ((RealmObject) object).mRealm = this;
            ((RealmObject) object).mRow = row;
        }
        return object;
    }

    void checkInTransaction() {
        checkOpen();
        if (mTransactionTables == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void checkOpen() {
        if (mClosed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> rows = mTransactionTables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            mTransactionTables.put(clazz, rows);
        }
        return rows;
    }

    private int indexOf(RealmModel row, Field primaryKey) {
        Object key = read(primaryKey, row);
        List<RealmModel> rows = table(row.getClass());
        for (int i = 0; i < rows.size(); i++) {
            Object otherKey = read(primaryKey, rows.get(i));
            if (key == null ? otherKey == null : key.equals(otherKey)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Writes the committed tables to the store's file, one array of rows per class name.
     */
    private static void writeTables(Map<Class<?>, List<RealmModel>> tables) {
        if (sDirectory == null) {
            return;
        }
        JsonObject json = new JsonObject();
        for (Map.Entry<Class<?>, List<RealmModel>> table : tables.entrySet()) {
            json.add(table.getKey().getName(), GSON.toJsonTree(table.getValue()));
        }
        try (Writer writer = Files.newBufferedWriter(new File(sDirectory, FILE_NAME).toPath(), StandardCharsets.UTF_8)) {
            GSON.toJson(json, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write the Realm file", e);
        }
    }

    /**
     * The tables of the store's file, or none when there is no file yet.
     */
    @SuppressWarnings("unchecked")
    private static Map<Class<?>, List<RealmModel>> readTables(File file) {
        Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
        if (!file.isFile()) {
            return tables;
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> table : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) Class.forName(table.getKey());
                List<RealmModel> rows = new ArrayList<>();
                for (JsonElement row : (JsonArray) table.getValue()) {
                    rows.add(GSON.fromJson(row, clazz));
                }
                tables.put(clazz, rows);
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read the Realm file", e);
        }
        return tables;
    }

    private static <E> E checkNotNull(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return object;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * The stored field of that name; Realm refuses a query on any other name.
     */
    static Field field(Class<?> clazz, String fieldName) {
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(fieldName) && isStored(field)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + clazz.getSimpleName());
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isStored(Field field) {
        int modifiers = field.getModifiers();
        return !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                && !Modifier.isFinal(modifiers) && !field.isAnnotationPresent(Ignore.class);
    }

    /**
     * A deep copy of the stored fields: linked objects, RealmLists and dates are copied, the
     * rest (strings, numbers) shared.
     */
    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        if (object instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) object) {
                list.add(copy(element));
            }
            return (E) list;
        }
        if (object instanceof Date) {
            return (E) new Date(((Date) object).getTime());
        }
        if (!(object instanceof RealmModel)) {
            return object;
        }
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object copy = constructor.newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (isStored(field)) {
                        field.setAccessible(true);
                        field.set(copy, copy(field.get(object)));
                    }
                }
            }
            return (E) copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass(), e);
        }
    }
}
