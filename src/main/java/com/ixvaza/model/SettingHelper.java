/*
 * Declares an empty class in the model package that has no fields or methods.
 */
package com.ixvaza.model;

public class SettingHelper {
}
