/*
 * Empty deprecated AppCompatActivity subclass that adds no behavior of its own.
 */
package com.valtetor.unseen.whatsappstatus.activity;

import androidx.appcompat.app.AppCompatActivity;

@Deprecated
public class BaseActivityDeprecated extends AppCompatActivity {
}
