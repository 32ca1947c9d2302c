/*
 * Draws a combined chart by keeping one sub-renderer per data type the chart holds and forwarding
 * each drawing pass to them in list order. createSubRenderers builds that list from the chart's
 * draw order and must run before drawing, since every pass loops over the list and does nothing
 * while it is empty. For highlights, each sub-renderer gets only those that point at its own data
 * set or at none in particular, gathered in one shared, reused list.
 */
package unnamed;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CombinedChartRenderer extends ChartRendererBase {

    /**
     * the list that holds all the sub-renderers
     */
    protected List<ChartRendererBase> subRenderers = new ArrayList<ChartRendererBase>(5);

    /**
     * Held weakly: once get() returns null, createSubRenderers leaves the list empty and
     * drawHighlighted returns without drawing.
     */
    protected WeakReference<Chart> chartRef;

    /**
     * This is used to provide the highlights a combined-renderer should render.
     * Each renderer has a certain indexed assigned, this way the renderer knows
     * what highlights it should render, without doing a lot of comparing
     * operations.
     */
    protected List<Highlight> highlightList = new ArrayList<Highlight>();

    @Override
    public void drawValues(Canvas c) {
        for(ChartRendererBase renderer : subRenderers) {
            renderer.drawValues(c);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        for (ChartRendererBase renderer : subRenderers) {
            renderer.drawExtras(c);
        }
    }

    /**
     * Creates the renderers needed for this combined-renderer in the required
     * order. Also takes the DrawOrder into consideration.
     */
    public void createSubRenderers() {

        // Clearing first lets this method run again without doubling renderers; if the chart is
        // gone, the list stays empty.
        subRenderers.clear();

        CombinedChart chart = (CombinedChart) chartRef.get();

        if (chart == null) {
            return;
        }

        CombinedChart.DrawOrder[] drawOrder = chart.getDrawOrder();

        // The array's order becomes the paint order, with later entries drawn over earlier ones:
        // with BAR then LINE and both data present, bars are drawn first and lines on top. Types
        // whose data is null get no renderer.
        for (CombinedChart.DrawOrder order : drawOrder) {

            switch (order) {
                case BAR:
                    if(chart.getBarData() != null)
                        subRenderers.add(new BarChartRenderer(chart, animator, viewPortHandler));
                    break;
                case BUBBLE:
                    if(chart.getBubbleData() != null)
                        subRenderers.add(new BubbleChartRenderer(chart, animator, viewPortHandler));
                    break;
                case LINE:
                    if(chart.getLineData() != null)
                        subRenderers.add(new LineChartRenderer(chart, animator, viewPortHandler));
                    break;
                case CANDLE:
                    if(chart.getCandleData() != null)
                        subRenderers.add(new CandleStickChartRenderer(chart, animator, viewPortHandler));
                    break;
                case SCATTER:
                    if(chart.getScatterData() != null)
                        subRenderers.add(new ScatterChartRenderer(chart, animator, viewPortHandler));
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void drawData(Canvas c) {
        for(ChartRendererBase renderer : subRenderers)
            renderer.drawData(c);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {

        Chart chart = chartRef.get();

        if (chart == null) {
            return;
        }

        for(ChartRendererBase renderer : subRenderers) {

            com.github.mikephil.charting.data.u19c3 data = null;

            // Looks up the data object this renderer draws; a renderer of any other class leaves
            // data null.
            if (renderer instanceof BarChartRenderer)
                data = ((BarChartRenderer)renderer).chart.getBarData();
            else if (renderer instanceof LineChartRenderer)
                data = ((LineChartRenderer)renderer).chart.getLineData();
            else if (renderer instanceof CandleStickChartRenderer)
                data = ((CandleStickChartRenderer)renderer).chart.getCandleData();
            else if (renderer instanceof ScatterChartRenderer)
                data = ((ScatterChartRenderer)renderer).chart.getScatterData();
            else if (renderer instanceof BubbleChartRenderer)
                data = ((BubbleChartRenderer)renderer).chart.getBubbleData();

            // The index is that object's position in the list returned by ᕪ() on the chart's
            // combined data, or -1 when data is null or not in that list.
            int dataIndex = data == null ? -1 : ((com.github.mikephil.charting.data.u14ee) chart.getData())
                    .ᕪ().indexOf(data);

            // The one list is reused for every renderer, so it is emptied before each pass to keep
            // highlights from leaking from one renderer to the next.
            highlightList.clear();

            // A highlight is kept if it names this data index or carries -1: given highlights with
            // data indices 0, 1 and -1, the renderer at index 1 receives the second and third.
            for (Highlight h : indices) {
                if (h.getDataIndex() == dataIndex || h.getDataIndex() == -1)
                    highlightList.add(h);
            }

            renderer.drawHighlighted(c, highlightList.toArray(
                    new Highlight[highlightList.size()]));
        }
    }

    @Override
    public void initBuffers() {
        for(ChartRendererBase renderer : subRenderers)
            renderer.initBuffers();
    }

    protected CombinedChartRenderer() {
        super(null, null);
    }

}
