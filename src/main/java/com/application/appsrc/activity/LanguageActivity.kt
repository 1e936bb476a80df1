package com.application.appsrc.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity

import com.application.appsrc.R
import com.application.appsrc.utils.getLanguages

import engine.app.fcm.GCMPreferences

/**
 * The language picker, opened by the launch gate (extra come_from=true) and by the settings (false). Done keeps the
 * chosen position and marks the page as shown, and returns the language's tag as lang_selected.
 */
class LanguageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        val preferences = GCMPreferences(this)
        val languages = getLanguages(this)
        val list = findViewById<ListView>(R.id.language_list)
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice, languages.map { it.name })
        list.setItemChecked(preferences.language.coerceIn(0, languages.size - 1), true)
        findViewById<android.view.View>(R.id.btn_done).setOnClickListener {
            val position = list.checkedItemPosition
            preferences.setLanguage(position)
            preferences.setLanguagePageShown(true)
            setResult(RESULT_OK, Intent().putExtra("lang_selected", languages[position].code))
            finish()
        }
    }
}
