package app.component;

import androidx.lifecycle.LifecycleOwner;

/**
 * An owner of a lifecycle; BackPressedOwner adds its back-press dispatcher, as androidx's
 * OnBackPressedDispatcherOwner does.
 */
public interface ComponentOwner extends LifecycleOwner {
}
