/*
 * Empty package-private class: it has no fields or methods and holds no data.
 */
package com.valtetor.unseen.whatsappstatus.fragment;

class VideoViewInfo {
}
