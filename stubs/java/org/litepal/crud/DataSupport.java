// Stand-in for LitePal's DataSupport: a small store over Android SQLite, one table per model class,
// one column per field (names lower-cased), row id in the field "id".
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DataSupport {
	private static SQLiteDatabase db;
	private static Context dbContext;
	private final List<String> toDefault = new ArrayList<String>();

	public boolean save() {
		// This always inserts a new row and skips id, so saving the same model twice gives two
		// rows, whereas LitePal's save() updates the row of an already saved model.
		long row = db(getClass()).insert(table(getClass()), null, values(true));
		if (row == -1) {
			return false;
		}
		try {
			Field id = idField(getClass());
			if (id.getType() == long.class) {
				id.setLong(this, row);
			} else {
				id.setInt(this, (int) row);
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return true;
	}

	public int update(long id) {
		ContentValues values = values(false);
		toDefault.clear();
		return values.size() == 0 ? 0 : update(getClass(), values, id);
	}

	public void setToDefault(String fieldName) {
		toDefault.add(fieldName.toLowerCase(Locale.US));
	}

	public static int update(Class<?> modelClass, ContentValues values, long id) {
		return db(modelClass).update(table(modelClass), values, "id = ?", new String[] { String.valueOf(id) });
	}

	public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
		return db(modelClass).update(table(modelClass), values, clause(conditions), args(conditions));
	}

	public static int deleteAll(Class<?> modelClass, String... conditions) {
		return db(modelClass).delete(table(modelClass), clause(conditions), args(conditions));
	}

	public static int delete(Class<?> modelClass, long id) {
		return db(modelClass).delete(table(modelClass), "id = ?", new String[] { String.valueOf(id) });
	}

	public static <T> T find(Class<T> modelClass, long id) {
		List<T> list = query(modelClass, "id = ?", new String[] { String.valueOf(id) });
		return list.isEmpty() ? null : list.get(0);
	}

	public static ClusterQuery where(String... conditions) {
		return new ClusterQuery(conditions);
	}

	public static class ClusterQuery {
		private final String[] conditions;

		ClusterQuery(String[] conditions) {
			this.conditions = conditions;
		}

		public <T> List<T> find(Class<T> modelClass) {
			return query(modelClass, clause(conditions), args(conditions));
		}
	}

	private static String clause(String[] conditions) {
		return conditions == null || conditions.length == 0 ? null : conditions[0];
	}

	private static String[] args(String[] conditions) {
		return conditions == null || conditions.length < 2 ? null
				: Arrays.copyOfRange(conditions, 1, conditions.length);
	}

	private static <T> List<T> query(Class<T> modelClass, String where, String[] args) {
		List<T> list = new ArrayList<T>();
		Cursor cursor = db(modelClass).query(table(modelClass), null, where, args, null, null, "id");
		try {
			while (cursor.moveToNext()) {
				T model = modelClass.getDeclaredConstructor().newInstance();
				for (Field f : fields(modelClass)) {
					int i = cursor.getColumnIndex(column(f));
					if (i < 0 || cursor.isNull(i)) {
						continue;
					}
					Class<?> t = f.getType();
					if (t == String.class) {
						f.set(model, cursor.getString(i));
					} else if (t == int.class) {
						f.setInt(model, cursor.getInt(i));
					} else if (t == long.class) {
						f.setLong(model, cursor.getLong(i));
					} else if (t == float.class) {
						f.setFloat(model, cursor.getFloat(i));
					} else {
						f.setDouble(model, cursor.getDouble(i));
					}
				}
				list.add(model);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			cursor.close();
		}
		return list;
	}

	/** all = every field but id; otherwise only fields off their Java default, plus those set to default (written as 0 or null). */
	private ContentValues values(boolean all) {
		ContentValues values = new ContentValues();
		try {
			for (Field f : fields(getClass())) {
				String name = column(f);
				Object v = !toDefault.contains(name) ? f.get(this) : f.getType().isPrimitive() ? (Object) 0 : null;
				boolean isDefault = v == null || (v instanceof Number && ((Number) v).doubleValue() == 0);
				if (name.equals("id") || (!all && isDefault && !toDefault.contains(name))) {
					continue;
				}
				if (v == null) {
					values.putNull(name);
				} else if (v instanceof String) {
					values.put(name, (String) v);
				} else if (v instanceof Integer) {
					values.put(name, (Integer) v);
				} else if (v instanceof Long) {
					values.put(name, (Long) v);
				} else if (v instanceof Float) {
					values.put(name, (Float) v);
				} else {
					values.put(name, (Double) v);
				}
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return values;
	}

	private static List<Field> fields(Class<?> modelClass) {
		List<Field> list = new ArrayList<Field>();
		for (Class<?> c = modelClass; c != DataSupport.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				Class<?> t = f.getType();
				// Only non-static String, int, long, float and double fields are stored; LitePal
				// also maps other types such as boolean and Date, which this stub leaves out of
				// every table.
				if (!Modifier.isStatic(f.getModifiers()) && (t == String.class || t == int.class
						|| t == long.class || t == float.class || t == double.class)) {
					f.setAccessible(true);
					list.add(f);
				}
			}
		}
		return list;
	}

	private static Field idField(Class<?> modelClass) {
		for (Field f : fields(modelClass)) {
			if (column(f).equals("id")) {
				return f;
			}
		}
		throw new IllegalStateException(modelClass + " has no id field");
	}

	private static String column(Field f) {
		return f.getName().toLowerCase(Locale.US);
	}

	private static String table(Class<?> modelClass) {
		return modelClass.getSimpleName().toLowerCase(Locale.US);
	}

	private static synchronized SQLiteDatabase db(Class<?> modelClass) {
		Context context = LitePalApplication.getContext();
		if (db == null || !db.isOpen() || dbContext != context) {
			if (db != null) {
				db.close();
			}
			// The database name is fixed here, whereas LitePal reads it, and the tables to create,
			// from litepal.xml.
			db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
			dbContext = context;
		}
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass))
				.append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field f : fields(modelClass)) {
			Class<?> t = f.getType();
			if (!column(f).equals("id")) {
				sql.append(", ").append(column(f)).append(t == String.class ? " TEXT"
						: t == float.class || t == double.class ? " REAL" : " INTEGER");
			}
		}
		db.execSQL(sql.append(")").toString());
		return db;
	}
}
