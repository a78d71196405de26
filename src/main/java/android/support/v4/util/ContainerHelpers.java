/*
 * Shared empty arrays, plus a binary search over the first size entries of a sorted hash array
 * that returns the match index or the complement of the insertion point.
 */
package android.support.v4.util;

class ContainerHelpers {
    static final int[] EMPTY_INTS = new int[0];
    static final Object[] EMPTY_OBJECTS = new Object[0];

    static int binarySearch(int[] hashes, int size, int hash) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final int midHash = hashes[mid];

            if (midHash < hash) {
                lo = mid + 1;
            } else if (midHash > hash) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // For [2,4,6] and hash 5, lo ends at 2, so the result is ~2 = -3.
        return ~lo;
    }
}
