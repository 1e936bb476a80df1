package com.example.nocrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.nocrop.R;

/**
 * View binding of layout fragment_photo_editor.
 */
public final class FragmentPhotoEditorBinding {
    public final ConstraintLayout root;
    public final View mainToolsLayout;
    public final View panelLayout;

    private FragmentPhotoEditorBinding(ConstraintLayout root) {
        this.root = root;
        this.mainToolsLayout = root.findViewById(R.id.main_tools_layout);
        this.panelLayout = root.findViewById(R.id.panel_layout);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentPhotoEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentPhotoEditorBinding(
                (ConstraintLayout) inflater.inflate(R.layout.fragment_photo_editor, parent, attachToParent));
    }
}
