/*
 * Adds nothing to BaseView and inherits all of its behaviour unchanged.
 */
package unnamed;

public class DefaultBase extends BaseView {
}
