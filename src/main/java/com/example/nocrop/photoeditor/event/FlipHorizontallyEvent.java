/*
 * A flip icon handler that uses AbstractFlipEvent's mirror-on-release behavior unchanged.
 */
package com.example.nocrop.photoeditor.event;

public class FlipHorizontallyEvent extends AbstractFlipEvent {
}
