/*
 * Type aliases for LiveData streams of Resource, an alias of Operation, each typed with
 * ServiceError and a result R, in read-only, mediator and mutable forms.
 */
package com.ixvaza.cps.services.core.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.utils.operations.Operation as Resource

typealias ServiceFlow<R> = LiveData<Resource<ServiceError, R>>
typealias MediatorResourceServiceFlow<R> = MediatorLiveData<Resource<ServiceError, R>>
typealias MutableResourceServiceFlow<R> = MutableLiveData<Resource<ServiceError, R>>
