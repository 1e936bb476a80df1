package com.application.appsrc.utils.model

/** A language the app offers: its name in that language and its BCP-47 tag. */
class LanguageModel(@JvmField val name: String, @JvmField val code: String)
