package engine.app.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.pnd.adshandler.R

/** Shows one stored engine value (extra show_value), selectable so that it can be copied. */
class PrintActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_print)
        findViewById<TextView>(R.id.print_value).text = intent.getStringExtra("show_value")
    }
}
