package com.telvavel.ixvaza.model

/** The credentials of the e-invoicing account, as the login form edits them and the server receives them. */
class LoginFields(
    var username: String? = null,
    var password: String? = null
)
