/*
 * Supplies an AxisFormatter for a given chart Y-axis side.
 */
package unnamed;

import com.github.mikephil.charting.components.YAxis;

public interface AxisFormatterProvider extends ProviderBase {

    AxisFormatter getFormatter(YAxis.AxisDependency dependency);
}
