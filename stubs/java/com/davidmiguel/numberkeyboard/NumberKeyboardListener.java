// Stand-in for com.davidmiguel:numberkeyboard (not served here): only the members this app calls.
// Team_modeActivity implements all three methods for its PIN pad.
package com.davidmiguel.numberkeyboard;

/** Receives the key presses of a {@link NumberKeyboard}. */
public interface NumberKeyboardListener {

    /** A digit key was pressed; {@code number} is 0 to 9. */
    void onNumberClicked(int number);

    /** The key left of 0 was pressed. */
    void onLeftAuxButtonClicked();

    /** The key right of 0 (backspace) was pressed. */
    void onRightAuxButtonClicked();
}
