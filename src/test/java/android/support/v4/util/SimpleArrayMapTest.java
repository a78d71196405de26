/*
 * JUnit checks of SimpleArrayMap against expected values and a HashMap: replacement and the null
 * key, keys with equal hashes, growth and shrinking across many puts and removes, and the
 * Map-style equals, hashCode and toString.
 */
package android.support.v4.util;

import static org.junit.Assert.*;

import java.util.HashMap;

import org.junit.Test;

public class SimpleArrayMapTest {

	@Test
	public void putGetAndNullKey() {
		SimpleArrayMap map = new SimpleArrayMap();
		map.put("one", 1);
		map.put(null, "nothing");
		map.put("two", 2);
		// put on an existing key returns the old value 1, and the map stays at three entries.
		assertEquals(1, map.put("one", 11));

		assertEquals(3, map.size());
		assertEquals(11, map.get("one"));
		assertEquals(2, map.get("two"));
		assertEquals("nothing", map.get(null));
		assertNull(map.get("three"));
		assertTrue(map.containsKey(null));
		assertTrue(map.containsValue(2));
		assertFalse(map.containsValue(1));
	}

	@Test
	public void keysSharingAHashStayApart() {
		SimpleArrayMap map = new SimpleArrayMap();
		// "Aa", "BB" and "C#" have the same hashCode.
		map.put("Aa", 1);
		map.put("BB", 2);
		map.put("C#", 3);
		assertEquals(1, map.get("Aa"));
		assertEquals(2, map.get("BB"));
		assertEquals(3, map.get("C#"));
		assertEquals(2, map.remove("BB"));
		assertNull(map.get("BB"));
		assertEquals(3, map.get("C#"));
	}

	@Test
	public void growsPastFourAndEightAndShrinksBack() {
		SimpleArrayMap map = new SimpleArrayMap();
		HashMap<Integer, String> expected = new HashMap<Integer, String>();
		// Keys 0, 7, ..., 84 are Integers that hash to themselves, and the puts grow capacity
		// through 4, 8, 12 and 18. Removing from the front, the removal taken at 5 entries shrinks
		// capacity 18 to 8, and the final remove frees the arrays to the cache.
		for (int i = 0; i < 13; i++) {
			map.put(i * 7, "v" + i);
			expected.put(i * 7, "v" + i);
		}
		assertEquals(13, map.size());
		assertEquals(expected, toHashMap(map));
		for (int i = 0; i < 11; i++) {
			assertEquals("v" + i, map.remove(i * 7));
			expected.remove(i * 7);
			assertEquals(expected, toHashMap(map));
		}
		map.remove(77);
		map.remove(84);
		assertTrue(map.isEmpty());
		assertNull(map.get(0));
	}

	@Test
	public void equalsHashCodeAndToStringMatchAMap() {
		SimpleArrayMap map = new SimpleArrayMap();
		map.put(2, "b");
		map.put(null, "z");
		map.put(1, null);
		HashMap<Integer, String> same = new HashMap<Integer, String>();
		same.put(1, null);
		same.put(2, "b");
		same.put(null, "z");

		assertTrue(map.equals(same));
		assertEquals(same.hashCode(), map.hashCode());
		same.put(1, "a");
		assertFalse(map.equals(same));
		// Entries print in stored hash order: null at 0, then 1, then 2.
		assertEquals("{null=z, 1=null, 2=b}", map.toString());
		assertEquals("{}", new SimpleArrayMap().toString());
	}

	/**
	 * Copies the entries by index so the maps compare regardless of order.
	 */
	private static HashMap<Object, Object> toHashMap(SimpleArrayMap map) {
		HashMap<Object, Object> copy = new HashMap<Object, Object>();
		for (int i = 0; i < map.size(); i++) {
			copy.put(map.keyAt(i), map.valueAt(i));
		}
		return copy;
	}
}
