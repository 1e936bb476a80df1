package com.example.nocrop.photoeditor.listener

import com.example.nocrop.photoeditor.adapter.AdjustAdapter

interface AdjustListener {
    fun onAdjustSelected(model: AdjustAdapter.AdjustModel?)
}

interface OverlayListener {
    fun onOverlaySelected(filePath: String)
}

interface FilterListener {
    fun onFilterSelected(code: String)
}

interface BrushColorListener {
    fun onColorChanged(color: String)
}

interface BrushMagicListener

interface OnPolishEditorListener

interface SaveImageListener
