/*
 * Read-only grid and slot measurements: slot, row and column counts, margin, spacing, padding,
 * size, page, depth and slot position.
 */
package unnamed;

public interface LayoutMetrics {
    int getSlotCount();

    int getRowCount();

    int getColumnCount();

    int getMargin();

    int getSpacing();

    int getPadding();

    int getWidth();

    int getHeight();

    int getPageIndex();


    int getDepth();


    int getSlotIndex();

    /**
     * 默认为0
     */
    default int getOffset() {
        return 0;
    }
}
