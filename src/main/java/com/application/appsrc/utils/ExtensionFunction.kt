package com.application.appsrc.utils

import android.content.Context

import com.application.appsrc.R
import com.application.appsrc.utils.model.LanguageModel

/** The offered languages, in the order whose index GCMPreferences keeps as the chosen language. */
fun getLanguages(context: Context): List<LanguageModel> {
    val names = context.resources.getStringArray(R.array.languages_arr)
    val codes = context.resources.getStringArray(R.array.language_codes)
    return names.indices.map { LanguageModel(names[it], codes[it]) }
}
