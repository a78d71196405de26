/*
 * Maps object keys to values in two parallel arrays: mHashes keeps each key's hash sorted
 * ascending, and mArray keeps the key at slot 2i and its value at 2i+1. A lookup binary-searches
 * the hash and then checks equals along the run of equal hashes; a null key is stored under hash
 * 0. Inserts and removals shift both arrays. Freed arrays of capacity 4 or 8 go to static caches
 * that all instances share under a lock on ArrayMap.class.
 */
package android.support.v4.util;

import java.util.Map;

public class SimpleArrayMap {
    /**
     * Chain of freed tables whose hashes have length 4: slot 0 of each table links to the next
     * table and slot 1 holds its hashes, and mBaseCacheSize counts them. mTwiceBaseCache is the
     * same chain for length 8.
     */
    static Object[] mBaseCache;
    static int mBaseCacheSize;
    static Object[] mTwiceBaseCache;
    static int mTwiceBaseCacheSize;

    int[] mHashes;
    Object[] mArray;
    int mSize;

    public SimpleArrayMap() {
        mHashes = ContainerHelpers.EMPTY_INTS;
        mArray = ContainerHelpers.EMPTY_OBJECTS;
        mSize = 0;
    }

    /**
     * Gives this map arrays of capacity size without copying; the caller copies the entries over.
     * For 4 or 8 it pops a cached table, takes its hashes from slot 1, and nulls slots 0 and 1 so
     * the link does not look like an entry. An empty chain or any other size allocates fresh
     * arrays.
     */
    private void allocArrays(int size) {
        if (size == 8) {
            synchronized (ArrayMap.class) {
                if (mTwiceBaseCache != null) {
                    Object[] table = mTwiceBaseCache;
                    this.mArray = table;
                    mTwiceBaseCache = (Object[])table[0];
                    mHashes = (int[])table[1];
                    table[1] = table[0] = null;
                    mTwiceBaseCacheSize--;
                    return;
                }
            }
        } else if (size == 4) {
            synchronized (ArrayMap.class) {
                if (mBaseCache != null) {
                    Object[] table = mBaseCache;
                    this.mArray = table;
                    mBaseCache = (Object[])table[0];
                    mHashes = (int[])table[1];
                    table[1] = table[0] = null;
                    mBaseCacheSize--;
                    return;
                }
            }
        }

        mHashes = new int[size];
        mArray = new Object[size<<1];
    }

