/*
 * Adds access to scatter data on top of the axis formatter provider contract.
 */
package unnamed;

import com.github.mikephil.charting.data.ScatterData;

public interface ScatterDataHolder extends AxisFormatterProvider {
    ScatterData getScatterData();
}
