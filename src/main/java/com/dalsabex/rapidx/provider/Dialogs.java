package com.dalsabex.rapidx.provider;

/**
 * Handed out by {@link com.dalsabex.rapidx.HeyMoon}; nothing in the app calls a member of it yet.
 */
public class Dialogs {
}
