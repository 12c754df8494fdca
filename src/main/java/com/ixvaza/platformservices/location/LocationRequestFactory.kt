/*
 * Visible only inside its module; create() takes no arguments and returns Unit.
 */
package com.ixvaza.platformservices.location

internal class LocationRequestFactory {

    fun create(){

    }
}
