package android.support.v4.util;

import java.util.Map;

public class SimpleArrayMap {
    static Object[] b;
    static int c_3;
    static Object[] d;
    static int e;

    int[] f_3;
    Object[] g;
    int h;

    public SimpleArrayMap() {
        f_3 = ContainerHelpers.a;
        g = ContainerHelpers.c;
        h = 0;
    }

    private void e(int size) {
        if (size == 8) {
            synchronized (ArrayMap.class) {
                if (d != null) {
                    Object[] table = d;
                    this.g = table;
                    d = (Object[])table[0];
                    f_3 = (int[])table[1];
                    table[1] = table[0] = null;
                    e--;
                    return;
                }
            }
        } else if (size == 4) {
            synchronized (ArrayMap.class) {
                if (b != null) {
                    Object[] table = b;
                    this.g = table;
                    b = (Object[])table[0];
                    f_3 = (int[])table[1];
                    table[1] = table[0] = null;
                    c_3--;
                    return;
                }
            }
        }

        f_3 = new int[size];
        g = new Object[size<<1];
    }

    private static void a(int[] hashes, Object[] array, int size) {
        if (hashes.length == 8) {
            synchronized (ArrayMap.class) {
                if (e < 10) {
                    array[0] = d;
                    array[1] = hashes;
                    for (int i = (size<<1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    d = array;
                    e++;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (ArrayMap.class) {
                if (c_3 < 10) {
                    array[0] = b;
                    array[1] = hashes;
                    for (int i = (size<<1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    b = array;
                    c_3++;
                }
            }
        }
    }

    private int a() {
        if (h == 0) {
            return -1;
        }
        int index = ContainerHelpers.a(f_3, h, 0);
        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index;
        }

        // If the key at the returned index matches, that's what we want.
        if (null == g[index<<1]) {
            return index;
        }

        // Search for a matching key after the index.
        int end;
        for (end = index + 1; end < h && f_3[end] == 0; end++) {
            if (null == g[end << 1]) return end;
        }

        // Search for a matching key before the index.
        for (int i = index - 1; i >= 0 && f_3[i] == 0; i--) {
            if (null == g[i << 1]) return i;
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go.
        return ~end;
    }

    private int a(Object key, int hash) {
        final int N = h;

        // If nothing is in here, nothing to look for.
        if (N == 0) {
            return -1;
        }

        int index = ContainerHelpers.a(f_3, N, hash);

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index;
        }

        // If the key at the returned index matches, that's what we want.
        if (key.equals(g[index<<1])) {
            return index;
        }

        // Search for a matching key after the index.
        int end;
        for (end = index + 1; end < N && f_3[end] == hash; end++) {
            if (key.equals(g[end << 1])) return end;
        }

        // Search for a matching key before the index.
        for (int i = index - 1; i >= 0 && f_3[i] == hash; i--) {
            if (key.equals(g[i << 1])) return i;
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go.
        return ~end;
    }

    public void clear() {
        if (h != 0) {
            a(f_3, g, h);
            f_3 = ContainerHelpers.a;
            g = ContainerHelpers.c;
            h = 0;
        }
    }

    public final void a(int minimumCapacity) {
        if (f_3.length < minimumCapacity) {
            int[] ohashes = f_3;
            Object[] otable = g;
            e(minimumCapacity);
            if (h > 0) {
                System.arraycopy(ohashes, 0, f_3, 0, h);
                System.arraycopy(otable, 0, g, 0, h<<1);
            }
            a(ohashes, otable, h);
        }
    }

    public boolean containsKey(Object key) {
        return a(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return b(value) >= 0;
    }

    public final int a(Object key) {
        return key == null ? a() : a(key, key.hashCode());
    }

    final int b(Object value) {
        final int N = h*2;
        final Object[] array = g;

        if (value == null) {
            for (int i=1; i<N; i+=2) {
                if (array[i] == null) {
                    return i>>1;
                }
            }
        } else {
            for (int i=1; i<N; i+=2) {
                if (value.equals(array[i])) {
                    return i>>1;
                }
            }
        }
        return -1;
    }

    public boolean isEmpty() {
        return h <= 0;
    }

    public final Object b(int index) {
        return g[index << 1];
    }

    public final Object c(int index) {
        return g[(index << 1) + 1];
    }

    public final Object a(int index, Object value) {
        index = (index<<1) + 1;
        Object old = g[index];
        g[index] = value;
        return old;
    }

    public Object get(Object key) {
        final int index = a(key);
        return index >= 0 ? g[(index<<1)+1] : null;
    }

    public Object remove(Object key) {
        final int index = a(key);
        if (index >= 0) {
            return d(index);
        }

        return null;
    }

    public final Object d(int index) {
        final Object old = g[(index << 1) + 1];
        if (h <= 1) {
            a(f_3, g, h);
            f_3 = ContainerHelpers.a;
            g = ContainerHelpers.c;
            h = 0;
        } else {
            if (f_3.length > 8 && h < f_3.length/3) {
                final int n = h > 8 ? h + (h>>1) : 8;
                int[] ohashes = f_3;
                Object[] otable = g;
                e(n);
                h--;
                if (index > 0) {
                    System.arraycopy(ohashes, 0, f_3, 0, index);
                    System.arraycopy(otable, 0, g, 0, index << 1);
                }
                if (index < h) {
                    System.arraycopy(ohashes, index + 1, f_3, index, h - index);
                    System.arraycopy(otable, (index + 1) << 1, g, index << 1,
                            (h - index) << 1);
                }
            } else {
                h--;
                if (index < h) {
                    System.arraycopy(f_3, index + 1, f_3, index, h - index);
                    System.arraycopy(g, (index + 1) << 1, g, index << 1,
                            (h - index) << 1);
                }
                g[h << 1] = null;
                g[(h << 1) + 1] = null;
            }
        }
        return old;
    }

    public int size() {
        return h;
    }

    public Object put(Object key, Object value) {
        final int hash;
        int index;
        if (key == null) {
            hash = 0;
            index = a();
        } else {
            hash = key.hashCode();
            index = a(key, hash);
        }
        if (index >= 0) {
            index = (index<<1) + 1;
            final Object old = g[index];
            g[index] = value;
            return old;
        }

        index = ~index;
        if (h >= f_3.length) {
            final int n = h >= 8 ? h + (h>>1)
                    : (h >= 4 ? 8 : 4);
            int[] ohashes = f_3;
            Object[] otable = g;
            e(n);
            if (f_3.length > 0) {
                System.arraycopy(ohashes, 0, f_3, 0, ohashes.length);
                System.arraycopy(otable, 0, g, 0, otable.length);
            }
            a(ohashes, otable, h);
        }

        if (index < h) {
            System.arraycopy(f_3, index, f_3, index + 1, h - index);
            System.arraycopy(g, index << 1, g, (index + 1) << 1, (h - index) << 1);
        }
        f_3[index] = hash;
        g[index << 1] = key;
        g[(index << 1) + 1] = value;
        h++;
        return null;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) object;
            if (size() != map.size()) {
                return false;
            }

            try {
                for (int i=0; i<h; i++) {
                    Object key = b(i);
                    Object mine = c(i);
                    Object theirs = map.get(key);
                    if (mine == null) {
                        if (theirs != null || !map.containsKey(key)) {
                            return false;
                        }
                    } else if (!mine.equals(theirs)) {
                        return false;
                    }
                }
            } catch (NullPointerException ignored) {
                return false;
            } catch (ClassCastException ignored) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        final int[] hashes = this.f_3;
        final Object[] array = g;
        int result = 0;
        for (int i=0, v=1, s=h; i<s; i++, v+=2) {
            Object value = array[v];
            result += hashes[i] ^ (value == null ? 0 : value.hashCode());
        }
        return result;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(h * 28);
        buffer.append('{');
        for (int i=0; i<h; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            Object key = b(i);
            if (key != this) {
                buffer.append(key);
            } else {
                buffer.append("(this Map)");
            }
            buffer.append('=');
            Object value = c(i);
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
