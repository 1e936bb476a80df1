package com.example.nocrop.photoeditor.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.example.nocrop.R
import com.example.nocrop.photoeditor.polish.PolishText

/**
 * The text dialog: the user types a text (starting from [text] or the "extra_input_text" argument, in the
 * "extra_color_code" colour); Done hands it to the text editor callback as a [PolishText], cancel hands nothing.
 */
class TextFragment : DialogFragment() {
    interface TextEditor {
        fun onCancel()
        fun onDone(text: PolishText?)
    }

    var textEditor: TextEditor? = null
    var textListener: TextEditor?
        get() = textEditor
        set(value) {
            textEditor = value
        }
    var text: String? = null
    private var editText: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_text, container, false)
        val color = arguments?.getInt("extra_color_code", Color.WHITE) ?: Color.WHITE
        editText = view.findViewById<EditText>(R.id.add_text_edit_text).apply {
            setText(text ?: arguments?.getString("extra_input_text"))
            setTextColor(color)
        }
        view.findViewById<View>(R.id.add_text_done).setOnClickListener {
            val typed = editText?.text?.toString().orEmpty()
            textEditor?.onDone(PolishText(typed, color))
            dismiss()
        }
        view.findViewById<View>(R.id.add_text_cancel).setOnClickListener {
            textEditor?.onCancel()
            dismiss()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.argb(200, 0, 0, 0)))
        }
    }

    /**
     * Keeps the text field above the soft keyboard.
     */
    fun updateKeyboardHeight(height: Int) {
        view?.setPadding(0, 0, 0, height)
    }
}
