/*
 * Holds a label, an order and a weight, and sorts items by order alone, ascending.
 */
package app.ranking;

public class RankedItem implements Comparable {

    private final String label;
    private final long order;
    private final long weight;

    public RankedItem(String label, long order, long weight) {
        this.label = label;
        this.order = order;
        this.weight = weight;
    }

    /**
     * Uses explicit comparisons rather than subtracting two longs, whose difference narrowed to
     * int could get the wrong sign; for example, order 3 against 5 gives -1, and equal orders give
     * 0 whatever the weights or labels.
     */
    public int compareByOrder(RankedItem item2) {
        long order2 = item2.order;
        if (order < order2) {
            return -1;
        } else if (order > order2) {
            return 1;
        } else {
            return 0;
        }
    }

    public long getWeight() {
        return weight;
    }

    @Override
    public int compareTo(Object item2) {
        // Any argument that is not a RankedItem throws ClassCastException.
        return compareByOrder((RankedItem) item2);
    }

    public long getOrder() {
        return order;
    }

    public String getLabel() {
        return label;
    }
}
