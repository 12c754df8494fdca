/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.ixvaza;

public class DataBindingTriggerClass {
}
