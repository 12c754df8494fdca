package com.ixvaza.payments.methods.ui.fragment

import o.ErrorKind
import o.Labeled

// The held error (a Labeled) under the names the fragment reads it by, as common/UiErrorHandler reads one:
// each error held is shown as a dialog, with its name as the dialog's title and its tag as the text.

internal val Labeled<*>.type: ErrorKind?
    get() = if (hasValue) ErrorKind.Dialog else null

internal val Labeled<*>.title: String?
    get() = name

internal val Labeled<*>.message: String?
    get() = tag