    /**
     * Pushes the arrays onto the cache for their capacity of 4 or 8 while that chain holds fewer
     * than 10; other capacities, or a full chain, are dropped. Slots 2 to 2*size-1 are nulled and
     * slots 0 and 1 take the link and the hashes, so the caller must not touch these arrays again.
     */
    private static void freeArrays(int[] hashes, Object[] array, int size) {
        if (hashes.length == 8) {
            synchronized (ArrayMap.class) {
                if (mTwiceBaseCacheSize < 10) {
                    array[0] = mTwiceBaseCache;
                    array[1] = hashes;
                    for (int i = (size<<1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    mTwiceBaseCache = array;
                    mTwiceBaseCacheSize++;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (ArrayMap.class) {
                if (mBaseCacheSize < 10) {
                    array[0] = mBaseCache;
                    array[1] = hashes;
                    for (int i = (size<<1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    mBaseCache = array;
                    mBaseCacheSize++;
                }
            }
        }
    }

    /**
     * Works like indexOf for the null key but compares with == null; non-null keys whose hash is 0
     * share that run and are passed over.
     */
    private int indexOfNull() {
        if (mSize == 0) {
            return -1;
        }
        int index = ContainerHelpers.binarySearch(mHashes, mSize, 0);
        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index;
        }

        // If the key at the returned index matches, that's what we want.
        if (null == mArray[index<<1]) {
            return index;
        }

        // Search for a matching key after the index.
        int end;
        for (end = index + 1; end < mSize && mHashes[end] == 0; end++) {
            if (null == mArray[end << 1]) return end;
        }

        // Search for a matching key before the index.
        for (int i = index - 1; i >= 0 && mHashes[i] == 0; i--) {
            if (null == mArray[i << 1]) return i;
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go.
        return ~end;
    }

    /**
     * Returns the entry index, or the complement of where put should insert. The search may land
     * anywhere in a run of equal hashes, so it scans forward, then backward, and the insertion
     * point is just past the run. With hashes [3,5,5,9] and a new key of hash 5, the forward scan
     * stops at 3, giving ~3.
     */
    private int indexOf(Object key, int hash) {
        final int N = mSize;

        // If nothing is in here, nothing to look for.
        if (N == 0) {
            return -1;
        }

        int index = ContainerHelpers.binarySearch(mHashes, N, hash);

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index;
        }

        // If the key at the returned index matches, that's what we want.
        if (key.equals(mArray[index<<1])) {
            return index;
        }

        // Search for a matching key after the index.
        int end;
        for (end = index + 1; end < N && mHashes[end] == hash; end++) {
            if (key.equals(mArray[end << 1])) return end;
        }

        // Search for a matching key before the index.
        for (int i = index - 1; i >= 0 && mHashes[i] == hash; i--) {
            if (key.equals(mArray[i << 1])) return i;
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go.
        return ~end;
    }

    public void clear() {
        if (mSize != 0) {
            freeArrays(mHashes, mArray, mSize);
            mHashes = ContainerHelpers.EMPTY_INTS;
            mArray = ContainerHelpers.EMPTY_OBJECTS;
            mSize = 0;
        }
    }

    /**
     * Only grows: a capacity below minimumCapacity becomes exactly minimumCapacity, the live
     * entries are copied, and the old arrays are offered to the cache.
     */
    public final void ensureCapacity(int minimumCapacity) {
        if (mHashes.length < minimumCapacity) {
            int[] ohashes = mHashes;
            Object[] otable = mArray;
            allocArrays(minimumCapacity);
            if (mSize > 0) {
                System.arraycopy(ohashes, 0, mHashes, 0, mSize);
                System.arraycopy(otable, 0, mArray, 0, mSize<<1);
            }
            freeArrays(ohashes, otable, mSize);
        }
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public final int indexOfKey(Object key) {
        return key == null ? indexOfNull() : indexOf(key, key.hashCode());
    }

    /**
     * Linear scan of the odd value slots, where slot i is entry i/2; null values match by
     * identity.
     */
    final int indexOfValue(Object value) {
        final int N = mSize*2;
        final Object[] array = mArray;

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
        return mSize <= 0;
    }

    /**
     * index counts entries and must be below size(); doubling it reaches the key slot, and the
     * value is in the next slot.
     */
    public final Object keyAt(int index) {
        return mArray[index << 1];
    }

    public final Object valueAt(int index) {
        return mArray[(index << 1) + 1];
    }

    public final Object setValueAt(int index, Object value) {
        index = (index<<1) + 1;
        Object old = mArray[index];
        mArray[index] = value;
        return old;
    }

    public Object get(Object key) {
        final int index = indexOfKey(key);
        return index >= 0 ? mArray[(index<<1)+1] : null;
    }

    public Object remove(Object key) {
        final int index = indexOfKey(key);
        if (index >= 0) {
            return removeAt(index);
        }

        return null;
    }

    /**
     * Returns the removed value. Removing the last entry frees the arrays and resets the map to
     * the empty ones. When capacity is over 8 and less than a third is used, the entries move to
     * arrays of 1.5 times the size before removal, but at least 8, so capacity 18 holding 5
     * shrinks to 8. Otherwise the tail shifts left in place.
     */
    public final Object removeAt(int index) {
        final Object old = mArray[(index << 1) + 1];
        if (mSize <= 1) {
            freeArrays(mHashes, mArray, mSize);
            mHashes = ContainerHelpers.EMPTY_INTS;
            mArray = ContainerHelpers.EMPTY_OBJECTS;
            mSize = 0;
        } else {
            if (mHashes.length > 8 && mSize < mHashes.length/3) {
                final int n = mSize > 8 ? mSize + (mSize>>1) : 8;
                int[] ohashes = mHashes;
                Object[] otable = mArray;
                allocArrays(n);
                mSize--;
                if (index > 0) {
                    System.arraycopy(ohashes, 0, mHashes, 0, index);
                    System.arraycopy(otable, 0, mArray, 0, index << 1);
                }
                if (index < mSize) {
                    System.arraycopy(ohashes, index + 1, mHashes, index, mSize - index);
                    System.arraycopy(otable, (index + 1) << 1, mArray, index << 1,
                            (mSize - index) << 1);
                }
            } else {
                mSize--;
                if (index < mSize) {
                    System.arraycopy(mHashes, index + 1, mHashes, index, mSize - index);
                    System.arraycopy(mArray, (index + 1) << 1, mArray, index << 1,
                            (mSize - index) << 1);
                }
                // The shifted-out last pair is nulled so no removed key or value stays referenced.
                mArray[mSize << 1] = null;
                mArray[(mSize << 1) + 1] = null;
            }
        }
        return old;
    }

    public int size() {
        return mSize;
    }

    /**
     * An existing key gets its value replaced and the old value returned; a new key goes in at the
     * complement index, which keeps hashes sorted, and null is returned.
     */
    public Object put(Object key, Object value) {
        final int hash;
        int index;
        if (key == null) {
            hash = 0;
            index = indexOfNull();
        } else {
            hash = key.hashCode();
            index = indexOf(key, hash);
        }
        if (index >= 0) {
            index = (index<<1) + 1;
            final Object old = mArray[index];
            mArray[index] = value;
            return old;
        }

        index = ~index;
        if (mSize >= mHashes.length) {
            // Empty grows to 4, then to 8, then by half: 8 becomes 12 and 12 becomes 18.
            final int n = mSize >= 8 ? mSize + (mSize>>1)
                    : (mSize >= 4 ? 8 : 4);
            int[] ohashes = mHashes;
            Object[] otable = mArray;
            allocArrays(n);
            if (mHashes.length > 0) {
                System.arraycopy(ohashes, 0, mHashes, 0, ohashes.length);
                System.arraycopy(otable, 0, mArray, 0, otable.length);
            }
            // Freed only after copying, because freeArrays nulls the old slots.
            freeArrays(ohashes, otable, mSize);
        }

        if (index < mSize) {
            System.arraycopy(mHashes, index, mHashes, index + 1, mSize - index);
            System.arraycopy(mArray, index << 1, mArray, (index + 1) << 1, (mSize - index) << 1);
        }
        mHashes[index] = hash;
        mArray[index << 1] = key;
        mArray[(index << 1) + 1] = value;
        mSize++;
        return null;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any java.util.Map is compared by size and by per-key lookup; a null value must belong to
        // a key the other map actually contains. A NullPointerException or ClassCastException from
        // the other map's lookups counts as unequal.
        if (object instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) object;
            if (size() != map.size()) {
                return false;
            }

            try {
                for (int i=0; i<mSize; i++) {
                    Object key = keyAt(i);
                    Object mine = valueAt(i);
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
        final int[] hashes = this.mHashes;
        final Object[] array = mArray;
        int result = 0;
        for (int i=0, v=1, s=mSize; i<s; i++, v+=2) {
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

        StringBuilder buffer = new StringBuilder(mSize * 28);
        buffer.append('{');
        for (int i=0; i<mSize; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            Object key = keyAt(i);
            // Entries print in hash order, and a self-reference prints as (this Map) instead of
            // recursing.
            if (key != this) {
                buffer.append(key);
            } else {
                buffer.append("(this Map)");
            }
            buffer.append('=');
            Object value = valueAt(i);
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
