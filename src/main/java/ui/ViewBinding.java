/*
 * Exposes the ConstraintLayout at the root of a bound layout.
 */
package ui;

import androidx.constraintlayout.widget.ConstraintLayout;

public interface ViewBinding {
  ConstraintLayout getRoot();
}
