/*
 * Serializable sealed error type whose single case carries optional title and description text.
 */
package com.ixvaza.featureCommissionsWebview.presentation.model

import java.io.Serializable

sealed class CommissionsUIError : Serializable{
	class Other(val title: String? = null, val description: String? = null ) : CommissionsUIError()
}
