package com.dalsabex.rapidx.ui;

/**
 * Handed out by {@link com.dalsabex.rapidx.HeyMoon}; nothing in the app calls a member of it yet.
 */
public class UI {
}
