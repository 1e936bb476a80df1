package com.example.nocrop.photoeditor.polish;

/**
 * What the text dialog hands back: the text and how to draw it.
 */
public class PolishText {
    public String text;
    public int textColor;
    public TextShadow textShadow;

    public PolishText(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    public static class TextShadow {
        public float radius;
        public float dx;
        public float dy;
        public int color;
    }
}
