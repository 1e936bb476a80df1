package com.example.nocrop.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the photo editor's own screens.
 */
public class BaseActivity extends AppCompatActivity {
}
