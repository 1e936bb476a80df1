/*
 * Declares an empty activity that adds nothing to what AppCompatActivity supplies.
 */
package com.valtetor.unseen.whatsappstatus.adapter;

import androidx.appcompat.app.AppCompatActivity;

public class DemoAct extends AppCompatActivity {
}
