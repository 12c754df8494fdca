/*
 * Null-safe equality: the same reference, or equal by object1's equals.
 */
package com.ixvaza.utils;

public class ObjectsUtil {

	public static boolean representSameObject(Object object1, Object object2) {
		return (object1 == object2 || (object1 != null && object1.equals(object2)));
	}
	
}
