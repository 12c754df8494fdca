/*
 * Empty class with no members, fields or methods defined here.
 */
package o

class FragmentScopes
