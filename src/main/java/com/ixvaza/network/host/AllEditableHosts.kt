package com.ixvaza.network.host

/** The app's editable host providers (application and registration hosts), handed out together. */
class AllEditableHosts(val hosts: List<EditableHostProvider>)
