/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.ixvaza.view;

public final class GeneralInputDigitsFragment$BigBulletPasswordTransformationMethod_IA {
}
