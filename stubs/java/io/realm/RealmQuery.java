/*
 * Stand-in for Realm's io.realm.RealmQuery (Realm's native library does not load on the JVM; see
 * Realm.java). Filters the objects of one model class in an in-memory store (or of a result or
 * list) by reading their fields by reflection. Field names are the Java field names; a dotted
 * name follows links (a list link matches when any of its objects does). Predicates are joined by
 * AND unless or() stands between them; beginGroup()/endGroup() bracket, not() negates the next
 * one. Only the predicates, sorts and results the app calls.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {
    private static final Object OR = new Object();
    private static final Object NOT = new Object();
    private static final Object BEGIN = new Object();
    private static final Object END = new Object();

    /** Null for a query over a RealmList, which is not tied to a Realm instance. */
    final BaseRealm realm;
    final Class<E> clazz;
    private final Supplier<List<E>> source;
    private final List<Object> tokens = new ArrayList<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();

    RealmQuery(BaseRealm realm, Class<E> clazz, Supplier<List<E>> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
    }

    // ---- predicates ----

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return add(fieldName, v -> same(v, value, casing.getValue()));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> same(v, value, true));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> same(v, value, true));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return add(fieldName, v -> same(v, value, true));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> same(v, value, true));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return add(fieldName, v -> !same(v, value, casing.getValue()));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, v -> !same(v, value, true));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return add(fieldName, v -> !same(v, value, true));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return add(fieldName, v -> !same(v, value, true));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return add(fieldName, v -> {
            for (String value : values) {
                if (same(v, value, true)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return add(fieldName, v -> v instanceof String && fold((String) v, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return beginsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return add(fieldName, v -> v instanceof String && fold((String) v, casing).startsWith(fold(value, casing)));
    }

    public RealmQuery<E> endsWith(String fieldName, String value) {
        return endsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> endsWith(String fieldName, String value, Case casing) {
        return add(fieldName, v -> v instanceof String && fold((String) v, casing).endsWith(fold(value, casing)));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return add(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, v -> v != null);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return add(fieldName, v -> compareNumber(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return add(fieldName, v -> compareNumber(v, value) >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return add(fieldName, v -> compareNumber(v, value) < 0 && v != null);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return add(fieldName, v -> compareNumber(v, value) <= 0 && v != null);
    }

    public RealmQuery<E> or() {
        tokens.add(OR);
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        tokens.add(NOT);
        return this;
    }

    public RealmQuery<E> beginGroup() {
        tokens.add(BEGIN);
        return this;
    }

    public RealmQuery<E> endGroup() {
        tokens.add(END);
        return this;
    }

    // ---- sorting ----

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        sortFields.add(fieldName);
        sortOrders.add(sortOrder);
        return this;
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(fieldName1, sortOrder1).sort(fieldName2, sortOrder2);
    }

    // ---- results ----

    public RealmResults<E> findAll() {
        checkIfValid();
        return new RealmResults<>(realm, clazz, this);
    }

    public E findFirst() {
        checkIfValid();
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        checkIfValid();
        return evaluate().size();
    }

    /** The largest value of a number field: a Long for whole-number fields, a Double otherwise; null when none. */
    public Number max(String fieldName) {
        checkIfValid();
        Number max = null;
        for (E object : evaluate()) {
            for (Object v : values(object, fieldName)) {
                if (v instanceof Number && (max == null || compareNumber(v, max) > 0)) {
                    max = (Number) v;
                }
            }
        }
        if (max == null) {
            return null;
        }
        if (max instanceof Double || max instanceof Float) {
            return max.doubleValue();
        }
        return max.longValue();
    }

    /** The matching objects in order, computed afresh from the source. */
    List<E> evaluate() {
        List<E> matches = new ArrayList<>();
        for (E object : source.get()) {
            if (tokens.isEmpty() || new Matcher(object).expression()) {
                matches.add(object);
            }
        }
        if (!sortFields.isEmpty()) {
            matches.sort(comparator());
        }
        return matches;
    }

    private Comparator<E> comparator() {
        return (a, b) -> {
            for (int i = 0; i < sortFields.size(); i++) {
                int c = compareValues(first(a, sortFields.get(i)), first(b, sortFields.get(i)));
                if (c != 0) {
                    return sortOrders.get(i) == Sort.ASCENDING ? c : -c;
                }
            }
            return 0;
        };
    }

    private Object first(E object, String path) {
        List<Object> v = values(object, path);
        return v.isEmpty() ? null : v.get(0);
    }

    // ---- evaluation ----

    private void checkIfValid() {
        if (realm != null) {
            realm.checkIfValid();
        }
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        checkField(fieldName);
        tokens.add(new Condition(fieldName, test));
        return this;
    }

    private void checkField(String path) {
        Class<?> c = clazz;
        if (c == null) {
            return;
        }
        for (String part : path.split("\\.")) {
            Field f = RealmStore.field(c, part);
            c = f.getType();
            if (List.class.isAssignableFrom(c)) {
                java.lang.reflect.Type t = f.getGenericType();
                if (t instanceof java.lang.reflect.ParameterizedType) {
                    java.lang.reflect.Type arg = ((java.lang.reflect.ParameterizedType) t).getActualTypeArguments()[0];
                    if (arg instanceof Class) {
                        c = (Class<?>) arg;
                    }
                }
            }
        }
    }

    private static final class Condition {
        final String path;
        final Predicate<Object> test;

        Condition(String path, Predicate<Object> test) {
            this.path = path;
            this.test = test;
        }
    }

    /** Recursive descent over the tokens: OR binds loosest, then AND, then NOT and groups. */
    private final class Matcher {
        private final E object;
        private int pos;

        Matcher(E object) {
            this.object = object;
        }

        boolean expression() {
            boolean result = term();
            while (pos < tokens.size() && tokens.get(pos) == OR) {
                pos++;
                result |= term();
            }
            return result;
        }

        private boolean term() {
            boolean result = factor();
            while (pos < tokens.size() && tokens.get(pos) != OR && tokens.get(pos) != END) {
                result &= factor();
            }
            return result;
        }

        private boolean factor() {
            if (pos >= tokens.size()) {
                return true;
            }
            Object token = tokens.get(pos++);
            if (token == NOT) {
                return !factor();
            }
            if (token == BEGIN) {
                boolean result = expression();
                if (pos < tokens.size() && tokens.get(pos) == END) {
                    pos++;
                }
                return result;
            }
            Condition condition = (Condition) token;
            for (Object v : values(object, condition.path)) {
                if (condition.test.test(v)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The values at a (dotted) field path; a list on the way gives one value per element. */
    static List<Object> values(Object object, String path) {
        List<Object> current = Collections.singletonList(object);
        String[] parts = path.split("\\.");
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) {
                    next.add(null);
                    continue;
                }
                Object v = RealmStore.get(RealmStore.field(o.getClass(), part), o);
                if (v instanceof List && i < parts.length - 1) {
                    next.addAll((List<?>) v);
                } else {
                    next.add(v);
                }
            }
            current = next;
        }
        return current;
    }

    private static String fold(String s, Case casing) {
        return casing == Case.INSENSITIVE ? s.toLowerCase(Locale.ROOT) : s;
    }

    /** Equality as Realm compares: numbers by value, strings by the casing, null only to null. */
    static boolean same(Object stored, Object value, boolean caseSensitive) {
        if (stored == null || value == null) {
            return stored == null && value == null;
        }
        if (stored instanceof Number && value instanceof Number) {
            return compareNumber(stored, (Number) value) == 0;
        }
        if (stored instanceof String && value instanceof String && !caseSensitive) {
            return ((String) stored).equalsIgnoreCase((String) value);
        }
        if (stored instanceof byte[] && value instanceof byte[]) {
            return Arrays.equals((byte[]) stored, (byte[]) value);
        }
        return stored.equals(value);
    }

    /** Compares a stored number with value; a null stored value sorts below every number. */
    static int compareNumber(Object stored, Number value) {
        if (!(stored instanceof Number)) {
            return -1;
        }
        if (isWhole(stored) && isWhole(value)) {
            return Long.compare(((Number) stored).longValue(), value.longValue());
        }
        return Double.compare(((Number) stored).doubleValue(), value.doubleValue());
    }

    private static boolean isWhole(Object n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }

    /** Sort order: null first, then numbers by value, strings, booleans and dates naturally. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return compareNumber(a, (Number) b);
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
