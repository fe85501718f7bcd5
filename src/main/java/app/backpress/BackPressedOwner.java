/*
 * Adds access to an OnBackPressedDispatcher to the ComponentOwner contract.
 */
package app.backpress;

import androidx.activity.OnBackPressedDispatcher;

import app.component.ComponentOwner;

public interface BackPressedOwner extends ComponentOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
