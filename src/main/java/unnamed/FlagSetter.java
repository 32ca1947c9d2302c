/*
 * Adds a boolean enable switch to FlagSetterBase, restricted to library and subclass callers.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public interface FlagSetter extends FlagSetterBase {
  @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
  boolean setEnabled(boolean enabled);
}
