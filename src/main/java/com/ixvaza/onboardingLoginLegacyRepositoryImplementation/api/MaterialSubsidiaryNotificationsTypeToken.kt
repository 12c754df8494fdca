/*
 * Captures List<ErrorMessage> as a full generic type, so Gson can deserialize JSON arrays into it.
 */
package com.ixvaza.onboardingLoginLegacyRepositoryImplementation.api

import com.google.gson.reflect.TypeToken
import o.ErrorMessage

class MaterialSubsidiaryNotificationsTypeToken : TypeToken<List<ErrorMessage>>()
